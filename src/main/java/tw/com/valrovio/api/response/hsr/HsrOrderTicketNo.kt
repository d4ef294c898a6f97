/*
 * Holds one passenger's ticket entry, filled by Gson from the annotated JSON keys; every field,
 * including the birthday and document number, stays a raw string with no parsing or checks.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderTicketNo(
    @SerializedName("Pax_No") val number: String,
    @SerializedName("Ticket_Type") val ticketType: String, //1
    @SerializedName("Pax_Name") val passengerName: String, //人員
    @SerializedName("Pax_Birthday") val passengerBirthday: String, //人員生日
    @SerializedName("Visa_Type") val documentType: String, //身分證明文件
    @SerializedName("Visa_Code") val documentCode: String //身分證明文件號碼
)

/*
 * Gson-mapped receipt details: the delivery method, the invoice tax ID and title, the recipient,
 * and a mailing address split into zone, zip code, city, town and street.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null var, so all eleven must be given at construction, though callers can
 * change any of them afterwards; Gson writes the SerializedName strings as keys, not the camelCase
 * property names.
 */
data class CheckReceiptRequest(

    @SerializedName("Delivery_Code")
    var deliveryCode: String, //寄送方式

    @SerializedName("Invoice_Idno")
    var invoiceIdno: String, //統編

    @SerializedName("Invoice_Title")
    var invoiceTitle: String, //發票抬頭

    @SerializedName("Receiver_Unit")
    var receiverUnit: String, //收件單位

    @SerializedName("Receiver_Name")
    var receiverName: String, //收件人

    @SerializedName("Receiver_Title")
    var receiverTitle: String, //收件人頭銜

    @SerializedName("Zone_Code")
    var zoneCode: String, //行政區代碼

    @SerializedName("Zip_Code")
    var zipCode: String, //郵遞區號

    @SerializedName("Mail_City")
    var mailCity: String, //寄送城市

    @SerializedName("Mail_Town")
    var mailTown: String, //寄送鄉鎮

    @SerializedName("Mail_Address")
    var mailAddress: String, //寄送地址
)

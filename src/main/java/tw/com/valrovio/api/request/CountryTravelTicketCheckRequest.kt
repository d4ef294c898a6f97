/*
 * Immutable request body for checking travel vouchers by order, code, identity digits and voucher
 * type, with list entries reusing the response-side CountryTravelTicketDetail type.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.CountryTravelTicketDetail

data class CountryTravelTicketCheckRequest(
    @SerializedName("Order_No")
    val order: String, //訂單編號
    @SerializedName("Voucher_Code")
    val code: String, //檢查碼
    @SerializedName("Identify_Last_Four")
    val id: String, //身份證後四碼
    @SerializedName("Voucher_Type_Name")
    val couponType: String, //票券類型
    @SerializedName("Travel_Voucher_List")
    val countryTravelTicketList: List<CountryTravelTicketDetail> //票券列表
)

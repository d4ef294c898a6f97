/*
 * Request body naming an order and a voucher type, plus the line-number items sent under Pax_List.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class CountryTravelTicketInitialRequest(
    @SerializedName("Order_No")
    val orderNo: String, //訂單編號
    @SerializedName("Voucher_Type_Name")
    val couponType: String, //票券類型
    @SerializedName("Pax_List")
    val payItemList: List<CountryTravelTicketInitialPayItem> //line no 列表
)

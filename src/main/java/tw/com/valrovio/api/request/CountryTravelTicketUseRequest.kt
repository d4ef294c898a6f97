package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.CountryTravelTicketDetail

/**
 * 核銷票券的資訊
 */
data class CountryTravelTicketUseRequest(
    @SerializedName("Order_No")
    val order: String, //訂單編號
    @SerializedName("Pax_List")
    val payItemList: List<CountryTravelTicketInitialPayItem>, //需要使用票券的向人round no
    @SerializedName("Voucher_Type_Name")
    val couponType: String, //票券類型
    @SerializedName("Travel_Voucher_List")
    val countryTravelTicketList: List<CountryTravelTicketDetail> //需要核銷的列表
)

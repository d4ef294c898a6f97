package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

/**
 * Promo_Biz_Type
 * Product_No
 * City_Name
 * Item_No_Str
 * Country_Code
 * Line_Code
 * AirLine_Code
 * Product_Type
 * ItemNos
 * TotalPrice
 * Journey_Type
 * NoPromotion_Mark
 */
data class AvailablePromotionListRequest(
    @SerializedName("Promo_Biz_Type") val promoBizType: String,

    @SerializedName("Product_No") val productNo: String, //行程代號

    @SerializedName("City_Name") val cityName: String = "",  //城市中文名稱

    @SerializedName("Item_No_Str") val itemNoStr: String = "",  //複雜型型,欲計算價格品項

    @SerializedName("Country_Code") val countryCode: String = "",  //國家代號

    @SerializedName("Line_Code") val lineCode: String = "",

    @SerializedName("AirLine_Code") val airLineCode: String = "",  //航空公司代號

    @SerializedName("Product_Type") val productType: String = "",  //產品類型

    @SerializedName("ItemNos") val itemNos: Int = 0,  //指定商品數量

    @SerializedName("TotalPrice") val totalPrice: Int = 0,  //總金額

    @SerializedName("Journey_Type") val journeyType: String = "",  //路程型態

    @SerializedName("NoPromotion_Mark") val noPromotionMark: Boolean = false,  //無優惠標記

)

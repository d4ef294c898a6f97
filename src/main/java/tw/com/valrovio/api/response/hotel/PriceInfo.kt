/*
 * Carries a hotel's price breakdown as Gson reads it from JSON keys such as Price_List, and is
 * Parcelable so it can move between Android components; amounts and totals stay as strings.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for every constructor property, so HotelPrice must also be
 * parcelable for the list to be written.
 */
@Parcelize
data class PriceInfo(
    @SerializedName("Price_List") val hotelPriceList: List<HotelPrice>,
    @SerializedName("Price_Note") val priceNote: String,
    @SerializedName("Promotion_Discount") val promotionDiscount: String,
    @SerializedName("Retail_Total") val retailTotal: String,
    @SerializedName("Retail_Total_Include_Discount") val retailTotalIncludeDiscount: String,
    @SerializedName("Display_Price_List") val isPriceListNeedToShow: Boolean,
    @SerializedName("ColaCoin_Mark") val colaCoinMark: Boolean, // 是否可以使用 ColaCoin 折抵
    @SerializedName("ColaCoin_Discount") val colaCoinDiscount: String?,
    @SerializedName("ColaCoin_Disable_Des") val colaCoinDisableDes: String?
) : Parcelable

/*
 * Carries a promo code lookup result in which code, name and error message may be null;
 * defaultSales has no SerializedName, so Gson uses its field name, and it can be reassigned later.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupOrderPromoResponse(
    @SerializedName("Promo_Code") val code: String?,
    @SerializedName("Promo_Name") val name: String?,
    @SerializedName("Promo_Discount") val discount: Int,
    @SerializedName("Promo_Error_Msg") val errorMessage: String?,
    var defaultSales: PromoSales?,
    ) : BaseResponse()

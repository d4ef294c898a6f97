/*
 * Gson target for a promo code check that extends BaseResponse with a code, a name, an integer
 * discount and an error message.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticPromoCheckResponse(
    @SerializedName("Promo_Code")
    val code: String,
    @SerializedName("Promo_Name")
    val name: String,
    @SerializedName("Promo_Discount")
    val discount: Int,
    @SerializedName("Promo_Error_Msg")
    val promoErrorMsg: String,
) : BaseResponse()

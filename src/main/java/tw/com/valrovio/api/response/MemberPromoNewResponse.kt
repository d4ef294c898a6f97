/*
 * Gson maps this member promotion payload. The JSON TravelService keys fill the welfare-named
 * properties, and Promo_List arrives as one PromoList object, unlike MemberPromoResponse, which
 * reads it as a list.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberPromoNewResponse(
    @SerializedName("Promo_Title") val promoTitle: String,
    @SerializedName("PromoNote_Url") val promoNoteUrl: String,
    @SerializedName("Promo_Count") val promoCount: Int,
    @SerializedName("Promo_List") val promoList: PromoList,
    @SerializedName("TravelService_Title") val welfareTitle: String,
    @SerializedName("TravelService_Url") val welfareUrl: String,
    @SerializedName("CreditCard_Title") val creditCardTitle: String,
    @SerializedName("CreditCard_Url") val creditCardUrl: String
) : BaseResponse()

/*
 * Gson maps this member promotion payload. Promo_List becomes a list of MemberPromo entries stored
 * in paxList, and the TravelService keys fill the welfare-named properties.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberPromoResponse(
    @SerializedName("Promo_Title") val promoTitle: String,
    @SerializedName("TravelService_Title") val welfareTitle: String,
    @SerializedName("TravelService_Url") val welfareUrl: String,
    @SerializedName("Promo_List") val paxList: List<MemberPromo>,
    @SerializedName("PromoNote_Url") val promoNoteUrl: String,
    @SerializedName("Promo_Count") val promoCount: Int
) : BaseResponse()

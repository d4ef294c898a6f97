package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

/**
 * Promo_Code
 */
data class MemberAddItineraryListRequest(
    @SerializedName("Promo_Code") val promo: String,


)

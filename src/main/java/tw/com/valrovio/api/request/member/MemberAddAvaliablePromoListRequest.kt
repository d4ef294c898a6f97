package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

/**
 * Promo_Code_List
 */
data class MemberAddAvaliablePromoListRequest(
    @SerializedName("Promo_Code_List") val promoListNo: List<String>,


)

/*
 * Carries promo codes, which Gson writes as a JSON array under Promo_Code_List.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class MemberAddPromoListRequest(
    /** 優惠代碼 array of string */
    @SerializedName("Promo_Code_List") var promoCodeList: List<String>,
)

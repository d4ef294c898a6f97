/*
 * One-field request body; Gson writes promo under the JSON key "Promo_Code".
 */
package tw.com.valrovio.repository

import com.google.gson.annotations.SerializedName

data class MemberAddPromoRequest(
    @SerializedName("Promo_Code")
    val promo: String
)

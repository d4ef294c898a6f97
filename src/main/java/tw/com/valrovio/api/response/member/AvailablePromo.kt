/*
 * Holds one Gson-parsed promo group by business type, plus a mutable received-all flag defaulting
 * false.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class AvailablePromo(
    @SerializedName("Promo_Biz_Type") val promoBizType: String,
    @SerializedName("Promo") val promo: List<Promo>,
    var isReceivedAll: Boolean = false
)

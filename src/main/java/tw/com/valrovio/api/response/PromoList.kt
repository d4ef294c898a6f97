/*
 * Wraps the list of promotion groups found under the PromoListDetail JSON key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PromoList(
    @SerializedName("PromoListDetail")
    val detail: List<PromoListDetail>
) {

}

/*
 * Gson model pairing a Filter string with its Key string.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultFilterContent(
    @SerializedName("Filter") val filter: String,
    @SerializedName("Key") val key: String
)

/*
 * Leaf of the filter tree: one Filter string paired with one Key string.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultFilterContent(
    @SerializedName("Filter") val filter: String,
    @SerializedName("Key") val key: String,
)

/*
 * Maps one product tag from JSON; the property key reads the Value field.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultProductTag(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Value")
    val key: String
)

/*
 * Gson-mapped pair of an icon value and its display text.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class IconText(
    @SerializedName("icon") val icon: String,
    @SerializedName("text") val text: String
)

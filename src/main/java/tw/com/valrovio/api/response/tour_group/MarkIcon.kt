/*
 * Gson model pairing an icon string, from JSON "Icon", with text.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class MarkIcon(
    @SerializedName("Icon")
    val icon: String,
    @SerializedName("text")
    val text: String
)

/*
 * Gson model for one mode entry; its option titles arrive under the "TitleOption" JSON key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class ModeDetail(
    @SerializedName("Mode")
    val mode: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("TitleOption")
    val titleOptionList: List<String>
)

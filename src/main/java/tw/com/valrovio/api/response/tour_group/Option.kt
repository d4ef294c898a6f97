/*
 * Gson model pairing a title with the single ModeDetail nested under "ModeDetail".
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("Title")
    val title: String,
    @SerializedName("ModeDetail")
    val modeDetail: ModeDetail
)

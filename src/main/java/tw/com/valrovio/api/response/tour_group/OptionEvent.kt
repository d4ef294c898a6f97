/*
 * Gson model for an event; keys are lowercase except "OptionInfo", which holds a list of strings.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class OptionEvent(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("OptionInfo")
    val optionInfo: List<String>
)

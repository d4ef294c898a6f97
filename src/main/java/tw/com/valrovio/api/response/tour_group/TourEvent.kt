/*
 * Groups an option event, a brief text and a list of info items from JSON.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourEvent(
    @SerializedName("OptionTourList") val optionTourEvent: OptionEvent,
    @SerializedName("ActivityBrief") val eventBrief: String,
    @SerializedName("infoList") val infoList: List<InfoItem>
)

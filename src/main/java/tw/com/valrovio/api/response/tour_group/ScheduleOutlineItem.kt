/*
 * Gson-parsed entry pairing a title string with a list of PlaceItem values.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class ScheduleOutlineItem(
    @SerializedName("Sight_Title") val dayTitle: String,
    @SerializedName("SightInfoList") val placeList: List<PlaceItem>
)

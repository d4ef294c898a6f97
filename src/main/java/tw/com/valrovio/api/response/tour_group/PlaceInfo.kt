/*
 * One tab of sights, with its title, a day number kept as a string, and its content list.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceInfo(
    @SerializedName("tabTitle") val tabTitle: String,
    @SerializedName("Day_No") val dayNo: String,
    @SerializedName("SightContentsList") val placeContentList: List<PlaceContent>,
)

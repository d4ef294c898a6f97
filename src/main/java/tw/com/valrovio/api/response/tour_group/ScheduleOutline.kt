/*
 * Holds a Gson-parsed response with two integer counts, an outline text and a list of
 * ScheduleOutlineItem entries, matched by the annotated JSON keys.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class ScheduleOutline(
    @SerializedName("Sight_Count") val pointCount: Int,
    @SerializedName("CulturalHeritage") val heritageCount: Int,

    @SerializedName("Itinerary_Text") val scheduleOutlineText: String, // 行程內容
    @SerializedName("Itinerary_Info_list") val scheduleOutlineList: List<ScheduleOutlineItem>
)

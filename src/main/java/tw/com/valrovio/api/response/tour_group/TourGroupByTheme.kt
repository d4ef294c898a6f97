/*
 * Pairs a region name with its theme subject list, read by Gson.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupByTheme(
    @SerializedName("Region_Name") val regionName: String,
    @SerializedName("Pattern_Subject") val subjectList: List<TourGroupThemeData>
)

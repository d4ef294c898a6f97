/*
 * Holds one day's route as Gson builds it from the annotated JSON keys; unlike the nearby classes
 * it is not Parcelable, so it can't go into a Bundle as it is.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class DailyRouteInfo(
    @SerializedName("DayRouteTip") val routeTip:     String,
    @SerializedName("tabTitle") val tabTitle:         String,
    @SerializedName("markIcon") val markIconList:     List<MarkIcon>,
    @SerializedName("Sight_Text") val allPlaceTitle:  String,
    @SerializedName("Sight") val allPlaceData:        AllPlaceData,
    @SerializedName("Sight_TitleList") val placeTitleList:   List<PlaceTitle>
)

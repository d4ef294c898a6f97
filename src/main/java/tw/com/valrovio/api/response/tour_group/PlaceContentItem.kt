/*
 * Sight name with its mark icon string and a flag read from the CulturalHeritage_Mark key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceContentItem(
    @SerializedName("markIcon") val markIcon: String,
    @SerializedName("Sight_Name") val placeName: String,
    @SerializedName("CulturalHeritage_Mark") val isHeritage: Boolean,
)

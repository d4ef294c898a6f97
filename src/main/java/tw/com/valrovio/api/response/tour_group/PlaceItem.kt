/*
 * Sight name with two flags, read from the CulturalHeritage_Mark and Sight_Mark JSON keys.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceItem(
    @SerializedName("Sight_Name") val placeName: String,
    @SerializedName("CulturalHeritage_Mark") val isHeritage: Boolean,
    @SerializedName("Sight_Mark") val isSight: Boolean,
)

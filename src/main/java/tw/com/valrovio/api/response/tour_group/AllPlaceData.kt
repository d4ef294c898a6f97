/*
 * Gson-mapped group of sights: a section title from Sight_Title and its PlaceInfo list.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class AllPlaceData(
    @SerializedName("Sight_Title")
    val title: String,
    @SerializedName("Sight_List")
    val placesList: List<PlaceInfo>
)

/*
 * One sight's name, description and mark text; the image URL and its top and bottom captions are
 * nullable, so each can be absent.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceContent(
    @SerializedName("Sight_Name") val placeName: String,
    @SerializedName("Sight_Content") val placeContent: String,
    @SerializedName("MarkText") val markText: String,
    @SerializedName("Sight_imageUrl") val imageUrl: String?,
    @SerializedName("Sight_imageTopText") val imageTopText: String?,
    @SerializedName("Sight_imageBottomText") val imageBottomText: String?,
)

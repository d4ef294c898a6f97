/*
 * Pairs a sight image URL with its caption text from the response.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceImage(
    @SerializedName("Sight_imageUrl") val imageUrl: String,
    @SerializedName("Sight_imageText") val imageText: String,
)

/*
 * One route image entry whose URL may be null, paired with caption text.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class RouteImage(
    @SerializedName("RouteContent_imageUrl") val imageUrl: String?,
    @SerializedName("RouteContent_imageText") val imageText: String
)

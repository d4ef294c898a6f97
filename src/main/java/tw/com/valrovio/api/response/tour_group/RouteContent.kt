/*
 * One route section parsed by Gson, holding titles and images. Its feature content list is
 * nullable, so callers must handle it being absent.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class RouteContent(
    @SerializedName("RouteContent_title") val title: String,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("RouteContent_contentList") val featuresContentList: List<FeaturesContent>?,
    @SerializedName("RouteContent_imageList") val imageList: List<RouteImage>
)

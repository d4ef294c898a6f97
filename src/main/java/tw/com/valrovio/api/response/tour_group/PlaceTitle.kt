/*
 * Day entry of a tour itinerary, filled by Gson from the annotated JSON keys: day number, date,
 * sight content, hotel entries, memo and images.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceTitle(
    @SerializedName("Day_No")
    val dayNo: String,
    @SerializedName("Tour_Date")
    val tourDate: String,
    @SerializedName("Sight_Content_List")
    val placeContentList: List<PlaceContentItem>,
    @SerializedName("Hotelcontent_List")
    val hotelContentList: List<IconText>,
    @SerializedName("Sight_Memo")
    val placeMemo: PlaceMemo,
    @SerializedName("Sight_imageList")
    val placeImageList: List<PlaceImage>
)

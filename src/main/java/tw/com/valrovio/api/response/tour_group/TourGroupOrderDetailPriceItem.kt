/*
 * One price line, with an optional room type, a ContentPrice title and a subtitle.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupOrderDetailPriceItem(
    @SerializedName("ShipRoomType") val roomType: String?,
    @SerializedName("Title") val title: ContentPrice,
    @SerializedName("Subtitle") val subtitle: String
)

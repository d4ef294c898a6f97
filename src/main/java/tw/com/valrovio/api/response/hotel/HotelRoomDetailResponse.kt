/*
 * Holds a room's detail reply, decoded by Gson from the underscore-named JSON keys listed below,
 * on top of the shared BaseResponse fields. It carries image URLs, intro entries and several
 * optional price and member labels.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HotelRoomDetailResponse(
    @SerializedName(value = "Img_List")
    val imageUrlList: List<ImageUrl>?,
    @SerializedName(value = "Room_Intro")
    val roomIntro: List<RoomIntro>?,
    @SerializedName(value = "Price_Note")
    val priceNote: String?,
    @SerializedName(value = "Is_Cache_Exist")
    val isCacheExist: Boolean,
    @SerializedName(value = "TWD_RetailPrice")
    val retailPrice: String?,
    @SerializedName(value = "Member_Label")
    val memberLabel: String?,
    @SerializedName(value = "Member_Only_Mark")
    val memberOnlyMark: Boolean?
) : BaseResponse()

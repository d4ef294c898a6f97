/*
 * Gson maps a price-detail reply on top of BaseResponse, sending Price_List into normalPriceList
 * and Project into specialPriceList.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HotelRoomPriceDetailResponse(
    @SerializedName(value = "Display_Number")
    val displayNumber: Int,
    @SerializedName(value = "Price_List")
    val normalPriceList: List<NormalPrice>,
    @SerializedName(value = "Project")
    val specialPriceList: List<SpecialPrice>,
    @SerializedName(value = "GA4")
    val hotelGA4Param: HotelGA4Param?
) : BaseResponse()

/*
 * Gson fills this data class from the calendar JSON for picking a domestic trip date. It holds a
 * list of room types, a list of days, and a remark string with its colour for the screen.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Gson also reads the fields inherited from BaseResponse from this same JSON object.
 */
data class TripDomesticOrderSelectDateCalendarInfoResponse(
    @SerializedName("THSR_Room_Id")
    val thsrRoomId: String,

    @SerializedName("Room_Type_List")
    val roomTypeDataList: List<TripDomesticOrderSelectDateCalendarRoomTypeData>,
    @SerializedName("Day_List")
    val dayList: List<TripDomesticOrderSelectDateCalendarInfoDay>,

    /* 畫面上的提示說明字串 */
    @SerializedName("Price_Remark")
    val priceRemark: String,
    /* 畫面上的提示說明字串的顏色 */
    @SerializedName("Remark_Color")
    val remarkColor: String
) : BaseResponse()

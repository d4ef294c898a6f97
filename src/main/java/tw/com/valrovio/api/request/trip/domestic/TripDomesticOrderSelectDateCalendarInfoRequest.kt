/*
 * Gson request body asking for domestic tour calendar information over a Start_Date to End_Date
 * range, sending one tour option entry for each selected choice.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Although sent as a request, it extends BaseResponse, so Gson also writes any fields BaseResponse
 * declares.
 */
data class TripDomesticOrderSelectDateCalendarInfoRequest(
    @SerializedName("Tour_No") val tourNo: Int,
    @SerializedName("Start_Date") val startDate: String,
    @SerializedName("End_Date") val endDate: String,
    @SerializedName("Departure_Place_Value") val departurePlaceValue: String,
    @SerializedName("Tour_Option_List") val calendarInfoTourOptionList: List<TripDomesticOrderSelectDateCalendarTourOptionData>
) : BaseResponse()

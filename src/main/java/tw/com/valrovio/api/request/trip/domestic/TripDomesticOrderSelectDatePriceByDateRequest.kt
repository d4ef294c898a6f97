/*
 * Gson request body for the price of a domestic tour on a single Tour_Date, reusing the calendar
 * request's tour option type.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Like the calendar request, it extends BaseResponse, so Gson also serializes inherited fields.
 */
data class TripDomesticOrderSelectDatePriceByDateRequest(
    @SerializedName("Tour_No") val tourNo: Int,
    @SerializedName("Tour_Date") val tourDate: String,
    @SerializedName("Departure_Place_Value") val departurePlaceValue: String,
    @SerializedName("Tour_Option_List") val priceByDateTourOption: List<TripDomesticOrderSelectDateCalendarTourOptionData>
) : BaseResponse()

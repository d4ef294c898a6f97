/*
 * Adds a nullable departure date list to BaseResponse, so callers must handle a null list.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupDepartureDateResponse(
    @SerializedName("Departure_Date_List") val departureDateList: List<TourGroupDepartureDate>?
) : BaseResponse()

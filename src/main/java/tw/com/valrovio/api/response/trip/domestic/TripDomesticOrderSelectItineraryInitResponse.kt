/*
 * Gson fills the tour name, departure and return dates and traffic type as plain strings; shared
 * reply fields come from BaseResponse.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderSelectItineraryInitResponse(
    @SerializedName("Tour_Name")
    val tourName: String,

    @SerializedName("Departure_Date")
    val departureDate: String,

    @SerializedName("Return_Date")
    val returnDate: String,

    @SerializedName("Traffic_Type")
    val trafficType: String
): BaseResponse()

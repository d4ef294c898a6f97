/*
 * Holds a flight detail reply, with its list of segments, the price breakdown and an error
 * message, each read from its JSON key.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MpFlightDetailResponse(
    @SerializedName("FlightSegment_List") val flightSegmentList: List<FlightSegment>,
    @SerializedName("Price_Detail") val priceDetail: MpBookingPrice,
    @SerializedName("Error_Message") val errorMessage: String
) : BaseResponse()

/*
 * Holds one predicted fare for an outbound and inbound date pair.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class MpFlightPredictedFare(
    @SerializedName("Display_Date") val dateForDisplay: String,
    @SerializedName("Departure_Date") val outboundDate: String,
    @SerializedName("Arrive_Date") val inboundDate: String,
    @SerializedName("Retail_Price") val price: String,
    var isSelected: Boolean
)

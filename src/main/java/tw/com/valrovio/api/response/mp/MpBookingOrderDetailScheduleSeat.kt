package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * One seat row of a flight in the itinerary: passenger name and seat code.
 */
data class MpBookingOrderDetailScheduleSeat(
    @SerializedName("Pax_Name") val name: String,
    @SerializedName("Seat_Code") val code: String
)

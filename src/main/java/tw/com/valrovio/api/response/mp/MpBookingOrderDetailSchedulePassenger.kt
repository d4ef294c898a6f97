package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * One passenger of the itinerary: name and ticket number.
 */
data class MpBookingOrderDetailSchedulePassenger(
    @SerializedName("Pax_Name") val name: String,
    @SerializedName("Ticket_No") val code: String
)

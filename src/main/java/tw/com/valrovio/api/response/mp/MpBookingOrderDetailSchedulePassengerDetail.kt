/*
 * Gson model that pairs a schedule's passenger list under Pax_List with its note under Pax_Note.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class MpBookingOrderDetailSchedulePassengerDetail(
        @SerializedName("Pax_List") val passengerList: List<MpBookingOrderDetailSchedulePassenger>,
        @SerializedName("Pax_Note") val passengerNote: String
)

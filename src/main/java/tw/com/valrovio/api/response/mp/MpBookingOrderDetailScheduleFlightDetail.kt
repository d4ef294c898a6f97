/*
 * Gson model of one flight leg in a booked order's schedule: departure and arrival airport,
 * terminal, date and time, a note and its seats. Dates and times stay as separate strings, and
 * some Kotlin names differ from the keys, so Arrival_AirPort becomes destinationName.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class MpBookingOrderDetailScheduleFlightDetail(
        @SerializedName("Departure_AirPort") val departureName: String,
        @SerializedName("Departure_Terminal") val departureTerminal: String,
        @SerializedName("Departure_Time") val departureTime: String,
        @SerializedName("Departure_Date") val departureDate: String,
        @SerializedName("Arrival_AirPort") val destinationName: String,
        @SerializedName("Arrival_Terminal") val destinationTerminal: String,
        @SerializedName("Arrival_Date") val destinationDate: String,
        @SerializedName("Arrival_Time") val destinationTime: String,
        @SerializedName("Flight_Note") val flightNote: String,
        @SerializedName("Seat_List") val seatList: List<MpBookingOrderDetailScheduleSeat>
)

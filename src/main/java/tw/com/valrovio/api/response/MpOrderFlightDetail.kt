/*
 * Describes one flight segment of an order as Gson maps it from JSON, with departure and arrival
 * each split into airport, terminal, date and time strings.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their keys: Arrival_* becomes destination*, Booking_Class becomes
 * cabin and Status_Code becomes orderStatus, so search by JSON key when tracing a field.
 */
data class MpOrderFlightDetail(
    @SerializedName("Departure_AirPort")
    val departureAirport: String,
    @SerializedName("Departure_Terminal")
    val departureTerminal: String,
    @SerializedName("Departure_Time")
    val departureTime: String,
    @SerializedName("Departure_Date")
    val departureDate: String,

    @SerializedName("Arrival_AirPort")
    val destinationAirport: String,
    @SerializedName("Arrival_Terminal")
    val destinationTerminal: String,
    @SerializedName("Arrival_Time")
    val destinationTime: String,
    @SerializedName("Arrival_Date")
    val destinationDate: String,

    @SerializedName("Flight_Desc")
    val flightName: String,
    @SerializedName("Stop_Citys")
    val stopCity: String,
    @SerializedName("Booking_Class")
    val cabin: String,
    @SerializedName("Status_Code")
    val orderStatus: String,
    @SerializedName("Operate_Airline")
    val operateAirline: String,
    @SerializedName("Transit_City")
    val transitCity: String
)

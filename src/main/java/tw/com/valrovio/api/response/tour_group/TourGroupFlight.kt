/*
 * Flight leg of a tour group, filled by Gson from JSON and made Parcelable through the
 * Parcelize-generated implementation so it can be passed between Android components.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Dates, times and the duration are kept as unparsed strings exactly as the JSON gives them.
 */
@Parcelize
data class TourGroupFlight(
    @SerializedName("Flight_Date") val date: String,
    @SerializedName("Airline_Name") val airLine: String,
    @SerializedName("Airline_Logo") val airLineIcon: String,
    @SerializedName("Total_Time") val duration: String,
    @SerializedName("Departure_Time") val startTime: String,
    @SerializedName("City_Name_D") val departureCity: String,
    @SerializedName("City_Name_A") val arrivalCity: String,
    @SerializedName("Arrival_Time") val endTime: String,
    @SerializedName("Flight_Arrival_Date") val arrivalDate: String
) : Parcelable

/*
 * Request model for one train leg of a domestic trip in the order price fill, sent by Gson under
 * the annotated JSON keys.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Dates and times are plain strings, so Gson passes them through with no format check; every
 * property is non-null here.
 */
data class TripDomesticOrderFillPriceDetailTrainInfo(
    @SerializedName("Day_No") val dayNo: Int,
    @SerializedName("Train_Type") val trainType: String,
    @SerializedName("Departure_Place") val departurePlace: String,
    @SerializedName("Arrival_Place") val arrivalPlace: String,
    @SerializedName("Train_Date") val trainDate: String,
    @SerializedName("Sector_Rate_No") val sectorRateNo: String,
    @SerializedName("Departure_Time") val departureTime: String,
    @SerializedName("Arrival_Time") val arrivalTime: String,
)

package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One bookable train of a leg, identified by sectorRateNo. Times come as key (sent back to the
 * server) and value (shown) pairs.
 */
data class TripDomesticOrderSelectTransportTrainData(
    @SerializedName("Sector_Rate_No")
    val sectorRateNo: String,
    @SerializedName("Train_Text")
    val trainText: String,
    /**
     * 座位類型
     */
    @SerializedName("Train_Text2")
    val trainText2: String,
    @SerializedName("Departure_Time_Key")
    val departureTimeKey: String,
    @SerializedName("Departure_Time_Value")
    val departureTimeValue: String,
    @SerializedName("Arrival_Time_Key")
    val arrivalTimeKey: String,
    @SerializedName("Arrival_Time_Value")
    val arrivalTimeValue: String,
    @SerializedName("Train_Description")
    val trainDescription: String,
    /**
     * "Time" marks a description the user can act on
     */
    @SerializedName("Description_Icon")
    val descriptionIcon: String?
)

package tw.com.valrovio.api.request.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One leg of a flight search: where it arrives and leaves from (a city or airport code, with its
 * type) and the day it leaves (yyyy/MM/dd). The date changes when the user picks another day on
 * the results' date strip.
 */
@Parcelize
data class MpSearchLocation(
    @SerializedName("Arrival_Code")
    val arrivalLocationCode: String,
    @SerializedName("Arrival_Type")
    val arrivalLocationType: String,
    @SerializedName("Departure_Code")
    val departureLocationCode: String,
    @SerializedName("Departure_Type")
    val departureLocationType: String,
    @SerializedName("Start_Date")
    var startDate: String,
) : Parcelable

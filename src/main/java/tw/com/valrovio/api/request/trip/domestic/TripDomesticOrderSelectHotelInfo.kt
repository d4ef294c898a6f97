/*
 * A hotel choice for one tour day, with its display Option_Text, readable from JSON through Gson
 * and passable between Android components as a Parcelable.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so adding a field updates
 * it.
 */
@Parcelize
data class TripDomesticOrderSelectHotelInfo(
    @SerializedName("Option_Text") val optionText: String,
    @SerializedName("Day_No") val dayNo: Int,
    @SerializedName("Hotel_Type") val hotelType: String,
    @SerializedName("Hotel_No") val hotelNo: Int,
    @SerializedName("Data_No") val dataNo: Int,
    @SerializedName("Hotel_Grade") val hotelGrade: String
) : Parcelable

/*
 * Gson maps the capitalized JSON keys onto these fields to describe one hotel stay, and @Parcelize
 * generates the Parcelable code.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Dates and nights stay raw strings; only the grade is numeric.
 */
@Parcelize
data class HotelInfo(
    @SerializedName("Check_In_Date")
    val checkInDate: String,
    @SerializedName("Check_Out_Date")
    val checkOutDate: String,
    @SerializedName("Hotel_Address")
    val hotelAddress: String,
    @SerializedName("Hotel_Name")
    val hotelName: String,
    @SerializedName("Nights")
    val nights: String,
    @SerializedName("Hotel_Grade")
    val hotelGrade: Double
): Parcelable

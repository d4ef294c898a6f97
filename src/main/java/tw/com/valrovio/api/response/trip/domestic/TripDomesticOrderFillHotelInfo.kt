/*
 * Carries one hotel option for a given day of the order form, filled by Gson from the JSON keys in
 * each annotation.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillHotelInfo(
    @SerializedName("Option_Text") val optionText: String,
    @SerializedName("Day_No") val dayNo: Int,
    @SerializedName("Hotel_Type") val hotelType: String,
    @SerializedName("Hotel_No") val hotelNo: Int,
    @SerializedName("Data_No") val dataNo: Int,
    @SerializedName("Hotel_Grade") val hotelGrade: String
)

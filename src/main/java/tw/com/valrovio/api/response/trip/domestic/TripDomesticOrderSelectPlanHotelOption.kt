/*
 * One hotel option as Gson reads it from the plan response. toHotelRequest copies the option's
 * fields into a TripDomesticOrderSelectHotelInfo for the request side.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo

data class TripDomesticOrderSelectPlanHotelOption constructor(
    @SerializedName("Option_Value")
    val key: String,
    @SerializedName("Option_Text")
    val value: String,
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Hotel_Type")
    val hotelType: String,
    @SerializedName("Hotel_No")
    val hotelNo: Int,
    @SerializedName("Data_No")
    val dataNo: Int,
    @SerializedName("Hotel_Grade")
    val hotelGrade: String,
) {
    /**
     * Passes the display text (value) as the first argument. The key field is not carried into the
     * request.
     */
    fun toHotelRequest(): TripDomesticOrderSelectHotelInfo {
        return TripDomesticOrderSelectHotelInfo(
            value,
            dayNo,
            hotelType,
            hotelNo,
            dataNo,
            hotelGrade
        )
    }
}

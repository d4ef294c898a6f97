/*
 * Holds one form field for a traveller: an internal name, the title shown, the current value, and
 * modeDetail, which sets how the field is entered.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillRoomDataPaxInfoContent(
    @SerializedName("Data_Name") val name: String,
    @SerializedName("Content_Title") val title: String,
    @SerializedName("Content_Value") val value: String,
    @SerializedName("Mode_Detail") val modeDetail: TripDomesticOrderFillRoomDataPaxInfoContentModeDetail,
)

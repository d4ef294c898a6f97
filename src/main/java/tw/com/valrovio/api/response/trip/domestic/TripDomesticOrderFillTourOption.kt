/*
 * Gson reads Rent_Mark as a JSON boolean into isCarRental and Room_Pax as an integer, while the
 * room type value and THSR room id stay strings.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillTourOption(
        @SerializedName("Rent_Mark") val isCarRental: Boolean,
        @SerializedName("Room_Type_Value") val roomTypeValue: String,
        @SerializedName("Room_Pax") val roomPax: Int,
        @SerializedName("THSR_Room_Id") val thsrRoomId: String
)

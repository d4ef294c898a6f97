/*
 * Describes one room on the order form: its name, a single tour option, and the travellers placed
 * in that room.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillRoomData(
    @SerializedName("Room_Name") val roomName: String,
    @SerializedName("Tour_Option") val tourOption: TripDomesticOrderFillTourOption,
    @SerializedName("Pax_List") val paxList: List<TripDomesticOrderFillRoomDataPaxInfo>,
)

/*
 * Gson fills this value from JSON, pairing one room type name with the list of rooms under it.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPaxData(
    @SerializedName(value = "Room_Type_Name")
    val roomTypeName: String,
    @SerializedName(value = "Room_List")
    val roomList: List<TripDomesticOrderFillRoomData>
)

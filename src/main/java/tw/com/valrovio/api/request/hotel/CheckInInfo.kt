/*
 * Sends the passenger list as a JSON array under Passenger_Info.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName

data class CheckInInfo(
    @SerializedName("Passenger_Info") val passengerInfoList: List<PassengerInfo>
)

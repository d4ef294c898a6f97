package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One flight of the search results, which segments name by [flightNo]: times and places at both
 * ends, the airline (and the airline actually operating it when code-shared), the flight number,
 * aircraft, duration and stop-over notes.
 */
data class Flight(
    @SerializedName("Flight_No") val flightNo: String,
    @SerializedName("Departure_Date") val departureDate: String,
    @SerializedName("Departure_Time") val departureTime: String,
    @SerializedName("Departure_Location") val departureLocation: String,
    @SerializedName("Departure_Terminal") val departureTerminal: String,
    @SerializedName("Arrival_Date") val destinationDate: String,
    @SerializedName("Arrival_Time") val destinationTime: String,
    @SerializedName("Arrival_Location") val destinationLocation: String,
    @SerializedName("Arrival_Terminal") val destinationTerminal: String,
    @SerializedName("Airline_Name") val airlineName: String,
    @SerializedName("Airline_Logo") val airlineLogo: String,
    @SerializedName("Operate_Airline") val codeSharingAirLine: String,
    @SerializedName("Flight_Code") val flightCode: String,
    @SerializedName("Equipment_Desc") val flightModel: String,
    @SerializedName("Flight_Time") val flightDuration: String,
    @SerializedName("Stop_Note") val stopoverNote: String,
    @SerializedName("Stop_Desc") val stopoverMsg: String,
) : Parcelable {

    /** Written in constructor order; [CREATOR] reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(
            flightNo, departureDate, departureTime, departureLocation, departureTerminal,
            destinationDate, destinationTime, destinationLocation, destinationTerminal,
            airlineName, airlineLogo, codeSharingAirLine, flightCode, flightModel, flightDuration,
            stopoverNote, stopoverMsg,
        ).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Flight> {
        override fun createFromParcel(parcel: Parcel): Flight {
            val v = List(17) { parcel.readString().orEmpty() }
            return Flight(
                v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16],
            )
        }

        override fun newArray(size: Int): Array<Flight?> = arrayOfNulls(size)
    }
}

/*
 * Holds one flight segment's departure, arrival, airline, cabin, baggage, stop and transit details
 * as twenty strings, which Gson fills from a JSON response by matching each property's
 * SerializedName key. The class is also Parcelable, so an instance can be flattened into a Parcel
 * and rebuilt elsewhere. writeToParcel and the Parcel constructor depend on the same fixed field
 * order, and CREATOR connects the Parcel framework to that constructor.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Property names do not match the JSON keys word for word: for example, the Arrival_* keys fill
 * the destination* properties, Service_Desc fills cabin and Transit_Note fills transferFlightMsg.
 */
data class FlightDetail(
    @SerializedName("Departure_Time")
    val departureTime: String,
    @SerializedName("Departure_Date")
    val departureDate: String,
    @SerializedName("Departure_Location")
    val departureLocation: String,
    @SerializedName("Departure_Terminal")
    val departureTerminal: String,
    @SerializedName("Arrival_Time")
    val destinationTime: String,
    @SerializedName("Arrival_Date")
    val destinationDate: String,
    @SerializedName("Arrival_Location")
    val destinationLocation: String,
    @SerializedName("Arrival_Terminal")
    val destinationTerminal: String,
    @SerializedName("Airline_Name")
    val airLine: String,
    @SerializedName("Airline_Logo")
    val airLinePic: String,
    @SerializedName("Operate_Airline")
    val codeSharingAirLine: String,
    @SerializedName("Service_Desc")
    val cabin: String,
    @SerializedName("Flight_Desc")
    val flightCode: String,
    @SerializedName("Equipment_Desc")
    val flightModel: String,
    @SerializedName("Baggage_Desc")
    val luggageMsg: String,
    @SerializedName("Flight_Time")
    val flightDuration: String,
    @SerializedName("Stop_Note")
    val stopOverNote: String,
    @SerializedName("Stop_Desc")
    val stopOverMsg: String,
    @SerializedName("Transit_Note")
    val transferFlightMsg: String,
    @SerializedName("Transit_Time")
    val transferFlightTime: String
) : Parcelable {
    /**
     * Reads the strings by position in the exact order writeToParcel writes them, so adding or
     * reordering a field means changing both lists together; if any string read back is null, the
     * !! throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Writes all twenty properties in declaration order, one string each; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departureTime)
        parcel.writeString(departureDate)
        parcel.writeString(departureLocation)
        parcel.writeString(departureTerminal)
        parcel.writeString(destinationTime)
        parcel.writeString(destinationDate)
        parcel.writeString(destinationLocation)
        parcel.writeString(destinationTerminal)
        parcel.writeString(airLine)
        parcel.writeString(airLinePic)
        parcel.writeString(codeSharingAirLine)
        parcel.writeString(cabin)
        parcel.writeString(flightCode)
        parcel.writeString(flightModel)
        parcel.writeString(luggageMsg)
        parcel.writeString(flightDuration)
        parcel.writeString(stopOverNote)
        parcel.writeString(stopOverMsg)
        parcel.writeString(transferFlightMsg)
        parcel.writeString(transferFlightTime)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Parcelable mechanism finds it as the class's
     * static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<FlightDetail> {
        override fun createFromParcel(parcel: Parcel): FlightDetail {
            return FlightDetail(parcel)
        }

        /**
         * Every slot in the returned array is null until the caller fills it.
         */
        override fun newArray(size: Int): Array<FlightDetail?> {
            return arrayOfNulls(size)
        }
    }
}

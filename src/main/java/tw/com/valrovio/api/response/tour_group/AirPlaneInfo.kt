/*
 * Carries one flight's title, flight number and departure time. Gson fills it, and it can be
 * passed between Android components as a Parcelable. The three strings are written and read in the
 * same fixed order: title, flight number, departure time.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AirPlaneInfo(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Flight_No")
    val flightNo: String,
    @SerializedName("Departure_Time")
    val departureTime: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This order must match the Parcel constructor, which reads the three strings back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(flightNo)
        parcel.writeString(departureTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirPlaneInfo> {
        override fun createFromParcel(parcel: Parcel): AirPlaneInfo {
            return AirPlaneInfo(parcel)
        }

        override fun newArray(size: Int): Array<AirPlaneInfo?> {
            return arrayOfNulls(size)
        }
    }
}

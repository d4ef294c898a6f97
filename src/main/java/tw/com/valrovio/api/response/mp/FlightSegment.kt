/*
 * Holds one flight itinerary segment that Gson fills from the Segment_* and related JSON keys, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes the
 * seven strings and the nested flight list in a fixed order, and the CREATOR companion reads them
 * back in that same order.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlightSegment(
        @SerializedName("Segment_Type") val type: String,
        @SerializedName("Segment_Date") val date: String,
        @SerializedName("Segment_Time") val duration: String,
        @SerializedName("Segment_Note") val note: String,
        @SerializedName("Segment_Location") val title: String,
        @SerializedName("Segment_Day_Diff") val dayDiff: String,
        @SerializedName("Display_Time") val time: String,
        @SerializedName("Flight_List") val flightDetailList: List<FlightDetail>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format, because createFromParcel reads by position, so any
     * write that is added or moved needs the matching read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(date)
        dest.writeString(duration)
        dest.writeString(note)
        dest.writeString(title)
        dest.writeString(dayDiff)
        dest.writeString(time)
        // The count is written first so the reader knows how many records follow: a list of 2
        // writes 2 and then two records, each written by FlightDetail's own writeToParcel.
        dest.writeInt(flightDetailList.size)
        for (item in flightDetailList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FlightSegment> {
        override fun createFromParcel(parcel: Parcel): FlightSegment {
            val type = parcel.readString()!!
            val date = parcel.readString()!!
            val duration = parcel.readString()!!
            val note = parcel.readString()!!
            val title = parcel.readString()!!
            val dayDiff = parcel.readString()!!
            val time = parcel.readString()!!
            val size = parcel.readInt()
            // Presizes the list to the count and calls FlightDetail.CREATOR once per index,
            // reading the nested records in the order they were written.
            val flightDetailList = (0 until size).mapTo(ArrayList<FlightDetail>(size)) { FlightDetail.CREATOR.createFromParcel(parcel) }
            return FlightSegment(type, date, duration, note, title, dayDiff, time, flightDetailList)
        }

        override fun newArray(size: Int): Array<FlightSegment?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries one passenger's train ticket details, filled by Gson from the JSON keys in the
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the nine strings in declaration order, and the Creator rebuilds the object by reading them back
 * in that same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrTrainPaxDetail(
    @SerializedName("Vehicle_No"     ) val trainNo: String,
    @SerializedName("Ticket_Type"    ) val ticketType: String,
    @SerializedName("Service_Class"  ) val className: String,
    @SerializedName("Start_Date"     ) val startDate: String,
    @SerializedName("Start_Time"     ) val startTime: String,
    @SerializedName("Departure_Place") val departureStation: String,
    @SerializedName("End_Time"       ) val endTime: String,
    @SerializedName("Arrival_Place"  ) val destinationStation: String,
    @SerializedName("Pax_Name"       ) val passengerName: String
) : Parcelable {
    class Creator : Parcelable.Creator<HsrTrainPaxDetail> {
        override fun createFromParcel(parcel: Parcel): HsrTrainPaxDetail {
            // Each readString call takes the next value in the parcel, so this argument order must
            // match the writes in writeToParcel. Because every field is a String, a mismatch would
            // swap values such as startTime and endTime rather than fail. A null read throws
            // through !!.
            return HsrTrainPaxDetail(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HsrTrainPaxDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsrTrainPaxDetail> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trainNo)
        dest.writeString(ticketType)
        dest.writeString(className)
        dest.writeString(startDate)
        dest.writeString(startTime)
        dest.writeString(departureStation)
        dest.writeString(endTime)
        dest.writeString(destinationStation)
        dest.writeString(passengerName)
    }
}

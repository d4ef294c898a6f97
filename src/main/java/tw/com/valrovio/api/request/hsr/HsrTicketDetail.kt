/*
 * Defines one high-speed-rail journey leg, with train number, class, stations, dates, times and
 * journey time, all held as nullable strings. Gson maps each property to the JSON key in its
 * SerializedName annotation. For Android parcelling, writeToParcel writes the ten strings in order
 * and the private Parcel constructor reads them back in that same order; CREATOR hands parcels to
 * that constructor.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrTicketDetail(
        @SerializedName("Journey_Type") val journeyType: String?,
        @SerializedName("Thsr_No") val trainNo: String?,
        @SerializedName("Thsr_Class") val trainClassName: String?,
        @SerializedName("Departure_Stat") val departureStation: String?,
        @SerializedName("Arrival_Stat") val destinationStation: String?,
        @SerializedName("Departure_Date") val startDate: String?,
        @SerializedName("Departure_Time") val startTime: String?,
        @SerializedName("Arrival_Date") val endDate: String?,
        @SerializedName("Arrival_Time") val endTime: String?,
        @SerializedName("Journey_Time") val duration: String?
) : Parcelable {
    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ten fields are written in constructor order, and the private constructor reads them
     * positionally, so reordering either side shifts every value into the wrong property; flags is
     * not used.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(this.journeyType)
        dest.writeString(this.trainNo)
        dest.writeString(this.trainClassName)
        dest.writeString(this.departureStation)
        dest.writeString(this.destinationStation)
        dest.writeString(this.startDate)
        dest.writeString(this.startTime)
        dest.writeString(this.endDate)
        dest.writeString(this.endTime)
        dest.writeString(this.duration)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android framework looks up by
         * name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HsrTicketDetail> = object : Parcelable.Creator<HsrTicketDetail> {
            override fun createFromParcel(source: android.os.Parcel): HsrTicketDetail {
                return HsrTicketDetail(source)
            }

            override fun newArray(size: Int): Array<HsrTicketDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All properties are nullable, so a null written by writeString is read back as null and needs
     * no check here.
     */
    private constructor(source: android.os.Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

}

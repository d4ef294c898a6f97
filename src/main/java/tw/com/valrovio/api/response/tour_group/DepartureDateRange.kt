/*
 * Holds four date strings read by Gson and lets Android components pass them through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order: start, end, min, max.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepartureDateRange(
    @SerializedName("Start_Date")
    val startDate: String?,
    @SerializedName("End_Date")
    val endDate: String?,
    @SerializedName("MinDate")
    val minDate: String?,
    @SerializedName("MaxDate")
    val maxDate: String?
): Parcelable {
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel keeps values by position, not by name, so a write moved without the matching read
     * would swap fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(minDate)
        dest.writeString(maxDate)
    }

    companion object CREATOR : Parcelable.Creator<DepartureDateRange> {
        /**
         * readString returns null where null was written, which fits these nullable fields without
         * any check.
         */
        override fun createFromParcel(parcel: Parcel): DepartureDateRange {
            return DepartureDateRange(
                startDate = parcel.readString(),
                endDate = parcel.readString(),
                minDate = parcel.readString(),
                maxDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DepartureDateRange?> {
            return arrayOfNulls(size)
        }
    }
}

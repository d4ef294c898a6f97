/*
 * Carries a tour group schedule query, serialized by Gson under the annotated JSON keys and passed
 * between Android components as a Parcelable. writeToParcel writes the six fields in declared
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupScheduleRequest(
        @SerializedName("Pattern_No") val patternNo: String,
        @SerializedName("Tour_Code") val tourCode: String,
        @SerializedName("Tour_Date") val tourDate: String,
        @SerializedName("Retail_Price") val price: String,
        @SerializedName("Start_Date") val startDate: String?,
        @SerializedName("End_Date") val endDate: String?
) : Parcelable {

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<TourGroupScheduleRequest> = object : Parcelable.Creator<TourGroupScheduleRequest> {
            override fun createFromParcel(`in`: Parcel) = TourGroupScheduleRequest(`in`)
            override fun newArray(size: Int) = arrayOfNulls<TourGroupScheduleRequest?>(size)
        }
    }

    /**
     * The first four reads use !!, so a null in any of those slots throws; only the two dates may
     * be null.
     */
    constructor(parcel: Parcel) : this(
            patternNo = parcel.readString()!!,
            tourCode = parcel.readString()!!,
            tourDate = parcel.readString()!!,
            price = parcel.readString()!!,
            startDate = parcel.readString(),
            endDate = parcel.readString()
    )

    override fun describeContents() = 0
    /**
     * Parcel strings carry no keys, so this write order must stay in step with the constructor's
     * reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(patternNo)
        dest.writeString(tourCode)
        dest.writeString(tourDate)
        dest.writeString(price)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }
}

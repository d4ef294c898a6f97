/*
 * Wraps one remark text line from a domestic trip order result. Gson maps it from the Content_Text
 * key, and it passes through a Parcel as a single string.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessRemark(
    @SerializedName("Content_Text")
    val text: String
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote. A null read throws
     * NullPointerException at the !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessRemark> =
            object : Parcelable.Creator<TripDomesticOrderSuccessRemark> {
                override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessRemark {
                    return TripDomesticOrderSuccessRemark(parcel)
                }

                override fun newArray(size: Int): Array<TripDomesticOrderSuccessRemark?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

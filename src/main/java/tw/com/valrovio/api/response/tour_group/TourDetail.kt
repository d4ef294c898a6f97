/*
 * Pairs a title with its content text, filled by Gson from JSON and passed between Android
 * components as a Parcelable through CREATOR.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourDetail(
    @SerializedName("Title") val title: String,
    @SerializedName("Content") val content: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourDetail> = Creator()
    }

    class Creator : Parcelable.Creator<TourDetail> {
        /**
         * Reads title then content, matching writeToParcel; the non-null assertions throw if
         * either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = TourDetail(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TourDetail>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(content)
        }
    }

}

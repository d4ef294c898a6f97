/*
 * Holds the title, subtitle and body of a notice that Gson reads from JSON. DynamicFields writes
 * it inline after its presence flag. The three strings are written and read in the same fixed
 * order, so reordering only one side would swap the fields after a round trip.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicNotice(
    @SerializedName("Notice_Title") val noticeTitle: String,
    @SerializedName("Notice_SubTitle") val noticeSubTitle: String,
    @SerializedName("Notice_Content") val noticeContent: String,
) : Parcelable {
    class Creator : Parcelable.Creator<DynamicNotice> {
        override fun createFromParcel(parcel: Parcel) = DynamicNotice(
            noticeTitle = parcel.readString()!!,
            noticeSubTitle = parcel.readString()!!,
            noticeContent = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DynamicNotice>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicNotice> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(noticeTitle)
        dest.writeString(noticeSubTitle)
        dest.writeString(noticeContent)
    }
}

/*
 * Pairs a title with a path string, mapped from JSON by Gson and parcelled as two strings in a
 * fixed order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TourGroupOrderPath (
    @SerializedName("Title") val title: String,
    @SerializedName("Path") val path: String
)  : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(path)
    }

    override fun describeContents(): Int { return 0 }

    class Creator : Parcelable.Creator<TourGroupOrderPath> {
        override fun createFromParcel(parcel: Parcel): TourGroupOrderPath {
            // Reads the title and then the path, matching the write order; a null string in the
            // parcel throws at either !! check.
            return TourGroupOrderPath(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TourGroupOrderPath?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TourGroupOrderPath> = Creator()
    }
}

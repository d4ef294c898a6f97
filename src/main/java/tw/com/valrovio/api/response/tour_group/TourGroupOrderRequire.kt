/*
 * Holds an order requirement read from JSON by Gson and made Parcelable by hand. writeToParcel and
 * createFromParcel must keep the same order: two strings, a count, then each detail item.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupOrderRequire(
    @SerializedName("Title") val title: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("Illustrate_Detail") val info: List<TourGroupInfoList>
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(remark)
        // The size goes before the items so the reader knows how many to rebuild; an empty list
        // writes only 0.
        dest.writeInt(info.size)
        info.forEach { it.writeToParcel(dest, flags) }
    }
    class Creator: Parcelable.Creator<TourGroupOrderRequire> {
        override fun newArray(size: Int): Array<TourGroupOrderRequire?> = arrayOfNulls(size)
        /**
         * readString()!! throws if the parcel holds a null string, so title and remark must not be
         * null when written.
         */
        override fun createFromParcel(parcel: Parcel) = TourGroupOrderRequire(
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<TourGroupInfoList>().apply {
                // Each detail item reads its own fields here, so TourGroupInfoList's writer and
                // the creator that parcelableCreator returns must agree.
                repeat(parcel.readInt()) { add(parcelableCreator<TourGroupInfoList>().createFromParcel(parcel)) }
            }
        )
    }
    companion object {
        @JvmField val CREATOR = Creator()
    }
}

/*
 * Carries the adult, child and infant counts from the JSON response, and writes them to a Parcel
 * as three Ints.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaxNos(
    @SerializedName("Adt_Count") val adtCount: Int,
    @SerializedName("Chd_Count") val chdCount: Int,
    @SerializedName("Inf_Count") val infCount: Int
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaxNos> = object: Parcelable.Creator<PaxNos> {
            // Reads adult, child, then infant counts by position, so this order must match
            // writeToParcel. If the first two reads were swapped, 2 adults and 1 child would come
            // back as 1 adult and 2 children.
            override fun createFromParcel(parcel: Parcel) =
                PaxNos(parcel.readInt(), parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<PaxNos?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adtCount)
        dest.writeInt(chdCount)
        dest.writeInt(infCount)
    }
}

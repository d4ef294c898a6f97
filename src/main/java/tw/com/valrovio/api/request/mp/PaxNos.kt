/*
 * Holds three passenger counts that Gson maps to the Adt_Count, Chd_Count and Inf_Count JSON keys,
 * and that Android can pass between components through a Parcel.
 */
package tw.com.valrovio.api.request.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaxNos(
    @SerializedName("Adt_Count") val adtCount: Int,
    @SerializedName("Chd_Count") val chdCount: Int,
    @SerializedName("Inf_Count") val infCount: Int
) : Parcelable {

    /**
     * Reads the counts back in the same order writeToParcel writes them, so a change to one order
     * must be made in the other as well.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(adtCount)
            writeInt(chdCount)
            writeInt(infCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaxNos> {
        override fun createFromParcel(parcel: Parcel): PaxNos {
            return PaxNos(parcel)
        }

        override fun newArray(size: Int): Array<PaxNos?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one title and price pair from JSON and makes it Parcelable by writing both strings, either
 * of which may be null.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceData(
    @field:SerializedName("Title") val title: String?,
    @field:SerializedName("Price") val price: String?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, title then price; swapping the reads would mix the
     * two fields up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * PriceInfo calls this directly to rebuild its list elements.
     */
    companion object CREATOR : Parcelable.Creator<PriceData> {
        override fun createFromParcel(parcel: Parcel): PriceData {
            return PriceData(parcel)
        }

        override fun newArray(size: Int): Array<PriceData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one passenger title and value pair for an order. Gson fills it from the Pax_Title and
 * Pax_Value keys, and Android components can pass it as a Parcelable.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetailPax(
    @SerializedName("Pax_Title") val paxTitle: String,
    @SerializedName("Pax_Value") val paxValue: String,
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, and throws if either
     * string read from the parcel is null.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paxTitle)
        writeString(paxValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailPax> = object : Parcelable.Creator<OrderDetailPax> {
            override fun createFromParcel(source: Parcel): OrderDetailPax = OrderDetailPax(source)
            override fun newArray(size: Int): Array<OrderDetailPax?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one link entry of a hotel order as Gson maps it from the response keys, and copies it
 * through an Android Parcel by hand: writeToParcel writes the four strings in declaration order
 * and Creator reads them back in that same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderAddLinkItem(
    @SerializedName("Link_Name")
    val linkName: String,
    @SerializedName("Link_Type")
    val linkType: String,
    @SerializedName("Link_Value")
    val linkValue: String,
    @SerializedName("Highlight_Text")
    val labelText: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(linkName)
            writeString(linkType)
            writeString(linkValue)
            writeString(labelText)
        }
    }

    class Creator : Parcelable.Creator<OrderAddLinkItem> {
        /**
         * The reads are positional, so they must match the write order; each string is forced
         * non-null with !!, so a null read throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): OrderAddLinkItem = with(source) {
            OrderAddLinkItem(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderAddLinkItem?> = Array(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAddLinkItem> = Creator()
    }
}

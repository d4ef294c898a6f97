/*
 * Holds one title and value pair from an order detail, which Gson fills from JSON and which
 * travels between Android components as a Parcelable.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetailExchange(
        @SerializedName("Exchange_Title")
        val exchangeTitle: String,

        @SerializedName("Exchange_Value")
        val exchangeValue: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the title first and the value second, and createFromParcel must read them back in
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exchangeTitle)
        dest.writeString(exchangeValue)
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailExchange> {
        /**
         * The !! assertions throw if the parcel gives back a null string.
         */
        override fun createFromParcel(parcel: Parcel) =
                OrderDetailExchange(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<OrderDetailExchange?>(size)
    }
}

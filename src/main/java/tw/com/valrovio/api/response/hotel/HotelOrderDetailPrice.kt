/*
 * Carries one labelled price line, read by Gson from the "Price" and "Title" keys, and passes it
 * through an Android Parcel, where writeToParcel and CREATOR must keep the same field order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelOrderDetailPrice(
    @SerializedName("Price")
    val price: String?,
    @SerializedName("Title")
    val title: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(title)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelOrderDetailPrice> {
            // Kotlin evaluates arguments left to right, so the first string read fills price and
            // the second fills title, matching writeToParcel.
            override fun createFromParcel(source: Parcel) = HotelOrderDetailPrice(
                source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<HotelOrderDetailPrice>(size)
        }

    }
}

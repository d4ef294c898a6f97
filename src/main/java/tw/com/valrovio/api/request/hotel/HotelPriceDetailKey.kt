/*
 * Holds one key and value pair for Gson under those JSON names. It is written to a Parcel as two
 * strings so that HotelPriceDetailRequest can nest it.
 */
package tw.com.valrovio.api.request.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelPriceDetailKey(

    @SerializedName("key")
    val key : String,

    @SerializedName("value")
    val value : String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(key); parcel.writeString(value) }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HotelPriceDetailKey> {
        /**
         * Reads key and then value, the order writeToParcel used. The !! throws if either string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            HotelPriceDetailKey(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<HotelPriceDetailKey>(size)
    }
}

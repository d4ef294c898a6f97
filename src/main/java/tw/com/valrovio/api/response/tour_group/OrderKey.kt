/*
 * Holds a key and an error message mapped from JSON by Gson through the serialized names, and can
 * pass through an Android Parcel.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderKey(@SerializedName("Key") val key: String,
                    @SerializedName("Error_Msg") val errorMsg: String) : Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeString(errorMsg)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderKey> {
        override fun createFromParcel(source: Parcel): OrderKey = with(source) {
            // The strings are read in the order writeToParcel wrote them, and a null read here
            // throws.
            return OrderKey(readString()!!, readString()!!)
        }
        override fun newArray(size: Int) = arrayOfNulls<OrderKey>(size)
    }
}

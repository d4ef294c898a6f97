/*
 * Maps a Gson entry's "Key" string and "OrderKey" list and makes it Parcelable. writeToParcel lays
 * out the key, a count, then each OrderKey, and CREATOR reads them back in exactly that order, so
 * the two must change together.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorPax(
    @SerializedName("Key") val key: String,
    @SerializedName("OrderKey") val orderKeyList: @JvmSuppressWildcards List<OrderKey>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The count comes first so the reader knows how many OrderKey records follow; an empty
        // list writes just 0.
        dest.writeInt(orderKeyList.size)
        for (item in orderKeyList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorPax> {
            override fun createFromParcel(p: Parcel): ErrorPax {
                val key = p.readString()!!
                val size = p.readInt()
                val list = ArrayList<OrderKey>(size)
                for (i in 0 until size) {
                    list += OrderKey.CREATOR.createFromParcel(p)
                }
                return ErrorPax(key, list)
            }

            override fun newArray(size: Int) = arrayOfNulls<ErrorPax>(size)
        }
    }
}

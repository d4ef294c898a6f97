/*
 * Pairs an integer "Key" with its "RoomKey" list from a Gson response and parcels them as key,
 * count, then each RoomKey in order. CREATOR reads the fields back in that same sequence.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorRoom(
    @SerializedName("Key") val key: Int,
    @SerializedName("RoomKey") val roomKeyList: @JvmSuppressWildcards List<RoomKey>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(key)
        dest.writeInt(roomKeyList.size)
        for (item in roomKeyList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorRoom> {
            override fun createFromParcel(p: Parcel): ErrorRoom {
                val key = p.readInt()
                val size = p.readInt()
                // The list is presized from the stored count, and each RoomKey read moves the
                // parcel past one record, so a wrong count would shift every later field.
                val list = ArrayList<RoomKey>(size)
                for (i in 0 until size) {
                    list += RoomKey.CREATOR.createFromParcel(p)
                }
                return ErrorRoom(key, list)
            }

            override fun newArray(size: Int) = arrayOfNulls<ErrorRoom>(size)
        }
    }
}

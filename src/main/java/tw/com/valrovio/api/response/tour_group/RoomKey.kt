/*
 * Carries a key string and an error message parsed from JSON. As a Parcelable it can pass between
 * Android components, so writeToParcel and the nested Creator must handle the two strings in the
 * same order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomKey(
    @SerializedName("Key") val key: String,
    @SerializedName("Error_Msg") val errorMsg: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(errorMsg)
    }

    class Creator : Parcelable.Creator<RoomKey> {
        override fun createFromParcel(parcel: Parcel): RoomKey {
            // Reads key before errorMsg to match the write order in writeToParcel.
            return RoomKey(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoomKey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds CREATOR by name as a static field when it rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoomKey> = Creator()
    }
}

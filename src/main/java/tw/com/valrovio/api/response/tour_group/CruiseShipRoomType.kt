/*
 * Groups a cabin type, its room limit and the list of occupancy options under it, all read by Gson
 * from the annotated JSON keys. To parcel the nested list, writeToParcel writes its count and then
 * each CruiseShipRoomPax inline, and createFromParcel reads the count and calls
 * CruiseShipRoomPax.CREATOR that many times.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CruiseShipRoomType(
    @SerializedName("Cabin_Type")   val cabinType:        String,
    @SerializedName("Restrict")     val roomNumberLimit:  Int,
    @SerializedName("Room_Pax")     val roomPaxList:      List<CruiseShipRoomPax>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CruiseShipRoomType> = Creator()
    }

    class Creator : Parcelable.Creator<CruiseShipRoomType> {
        override fun createFromParcel(parcel: Parcel): CruiseShipRoomType {
            val cabinType = parcel.readString()!!
            val roomNumberLimit = parcel.readInt()
            // The pax list is written as its size followed by each entry
            val size = parcel.readInt()
            // The list is sized from the stored count; a count of 0 yields an empty list, and 3
            // reads three consecutive pax records.
            val roomPaxList = ArrayList<CruiseShipRoomPax>(size)
            repeat(size) {
                roomPaxList.add(CruiseShipRoomPax.CREATOR.createFromParcel(parcel))
            }
            return CruiseShipRoomType(cabinType, roomNumberLimit, roomPaxList)
        }

        override fun newArray(size: Int): Array<CruiseShipRoomType?>      = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cabinType)
        dest.writeInt(roomNumberLimit)
        dest.writeInt(roomPaxList.size)
        // Entries go out through their own writeToParcel with no type marker, so reading them back
        // must use CruiseShipRoomPax.CREATOR directly, as createFromParcel does.
        roomPaxList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int             = 0
}

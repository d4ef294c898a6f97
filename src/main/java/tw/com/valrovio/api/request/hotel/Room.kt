/*
 * Describes one room's occupancy for Gson JSON and passes it between Android components as a
 * Parcelable. writeToParcel and createFromParcel must use the same field order: adults, child-age
 * count, each age, child count, then room number.
 */
package tw.com.valrovio.api.request.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Room(
    @SerializedName("Adults_Number")
    var adultsNumber: Int,

    @SerializedName("Child_Age")
    var childAgeList: List<Int>,

    @SerializedName("Child_Number")
    var childNumber: Int,

    @SerializedName("Room_Number")
    var roomNumber: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(adultsNumber)
        writeInt(childAgeList.size) // write size of the list
        childAgeList.forEach { age ->
            writeInt(age) // write each item in the list
        }
        writeInt(childNumber)
        writeInt(roomNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            val adultsNumber = parcel.readInt()

            // Read the size of the childAgeList
            val childAgeListSize = parcel.readInt()
            // Presizing to the stored count avoids regrowth, and a count of zero gives an empty
            // list, so an empty childAgeList survives the round trip.
            val childAgeList = ArrayList<Int>(childAgeListSize)
            repeat(childAgeListSize) {
                childAgeList.add(parcel.readInt()) // Read each item in the list
            }

            // childNumber is stored separately from the list size, so if the two disagree the
            // mismatch is carried through unchanged.
            val childNumber = parcel.readInt()
            val roomNumber = parcel.readInt()

            return Room(adultsNumber, childAgeList, childNumber, roomNumber)
        }

        override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
    }
}

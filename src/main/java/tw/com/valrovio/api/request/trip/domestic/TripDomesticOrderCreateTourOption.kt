/*
 * Holds the tour options for an order request: a car rental flag, a room type key, room occupancy,
 * a room id and a passenger list, which Gson maps to the annotated keys. When parcelled, the
 * scalar fields go first, followed by a length-prefixed run of passenger records. Each record is
 * written inline by its own writeToParcel and rebuilt through its type's CREATOR.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateTourOption(
    @SerializedName("Rent_Mark")
    val isCarRental: Boolean,
    @SerializedName("Room_Type_Value")
    val roomTypeKey: String,
    @SerializedName("Room_Pax")
    val roomPax: Int,
    @SerializedName("THSR_Room_Id")
    val thsrRoomId: String,
    @SerializedName("Pax_List")
    val paxList: List<TripDomesticOrderCreateTourOptionPaxInfo>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isCarRental) 1 else 0)
        dest.writeString(roomTypeKey)
        dest.writeInt(roomPax)
        dest.writeString(thsrRoomId)
        // The count comes first so the reader knows how many records follow. Two passengers write
        // 2 followed by two records, and an empty list writes only 0 and reads back as an empty
        // list.
        dest.writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<TripDomesticOrderCreateTourOption> {

        override fun createFromParcel(parcel: Parcel)
            : TripDomesticOrderCreateTourOption {

            return TripDomesticOrderCreateTourOption(
                isCarRental  = parcel.readInt() != 0,
                roomTypeKey  = parcel.readString()!!,
                roomPax      = parcel.readInt(),
                thsrRoomId   = parcel.readString()!!,
                paxList      = List(parcel.readInt()) {
                    TripDomesticOrderCreateTourOptionPaxInfo.CREATOR
                        .createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int)
            : Array<TripDomesticOrderCreateTourOption?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderCreateTourOption> = Creator()
    }
}

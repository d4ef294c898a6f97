/*
 * Holds one tour option of an order: car rental flag, room type, room pax count, THSR room id and
 * its passengers. It is sent as JSON through Gson keys and passed between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Passengers travel as a count followed by each entry's own parcel form.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillTourOption(
    @SerializedName("Rent_Mark") val isCarRental: Boolean,
    @SerializedName("Room_Type_Value") val roomTypeKey: String,
    @SerializedName("Room_Pax") val roomPax: Int,
    @SerializedName("THSR_Room_Id") val thsrRoomId: String,
    @SerializedName("Pax_List") val paxList: List<TripDomesticOrderFillTourOptionPaxInfo>
) : Parcelable {
    /**
     * The Boolean is stored as an int, and any nonzero value reads back as true. The !! calls
     * assume the strings were written non-null, which the non-null properties guarantee.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<TripDomesticOrderFillTourOptionPaxInfo>().apply {
            // The count prefix drives the loop. For two passengers the parcel holds 2, then each
            // passenger's int and two strings, read back in that order.
            repeat(parcel.readInt()) { add(TripDomesticOrderFillTourOptionPaxInfo.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCarRental) 1 else 0)
        parcel.writeString(roomTypeKey)
        parcel.writeInt(roomPax)
        parcel.writeString(thsrRoomId)
        parcel.writeInt(paxList.size)
        for (it in paxList) {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderFillTourOption> = object :
            Parcelable.Creator<TripDomesticOrderFillTourOption> {
            override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillTourOption(parcel)
            override fun newArray(size: Int): Array<TripDomesticOrderFillTourOption?> = arrayOfNulls(size)
        }
    }
}

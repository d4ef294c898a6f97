/*
 * Carries one passenger's line number, key and optional list of extra entries, with Gson names
 * taken from the annotations. The parcel constructor and writeToParcel mirror each other field for
 * field, and each entry is written and read by its own class.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddonInfoPax(
    @SerializedName("Pax_Line_No")
    val paxLineNo: Int,
    @SerializedName("Pax_Key")
    val paxKey: String,
    @SerializedName("Other_Info")
    val otherInfo: List<TripDomesticOrderFillAddonInfoPaxOther>?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string read for the key
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        // a 0 flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<TripDomesticOrderFillAddonInfoPaxOther>(size).apply {
                repeat(size) {
                    add(TripDomesticOrderFillAddonInfoPaxOther.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(paxLineNo)
        writeString(paxKey)
        if (otherInfo == null) {
            writeInt(0)
            // Leaves the with block after the 0 flag, so a null list writes no size and no items.
            return@with
        }
        // A present list writes a 1 flag, then the size, then the items; two entries give 1, 2,
        // entry, entry.
        writeInt(1)
        writeInt(otherInfo.size)
        otherInfo.forEach {
            it.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillAddonInfoPax> {
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillAddonInfoPax(parcel)

        override fun newArray(size: Int): Array<TripDomesticOrderFillAddonInfoPax?> = Array(size) { null }
    }
}

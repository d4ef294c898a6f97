/*
 * Carries one Price_Detail entry, made of Room_Type, Room_Note and a Pax_List, parsed by Gson, and
 * moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order. The nested pax rows are written and read inline in the same
 * Parcel by TripDomesticOrderFillPriceDetailPaxDetail's own parcel methods.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailInfo(
    @SerializedName("Room_Type")
    val type: String?,
    @SerializedName("Room_Note")
    val note: String?,
    @SerializedName("Pax_List")
    val paxList: List<TripDomesticOrderFillPriceDetailPaxDetail>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(note)

        // A presence flag comes before the list so that null and empty stay distinct. A null list
        // writes 0, and two entries write 1, then 2, then each entry's fields.
        dest.run {
            if (paxList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paxList.size)
                paxList.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPriceDetailInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPriceDetailInfo =
            TripDomesticOrderFillPriceDetailInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // Mirrors the flag and size written above. Each nested read advances the
                    // shared parcel position, so entries must be read strictly one after another.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        ArrayList<TripDomesticOrderFillPriceDetailPaxDetail>(size).also { array ->
                            for (i in 0..<size) {
                                array.add(TripDomesticOrderFillPriceDetailPaxDetail.createFromParcel(this))
                            }
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillPriceDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a scheme name with its passenger list for a domestic trip order result, filled by Gson and
 * carried as a Parcelable. Passengers are written as a count followed by one entry each. They must
 * be read back in that same order through TripDomesticOrderSuccessPax.CREATOR.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessScheme(
    @SerializedName("Scheme_Name")
    val schemeName: String,
    @SerializedName("Pax_List")
    val paxList: List<TripDomesticOrderSuccessPax>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<TripDomesticOrderSuccessPax>().apply {
            repeat(parcel.readInt()) {
                add(TripDomesticOrderSuccessPax.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schemeName)
        // The count goes before the entries so the Parcel constructor knows how many to read. For
        // 2 passengers it writes 2, then both entries in list order.
        parcel.writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessScheme> =
            object : Parcelable.Creator<TripDomesticOrderSuccessScheme> {
                override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessScheme {
                    return TripDomesticOrderSuccessScheme(parcel)
                }

                override fun newArray(size: Int): Array<TripDomesticOrderSuccessScheme?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

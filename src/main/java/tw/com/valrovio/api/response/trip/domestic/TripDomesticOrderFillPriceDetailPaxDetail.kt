/*
 * Holds one Pax_List row whose Title_Name, Pax_Nos and Pax_Price are nullable, and copies it to
 * and from a Parcel. Fields go out as titleName, flagged paxNos, then paxPrice, and
 * createFromParcel reads them back in exactly that order. TripDomesticOrderFillPriceDetailInfo
 * calls both methods directly to nest rows in its own parcel.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailPaxDetail(
    @SerializedName("Title_Name")
    val titleName: String?,
    @SerializedName("Pax_Nos")
    val paxNos: Int?,
    @SerializedName("Pax_Price")
    val paxPrice: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(titleName)
            // writeInt cannot take null, so a 0/1 flag comes first: paxNos 3 writes 1 then 3, and
            // null writes only 0.
            if (paxNos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paxNos)
            }
            writeString(paxPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPriceDetailPaxDetail> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPriceDetailPaxDetail =
            TripDomesticOrderFillPriceDetailPaxDetail(
                parcel.readString(),
                parcel.run {
                    // The flag is read before any value. A 0 means no integer follows, so the next
                    // read is paxPrice.
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                },
                parcel.readString()
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillPriceDetailPaxDetail?> = arrayOfNulls(size)
    }
}

/*
 * Holds one passenger of a booked plan and parcels it by hand as three strings followed by the
 * Pax_Info rows. The Parcel constructor reads them back in that order, and each value must be
 * non-null because every read uses !!.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One passenger of a booked plan, as the order-created reply lists it.
 */
data class TripDomesticOrderSuccessPax(
    @SerializedName("Pax_Name")
    val paxName: String,
    @SerializedName("Quote_Type")
    val quoteType: String,
    @SerializedName("Pax_Remark")
    val remark: String,
    @SerializedName("Pax_Info")
    val infoList: List<TripDomesticOrderSuccessTextInfo>,
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: three strings, then the typed list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(TripDomesticOrderSuccessTextInfo.CREATOR)!!
    )

    /**
     * The writes must stay in the constructor's read order: name, quote type, remark, then rows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paxName)
        parcel.writeString(quoteType)
        parcel.writeString(remark)
        // The typed list writes its size first, so createTypedArrayList knows how many rows to
        // rebuild.
        parcel.writeTypedList(infoList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessPax> =
            object : Parcelable.Creator<TripDomesticOrderSuccessPax> {
                // The Parcel constructor does the actual reading, so any change to the layout
                // belongs there and in writeToParcel together.
                override fun createFromParcel(parcel: Parcel) = TripDomesticOrderSuccessPax(parcel)
                override fun newArray(size: Int): Array<TripDomesticOrderSuccessPax?> = arrayOfNulls(size)
            }
    }
}

/*
 * Holds a driver's emergency contact and parcels it by hand as two strings followed by the
 * Contact_Info rows as a typed list. The secondary constructor reads them back in the same order,
 * using !!, so all three values must be present in the parcel.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A driver's emergency contact, as the order-created reply lists it.
 */
data class TripDomesticOrderSuccessEmergencyContact(
    @SerializedName("Driver_Name")
    val driverName: String,
    @SerializedName("Quote_Type")
    val quoteType: String,
    @SerializedName("Contact_Info")
    val infoList: List<TripDomesticOrderSuccessTextInfo>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(TripDomesticOrderSuccessTextInfo.CREATOR)!!
    )

    /**
     * The order here must match the secondary constructor: name, quote type, then rows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverName)
        parcel.writeString(quoteType)
        // writeTypedList writes the size and then each row, and createTypedArrayList reads them
        // back with the row type's CREATOR.
        parcel.writeTypedList(infoList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessEmergencyContact> =
            object : Parcelable.Creator<TripDomesticOrderSuccessEmergencyContact> {
                override fun createFromParcel(parcel: Parcel) = TripDomesticOrderSuccessEmergencyContact(parcel)
                override fun newArray(size: Int): Array<TripDomesticOrderSuccessEmergencyContact?> = arrayOfNulls(size)
            }
    }
}

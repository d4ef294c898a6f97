/*
 * Describes one Other_List entry attached to a dropdown field, holding a name, display text and
 * placeholder parsed from JSON and carried through a Parcel. TripDomesticOrderFillModeDetail reads
 * and writes these entries inline, so the three strings must keep the same order in both
 * directions.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 訂單填寫 - Other_List 的項目
 */
data class TripDomesticOrderFillOther(
    @SerializedName("Data_Name") val name: String,
    @SerializedName("Data_Text") val text: String,
    @SerializedName("Place_Holder") val placeHolder: String
) : Parcelable {
    /**
     * Reads name, text and placeholder in write order; a null string throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(placeHolder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillOther> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillOther {
            return TripDomesticOrderFillOther(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillOther?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the buyer's name, phone and email from the order result JSON. It can be written to a
 * Parcel and rebuilt from one.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessBuyerInfo constructor(
        @SerializedName("Buyer_Name")
        val name: String,
        @SerializedName("Buyer_Phone")
        val phone: String,
        @SerializedName("Buyer_Email")
        val email: String) : Parcelable {
    /**
     * 0 marks that the parcelled data holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the three strings in constructor order; createFromParcel depends on this exact
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSuccessBuyerInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessBuyerInfo {
            // Reads name, phone and email in write order; each !! throws if that string was
            // written as null.
            return TripDomesticOrderSuccessBuyerInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderSuccessBuyerInfo>(size)
    }
}

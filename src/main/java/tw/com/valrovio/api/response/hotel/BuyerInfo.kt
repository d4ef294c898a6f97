/*
 * Gson model of the buyer's ID number, name, two notes, email and mobile number. It is Parcelable:
 * writeToParcel writes the six strings in field order, and CREATOR rebuilds the object through the
 * secondary constructor, which reads them back by position.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuyerInfo(
    @SerializedName("Buyer_Idno")
    val buyerId: String,
    @SerializedName("Buyer_Name")
    val buyerName: String,
    @SerializedName("Buyer_Note")
    val buyerNote: String,
    @SerializedName("Buyer_Note2")
    val buyerNote2: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("Mobile_No")
    val mobileNo: String
) : Parcelable {
    /**
     * Arguments are read by position, so their order must match writeToParcel exactly; reordering
     * either side would silently swap fields, and each !! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyerId)
        parcel.writeString(buyerName)
        parcel.writeString(buyerNote)
        parcel.writeString(buyerNote2)
        parcel.writeString(email)
        parcel.writeString(mobileNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyerInfo> {
        override fun createFromParcel(parcel: Parcel): BuyerInfo {
            return BuyerInfo(parcel)
        }

        override fun newArray(size: Int): Array<BuyerInfo?> {
            return arrayOfNulls(size)
        }
    }
}

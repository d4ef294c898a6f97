/*
 * Delivery option read from JSON by Gson that can also be passed in a Parcel between Android
 * components. writeToParcel writes three strings and then two flags, and the private Parcel
 * constructor reads them back in that same order, so both must change together.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeliveryItem(
    @SerializedName("Delivery_Name")
    val name: String,
    @SerializedName("Delivery_Value")
    val value: String,
    @SerializedName("Delivery_Remark")
    val reMark: String,
    @SerializedName("Address_Mark")
    val addressMark: Boolean,
    @SerializedName("Email_Mark")
    val emailMark: Boolean
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryItem> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryItem> {
        override fun createFromParcel(parcel: Parcel): DeliveryItem {
            return DeliveryItem(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads name, value and remark, then the two flags; a stored 0 becomes false and any other
     * value becomes true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(reMark)
        // Each boolean is stored as the int 1 or 0.
        dest.writeInt(if (addressMark) 1 else 0)
        dest.writeInt(if (emailMark) 1 else 0)
    }

}

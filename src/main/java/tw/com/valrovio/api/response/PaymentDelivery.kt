/*
 * Holds one delivery option that Gson reads from the payment response, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the two strings, then the two flags,
 * and CREATOR reads them back in that same order.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Delivery option listed in [PaymentHome.deliveryList]
 */
data class PaymentDelivery(
    @SerializedName("Delivery_Code") val code: String,
    @SerializedName("Delivery_Type") val name: String,
    @SerializedName("Show_Address") val isShowAddress: Boolean,
    @SerializedName("Show_Idno") val isShowId: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        // Booleans are written as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isShowAddress) 1 else 0)
        dest.writeInt(if (isShowId) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDelivery> {
            // Reads must follow the write order exactly; the !! throws if a string comes back
            // null.
            override fun createFromParcel(parcel: Parcel) = PaymentDelivery(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentDelivery>(size)
        }
    }
}

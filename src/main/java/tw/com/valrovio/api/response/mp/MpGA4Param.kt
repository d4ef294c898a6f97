/*
 * Wraps an optional Gson-mapped ecommerce object and carries it through an Android Parcel, writing
 * a presence flag before the nested payload so the reader knows whether any payload follows.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MpGA4Param(
    @SerializedName("ecommerce") val ecommerce: Ecommerce?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone marks null; createFromParcel reads this flag first and skips the nested
        // read when it sees 0.
        if (ecommerce == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ecommerce.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MpGA4Param> {
            override fun createFromParcel(parcel: Parcel): MpGA4Param {
                val ecommerce = if (parcel.readInt() == 0) null
                    else Ecommerce.CREATOR.createFromParcel(parcel)
                return MpGA4Param(ecommerce)
            }

            override fun newArray(size: Int): Array<MpGA4Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}

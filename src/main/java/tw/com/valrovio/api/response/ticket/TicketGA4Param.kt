/*
 * Wraps an optional Ecommerce object from the response and parcels it behind a presence flag.
 */
package tw.com.valrovio.api.response.ticket

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketGA4Param(
    @SerializedName("Ecommerce") val ecommerce: Ecommerce?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks null. Otherwise 1 comes first, followed by Ecommerce's own parcel data,
        // which createFromParcel hands to the creator found by kotlinx.parcelize's
        // parcelableCreator. Ecommerce's own write and read must therefore match each other.
        if (ecommerce == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ecommerce.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketGA4Param> {

        override fun createFromParcel(source: Parcel): TicketGA4Param {
            return TicketGA4Param(
                ecommerce = if (source.readInt() == 0) null else parcelableCreator<Ecommerce>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<TicketGA4Param?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a sales user and group code for a domestic order request; Gson maps each property to its
 * annotated JSON key, and writeToParcel and the nested Creator flatten and rebuild the two strings
 * in the same order.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateSalesInfo(
    @SerializedName("Sales_User")
    val salesId: String,
    @SerializedName("Group_Code")
    val groupCode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings are written without tags, so createFromParcel must read them back in exactly
        // this order.
        dest.writeString(salesId)
        dest.writeString(groupCode)
    }

    class Creator : Parcelable.Creator<TripDomesticOrderCreateSalesInfo> {

        override fun createFromParcel(parcel: Parcel)
            : TripDomesticOrderCreateSalesInfo {

            return TripDomesticOrderCreateSalesInfo(
                salesId   = parcel.readString()!!,
                groupCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int)
            : Array<TripDomesticOrderCreateSalesInfo?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderCreateSalesInfo> = Creator()
    }
}

/*
 * Describes one app promotion entry: a check mark flag with a name and discount text. Gson maps
 * it, and it is made Parcelable. The flag is stored as an int, followed by the two strings in
 * declaration order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppPromoDetail(
    @SerializedName("App_Promo_Check_Mark")
    val appPromoCheckMark: Boolean,
    @SerializedName("App_Promo_Name")
    val appPromoName: String,
    @SerializedName("App_Promo_Discount")
    val appPromoDiscount: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false. The constructor treats any non-zero int as true.
        parcel.writeInt(if (appPromoCheckMark) 1 else 0)
        parcel.writeString(appPromoName)
        parcel.writeString(appPromoDiscount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppPromoDetail> {
        override fun createFromParcel(parcel: Parcel): AppPromoDetail {
            return AppPromoDetail(parcel)
        }

        override fun newArray(size: Int): Array<AppPromoDetail?> {
            return arrayOfNulls(size)
        }
    }
}

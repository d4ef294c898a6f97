/*
 * Carries one sales contact's group code, names, user and change flag from JSON. It moves across a
 * Parcel in a fixed field order shared by writeToParcel and the Parcel constructor.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoSales(

        @SerializedName("Sales_Group_Code") val salesGroupCode: String,

        @SerializedName("Sales_Name") val salesName: String,

        @SerializedName("Sales_Change_Mark") val isSalesCanChange: Boolean,

        @SerializedName("Sales_Group_Name") val salesGroupName: String,

        @SerializedName("Sales_Product_Name") val salesProductName: String,

        @SerializedName("Sales_User") val salesUser: String

) : Parcelable {

    /**
     * The Boolean comes back from a nonzero int, so a written 1 yields true and 0 yields false.
     * The order here must mirror writeToParcel line by line.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            0 != source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(salesGroupCode)
        dest.writeString(salesName)
        // The flag is stored as an int of 1 or 0, which the constructor turns back into a Boolean.
        dest.writeInt((if (isSalesCanChange) 1 else 0))
        dest.writeString(salesGroupName)
        dest.writeString(salesProductName)
        dest.writeString(salesUser)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromoSales> = object : Parcelable.Creator<PromoSales> {

            override fun createFromParcel(source: Parcel): PromoSales = PromoSales(source)

            override fun newArray(size: Int): Array<PromoSales?> = arrayOfNulls(size)

        }

    }

}

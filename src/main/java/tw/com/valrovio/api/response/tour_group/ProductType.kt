/*
 * Gson maps a product type's name and code into this class, and it round-trips through a Parcel as
 * two strings in a fixed order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductType(
    @SerializedName("ProductType_Name") val productTypeName: String,
    @SerializedName("ProductType_Code") val productTypeCode: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productTypeName)
        dest.writeString(productTypeCode)
    }

    companion object CREATOR : Parcelable.Creator<ProductType> {
        override fun createFromParcel(parcel: Parcel): ProductType {
            // The strings are read in the same order they were written. If either was parceled as
            // null, for example because Gson left a non-null field unset, the !! throws a
            // NullPointerException.
            return ProductType(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductType?> {
            return arrayOfNulls(size)
        }
    }
}

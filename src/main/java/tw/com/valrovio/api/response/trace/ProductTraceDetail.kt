/*
 * Describes one traced product, with its number, code, name, price, image, input date, link fields
 * and cancel mark, parsed by Gson and parcelled for passing between Android components. The fields
 * are written and read in one fixed sequence, so adding or reordering a property means changing
 * writeToParcel and Creator together.
 */
package tw.com.valrovio.api.response.trace

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductTraceDetail(
    @SerializedName("Trace_No") val traceNo: Int,
    @SerializedName("Product_Code") val productCode: String,
    @SerializedName("Product_Name") val productName: String,
    @SerializedName("Product_Price") val productPrice: Int,
    @SerializedName("Product_Img") val productImg: String,
    @SerializedName("Input_Date") val inputDate: String,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Link_Params") val linkParams: String,
    @SerializedName("Cancel_Mark") val isCancel: Boolean,
) : Parcelable {
    class Creator : Parcelable.Creator<ProductTraceDetail> {
        override fun createFromParcel(parcel: Parcel): ProductTraceDetail {
            return ProductTraceDetail(
                traceNo = parcel.readInt(),
                productCode = parcel.readString()!!,
                productName = parcel.readString()!!,
                productPrice = parcel.readInt(),
                productImg = parcel.readString()!!,
                inputDate = parcel.readString()!!,
                linkType = parcel.readString()!!,
                linkParams = parcel.readString()!!,
                isCancel = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ProductTraceDetail?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTraceDetail> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(traceNo)
        dest.writeString(productCode)
        dest.writeString(productName)
        dest.writeInt(productPrice)
        dest.writeString(productImg)
        dest.writeString(inputDate)
        dest.writeString(linkType)
        dest.writeString(linkParams)
        // Writes 1 when cancelled and 0 otherwise, which matches the nonzero test on read.
        dest.writeInt(if (isCancel) 1 else 0)
    }
}

/*
 * Invoice id, title and type that Gson serializes and that Android can pass through a Parcel.
 * writeToParcel writes the three strings in declaration order, and CREATOR reads them back in that
 * same order. Any added or reordered field must change both places together.
 */
package tw.com.valrovio.api.request.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceDetail(
    @SerializedName("Invoice_Idno") val invoiceID: String,
    @SerializedName("Invoice_Title") val invoiceTitle: String,
    @SerializedName("Invoice_Type") val invoiceType: String,
) : Parcelable {

    /**
     * No special contents such as file descriptors, so the flag mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(invoiceID)
            writeString(invoiceTitle)
            writeString(invoiceType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceDetail> = object : Parcelable.Creator<InvoiceDetail> {
            // Each read uses !!, so a parcel that holds a null string here throws instead of
            // building a partial object.
            override fun createFromParcel(source: Parcel): InvoiceDetail {
                return InvoiceDetail(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InvoiceDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}

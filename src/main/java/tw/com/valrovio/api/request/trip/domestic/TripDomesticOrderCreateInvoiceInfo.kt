package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The invoice chosen on the fill page: the invoice type's key plus the company tax id and title,
 * which stay empty for types that do not ask for them.
 */
data class TripDomesticOrderCreateInvoiceInfo(
    @SerializedName("Invoice_Type") val field: String,
    @SerializedName("Invoice_Idno") val idNo: String,
    @SerializedName("Invoice_Title") val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Written in declaration order; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(idNo)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderCreateInvoiceInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreateInvoiceInfo =
            TripDomesticOrderCreateInvoiceInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TripDomesticOrderCreateInvoiceInfo?> =
            arrayOfNulls(size)
    }
}

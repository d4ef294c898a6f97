/*
 * Booking check-order body that Gson serializes and that can travel between Android components as
 * a Parcelable. writeToParcel writes the three buyer strings, then an optional InvoiceDetail
 * behind a 0/1 flag, two more strings, a counted Pax list and the start date. CREATOR's
 * createFromParcel reads that exact sequence back, so any field change must be made in both places
 * in the same position. Nested objects are written by their own writeToParcel and rebuilt by their
 * own CREATOR.
 */
package tw.com.valrovio.api.request.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MpBookingCheckOrderDataRequest(
    @SerializedName("Breakdown_Select_No") val breakdownSelectNo: String,
    @SerializedName("Buyer_Email") val buyerEmail: String,
    @SerializedName("Buyer_Name") val buyerName: String,
    @SerializedName("Invoice_Detail") val invoiceDetail: InvoiceDetail?,
    @SerializedName("Mobile_No") val mobileNo: String,
    @SerializedName("Page_Id") val pageID: String,
    @SerializedName("Pax_List") val paxList: List<Pax>,
    @SerializedName("Start_Date") val startDate: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(breakdownSelectNo)
            writeString(buyerEmail)
            writeString(buyerName)
            // A leading flag marks whether the optional invoice detail follows
            if (invoiceDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object appends its strings directly into this same parcel, so they
                // land between the flag and mobileNo.
                invoiceDetail.writeToParcel(dest, flags)
            }
            writeString(mobileNo)
            writeString(pageID)
            // The count goes first so the reader knows how many Pax records to consume before
            // startDate.
            writeInt(paxList.size)
            for (pax in paxList) pax.writeToParcel(dest, flags)
            writeString(startDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpBookingCheckOrderDataRequest> =
            object : Parcelable.Creator<MpBookingCheckOrderDataRequest> {
                // Reads must follow the write order exactly; one misaligned read shifts every
                // later field.
                override fun createFromParcel(source: Parcel): MpBookingCheckOrderDataRequest {
                    return MpBookingCheckOrderDataRequest(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() == 0) null else InvoiceDetail.CREATOR.createFromParcel(
                            source
                        ),
                        source.readString()!!,
                        source.readString()!!,
                        List(source.readInt()) {
                            // Runs once per index in order; with a count of 2, two Pax blocks are
                            // consumed before startDate is read.
                            Pax.CREATOR.createFromParcel(source)
                        },
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MpBookingCheckOrderDataRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

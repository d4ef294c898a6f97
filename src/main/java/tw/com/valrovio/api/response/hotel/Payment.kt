/*
 * Holds payment details from JSON, all as nullable strings, and copies them through a Parcel.
 * writeToParcel writes the six fields in declaration order, and createFromParcel reads them in
 * that same order with no markers, so reordering either side swaps values between fields.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment constructor(
    @SerializedName(value = "Authority_Code")
    val authorityCode: String?,
    @SerializedName(value = "Invoice_Title")
    val invoiceTitle: String?,
    @SerializedName(value = "Pay_By")
    val payBy: String?,
    @SerializedName(value = "Payment_Amount")
    val amount: String?,
    @SerializedName(value = "Payment_Memo")
    val memo: String?,
    @SerializedName(value = "Payment_Time")
    val time: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so each field keeps its null without
        // a separate marker.
        dest.writeString(authorityCode)
        dest.writeString(invoiceTitle)
        dest.writeString(payBy)
        dest.writeString(amount)
        dest.writeString(memo)
        dest.writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {

        override fun createFromParcel(parcel: Parcel): Payment {
            // Amount and time stay strings here, and no parsing or formatting is done on read.
            val authorityCode = parcel.readString()
            val invoiceTitle = parcel.readString()
            val payBy = parcel.readString()
            val amount = parcel.readString()
            val memo = parcel.readString()
            val time = parcel.readString()

            return Payment(authorityCode, invoiceTitle, payBy, amount, memo, time)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the texts, order status and partial-payment flag of a payment result as a Parcelable so
 * it can travel between Android components. writeToParcel and Creator.createFromParcel must keep
 * the same field order.
 */
package tw.com.valrovio.model.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentResultInit(
        var price: String?,
        var title: String,
        var content: String,
        var noteTitle: String?,
        var note: String?,
        var orderStatus: String,
        var isPartialPayment: Boolean
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(noteTitle)
        dest.writeString(note)
        dest.writeString(orderStatus)
        // The Boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isPartialPayment) 1 else 0)
    }

    class Creator: Parcelable.Creator<PaymentResultInit> {
        /**
         * Fields are read in the exact order written; title, content and orderStatus use !!, so a
         * null there throws NullPointerException, while price, noteTitle and note may be null.
         */
        override fun createFromParcel(source: Parcel): PaymentResultInit =
                PaymentResultInit(
                        source.readString(), // price
                        source.readString()!!, // title
                        source.readString()!!, // content
                        source.readString(), // noteTitle
                        source.readString(), // note
                        source.readString()!!, // orderStatus
                        source.readInt() != 0 // isPartialPayment
                )

        override fun newArray(size: Int): Array<PaymentResultInit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultInit> = Creator()
    }
}

/*
 * Wraps a list of PaymentDelivery entries as a Parcelable by writing the entry count and then each
 * entry's own parcel data, and rebuilds the list in that same order.
 */
package tw.com.valrovio.model.payment

import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.api.response.PaymentDelivery

data class Receipt(var receiptList: List<PaymentDelivery>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many records follow; a count of 2
        // makes it read two PaymentDelivery records.
        dest.writeInt(receiptList.size)
        receiptList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Receipt> {
        override fun createFromParcel(parcel: Parcel): Receipt {
            val listSize = parcel.readInt()
            val list = ArrayList<PaymentDelivery>(listSize)
            // For a listSize of 0 the range 0..-1 is empty, so an empty list comes back.
            for (i in 0..listSize - 1) {
                list.add(PaymentDelivery.CREATOR.createFromParcel(parcel))
            }
            return Receipt(list)
        }

        override fun newArray(size: Int): Array<Receipt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = Creator()
    }
}

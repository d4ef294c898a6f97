/*
 * Builds the request body for starting a voucher step on an order: an order number, a list of
 * passenger line numbers and a voucher type name, each sent under its Gson key. The outer class
 * and its nested PaxItem are both Parcelable. The outer writeToParcel hands each item to
 * PaxItem.writeToParcel, so the outer constructor can rebuild the items with
 * PaxItem.createFromParcel in the same sequence.
 */
package tw.com.valrovio.api.request.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentCathayVoucherInitRequest(
    @SerializedName("Order_No") val orderNo: String,
    @SerializedName("Pax_List") val paxList: List<PaxItem>,
    @SerializedName("Voucher_Type_Name") val voucherTypeName: String
) : Parcelable {

    data class PaxItem(
        @SerializedName("Line_No") val lineNo: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(lineNo)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaxItem> {
            override fun createFromParcel(parcel: Parcel): PaxItem {
                return PaxItem(parcel)
            }

            override fun newArray(size: Int): Array<PaxItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The pax list is parcelled as its size followed by each item
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<PaxItem>().apply {
            // With an empty list the count read is 0 and repeat adds nothing, so the next value
            // read is voucherTypeName.
            repeat(parcel.readInt()) {
                add(PaxItem.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(orderNo)
            // The size tells the reader how many items follow; with two passengers the parcel
            // holds orderNo, 2, two lineNo ints, then voucherTypeName.
            writeInt(paxList.size)
            paxList.forEach { it.writeToParcel(parcel, flags) }
            writeString(voucherTypeName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCathayVoucherInitRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentCathayVoucherInitRequest {
            return PaymentCathayVoucherInitRequest(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCathayVoucherInitRequest?> {
            return arrayOfNulls(size)
        }
    }
}

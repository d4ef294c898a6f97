/*
 * Holds the hotel order detail that Gson fills from the response keys named in each
 * SerializedName, and flattens it into an Android Parcel so it can travel between components.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order as positional constructor arguments. Each nullable object or list is
 * preceded by a presence int, and each list is written as its size followed by its elements.
 * Adding, removing or reordering a field needs the same change in both methods, or every later
 * read shifts.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.MemberOrderLinkItem
import kotlinx.parcelize.parcelableCreator

data class OrderDetailInfo(
    // 訂單明細
    @SerializedName("ATM_Bank_No")
    val atmBankNo: String?,
    @SerializedName("ATM_Mark")
    val atmMark: Boolean,
    @SerializedName("ATM_Payable")
    val atmPayable: String?,
    @SerializedName("ATM_Virtual_Account")
    val atmVirtualAccount: String?,
    @SerializedName("AllowPaid_Mark")
    val allowPaidMark: Boolean,
    @SerializedName("Contact_Mark")
    val isContactUsVisible: Boolean,
    @SerializedName("Buyer_Info")
    val buyerInfo: String?,
    @SerializedName("eTicket_Mark")
    val eTicketMark: Boolean,
    @SerializedName("Hotel_Info")
    val hotelInfo: HotelOrderDetailInfo?,
    @SerializedName("Invoice_Idno")
    val invoiceId: String?,
    @SerializedName("Invoice_Remark")
    val invoiceRemark: String?,
    @SerializedName("Invoice_Title")
    val invoiceTitle: String?,
    @SerializedName("Mail_Address_Info")
    val mailAddressInfo: String?,
    @SerializedName("Main_Title")
    val mainTitle: String?,
    @SerializedName("Order_Info_List")
    val orderInfoList: List<HotelOrderDetailOrderInfo>?,
    @SerializedName("Order_Info_List2")
    val orderInfoList2: List<HotelOrderDetailOrderInfo2>?,
    @SerializedName("Order_No")
    val orderNo: String?,
    @SerializedName("Paid_Status")
    val paidStatus: String?,
    @SerializedName("Passenger_Info")
    val passengerInfo: List<HotelOrderDetailPassengerInfo>?,
    @SerializedName("Payment_List")
    val paymentList: List<Payment>?,
    @SerializedName("Price_Info")
    val priceInfo: HotelOrderDetailPriceInfo?,
    @SerializedName("Receiver_Info")
    val receiverInfo: String?,
    @SerializedName("Sales_Info")
    val salesInfo: SalesInfo?,
    @SerializedName("Voucher")
    val hotelToken: String?,

    @SerializedName("Hotel_Ref_No")
    val confirmNo: String?,
    @SerializedName("Subtitle")
    val subTitle: String?,
    @SerializedName("Promo_Remark")
    val promoRemark: String,
    @SerializedName("Link_List")
    val linkList: List<MemberOrderLinkItem>,

    @SerializedName("TrainPax_List")
    val hsrTrainList: List<HsrTrainPaxDetail>
) : Parcelable {
    // Nullable objects and lists are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(atmBankNo)
            // Booleans go out as 1 or 0 and come back through readInt() != 0, so any non-zero
            // value reads as true.
            writeInt(if (atmMark) 1 else 0)
            writeString(atmPayable)
            writeString(atmVirtualAccount)
            writeInt(if (allowPaidMark) 1 else 0)
            writeInt(if (isContactUsVisible) 1 else 0)
            writeString(buyerInfo)
            writeInt(if (eTicketMark) 1 else 0)
            // The nested object writes its own fields straight into this parcel with no class
            // name, so the reader must call HotelOrderDetailInfo.CREATOR directly rather than a
            // generic readParcelable.
            if (hotelInfo == null) writeInt(0) else {
                writeInt(1)
                hotelInfo.writeToParcel(dest, flags)
            }
            writeString(invoiceId)
            writeString(invoiceRemark)
            writeString(invoiceTitle)
            writeString(mailAddressInfo)
            writeString(mainTitle)
            // A list is laid out as flag, size, then elements: two orders give 1, 2, order0,
            // order1; an empty list gives 1, 0; null gives only 0.
            if (orderInfoList == null) writeInt(0) else {
                writeInt(1)
                writeInt(orderInfoList.size)
                orderInfoList.forEach {
                    // Inside with(dest), this is the same parcel as dest, so elements append after
                    // the size just written.
                    it.writeToParcel(this, flags)
                }
            }
            if (orderInfoList2 == null) writeInt(0) else {
                writeInt(1)
                writeInt(orderInfoList2.size)
                orderInfoList2.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(orderNo)
            writeString(paidStatus)
            if (passengerInfo == null) writeInt(0) else {
                writeInt(1)
                writeInt(passengerInfo.size)
                passengerInfo.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // Payment elements follow the same flag, size, elements layout, and are read back with
            // Payment.CREATOR.
            if (paymentList == null) writeInt(0) else {
                writeInt(1)
                writeInt(paymentList.size)
                paymentList.forEach { it.writeToParcel(this, flags) }
            }
            if (priceInfo == null) writeInt(0) else {
                writeInt(1)
                priceInfo.writeToParcel(this, flags)
            }
            writeString(receiverInfo)
            if (salesInfo == null) writeInt(0) else {
                writeInt(1)
                salesInfo.writeToParcel(this, flags)
            }
            writeString(hotelToken)
            writeString(confirmNo)
            writeString(subTitle)
            // promoRemark is non-nullable, and the reader unwraps it with readString()!!, which
            // throws if a null string was stored here.
            writeString(promoRemark)
            // linkList and hsrTrainList are non-nullable, so they get no presence flag, only size
            // then elements; the reader builds them with MutableList(readInt()) in the same way.
            writeInt(linkList.size)
            linkList.forEach { it.writeToParcel(dest, flags) }
            writeInt(hsrTrainList.size)
            hsrTrainList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
    // contract looks up.
    companion object CREATOR : Parcelable.Creator<OrderDetailInfo> {
        /**
         * Kotlin evaluates arguments left to right, so each readInt or readString consumes the
         * next value in write order; for a list, the flag is read first and MutableList(readInt())
         * then reads the size before creating that many elements.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderDetailInfo(
                readString(), readInt() != 0, readString(), readString(), readInt() != 0, readInt() != 0,
                readString(), readInt() != 0, if (readInt() == 0) null else HotelOrderDetailInfo.CREATOR.createFromParcel(parcel),
                readString(), readString(), readString(), readString(), readString(),
                if (readInt() == 0) null else MutableList(readInt()) { HotelOrderDetailOrderInfo.CREATOR.createFromParcel(parcel) },
                if (readInt() == 0) null else MutableList(readInt()) { HotelOrderDetailOrderInfo2.CREATOR.createFromParcel(parcel) },
                readString(), readString(),
                if (readInt() == 0) null else MutableList(readInt()) { HotelOrderDetailPassengerInfo.CREATOR.createFromParcel(parcel) },
                if (readInt() == 0) null else MutableList(readInt()) { Payment.CREATOR.createFromParcel(parcel) },
                if (readInt() == 0) null else HotelOrderDetailPriceInfo.CREATOR.createFromParcel(parcel),
                readString(),
                if (readInt() == 0) null else SalesInfo.CREATOR.createFromParcel(parcel),
                readString(), readString(), readString(), readString()!!,
                MutableList(readInt()) { parcelableCreator<MemberOrderLinkItem>().createFromParcel(parcel) },
                MutableList(readInt()) { HsrTrainPaxDetail.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderDetailInfo?>(size)
    }
}

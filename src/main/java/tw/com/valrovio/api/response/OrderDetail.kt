/*
 * Holds one order's details as read from JSON by Gson, with each property tied to a fixed key, and
 * moves them through Android Parcels by hand. writeToParcel writes the properties in one fixed
 * order. Creator.createFromParcel reads them back in exactly that order, and CREATOR exposes that
 * reader to the platform. The two methods must stay in step, because any field added to or moved
 * in one of them shifts every later read in the other.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import tw.com.valrovio.api.response.ticket.TicketGA4Param

data class OrderDetail(
    @SerializedName("Deadline_Remark") val deadlineRemark: String,
    /*Conclusion*/
    @SerializedName("Order_No") val orderNo: Int,
    /*orderData*/
    @SerializedName("Customer_Idno") val customerIdno: String,
    @SerializedName("Customer_Name") val customerName: String,
    @SerializedName("Mobile_No") val mobileNo: String,
    @SerializedName("Email_Address") val emailAddress: String,
    @SerializedName("Delivery_Type") val deliveryType: String,
    @SerializedName("Delivery_Address") val deliveryAddress: String?,
    @SerializedName("Company_Name") val companyName: String,
    @SerializedName("Company_Address") val companyAddress: String,
    @SerializedName("Sales_Name") val salesName: String,
    @SerializedName("Sales_Phone") val salesPhone: String,
    /*Order*/
    @SerializedName("Item_List") val itemList: List<ResultItem>,
    @SerializedName("Discount_Remark") val discountRemark: String,
    @SerializedName("Retail_Price") val retailPrice: String,
    @SerializedName("WarningInfo") val warningInfo: WarningInfo,
    @SerializedName("SendOrderMail") val sendOrderMail: SendUrl,
    /*Allow*/
    @SerializedName("Pay_Mark") val isCanPay: Boolean,
    @SerializedName("OrderAuth_Mark") val isCanGoToDetail: Boolean,
    @SerializedName("Price_Info") val priceInfo: PriceInfo?,  // 取得訂單付款資訊
    @SerializedName("Order_Remark") val orderRemark: String,
    @SerializedName("GA4") val ticketGA4Param: TicketGA4Param?,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Nested values such as the items, the warning info and the mail URL write their own records
     * inline, so the reader must call the matching creators at the same points.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deadlineRemark)
        dest.writeInt(orderNo)
        dest.writeString(customerIdno)
        dest.writeString(customerName)
        dest.writeString(mobileNo)
        dest.writeString(emailAddress)
        dest.writeString(deliveryType)
        // This is the only string that may be null, so its reader is the only one without a
        // not-null assertion.
        dest.writeString(deliveryAddress)
        dest.writeString(companyName)
        dest.writeString(companyAddress)
        dest.writeString(salesName)
        dest.writeString(salesPhone)
        // The list goes out as a count followed by the records, so three items give the int 3 and
        // then three item records.
        dest.writeInt(itemList.size)
        itemList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(discountRemark)
        dest.writeString(retailPrice)
        warningInfo.writeToParcel(dest, flags)
        sendOrderMail.writeToParcel(dest, flags)
        // Booleans become 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isCanPay) 1 else 0)
        dest.writeInt(if (isCanGoToDetail) 1 else 0)
        // Nullable values are preceded by a presence flag
        if (priceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceInfo.writeToParcel(dest, flags)
        }
        dest.writeString(orderRemark)
        // This uses the same zero-or-one presence flag as priceInfo, so a null value writes only
        // the int 0 and no record.
        if (ticketGA4Param == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ticketGA4Param.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderDetail> {

        /**
         * Each readString()!! throws a NullPointerException if the parcel holds a null string
         * where a non-null property is expected.
         */
        override fun createFromParcel(parcel: Parcel) = OrderDetail(
            deadlineRemark = parcel.readString()!!,
            orderNo = parcel.readInt(),
            customerIdno = parcel.readString()!!,
            customerName = parcel.readString()!!,
            mobileNo = parcel.readString()!!,
            emailAddress = parcel.readString()!!,
            deliveryType = parcel.readString()!!,
            deliveryAddress = parcel.readString(),
            companyName = parcel.readString()!!,
            companyAddress = parcel.readString()!!,
            salesName = parcel.readString()!!,
            salesPhone = parcel.readString()!!,
            itemList = ArrayList<ResultItem>().let {
                // This reads the count written before the items and rebuilds that many items in
                // order, so a count of 0 yields an empty list.
                repeat(parcel.readInt()) { _ ->
                    it.add(parcelableCreator<ResultItem>().createFromParcel(parcel))
                }
                it
            },
            discountRemark = parcel.readString()!!,
            retailPrice = parcel.readString()!!,
            warningInfo = WarningInfo.CREATOR.createFromParcel(parcel),
            sendOrderMail = parcelableCreator<SendUrl>().createFromParcel(parcel),
            isCanPay = parcel.readInt() != 0,
            isCanGoToDetail = parcel.readInt() != 0,
            priceInfo = if (parcel.readInt() == 0) {
                null
            } else {
                PriceInfo.CREATOR.createFromParcel(parcel)
            },
            orderRemark = parcel.readString()!!,
            ticketGA4Param = if (parcel.readInt() == 0) {
                null
            } else {
                TicketGA4Param.CREATOR.createFromParcel(parcel)
            }
        )

        /**
         * The array starts with every slot set to null.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = Creator()
    }
}

/*
 * Holds a hotel order's full detail as Gson maps it from the response keys, and passes it through
 * an Android Parcel by hand. writeToParcel lays out the fields in a fixed order and delegates to
 * the nested objects' and list elements' own writeToParcel. Creator.createFromParcel must read
 * everything back in exactly that order, because the parcel stores no field names.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OrderDetail(
    @SerializedName("AllowPaid_Mark")
    val allowPaidMark: Boolean,
    @SerializedName("Buyer_Info")
    val buyerInfo: String,
    @SerializedName("Hotel_Comfirm_Preface")
    val hotelConfirmPreface: String,
    @SerializedName("Hotel_Comfirm_Preface_Strong")
    val hotelConfirmPrefaceStrong: String,
    @SerializedName("Hotel_Info")
    val hotelInfo: HotelInfo,
    @SerializedName("Notice")
    val notice: String,
    @SerializedName("Order_Info_List")
    val orderInfoList: List<OrderInfo>,
    @SerializedName("Order_No")
    val orderNo: String,
    @SerializedName("Passenger_Info")
    val passengerInfoList: List<PassengerInfo>,
    @SerializedName("Passenger_Note")
    val passengerNote: String,
    @SerializedName("Price_Info")
    val priceInfo: HotelOrderPriceInfo,
    @SerializedName("RoomDescription")
    val roomDescription: String,
    @SerializedName("BedType_AndNumber")
    val roomTypeAndNumber: String,
    @SerializedName("Breakfast_Type")
    val breakfastType: String,
    @SerializedName("Sales_Name")
    val salesName: String,
    @SerializedName("Sales_Phone")
    val salesPhone: String,
    @SerializedName("Sales_Phone_Ext")
    val salesPhoneExt: String,
    @SerializedName("Link_List")
    val linkList: List<OrderAddLinkItem>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The Boolean is written as an Int, 1 for true and 0 for false; the reader maps any
            // nonzero value back to true.
            writeInt(if (allowPaidMark) 1 else 0)
            writeString(buyerInfo)
            writeString(hotelConfirmPreface)
            writeString(hotelConfirmPrefaceStrong)
            // HotelInfo writes its fields inline here with no length or marker, so the reader must
            // call HotelInfo's creator at this same position.
            hotelInfo.writeToParcel(this, flags)
            writeString(notice)
            // Each list is written as a count followed by each element inline. For two OrderInfo
            // items the parcel holds 2, then item one's fields, then item two's. An empty list
            // writes only 0.
            writeInt(orderInfoList.size)
            orderInfoList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(orderNo)
            writeInt(passengerInfoList.size)
            passengerInfoList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(passengerNote)
            priceInfo.writeToParcel(this, flags)
            writeString(roomDescription)
            writeString(roomTypeAndNumber)
            writeString(breakfastType)
            writeString(salesName)
            writeString(salesPhone)
            writeString(salesPhoneExt)
            // The link list uses the same count-then-items layout, and each OrderAddLinkItem adds
            // its four strings.
            writeInt(linkList.size)
            linkList.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(source: Parcel): OrderDetail = with(source) {
            // Arguments are read positionally in the write order. parcelableCreator supplies
            // HotelInfo's Parcelable.Creator, and the other nested types use their CREATOR fields.
            // Each list is presized from its read count and filled by calling the element creator
            // that many times, so a count of 0 gives an empty list.
            OrderDetail(
                readInt() != 0,
                readString()!!,
                readString()!!,
                readString()!!,
                parcelableCreator<HotelInfo>().createFromParcel(this),
                readString()!!,
                readInt().let { size ->
                    ArrayList<OrderInfo>(size).also { list ->
                        repeat(size) { list.add(OrderInfo.CREATOR.createFromParcel(this)) }
                    }
                },
                readString()!!,
                readInt().let { size ->
                    ArrayList<PassengerInfo>(size).also { list ->
                        repeat(size) { list.add(PassengerInfo.CREATOR.createFromParcel(this)) }
                    }
                },
                readString()!!,
                HotelOrderPriceInfo.CREATOR.createFromParcel(this),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt().let { size ->
                    ArrayList<OrderAddLinkItem>(size).also { list ->
                        repeat(size) { list.add(OrderAddLinkItem.CREATOR.createFromParcel(this)) }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<OrderDetail?> = Array(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = Creator()
    }
}

/*
 * Holds a ticket order reply whose fields Gson fills by the JSON names in the annotations, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed sequence, putting each list's size before its items and a 0 or 1 flag before the optional
 * coin block. Creator.createFromParcel reads them back in exactly that sequence, so adding,
 * removing or reordering a field means changing both methods together.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.cola_coin.ColaCoin

/**
 * createFromParcel passes its values by position, so the order of these parameters must match the
 * order in which it reads them.
 */
data class TicketOrder(
    @SerializedName("Customer_Name")
    val memberName: String,

    @SerializedName("Customer_Idno")
    val memberId: String,

    @SerializedName("Email_Address")
    val memberEmail: String,

    @SerializedName("Mobile_No")
    val memberMobileNo: String,

    @SerializedName("Phone_Zone")
    val memberPhoneZone: String,

    @SerializedName("Phone_No")
    val memberPhoneNo: String,

    @SerializedName("Phone_Ext")
    val memberPhoneExt: String,

    @SerializedName("Retail_Total_Price")
    val totalPrice: Int,

    @SerializedName("Item_List")
    val ticketOrderItemList: List<TicketOrderItem>,

    @SerializedName("Promo_List")
    val promoList: List<Promo>,

    @SerializedName("Promo_Note")
    val promoNote: String?,

    @SerializedName("PromoNote_Url")
    val promoNoteUrl: String?,

    @SerializedName("Exchange_List")
    val exchangeList: List<Exchange>,

    @SerializedName("Pax_List")
    val paxList: List<Pax>,

    @SerializedName("MyPax_List")
    val myPaxList: List<MyPax>,

    @SerializedName("Delivery_List")
    val deliveryItemList: List<DeliveryItem>,

    @SerializedName("SalesUser_List")
    val salesList: List<Sales>,

    @SerializedName("NoticeVisble_Mark")
    val isShowNotice: Boolean,

    @SerializedName("Announcement_Title")
    val announcementTitle: String?,

    @SerializedName("Announcement_Content")
    val announcementContent: String?,

    @SerializedName("ColaCoin")
    val colaCoins: ColaCoin?,

    @SerializedName("Not_AutoTicketing_Note")
    val manualTicketingNote: String
) : Parcelable {

    // Zero means the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Nested objects write themselves into the same parcel with the same flags, so their bytes sit
    // inline between this class's own fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberName)
        dest.writeString(memberId)
        dest.writeString(memberEmail)
        dest.writeString(memberMobileNo)
        dest.writeString(memberPhoneZone)
        dest.writeString(memberPhoneNo)
        dest.writeString(memberPhoneExt)
        dest.writeInt(totalPrice)

        // The count comes first so the reader can build a list of that size. For example, two
        // items are written as 2 followed by two item records.
        dest.writeInt(ticketOrderItemList.size)
        ticketOrderItemList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(promoList.size)
        promoList.forEach { it.writeToParcel(dest, flags) }
        // writeString accepts null and readString returns it as null, so these nullable strings
        // need no separate presence flag.
        dest.writeString(promoNote)
        dest.writeString(promoNoteUrl)

        dest.writeInt(exchangeList.size)
        exchangeList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(myPaxList.size)
        myPaxList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(deliveryItemList.size)
        deliveryItemList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(salesList.size)
        salesList.forEach { it.writeToParcel(dest, flags) }

        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isShowNotice) 1 else 0)
        dest.writeString(announcementTitle)
        dest.writeString(announcementContent)

        // A flag marks whether coin data follows. A 0 is written with nothing after it, and the
        // reader turns it back into null.
        if (colaCoins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            colaCoins.writeToParcel(dest, flags)
        }

        dest.writeString(manualTicketingNote)
    }

    class Creator : Parcelable.Creator<TicketOrder> {
        override fun createFromParcel(parcel: Parcel): TicketOrder =
            with(parcel) {
                // The seven member strings are read with !! because their properties are non-null.
                // Each read consumes exactly what the matching write produced.
                TicketOrder(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    List(readInt()) { TicketOrderItem.CREATOR.createFromParcel(parcel) },
                    List(readInt()) { Promo.CREATOR.createFromParcel(parcel) },
                    readString(),
                    readString(),
                    List(readInt()) { Exchange.CREATOR.createFromParcel(parcel) },
                    List(readInt()) { Pax.CREATOR.createFromParcel(parcel) },
                    List(readInt()) { MyPax.CREATOR.createFromParcel(parcel) },
                    List(readInt()) { DeliveryItem.CREATOR.createFromParcel(parcel) },
                    List(readInt()) { Sales.CREATOR.createFromParcel(parcel) },
                    readInt() != 0,
                    readString(),
                    readString(),
                    if (readInt() == 0) null else ColaCoin.CREATOR.createFromParcel(parcel),
                    readString()!!
                )
            }

        /**
         * Parcelable.Creator requires newArray, which returns an array of the requested size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<TicketOrder?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOrder> = Creator()
    }
}

/*
 * Holds the hotel order detail that the API returns and lets it move between Android components as
 * a Parcelable. Gson fills the fields from the JSON keys given in SerializedName. writeToParcel
 * writes every field in a fixed order, and Creator.createFromParcel reads them back in exactly
 * that order. Each nullable object or list is preceded by a 0 or 1 presence flag, each list by its
 * size, and the boolean is stored as an int. Any change to one method must be matched in the
 * other.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.Promo
import kotlinx.parcelize.parcelableCreator

/**
 * writeToParcel calls the non-null object fields directly, so they must be set before parceling.
 */
data class HotelOrderDetailResponse(
    @SerializedName("Buyer_Info") val buyerInfo: BuyerInfo?,
    @SerializedName("Check_In_Info") val checkInInfo: CheckInInfo?,
    @SerializedName("Contact") val contactList: List<Contact>,
    @SerializedName("Hotel_Order_Info") val hotelOrderInfo: HotelOrderInfo?,
    @SerializedName("Key_List") val hotelKeyList: List<HotelKey>?,
    @SerializedName("Note_Text") val noteTextList: List<NoteText>,
    @SerializedName("Notice_Link") val noticeLink: String,
    @SerializedName("Other_Request") val otherRequest: OtherRequirement,
    @SerializedName("Price_Info") val priceInfo: PriceInfo?,
    @SerializedName("Product_Note") val productNote: String,
    @SerializedName("Product_Note2") val productNote2: String,
    @SerializedName("Promotion_Error_Message") val promotionErrorMessage: String,
    @SerializedName("Promotion_Mark") val promotionMark: Boolean,
    @SerializedName("Promotion_Note") val promotionNote: String,
    @SerializedName("Order_Note") val orderNote: String,
    @SerializedName("Promo_List") val promoList: List<Promo>,
    @SerializedName("Order_Detail_Info") val orderDetailInfo: OrderDetailInfo
) : BaseResponse(), Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android needs in order to find it by
         * name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HotelOrderDetailResponse> = Creator()
    }

    class Creator : Parcelable.Creator<HotelOrderDetailResponse> {
        /**
         * Each read consumes the next value the writer produced, so a different order here shifts
         * every later field. For example, a null buyerInfo was written as 0, readInt returns 0,
         * and the next readInt is checkInInfo's flag.
         */
        override fun createFromParcel(source: Parcel): HotelOrderDetailResponse =
            HotelOrderDetailResponse(
                buyerInfo = if (source.readInt() == 0) null else BuyerInfo.CREATOR.createFromParcel(source),
                checkInInfo = if (source.readInt() == 0) null else CheckInInfo.CREATOR.createFromParcel(source),
                contactList = ArrayList<Contact>().apply {
                    // The size is read once when the range is built. A size of 0 gives an empty
                    // list, never null.
                    for (i in 0 until source.readInt())
                        add(Contact.CREATOR.createFromParcel(source))
                },
                hotelOrderInfo = if (source.readInt() == 0) null else HotelOrderInfo.CREATOR.createFromParcel(source),
                hotelKeyList = if (source.readInt() == 0) null else ArrayList<HotelKey>().apply {
                    for (i in 0 until source.readInt())
                        // parcelableCreator looks up HotelKey's Parcelable CREATOR at runtime.
                        add(parcelableCreator<HotelKey>().createFromParcel(source))
                },
                noteTextList = ArrayList<NoteText>().apply {
                    for (i in 0 until source.readInt())
                        add(parcelableCreator<NoteText>().createFromParcel(source))
                },
                noticeLink = source.readString()!!,
                otherRequest = OtherRequirement.CREATOR.createFromParcel(source),
                priceInfo = if (source.readInt() == 0) null else parcelableCreator<PriceInfo>().createFromParcel(source),
                productNote = source.readString()!!,
                productNote2 = source.readString()!!,
                promotionErrorMessage = source.readString()!!,
                promotionMark = source.readInt() != 0,
                promotionNote = source.readString()!!,
                orderNote = source.readString()!!,
                promoList = ArrayList<Promo>().apply {
                    for (i in 0 until source.readInt())
                        add(Promo.CREATOR.createFromParcel(source))
                },
                orderDetailInfo = OrderDetailInfo.CREATOR.createFromParcel(source)
            )

        /**
         * The array starts with every slot null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<HotelOrderDetailResponse?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (buyerInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buyerInfo.writeToParcel(dest, flags)
        }
        if (checkInInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            checkInInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(contactList.size)
        contactList.forEach { it.writeToParcel(dest, flags) }
        if (hotelOrderInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hotelOrderInfo.writeToParcel(dest, flags)
        }
        if (hotelKeyList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the flag, matching the two reads in createFromParcel.
            dest.writeInt(hotelKeyList.size)
            hotelKeyList.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(noteTextList.size)
        noteTextList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(noticeLink)
        otherRequest.writeToParcel(dest, flags)
        if (priceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceInfo.writeToParcel(dest, flags)
        }
        dest.writeString(productNote)
        dest.writeString(productNote2)
        dest.writeString(promotionErrorMessage)
        dest.writeInt(if (promotionMark) 1 else 0)
        dest.writeString(promotionNote)
        dest.writeString(orderNote)
        dest.writeInt(promoList.size)
        promoList.forEach { it.writeToParcel(dest, flags) }
        // This must remain the last write because the reader takes orderDetailInfo last.
        orderDetailInfo.writeToParcel(dest, flags)
    }
}

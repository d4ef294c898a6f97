/*
 * Holds a tour group order's promo request fields under Gson JSON keys and makes the request
 * Parcelable so it can travel between Android components. writeToParcel flattens the fields in one
 * fixed order, with lists as a count then their elements and nullable Ints as a presence flag then
 * the value. Creator.createFromParcel reads them back in exactly that order. Changing one side
 * without the other shifts every later read onto the wrong bytes.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Gson writes and reads hotelCode under the key Price_No.
 */
data class TourGroupOrderPromoRequest(
    @SerializedName("Tour_Code")
    var tourCode: String,
    @SerializedName("Tour_Date")
    var tourDate: String,
    @SerializedName("PaxNumber")
    var paxNumberList: List<PaxNumber>,
    @SerializedName("CabinNumber")
    val cabinNumberList: List<CabinNumber>,
    @SerializedName("OrderPurchaseRequire")
    val orderPurchaseRequire: List<OrderPurchaseRequire>,
    @SerializedName("Promo_Code")
    var promoCode: String?,
    @SerializedName("Price_No")
    var hotelCode: Int?,
    @SerializedName("Cnb_Difference")
    var cnbDifference: Int?,
    @SerializedName("Price_Pax")
    var pricePax: Int?,
    @SerializedName("Cola_Coins")
    var colaCoins: Int,
    @SerializedName("Coins_Redeem_Mode")
    var coinsRedeemMode: String
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for the creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TourGroupOrderPromoRequest> = Creator()
    }

    class Creator : Parcelable.Creator<TourGroupOrderPromoRequest> {
        override fun createFromParcel(parcel: Parcel): TourGroupOrderPromoRequest {
            // The non-null assertion throws if a null string was read; writeToParcel writes the
            // non-null tourCode here.
            val tourCode = parcel.readString()!!
            val tourDate = parcel.readString()!!
            // Each list arrives as an element count followed by that many elements, and each
            // element's creator must consume exactly the bytes its writeToParcel wrote.
            val paxNumberCount = parcel.readInt()
            val paxNumberList = mutableListOf<PaxNumber>()
            for (i in 0 until paxNumberCount) {
                paxNumberList.add(parcelableCreator<PaxNumber>().createFromParcel(parcel))
            }
            val cabinNumberCount = parcel.readInt()
            val cabinNumberList = mutableListOf<CabinNumber>()
            for (i in 0 until cabinNumberCount) {
                cabinNumberList.add(parcelableCreator<CabinNumber>().createFromParcel(parcel))
            }
            val orderPurchaseRequireCount = parcel.readInt()
            val orderPurchaseRequire = mutableListOf<OrderPurchaseRequire>()
            for (i in 0 until orderPurchaseRequireCount) {
                orderPurchaseRequire.add(parcelableCreator<OrderPurchaseRequire>().createFromParcel(parcel))
            }
            val promoCode = parcel.readString()
            // The first readInt is the presence flag. A 0 gives null without reading further, and
            // anything else is followed by the value, so a hotelCode of 5 arrives as the pair 1, 5
            // and a null arrives as a single 0.
            val hotelCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val cnbDifference = if (parcel.readInt() == 0) null else parcel.readInt()
            val pricePax = if (parcel.readInt() == 0) null else parcel.readInt()
            val colaCoins = parcel.readInt()
            val coinsRedeemMode = parcel.readString()!!
            return TourGroupOrderPromoRequest(
                tourCode, tourDate, paxNumberList, cabinNumberList,
                orderPurchaseRequire, promoCode, hotelCode, cnbDifference,
                pricePax, colaCoins, coinsRedeemMode
            )
        }

        override fun newArray(size: Int): Array<TourGroupOrderPromoRequest?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tourCode)
        parcel.writeString(tourDate)
        parcel.writeInt(paxNumberList.size)
        for (paxNumber in paxNumberList) {
            paxNumber.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cabinNumberList.size)
        for (cabinNumber in cabinNumberList) {
            cabinNumber.writeToParcel(parcel, flags)
        }
        parcel.writeInt(orderPurchaseRequire.size)
        for (purchaseRequire in orderPurchaseRequire) {
            purchaseRequire.writeToParcel(parcel, flags)
        }
        parcel.writeString(promoCode)
        // writeInt cannot store null, so each nullable Int gets a leading 1 or 0 flag, and the
        // value follows only when it is present.
        if (hotelCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelCode!!)
        }
        if (cnbDifference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cnbDifference!!)
        }
        if (pricePax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pricePax!!)
        }
        parcel.writeInt(colaCoins)
        parcel.writeString(coinsRedeemMode)
    }
}

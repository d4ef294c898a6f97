/*
 * Carries the details of a tour group order and copies them through an Android Parcel, with a Gson
 * JSON key on each field. writeToParcel emits the fields in declaration order. Each list is
 * written as its size followed by its elements, and each nullable Int or list is preceded by a 0
 * or 1 presence flag. createFromParcel reads in exactly that order, so any change to a field, its
 * type or its position must be made on both sides together, or every later field will be read from
 * the wrong bytes.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupFillDetailRequest(
    @SerializedName("Tour_Code") val tourCode: String,
    @SerializedName("Tour_Date") val tourDate: String,
    @SerializedName("PaxNumber") val paxNo: List<PaxNumber>,
    @SerializedName("OrderPurchaseRequire") val orderPurchaseRequire: List<OrderPurchaseRequire>,
    @SerializedName("RoomConfiguration") val roomConfiguration: List<RoomConfigurationRequest>?,
    @SerializedName("CabinNumber") val cabinNumberList: List<CabinNumber>,
    @SerializedName("Promo_Code") val promoCode: String?,
    @SerializedName("Price_No") val hotelCode: Int?,
    @SerializedName("Cnb_Difference") val cnb: Int?,
    @SerializedName("Price_Pax") val pricePax: Int?,
    // user sales
    @SerializedName("Sales_User") val salesUser: String,
    @SerializedName("Sales_Group_Code") val salesGroupCode: String,
    @SerializedName("Sales_Product_Name") val salesProductName: String,
    // colacoins
    @SerializedName("Cola_Coins") var colaCoins: Int,
    @SerializedName("Coins_Redeem_Mode") var coinsRedeemMode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tourCode)
        dest.writeString(tourDate)
        // PaxNumber
        dest.writeInt(paxNo.size)
        paxNo.forEach {
            it.writeToParcel(dest, flags)
        }
        // OrderPurchaseRequire
        dest.writeInt(orderPurchaseRequire.size)
        orderPurchaseRequire.forEach {
            it.writeToParcel(dest, flags)
        }
        // A null room configuration writes only a 0; otherwise it writes 1, then the size, then
        // each entry, so null stays distinct from an empty list.
        if (roomConfiguration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomConfiguration.size)
            roomConfiguration.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Cabin Number
        dest.writeInt(cabinNumberList.size)
        cabinNumberList.forEach {
            it.writeToParcel(dest, flags)
        }
        // The promo code is nullable and written as a plain string, which Parcel can store as null
        // without a separate flag.
        dest.writeString(promoCode)
        // This uses the same presence flag as the nullable list: a hotelCode of 5 writes 1 then 5,
        // while null writes a single 0 and no value.
        if (hotelCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hotelCode)
        }
        if (cnb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cnb)
        }
        if (pricePax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pricePax)
        }
        dest.writeString(salesUser)
        dest.writeString(salesGroupCode)
        dest.writeString(salesProductName)
        // colaCoins and coinsRedeemMode are var, so the values written are whatever they hold at
        // the moment of parcelling.
        dest.writeInt(this.colaCoins)
        dest.writeString(this.coinsRedeemMode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupFillDetailRequest> {

            override fun createFromParcel(parcel: Parcel): TourGroupFillDetailRequest {
                return TourGroupFillDetailRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (0 until parcel.readInt()).map {
                        // parcelableCreator looks up the element creator for each element, and
                        // each call must consume exactly the bytes that PaxNumber.writeToParcel
                        // produced.
                        parcelableCreator<PaxNumber>().createFromParcel(parcel)
                    },
                    (0 until parcel.readInt()).map {
                        parcelableCreator<OrderPurchaseRequire>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                        parcelableCreator<RoomConfigurationRequest>().createFromParcel(parcel)
                    },
                    (0 until parcel.readInt()).map {
                        parcelableCreator<CabinNumber>().createFromParcel(parcel)
                    },
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt(), parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TourGroupFillDetailRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

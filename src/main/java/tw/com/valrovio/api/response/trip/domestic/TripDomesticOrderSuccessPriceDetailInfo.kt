/*
 * Carries the price block of a created order between Android components as a Parcelable.
 * writeToParcel writes the item list and then the three amount strings, and the Parcel constructor
 * reads them back in that same order, so adding or moving a field means changing both together;
 * CREATOR is what the platform calls to rebuild the object.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The price block of a created order; amounts stay the server's display strings.
 */
data class TripDomesticOrderSuccessPriceDetailInfo(
    @SerializedName("Price_Detail")
    val detailList: List<TripDomesticOrderSuccessPriceItem>,
    @SerializedName("Promo_Discount")
    val promoDiscount: String,
    @SerializedName("ColaCoin_Discount")
    val colaCoinDiscount: String,
    @SerializedName("Order_Price")
    val orderPrice: String,
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null read makes !! throw NullPointerException
     * instead of building an object with a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TripDomesticOrderSuccessPriceItem.CREATOR)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(detailList)
        parcel.writeString(promoDiscount)
        parcel.writeString(colaCoinDiscount)
        parcel.writeString(orderPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessPriceDetailInfo> =
            object : Parcelable.Creator<TripDomesticOrderSuccessPriceDetailInfo> {
                override fun createFromParcel(parcel: Parcel) = TripDomesticOrderSuccessPriceDetailInfo(parcel)
                override fun newArray(size: Int): Array<TripDomesticOrderSuccessPriceDetailInfo?> = arrayOfNulls(size)
            }
    }
}

/*
 * Holds the tour name and summary rows of a created order and parcels them by hand as one string
 * followed by a typed list. The secondary constructor reads them back in that order, and the outer
 * order data nests this object inline by calling it directly.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The tour name and summary rows of a created order.
 */
data class TripDomesticOrderSuccessOrderSummary(
    @SerializedName("Tour_Name")
    val tourName: String,
    @SerializedName("Order_Summary_Info")
    val detailList: List<TripDomesticOrderSuccessTextInfo>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(TripDomesticOrderSuccessTextInfo.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tourName)
        // The list goes last, so its size and rows follow the name in the parcel.
        parcel.writeTypedList(detailList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessOrderSummary> =
            object : Parcelable.Creator<TripDomesticOrderSuccessOrderSummary> {
                override fun createFromParcel(parcel: Parcel) = TripDomesticOrderSuccessOrderSummary(parcel)
                override fun newArray(size: Int): Array<TripDomesticOrderSuccessOrderSummary?> = arrayOfNulls(size)
            }
    }
}

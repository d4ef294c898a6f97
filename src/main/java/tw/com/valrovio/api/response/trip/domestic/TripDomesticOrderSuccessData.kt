/*
 * Holds the created-order reply and writes it into a Parcel field by field, and the secondary
 * constructor reads the same sequence back. Nested objects write themselves inline through their
 * own writeToParcel and are read back through their CREATOR, while the lists go through
 * writeTypedList and createTypedArrayList. Required strings and lists are read with !!, so a
 * parcel that was not written by writeToParcel fails on the first null value it reads. Any change
 * to the field order has to be made in both methods.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The created order (Order_Ok of the create reply), carried to the success screen in its intent.
 * The status fields drive the screen's header; the rest are the same sections as the order detail.
 */
data class TripDomesticOrderSuccessData(
    @SerializedName("Order_No")
    val orderNo: String,
    @SerializedName("Status_Icon_Type")
    val statusIconType: String,
    @SerializedName("Status_Text")
    val statusText: String,
    @SerializedName("Status_Note")
    val statusNote: String,
    @SerializedName("Pay_Mark")
    val isPayable: Boolean,
    @SerializedName("Remark_List")
    val remarkInfoList: List<TripDomesticOrderSuccessRemarkInfo>,
    @SerializedName("Buyer_Info")
    val buyerInfo: TripDomesticOrderSuccessBuyerInfo,
    @SerializedName("Order_Summary")
    val orderSummary: TripDomesticOrderSuccessOrderSummary,
    @SerializedName("Order_Detail_Info")
    val orderDetailList: List<TripDomesticOrderSuccessTextInfo>,
    @SerializedName("Scheme_List")
    val schemeList: List<TripDomesticOrderSuccessScheme>,
    @SerializedName("Addon_Info")
    val addOnInfo: TripDomesticOrderSuccessAddOnInfo?,
    @SerializedName("Emergency_Contact_List")
    val emergencyContactList: List<TripDomesticOrderSuccessEmergencyContact>?,
    @SerializedName("Price_Detail_Info")
    val priceDetailInfo: TripDomesticOrderSuccessPriceDetailInfo,
    @SerializedName("Invoice_Info")
    val invoiceText: String,
    @SerializedName("Pickup_Info")
    val pickupText: String,
    @SerializedName("Sales_Info")
    val salesText: String,
    /** The purchase event's GA4 data; null when the server sends none. */
    @SerializedName("GA4")
    val tripDomesticGA4Param: TripDomesticGA4Param? = null,
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; the two optional lists carry a presence flag first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.createTypedArrayList(TripDomesticOrderSuccessRemarkInfo.CREATOR)!!,
        TripDomesticOrderSuccessBuyerInfo.CREATOR.createFromParcel(parcel),
        TripDomesticOrderSuccessOrderSummary.CREATOR.createFromParcel(parcel),
        parcel.createTypedArrayList(TripDomesticOrderSuccessTextInfo.CREATOR)!!,
        parcel.createTypedArrayList(TripDomesticOrderSuccessScheme.CREATOR)!!,
        if (parcel.readInt() == 1) TripDomesticOrderSuccessAddOnInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() == 1) parcel.createTypedArrayList(TripDomesticOrderSuccessEmergencyContact.CREATOR) else null,
        TripDomesticOrderSuccessPriceDetailInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(TripDomesticGA4Param::class.java.classLoader)
    )

    /**
     * The write order here must match the argument order of the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(statusIconType)
        parcel.writeString(statusText)
        parcel.writeString(statusNote)
        // The Boolean travels as an Int: true writes 1, and the reader compares with 1, so any
        // other value reads back as false.
        parcel.writeInt(if (isPayable) 1 else 0)
        parcel.writeTypedList(remarkInfoList)
        // These two objects are non-null, so they are written inline with no presence flag, and
        // the constructor calls their CREATOR directly.
        buyerInfo.writeToParcel(parcel, flags)
        orderSummary.writeToParcel(parcel, flags)
        parcel.writeTypedList(orderDetailList)
        parcel.writeTypedList(schemeList)
        // A null addOnInfo writes only 0, and the reader checks for 1 before it builds one.
        if (addOnInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addOnInfo.writeToParcel(parcel, flags)
        }
        // The flag keeps a null contact list null on the way back, apart from an empty one.
        if (emergencyContactList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeTypedList(emergencyContactList)
        }
        priceDetailInfo.writeToParcel(parcel, flags)
        // These three are non-null strings, and the constructor reads them back with !!.
        parcel.writeString(invoiceText)
        parcel.writeString(pickupText)
        parcel.writeString(salesText)
        // writeParcelable records the class name before the contents, which is why readParcelable
        // needs a class loader. A null GA4 value writes only a null marker and reads back as null.
        parcel.writeParcelable(tripDomesticGA4Param, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessData> =
            object : Parcelable.Creator<TripDomesticOrderSuccessData> {
                // The Parcel constructor does the actual reading.
                override fun createFromParcel(parcel: Parcel) = TripDomesticOrderSuccessData(parcel)
                override fun newArray(size: Int): Array<TripDomesticOrderSuccessData?> = arrayOfNulls(size)
            }
    }
}

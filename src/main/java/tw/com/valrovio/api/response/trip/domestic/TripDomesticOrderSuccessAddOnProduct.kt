/*
 * Describes one add-on of a successful order: its name, use date and a list of text detail
 * entries. Parcelling writes the two strings, then the detail count, then each detail through its
 * own writeToParcel. CREATOR reads the same sequence back and hands each detail to
 * TripDomesticOrderSuccessTextInfo.CREATOR.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessAddOnProduct constructor(
        @SerializedName("Addon_Name")
        val name: String,
        @SerializedName("Use_Date")
        val useDate: String,
        @SerializedName("Addon_Detail")
        val detailList: List<TripDomesticOrderSuccessTextInfo>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(useDate)
        // The count tells createFromParcel how many details follow; an empty list writes only 0.
        parcel.writeInt(detailList.size)
        for (detail in detailList) {
            detail.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSuccessAddOnProduct> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessAddOnProduct {
            // The arguments follow the write order: name, useDate, then the details. Unlike
            // TripDomesticOrderSuccessAddOnInfo, the list comes last here.
            return TripDomesticOrderSuccessAddOnProduct(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<TripDomesticOrderSuccessTextInfo>().also {
                        // A count of 0 yields an empty list and reads nothing more.
                        for (i in 0 until parcel.readInt()) {
                            it.add(TripDomesticOrderSuccessTextInfo.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderSuccessAddOnProduct>(size)
    }
}

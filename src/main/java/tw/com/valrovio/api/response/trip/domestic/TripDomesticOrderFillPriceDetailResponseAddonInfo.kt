/*
 * Maps one surcharge from JSON and parcels it by hand. The parent day entry writes each surcharge
 * inline and reads it back by calling this companion's createFromParcel directly, so nothing else
 * in the parcel marks where one surcharge ends.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One surcharge in the price-detail response. Parcel layout: addonNo as presence flag and value,
 * then type and price.
 */
data class TripDomesticOrderFillPriceDetailResponseAddonInfo(
    @SerializedName("Addon_No")
    val addonNo: Int?,
    @SerializedName("Addon_Type")
    val type: String?,
    @SerializedName("Addon_Price")
    val price: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A null addonNo writes only the flag 0, and the reader then skips straight to the
            // strings.
            if (addonNo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addonNo)
            }
            // Both strings may be null; writeString keeps that, and readString returns it.
            writeString(type)
            writeString(price)
        }
    }

    /**
     * As a companion named CREATOR it serves both as the Parcelable creator and as the reader the
     * parent calls.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPriceDetailResponseAddonInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPriceDetailResponseAddonInfo =
            TripDomesticOrderFillPriceDetailResponseAddonInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillPriceDetailResponseAddonInfo?> = arrayOfNulls(size)
    }
}

/*
 * Carries one add-on key and an optional add-on list, which Gson reads and Android passes as a
 * Parcelable. Writer and reader share one layout: the key string, then a presence int, then the
 * list size and each element, but only when the list is present.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailAddonPriceDetail(
    /**
     * 鍵值
     */
    @SerializedName("Addon_Value")
    val key: String?,
    /**
     * 加價清單
     */
    @SerializedName("Addon_List")
    val addonList: List<TripDomesticOrderFillPriceDetailResponseAddon>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<TripDomesticOrderFillPriceDetailResponseAddon>().apply {
                repeat(size) {
                    add(TripDomesticOrderFillPriceDetailResponseAddon.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // This branch must match the constructor's marker check; dropping the marker would shift
        // every value read after it.
        if (addonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.addonList.size)
            this.addonList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPriceDetailAddonPriceDetail> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPriceDetailAddonPriceDetail {
            return TripDomesticOrderFillPriceDetailAddonPriceDetail(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillPriceDetailAddonPriceDetail?> {
            return arrayOfNulls(size)
        }
    }
}

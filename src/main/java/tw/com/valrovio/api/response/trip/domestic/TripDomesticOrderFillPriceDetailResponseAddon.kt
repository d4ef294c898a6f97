/*
 * Maps one day's surcharges from JSON and writes them into a Parcel by hand, nesting each
 * surcharge's own writeToParcel inline. The CREATOR companion reads the same layout back and
 * rebuilds the entries through TripDomesticOrderFillPriceDetailResponseAddonInfo.createFromParcel.
 * The entries carry no marker of their own, so this class and the entry class must change their
 * layouts together.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One day's surcharges in the price-detail response. Parcel layout: dayNo as presence flag and
 * value, addonDate, then the info list as presence flag, size and entries.
 */
data class TripDomesticOrderFillPriceDetailResponseAddon(
    @SerializedName("Day_No")
    val dayNo: Int?,
    @SerializedName("Addon_Date")
    val addonDate: String?,
    @SerializedName("Addon_Info_List")
    val addonInfoList: List<TripDomesticOrderFillPriceDetailResponseAddonInfo>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A null dayNo writes only the flag, so the reader must not read a value after a 0.
            if (dayNo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dayNo)
            }
            writeString(addonDate)
            // The flag keeps null and empty apart: null writes 0, while an empty list writes 1
            // then size 0 and comes back as an empty list.
            if (addonInfoList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addonInfoList.size)
                // Each entry takes as many slots as the entry's writeToParcel writes, and the
                // reader consumes exactly size entries in the same order.
                addonInfoList.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPriceDetailResponseAddon> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPriceDetailResponseAddon =
            TripDomesticOrderFillPriceDetailResponseAddon(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: a size of 2 makes two createFromParcel calls, and each one reads
                    // its flag, number, type and price.
                    val size = parcel.readInt()
                    ArrayList<TripDomesticOrderFillPriceDetailResponseAddonInfo>(size).also { array ->
                        repeat(size) {
                            array.add(TripDomesticOrderFillPriceDetailResponseAddonInfo.createFromParcel(parcel))
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillPriceDetailResponseAddon?> = arrayOfNulls(size)
    }
}

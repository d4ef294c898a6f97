/*
 * Groups the add-on infos for one day, identified by Day_No and Addon_Date. It sits inside
 * TripDomesticOrderFillAddonDetail and holds TripDomesticOrderFillAddonInfo items. Parceling
 * writes dayNo, date, list size and then each info inline, and the constructor reads the same
 * order back, recursing into each info.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddonData(
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Addon_Date")
    val addonDate: String,
    @SerializedName("Addon_Info_List")
    val infoList: List<TripDomesticOrderFillAddonInfo>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        MutableList(parcel.readInt()) {
            TripDomesticOrderFillAddonInfo.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayNo)
        dest.writeString(addonDate)
        dest.writeInt(infoList.size)
        infoList.forEach {
            // flags is passed down unchanged, so every nesting level writes with the same flags.
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillAddonData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillAddonData {
            return TripDomesticOrderFillAddonData(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillAddonData?> {
            return arrayOfNulls(size)
        }
    }
}

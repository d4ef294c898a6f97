/*
 * Carries one buyer field: its name, title, value and mode detail. It implements Parcelable by
 * writing the three strings and then the nested mode detail, always in that fixed order.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillBuyerInfo(
    @SerializedName("Data_Name")
    val name: String,
    @SerializedName("Content_Title")
    val title: String,
    @SerializedName("Content_Value")
    val value: String,
    @SerializedName("Mode_Detail")
    val modeDetail: TripDomesticOrderFillModeDetail
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null string throws
     * through !!, so every string must have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TripDomesticOrderFillModeDetail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(value)
        // Writes the nested object inline rather than through writeParcelable, so the constructor
        // must read it back directly with CREATOR.createFromParcel.
        modeDetail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillBuyerInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillBuyerInfo {
            return TripDomesticOrderFillBuyerInfo(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillBuyerInfo?> {
            return arrayOfNulls(size)
        }
    }
}

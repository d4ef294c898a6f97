/*
 * Groups one frequent passenger's name with a list of name/value detail entries, parsed from JSON
 * and passed through a Parcel. The list is written as a count followed by each entry, and read
 * back by building a list of that count from the same parcel.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 訂單填寫 - 常用旅客集合
 */
data class TripDomesticOrderFillMyPaxData(
    @SerializedName("Pax_Name") val name: String,
    @SerializedName("Pax_Data") val dataList: List<TripDomesticOrderFillMyPaxInfo>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MutableList(parcel.readInt()) {
            TripDomesticOrderFillMyPaxInfo(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(dataList.size)
        dataList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillMyPaxData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillMyPaxData {
            return TripDomesticOrderFillMyPaxData(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillMyPaxData?> {
            return arrayOfNulls(size)
        }
    }
}

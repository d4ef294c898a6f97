/*
 * Holds one name/value pair from a frequent passenger's details, parsed from JSON and flattened
 * into a Parcel as two strings, name then value. TripDomesticOrderFillMyPaxData reads and writes
 * these inline, so any added field must be handled in both the constructor and writeToParcel.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 訂單填寫 - 常用旅客集
 *
 * 用在 [TripDomesticOrderFillMyPaxData] 內的常用旅客詳細訊息
 */
data class TripDomesticOrderFillMyPaxInfo(
    @SerializedName("Data_Name") val name: String,
    @SerializedName("Data_Value") val value: String
) : Parcelable {
    /**
     * Reads name before value, matching writeToParcel; a null string throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillMyPaxInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillMyPaxInfo {
            return TripDomesticOrderFillMyPaxInfo(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillMyPaxInfo?> {
            return arrayOfNulls(size)
        }
    }
}

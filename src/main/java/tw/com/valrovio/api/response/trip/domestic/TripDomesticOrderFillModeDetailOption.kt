/*
 * Holds one dropdown option's value, display text and remark, parsed from JSON and passed through
 * a Parcel. It also appears inline inside TripDomesticOrderFillModeDetail's option list, so its
 * three strings must be written and read in the same fixed order.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 訂單填寫 - 下拉選單選項
 */
data class TripDomesticOrderFillModeDetailOption(
    @SerializedName("Option_Value") val key: String,
    @SerializedName("Option_Text") val value: String,
    @SerializedName("Option_Remark") val remark: String
) : Parcelable {
    /**
     * Reads key, value and remark in that order; a null string in the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR for Android's Parcelable lookup; newArray returns nulls for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillModeDetailOption> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillModeDetailOption {
            return TripDomesticOrderFillModeDetailOption(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillModeDetailOption?> {
            return arrayOfNulls(size)
        }
    }
}

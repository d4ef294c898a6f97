/*
 * Holds one order-form dropdown field from JSON, mapped through Gson's SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel writes three strings, the
 * disabled flag as an int, then each optional list as a presence flag, a size and its elements.
 * The Parcel constructor reads back in exactly that order, so the two must change together.
 * Elements are written by their own writeToParcel and read by their own Parcel constructors on the
 * same parcel cursor.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 訂單填寫 - 下拉選單
 */
data class TripDomesticOrderFillModeDetail(
    @SerializedName("Data_Mode") val mode: String,
    @SerializedName("Place_Holder") val placeHolder: String,
    @SerializedName("Group_Type") val groupType: String,
    @SerializedName("Disable_Mark") val isDisabled: Boolean,
    @SerializedName("Option_List") val optionList: List<TripDomesticOrderFillModeDetailOption>?,
    @SerializedName("Other_List") val otherList: List<TripDomesticOrderFillOther>?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads consume the parcel in the same
     * sequence writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            TripDomesticOrderFillModeDetailOption(parcel)
        },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            TripDomesticOrderFillOther(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(placeHolder)
        parcel.writeString(groupType)
        // True is stored as 1, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isDisabled) 1 else 0)

        // A 0 marks null, which differs from an empty list; an empty list writes 1 and then a size
        // of 0.
        if (optionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionList.size)
            // Elements are written back to back with no separator, so each element's reader must
            // consume exactly what its writer produced.
            optionList.forEach { it.writeToParcel(parcel, flags) }
        }

        if (otherList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherList.size)
            otherList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances; newArray returns
     * an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillModeDetail> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillModeDetail {
            return TripDomesticOrderFillModeDetail(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillModeDetail?> {
            return arrayOfNulls(size)
        }
    }
}

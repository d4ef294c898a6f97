/*
 * Holds one requirement text with a checked flag and parcels it by hand: the string is written
 * first, then the flag as 0 or 1.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.os.Parcel
import android.os.Parcelable

data class ChoiceRequireItem(
    val require: String,
    var isChecked: Boolean
) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel, and a null string in the parcel throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0 // 將整數轉換為 Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(require)
        parcel.writeInt(if (isChecked) 1 else 0) // 將 Boolean 轉換為整數
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoiceRequireItem> {
        override fun createFromParcel(parcel: Parcel): ChoiceRequireItem {
            return ChoiceRequireItem(parcel)
        }

        override fun newArray(size: Int): Array<ChoiceRequireItem?> {
            return arrayOfNulls(size)
        }
    }
}

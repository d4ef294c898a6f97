/*
 * Pairs a title with an optional ChoiceRequireItem and parcels it by hand. A 0 or 1 presence flag
 * is written before the nested item, so the reader knows whether any item data follows the title.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.os.Parcel
import android.os.Parcelable

data class OtherRequireItem(
    val title: String,
    val contentList: ChoiceRequireItem?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { hasContent ->
            if (hasContent == 0) null else ChoiceRequireItem.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested item is written inline rather than through writeParcelable, matching the
            // direct createFromParcel call in the reader.
            contentList.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherRequireItem> {
        override fun createFromParcel(parcel: Parcel): OtherRequireItem {
            return OtherRequireItem(parcel)
        }

        override fun newArray(size: Int): Array<OtherRequireItem?> {
            return arrayOfNulls(size)
        }
    }
}

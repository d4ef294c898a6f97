/*
 * Pairs a rule heading with its list of rule items, both filled from JSON by Gson, and parcels
 * them as the heading followed by a count-prefixed run of items.
 */
package tw.com.valrovio.api.response.mp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MpBookingRuleNote(
    @SerializedName("Rule_Types") val bigTitle: String,
    @SerializedName("Rule_List") val bookingRuleNoteItemList: List<MpBookingRuleNoteItem>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bigTitle)
        dest.writeInt(bookingRuleNoteItemList.size)
        bookingRuleNoteItemList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<MpBookingRuleNote> {
        override fun createFromParcel(parcel: Parcel) = MpBookingRuleNote(
            parcel.readString()!!,
            MutableList(parcel.readInt()) { parcelableCreator<MpBookingRuleNoteItem>().createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<MpBookingRuleNote?> {
            return arrayOfNulls(size)
        }
    }
}

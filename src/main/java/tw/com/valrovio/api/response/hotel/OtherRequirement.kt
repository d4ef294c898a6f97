/*
 * Holds a request flag, a note and an optional list of RequireOption entries from JSON, and copies
 * them through a Parcel. Writing and reading follow one fixed order: flag, note, list marker, then
 * size and entries.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OtherRequirement constructor(
    @SerializedName(value = "Request_Mark")
    val requestMark: Boolean,
    @SerializedName(value = "Request_Note")
    val requestNote: String?,
    @SerializedName(value = "Require_Option")
    val requireOptionList: List<RequireOption>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean goes as an int, 1 for true and 0 for false; reading treats any nonzero value
        // as true.
        dest.writeInt(if (requestMark) 1 else 0)
        dest.writeString(requestNote)
        // A 0 marker alone stands for a null list, while an empty list writes 1 then size 0, so
        // null and empty stay distinct after reading.
        if (requireOptionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requireOptionList.size)
            for (requireOption in requireOptionList) {
                requireOption.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OtherRequirement> {

        override fun createFromParcel(parcel: Parcel): OtherRequirement {
            val requestMark = parcel.readInt() != 0
            val requestNote = parcel.readString()
            val requireOptionList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) {
                    RequireOption.CREATOR.createFromParcel(parcel)
                }
            }

            return OtherRequirement(requestMark, requestNote, requireOptionList)
        }

        override fun newArray(size: Int): Array<OtherRequirement?> {
            return arrayOfNulls(size)
        }
    }
}

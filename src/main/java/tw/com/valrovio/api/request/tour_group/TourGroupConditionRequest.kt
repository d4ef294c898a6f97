/*
 * Pairs a title with a list of TourGroupCondition entries, named Filter_Key and Filter_Content in
 * Gson JSON, and flattens both into a Parcel: the title, then the list size, then each entry
 * through its own writeToParcel.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupConditionRequest(
    @SerializedName("Filter_Key") val title: String,
    @SerializedName("Filter_Content") val condition: List<TourGroupCondition>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The size goes first so createFromParcel knows how many entries to read; with two entries
        // the parcel holds title, 2, key1, key2.
        dest.writeInt(condition.size)
        condition.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupConditionRequest> {

            override fun createFromParcel(parcel: Parcel): TourGroupConditionRequest {
                // Arguments are evaluated left to right, so the title is read before the count,
                // mirroring the write order; an empty list gives an empty range and reads nothing
                // more.
                return TourGroupConditionRequest(parcel.readString()!!,
                    (0 until parcel.readInt()).map {
                        TourGroupCondition.CREATOR.createFromParcel(parcel)
                    })
            }

            override fun newArray(size: Int): Array<TourGroupConditionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

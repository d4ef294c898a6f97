/*
 * Holds a titled list of spot memos parsed by Gson. It flattens into a Parcel as the title, then a
 * count, then each memo written by the memo's own writeToParcel. The private parcel constructor
 * reads these back in that same order.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailSpotMemoCatalog(
    @SerializedName("Sight_Memo_title")
    val title: String,

    @SerializedName("Sight_Memo_List")
    val memoList: List<TripDomesticDetailSpotMemo>,
): Parcelable {

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailSpotMemoCatalog> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailSpotMemoCatalog {
            return TripDomesticDetailSpotMemoCatalog(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailSpotMemoCatalog?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        memoList = mutableListOf<TripDomesticDetailSpotMemo>().apply {
            // The count written by writeToParcel sets how many memos are read. For example, a
            // stored 2 reads two title/content pairs, and a stored 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(TripDomesticDetailSpotMemo.createFromParcel(parcel))
            }
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(memoList.size)
        memoList.forEach { memo ->
            memo.writeToParcel(dest, flags)
        }
    }
}

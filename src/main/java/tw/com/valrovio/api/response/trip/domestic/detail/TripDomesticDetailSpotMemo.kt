/*
 * Holds one titled memo for a spot, mapped from JSON by Gson through the SerializedName keys, and
 * moves it through an Android Parcel as two strings.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailSpotMemo(
    @SerializedName("Sight_Memo_Title")
    val title: String,

    @SerializedName("Sight_Memo_Content")
    val content: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailSpotMemo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailSpotMemo {
            return TripDomesticDetailSpotMemo(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailSpotMemo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings back in the same order writeToParcel writes them. A null string in the
     * parcel makes !! throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        content = parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }
}

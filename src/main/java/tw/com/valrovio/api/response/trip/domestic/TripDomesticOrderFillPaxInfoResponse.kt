/*
 * Holds the result of a passenger check: an error flag and the passengers reported as wrong. Gson
 * reads it from JSON, and it can also travel through an Android Parcel. writeToParcel writes the
 * flag as an int, then the list size, then each element through that element's own writeToParcel.
 * The Parcel constructor reads those values back in the same order.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderFillPaxInfoResponse(
    /**
     * 錯誤標記
     * true:有錯資料
     * false:正確
     */
    @SerializedName("Error_Mark")
    val errorMark: Boolean,
    /**
     * 錯誤旅客清單
     */
    @SerializedName("Error_Pax_List")
    val errorPaxList: List<TripDomesticOrderFillErrorPaxInfo>
) : BaseResponse(), Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. The flag turns back into a Boolean by
     * comparing it with 0, so any nonzero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        ArrayList<TripDomesticOrderFillErrorPaxInfo>().apply {
            // The size int sets how many elements are read. An empty list writes 0 and reads back
            // as an empty list.
            repeat(parcel.readInt()) {
                add(TripDomesticOrderFillErrorPaxInfo.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (errorMark) 1 else 0)
        parcel.writeInt(errorPaxList.size)
        errorPaxList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPaxInfoResponse> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPaxInfoResponse {
            return TripDomesticOrderFillPaxInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillPaxInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}

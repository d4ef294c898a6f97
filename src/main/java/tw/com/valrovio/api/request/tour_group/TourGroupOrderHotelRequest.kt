/*
 * Holds the tour code, date and passenger counts for a hotel order, serialized by Gson under the
 * @SerializedName names. It can also travel as a Parcelable, with the PaxNumber list written as a
 * count and then each element.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupOrderHotelRequest(
    @SerializedName("Tour_Code")
    var tourCode: String,
    @SerializedName("Tour_Date")
    var tourDate: String,
    @SerializedName("PaxNumber")
    var paxNumberList: List<PaxNumber>
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // The list is written as its size followed by each element
        parcel.readInt().let { size ->
            ArrayList<PaxNumber>(size)
                .apply {
                    repeat(size) {
                        // parcelableCreator fetches PaxNumber's creator to read one element. This
                        // works because writeToParcel writes each element's fields directly, with
                        // no class name in front of them.
                        this.add(parcelableCreator<PaxNumber>().createFromParcel(parcel))
                    }
                }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tourCode)
        dest.writeString(tourDate)
        // The count has to come before the elements so the reader knows how many to read. For
        // example, two passengers are written as 2 followed by two PaxNumber records.
        dest.writeInt(paxNumberList.size)
        paxNumberList.forEach { paxNumber ->
            paxNumber.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourGroupOrderHotelRequest> =
            object : Parcelable.Creator<TourGroupOrderHotelRequest> {

                override fun createFromParcel(parcel: Parcel): TourGroupOrderHotelRequest =
                    TourGroupOrderHotelRequest(parcel)

                override fun newArray(size: Int): Array<TourGroupOrderHotelRequest?> =
                    arrayOfNulls(size)
            }
    }
}

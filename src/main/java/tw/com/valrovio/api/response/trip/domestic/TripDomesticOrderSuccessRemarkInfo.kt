/*
 * Groups an id with its list of remark lines for a domestic trip order result, filled by Gson and
 * carried as a Parcelable. The list is flattened into a count, followed by each remark written in
 * turn. The Parcel constructor reads the id, then the count, then that many remarks through the
 * remark type's CREATOR.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessRemarkInfo(
    @SerializedName("Remark_Id")
    val id: String,
    @SerializedName("Remark_Text")
    val remarkList: List<TripDomesticOrderSuccessRemark>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<TripDomesticOrderSuccessRemark>().apply {
            // An empty list writes a count of 0, so this loop adds nothing and an empty list comes
            // back.
            repeat(parcel.readInt()) {
                add(TripDomesticOrderSuccessRemark.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(remarkList.size)
        remarkList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessRemarkInfo> =
            object : Parcelable.Creator<TripDomesticOrderSuccessRemarkInfo> {
                override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessRemarkInfo {
                    return TripDomesticOrderSuccessRemarkInfo(parcel)
                }

                override fun newArray(size: Int): Array<TripDomesticOrderSuccessRemarkInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

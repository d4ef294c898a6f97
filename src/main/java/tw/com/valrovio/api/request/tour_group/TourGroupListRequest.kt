/*
 * Holds the search filters for listing tour groups: Gson serializes the fields under the names in
 * @SerializedName, and Parcelable lets the object be passed between Android components.
 * writeToParcel and the private constructor write and read the fields in the same order, and
 * CREATOR sends the read through that constructor.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupListRequest(
    @SerializedName("Start_Date")
    var startDate: String,
    @SerializedName("End_Date")
    var endDate: String,
    @SerializedName("Departure_City")
    var departureCityCode: String,
    @SerializedName("Region_Code")
    val destinationCode: String,
    @SerializedName("Region_Name")
    val destinationName: String,
    @SerializedName("Group_Status")
    var isCanJoin: Boolean,
    @SerializedName("Guarantee_Mark")
    var isTourGuaranteed: Boolean = false,
    @SerializedName("Tour_Type")
    var productTypeCode: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so a change to one order must
     * be made in the other too. Each !! throws if a null string comes back.
     */
    private constructor(parcel: Parcel) : this(
        startDate = parcel.readString()!!,
        endDate = parcel.readString()!!,
        departureCityCode = parcel.readString()!!,
        destinationCode = parcel.readString()!!,
        destinationName = parcel.readString()!!,
        isCanJoin = parcel.readInt() != 0,
        isTourGuaranteed = parcel.readInt() != 0,
        productTypeCode = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(startDate)
            writeString(endDate)
            writeString(departureCityCode)
            writeString(destinationCode)
            writeString(destinationName)
            // Booleans are written as ints, true as 1 and false as 0. The reader treats any
            // nonzero value as true.
            writeInt(if (isCanJoin) 1 else 0)
            writeInt(if (isTourGuaranteed) 1 else 0)
            writeString(productTypeCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourGroupListRequest> = object : Parcelable.Creator<TourGroupListRequest> {
            override fun createFromParcel(parcel: Parcel): TourGroupListRequest {
                return TourGroupListRequest(parcel)
            }

            override fun newArray(size: Int): Array<TourGroupListRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

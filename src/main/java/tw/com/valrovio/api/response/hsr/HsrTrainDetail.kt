/*
 * Holds a train search query that Gson reads from JSON: the journey type, the departure and
 * arrival city lists, a date range, the time lists and the passenger count, which it parcels for
 * Android. Nested city and date objects are written inline through their own writeToParcel, with
 * no class name. The private constructor therefore rebuilds each one with that type's creator from
 * parcelableCreator, in exactly the same order.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class HsrTrainDetail(
    @SerializedName("Journey_Type") val journeyType: String,
    @SerializedName("DepartureCity_List") val departureCityList: MutableList<HsrCityType>,
    @SerializedName("ArrivalCity_List") val destinationCityList: MutableList<HsrCityType>,
    @SerializedName("Start_Date") val startDate: HsrDate,
    @SerializedName("End_Date") val endDate: HsrDate,
    @SerializedName("Start_Time_List") val startTimeList: MutableList<String>,
    @SerializedName("End_Time_List") val endTimeList: MutableList<String>,
    @SerializedName("Pax_Nos") val paxCount: String
) :
    Parcelable {
    /**
     * Each city list is read as a count followed by that many records. For example, two departure
     * cities arrive as the int 2, then two HsrCityType records, then the arrival count.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<HsrCityType>().apply { repeat(parcel.readInt()) { add(parcelableCreator<HsrCityType>().createFromParcel(parcel)) } },
        mutableListOf<HsrCityType>().apply { repeat(parcel.readInt()) { add(parcelableCreator<HsrCityType>().createFromParcel(parcel)) } },
        parcelableCreator<HsrDate>().createFromParcel(parcel),
        parcelableCreator<HsrDate>().createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(journeyType)
        parcel.writeInt(departureCityList.size)
        departureCityList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(destinationCityList.size)
        destinationCityList.forEach { it.writeToParcel(parcel, flags) }
        startDate.writeToParcel(parcel, flags)
        endDate.writeToParcel(parcel, flags)
        // The string lists are written with writeStringList so that the constructor can restore
        // them with createStringArrayList.
        parcel.writeStringList(startTimeList)
        parcel.writeStringList(endTimeList)
        parcel.writeString(paxCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsrTrainDetail> {
        override fun createFromParcel(parcel: Parcel): HsrTrainDetail {
            return HsrTrainDetail(parcel)
        }

        override fun newArray(size: Int): Array<HsrTrainDetail?> {
            return arrayOfNulls(size)
        }
    }
}

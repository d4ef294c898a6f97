/*
 * Holds one tour day's days text, date, weekday and optional detail list, filled from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: three strings, then a
 * presence flag and, when the list exists, a count followed by each TourDetail.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TravelInfo(
    @SerializedName("TourDays") val tourDays: String,
    @SerializedName("Date") val date: String,
    @SerializedName("WeekDay") val weekDay: String,
    @SerializedName("TravelDetail") val travelDetail: List<TourDetail>?,
) : Parcelable {
    class Creator : Parcelable.Creator<TravelInfo> {
        override fun createFromParcel(parcel: Parcel): TravelInfo {
            val tourDays = parcel.readString()!!
            val date = parcel.readString()!!
            val weekDay = parcel.readString()!!
            // A 0 flag means the list was null. Any other value is followed by the element count,
            // so a flag of 1 and a size of 3 read three TourDetail records in a row.
            val travelDetail = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<TourDetail>(size)
                    .apply {
                        repeat(size) {
                            add(TourDetail.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            return TravelInfo(
                tourDays = tourDays,
                date = date,
                weekDay = weekDay,
                travelDetail = travelDetail,
            )
        }

        override fun newArray(size: Int): Array<TravelInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelInfo> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tourDays)
        dest.writeString(date)
        dest.writeString(weekDay)
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1 and
        // then a size of 0.
        if (travelDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(travelDetail.size)
            travelDetail.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}

/*
 * Carries a booking's optional extra requests, filled by Gson and passed between components
 * through a Parcel. All four fields are nullable, so they are read back without null checks. The
 * writes in writeToParcel and the reads in CREATOR must stay in the same order: three strings,
 * then a string list.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelOrderOtherRequirement(
        @field:SerializedName("Airline_No")
        val airlineNo: String?,
        @field:SerializedName("Arrive_Time")
        val arriveTime: String?,
        @field:SerializedName("Other_Request")
        val otherRequest: String?,
        @field:SerializedName("Require")
        val requireList: List<String>?) : Parcelable {

        @Suppress("unused")
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HotelOrderOtherRequirement> = object : Parcelable.Creator<HotelOrderOtherRequirement> {
                        // createStringArrayList returns null when writeStringList was given a null
                        // list. So requireList comes back either as null or as a list of the same
                        // strings.
                        override fun createFromParcel(parcel: Parcel): HotelOrderOtherRequirement = HotelOrderOtherRequirement(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.createStringArrayList())

                        override fun newArray(size: Int): Array<HotelOrderOtherRequirement?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(airlineNo)
                writeString(arriveTime)
                writeString(otherRequest)
                // The list is written last because it is the fourth value read back.
                writeStringList(requireList)
        }

}

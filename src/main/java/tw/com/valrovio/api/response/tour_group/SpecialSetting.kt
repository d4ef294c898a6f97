/*
 * Carries special codes with their start and end date strings, filled from JSON by Gson and passed
 * between Android components as a Parcelable that CREATOR rebuilds.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SpecialSetting(
    @SerializedName("Special_Code") val codeList: List<String>?,
    @SerializedName("Special_Start_Date") val startDate: String?,
    @SerializedName("Special_End_Date") val endDate: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialSetting> = Creator()
    }

    class Creator : Parcelable.Creator<SpecialSetting> {
        override fun createFromParcel(parcel: Parcel) = SpecialSetting(
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SpecialSetting>(size)
    }

    override fun describeContents() = 0

    /**
     * Writes the list, the start date, then the end date, the same order createFromParcel reads
     * them in; null values come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeStringList(codeList)
            writeString(startDate)
            writeString(endDate)
        }
    }

}

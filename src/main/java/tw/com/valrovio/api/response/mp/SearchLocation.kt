/*
 * Holds one route search entry that Gson fills from underscore-named JSON keys: an arrival side
 * and a departure side, each with a code, name and type, plus a start date. It implements
 * Parcelable by hand so it can be passed between Android components, and writeToParcel and CREATOR
 * must stay in step field for field.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchLocation(
    @SerializedName("Arrival_Code")
    val arrivalCode: String,
    @SerializedName("Arrival_Name")
    val arrivalName: String,
    @SerializedName("Arrival_Type")
    val arrivalType: String,
    @SerializedName("Departure_Code")
    val departureCode: String,
    @SerializedName("Departure_Name")
    val departureName: String,
    @SerializedName("Departure_Type")
    val departureType: String,
    @SerializedName("Start_Date")
    val startDate: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Strings are written in constructor order, and createFromParcel reads the seven back
            // by position, so adding or reordering a field means changing both sides.
            writeString(arrivalCode)
            writeString(arrivalName)
            writeString(arrivalType)
            writeString(departureCode)
            writeString(departureName)
            writeString(departureType)
            writeString(startDate)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchLocation> {
            override fun createFromParcel(parcel: Parcel) = SearchLocation(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SearchLocation>(size)
        }
    }
}

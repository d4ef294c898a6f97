/*
 * Carries one location record that Gson maps from the Location_* JSON keys, and makes it
 * Parcelable so it can be passed between Android components.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("Location_Code") val locationCode: String,
        @SerializedName("Location_Name") val locationName: String,
        @SerializedName("Location_Type") val locationType: String,
        @SerializedName("Location_Value") val locationValue: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back by
     * position, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationCode)
        dest.writeString(locationName)
        dest.writeString(locationType)
        dest.writeString(locationValue)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // The !! assertions match the non-null properties, so a null read here throws instead
            // of building a Location.
            val locationCode = parcel.readString()!!
            val locationName = parcel.readString()!!
            val locationType = parcel.readString()!!
            val locationValue = parcel.readString()!!
            return Location(locationCode, locationName, locationType, locationValue)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

}

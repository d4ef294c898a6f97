/*
 * Holds a country with its code, name and cities, filled by Gson through the serialized JSON
 * names, and flattens it into an Android Parcel and back. The writer and the creator must walk the
 * fields in the same order: two strings, a city count, then each city.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName(value = "Country_Code")
    val countryCode: String,
    @SerializedName(value = "Country_Name")
    val countryName: String,
    @SerializedName(value = "City_List")
    val cityList: List<City>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(countryCode)
            writeString(countryName)
            // The count goes before the cities so the reader knows how many to read back; an empty
            // list writes 0 and returns as an empty list.
            writeInt(cityList.size)
            cityList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Both strings are forced non-null, so a parcel holding a null string here throws on
            // read.
            Country(
                countryCode = readString()!!,
                countryName = readString()!!,
                cityList = mutableListOf<City>().also { list ->
                    repeat(readInt()) {
                        list.add(City.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Country>(size)
    }
}

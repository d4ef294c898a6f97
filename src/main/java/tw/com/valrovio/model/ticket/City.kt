/*
 * Holds a city code and name from JSON and parcels both as nullable strings, code first, then
 * name.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class City constructor (

    @SerializedName("City_Code")
    val cityCode: String?,

    @SerializedName("City_Name")
    val cityName: String?

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads in this same order, so swapping these two writes would exchange code
     * and name on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(cityCode)
        writeString(cityName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<City> = object :
                Parcelable.Creator<City> {
            override fun createFromParcel(source: Parcel): City {
                return with(source) {
                    City(
                            cityCode = readString(),

                            cityName = readString()
                    )
                }
            }

            // Allocates typed City arrays for the framework when parcelling arrays, with every
            // entry starting as null.
            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }
}

/*
 * Represents a country with its list of visa types, which Gson reads and the class parcels by
 * hand. The nested list is flattened into the same Parcel, so VisaType's writeToParcel and its
 * CREATOR must mirror each other.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisaCountry(
    @SerializedName("Country_Text")
    val text: String,
    @SerializedName("Visa_Type_List")
    val typeList: List<VisaType>,
    @SerializedName("Country_Value")
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            // The count prefix tells the reader how many VisaType records follow; for two types
            // the parcel holds text, 2, both records, then value, and an empty list writes just 0.
            writeInt(typeList.size)
            typeList.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(value)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisaCountry> {
            override fun createFromParcel(parcel: Parcel): VisaCountry {
                val text = parcel.readString()!!
                val typeList = (0 until parcel.readInt()).map {
                    VisaType.CREATOR.createFromParcel(parcel)
                }
                val value = parcel.readString()!!
                return VisaCountry(text, typeList, value)
            }

            override fun newArray(size: Int) = arrayOfNulls<VisaCountry>(size)
        }
    }
}

/*
 * Holds one exchange entry that Gson fills from the JSON names below and that can pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and Creator
 * reads them back in that same order, so both must change together.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Exchange(@SerializedName(value = "Passport_Description") val isNeedDescription: Boolean,
                    @SerializedName(value = "Exchange_Key") val key: String,
                    @SerializedName(value = "Exchange_Name") val name: String,
                    @SerializedName(value = "Mapping_Key") val mappingKey: String,
                    @SerializedName(value = "Exchange_Type") val type: String,
                    @SerializedName(value = "Exchange_Option") val optionList: List<Option>,
                    @SerializedName(value = "Value_Length") val valueLength: Int)
    : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (isNeedDescription) 1 else 0))
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(mappingKey)
        dest.writeString(type)
        // The count goes first so the reader knows how many options to rebuild; an empty list
        // writes just 0.
        dest.writeInt(optionList.size)
        optionList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(valueLength)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Exchange> {
        override fun createFromParcel(source: Parcel): Exchange {
            val isNeedDescription = source.readInt() != 0
            val key = source.readString()!!
            val name = source.readString()!!
            val mappingKey = source.readString()!!
            val type = source.readString()!!
            val optionListSize = source.readInt()
            val optionList = ArrayList<Option>(optionListSize)
            for (i in 0 until optionListSize) {
                optionList.add(Option.CREATOR.createFromParcel(source))
            }

            val valueLength = source.readInt()
            return Exchange(isNeedDescription, key, name, mappingKey, type, optionList, valueLength)
        }

        override fun newArray(size: Int) = arrayOfNulls<Exchange>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exchange> = Creator()
    }
}

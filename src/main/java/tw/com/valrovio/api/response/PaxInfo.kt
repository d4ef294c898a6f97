/*
 * Holds one passenger field definition parsed by Gson and lets it travel between Android
 * components as a Parcel. writeToParcel writes the fields in a fixed order, and Creator reads them
 * back in exactly that order, so any change to one must be mirrored in the other. The option list
 * is written as a count followed by each Option's own parcel form.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaxInfo(
    @SerializedName("Passport_Description")
    val isNeedDescription: Boolean,

    @SerializedName("Pax_No")
    val no: Int,

    @SerializedName("Pax_Key")
    val key: String,

    @SerializedName("Pax_Name")
    val name: String,

    @SerializedName("Mapping_Key")
    val mappingKey: String,

    @SerializedName("Pax_Type")
    val type: String,

    @SerializedName("PaxInfo_Option")
    val optionList: List<Option>,

    @SerializedName("Value_Length")
    val valueLength: Int

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as the int 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isNeedDescription) 1 else 0)
        dest.writeInt(no)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(mappingKey)
        dest.writeString(type)
        // The size prefix tells createFromParcel how many Option records follow: with 2 options it
        // writes 2 and then two Option blocks, so MutableList(2) calls Option.CREATOR twice.
        dest.writeInt(optionList.size)
        optionList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(valueLength)
    }

    class Creator : Parcelable.Creator<PaxInfo> {

        override fun createFromParcel(parcel: Parcel) =
            PaxInfo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    Option.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt()
            )

        override fun newArray(i: Int) = arrayOfNulls<PaxInfo?>(i)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

/*
 * Holds one passenger's details, filled by Gson from the JSON keys in the SerializedName
 * annotations, and lets them pass between Android components as a Parcelable. writeToParcel writes
 * the eight strings in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order. Adding, removing or reordering a property means changing both lists together.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MpBookingCommonPax(
    @SerializedName("Pax_Type") val type: String,
    @SerializedName("Pax_Value") val value: String,
    @SerializedName("Pax_Title") val title: String,
    @SerializedName("Pax_Name") val chineseName: String,
    @SerializedName("Pax_SurName") val englishSurName: String,
    @SerializedName("Pax_GivenName") val englishGivenName: String,
    @SerializedName("Pax_Idno") val id: String,
    @SerializedName("Pax_Birthday") val birthday: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpBookingCommonPax> = object : Parcelable.Creator<MpBookingCommonPax> {
            override fun createFromParcel(parcel: Parcel): MpBookingCommonPax {
                // Parcel values have no names, so each read takes the next string in
                // writeToParcel's order. The !! throws NullPointerException if a null string was
                // written.
                return MpBookingCommonPax(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MpBookingCommonPax?> {
                // Parcel calls this when it unmarshals arrays of this type; every slot starts
                // null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
        dest.writeString(title)
        dest.writeString(chineseName)
        dest.writeString(englishSurName)
        dest.writeString(englishGivenName)
        dest.writeString(id)
        dest.writeString(birthday)
    }
}

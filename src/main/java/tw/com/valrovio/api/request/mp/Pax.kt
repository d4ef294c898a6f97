package tw.com.valrovio.api.request.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One traveller of a flight order, as the booking form sends it: the names and id as on the
 * passport, the passenger type and title, and the travel document (a visa or entry permit) of a
 * traveller who is a foreigner.
 */
data class Pax(
    @SerializedName("Pax_Birthday") val birthday: String,
    @SerializedName("Pax_Name") val chineseName: String,
    @SerializedName("Pax_GivenName") val englishGivenName: String,
    @SerializedName("Pax_SurName") val englishSurName: String,
    @SerializedName("Pax_Idno") val id: String,
    @SerializedName("Visa_Country") val licenseCountry: String,
    @SerializedName("Visa_Expire_Date") val licenseDate: String,
    @SerializedName("Visa_No") val licenseNo: String,
    @SerializedName("Visa_Type") val licenseType: String,
    @SerializedName("Pax_Title") val title: String,
    @SerializedName("Pax_Type") val type: String,
    @SerializedName("Foreigner_Mark") val isForeigner: Boolean,
) : Parcelable {

    /** Written in constructor order; [CREATOR] reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(birthday, chineseName, englishGivenName, englishSurName, id, licenseCountry, licenseDate, licenseNo, licenseType, title, type)
            .forEach { dest.writeString(it) }
        dest.writeInt(if (isForeigner) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pax> {
            override fun createFromParcel(parcel: Parcel): Pax {
                val v = List(11) { parcel.readString().orEmpty() }
                return Pax(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<Pax>(size)
        }
    }
}

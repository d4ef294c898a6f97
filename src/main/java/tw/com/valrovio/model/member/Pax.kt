/*
 * Groups a passenger-list entry type that Gson fills from keys such as Data_No and Pax_Name and
 * that Android can pass as a Parcelable. The outer class holds no state of its own.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Pax {
    data class PaxListItem(
        @SerializedName("Data_No") val dataNo: String,
        @SerializedName("Pax_Name") val paxName: String,
        @SerializedName("Pax_Idno") val paxIdno: String,
        @SerializedName("Pax_Gender") val paxGender: String,
        @SerializedName("Pax_Birthday") val paxBirthday: String,
        @SerializedName("Passport_Sure_Name") val passportSureName: String,
        @SerializedName("Passport_Given_Name") val passportGivenName: String,
    ) : Parcelable {
        /**
         * Reads all seven strings back in exactly the order writeToParcel writes them, so
         * reordering either side swaps field values. A null read throws.
         */
        private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(dataNo)
            writeString(paxName)
            writeString(paxIdno)
            writeString(paxGender)
            writeString(paxBirthday)
            writeString(passportSureName)
            writeString(passportGivenName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaxListItem> = object : Parcelable.Creator<PaxListItem> {
                override fun createFromParcel(source: Parcel): PaxListItem = PaxListItem(source)
                override fun newArray(size: Int): Array<PaxListItem?> = arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a bed type, a lead passenger, an optional Pax list and a smoking value parsed from JSON,
 * and copies them through a Parcel in the fixed order that writeToParcel writes and CREATOR reads.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassengerInfo constructor(
    @SerializedName(value = "Bed_Type")
    val bedType: String,
    @SerializedName(value = "Lead_Pax")
    val leadPax: String,
    @SerializedName(value = "Pax_List")
    val paxList: List<Pax>?,
    @SerializedName(value = "Smoking")
    val smoking: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bedType)
        dest.writeString(leadPax)
        // A marker int comes before the list: 0 means null with nothing after it, and 1 is
        // followed by the size and each Pax, so smoking is read only after all entries.
        if (paxList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paxList.size)
            for (pax in paxList) {
                pax.writeToParcel(dest, flags)
            }
        }
        dest.writeString(smoking)
    }

    companion object CREATOR : Parcelable.Creator<PassengerInfo> {

        override fun createFromParcel(parcel: Parcel): PassengerInfo {
            // These non-null String fields use !!, so a parcel holding a null string here throws
            // NullPointerException while reading.
            val bedType = parcel.readString()!!
            val leadPax = parcel.readString()!!
            val paxList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) {
                    Pax.CREATOR.createFromParcel(parcel)
                }
            }
            val smoking = parcel.readString()!!

            return PassengerInfo(bedType, leadPax, paxList, smoking)
        }

        override fun newArray(size: Int): Array<PassengerInfo?> {
            return arrayOfNulls(size)
        }
    }
}

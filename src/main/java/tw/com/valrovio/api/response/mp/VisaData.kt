/*
 * Holds two visa country lists, a note and three optional flags that Gson fills from the named
 * JSON fields, and lets the object pass between Android components through a Parcel. writeToParcel
 * and Creator.createFromParcel must agree on one field order. That order is each list as a count
 * followed by its entries, then the note, then each nullable Boolean as a presence int followed by
 * a value int when present. Adding or reordering a field means changing both sides together.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VisaData(
    @SerializedName("Visa_Country_List") val countryList: List<VisaCountry>,
    @SerializedName("Visa_Country_List_forForeigner") val foreignerCountryList: List<VisaCountry>,
    @SerializedName("Visa_Note") val visaNote: String,
    @SerializedName("TWN_Mark") val isTaiwan: Boolean?,
    @SerializedName("Visa_No_Mark") val isNeedToShowLicenseNo: Boolean?,
    @SerializedName("Visa_ExpireDate_Mark") val isNeedToShowLicenseDate: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisaData> = Creator()
    }

    class Creator : Parcelable.Creator<VisaData> {
        override fun createFromParcel(parcel: Parcel): VisaData {
            // This count is the one written before the list entries in writeToParcel, so exactly
            // that many VisaCountry records are read back in sequence.
            val countryListSize = parcel.readInt()
            val countryList = ArrayList<VisaCountry>(countryListSize)
            repeat(countryListSize) {
                countryList.add(VisaCountry.CREATOR.createFromParcel(parcel))
            }
            val foreignerCountryListSize = parcel.readInt()
            val foreignerCountryList = ArrayList<VisaCountry>(foreignerCountryListSize)
            repeat(foreignerCountryListSize) {
                foreignerCountryList.add(VisaCountry.CREATOR.createFromParcel(parcel))
            }
            // The !! throws a NullPointerException if the parcel holds a null string at this
            // position.
            val visaNote = parcel.readString()!!
            // A first int of 0 means null and consumes only that int. Otherwise a second int is
            // read and any nonzero value means true, so the ints 1, 0 give false.
            val isTaiwan = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isNeedToShowLicenseNo = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isNeedToShowLicenseDate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return VisaData(
                countryList, foreignerCountryList, visaNote,
                isTaiwan, isNeedToShowLicenseNo, isNeedToShowLicenseDate
            )
        }

        override fun newArray(size: Int): Array<VisaData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(countryList.size)
            countryList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(foreignerCountryList.size)
            foreignerCountryList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(visaNote)
            // A presence marker comes before the value so that null survives the round trip; for
            // example, false writes 1 then 0, and null writes a single 0.
            when (isTaiwan) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isTaiwan) 1 else 0)
                }
            }
            when (isNeedToShowLicenseNo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isNeedToShowLicenseNo) 1 else 0)
                }
            }
            when (isNeedToShowLicenseDate) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isNeedToShowLicenseDate) 1 else 0)
                }
            }
        }
    }
}

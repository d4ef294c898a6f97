/*
 * Holds one field-level error, a field name and its message, read from JSON by Gson and passed
 * between Android components as a Parcelable that writes and reads both strings in the same fixed
 * order.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillErrorInfo(
    @SerializedName("Data_Name") val dataName: String,
    @SerializedName("Error_Msg") val errorMsg: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataName)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillErrorInfo> {
        /**
         * Reads the strings in the order writeToParcel wrote them; the !! throws if either comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillErrorInfo {
            return TripDomesticOrderFillErrorInfo(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}

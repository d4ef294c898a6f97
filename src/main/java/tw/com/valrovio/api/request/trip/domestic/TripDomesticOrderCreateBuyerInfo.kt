/*
 * Holds one named data entry with a boolean mark. Gson maps it to JSON keys, and it flattens into
 * an Android Parcel as two strings followed by an int.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateBuyerInfo(
        @SerializedName("Data_Name") val name: String,
        @SerializedName("Data_Value") val value: String,
        @SerializedName("Data_Mark") val isMark: Boolean
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TripDomesticOrderCreateBuyerInfo> {
            override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreateBuyerInfo {
                // Reads name, value, then the int, treating any nonzero as true; writeToParcel
                // stores isMark as 1 or 0, so a round trip keeps it.
                return TripDomesticOrderCreateBuyerInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TripDomesticOrderCreateBuyerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(if (isMark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

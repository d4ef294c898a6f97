/*
 * Holds one Data_Name/Data_Value pair with a boolean Data_Mark. Gson maps it to the annotated JSON
 * keys. It is passed between Android components as a Parcel, whose constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateTourOptionPaxData(
    @SerializedName("Data_Name")
    val dataName: String,
    @SerializedName("Data_Value")
    val dataValue: String,
    @SerializedName("Data_Mark")
    val dataMark: Boolean
) : Parcelable {
    /**
     * Reads string, string, int in writeToParcel's order. Each !! throws NullPointerException if a
     * null string comes back, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dataName)
        dest.writeString(dataValue)
        // The mark is stored as the int 1 or 0, which the constructor maps back through != 0.
        dest.writeInt( if (dataMark) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's parcel code can find it. TripDomesticOrderCreateTourOptionPaxInfo
     * also calls createFromParcel directly for each nested entry.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderCreateTourOptionPaxData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreateTourOptionPaxData {
            return TripDomesticOrderCreateTourOptionPaxData(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderCreateTourOptionPaxData?> {
            return arrayOfNulls(size)
        }
    }
}

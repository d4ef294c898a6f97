/*
 * Holds one key with its error message, read from JSON and parcelled as two strings in that order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorBuyer(
    @SerializedName("Key") val key: String,
    @SerializedName("Error_Msg") val errorMsg: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel that holds a null string here throws instead of building an
     * ErrorBuyer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorBuyer> {
        override fun createFromParcel(parcel: Parcel): ErrorBuyer {
            return ErrorBuyer(parcel)
        }

        override fun newArray(size: Int): Array<ErrorBuyer?> {
            return arrayOfNulls(size)
        }
    }
}

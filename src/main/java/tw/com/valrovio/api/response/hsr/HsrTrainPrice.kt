/*
 * Holds the original price, the retail price and the error message that Gson reads as strings from
 * a fare result, and parcels them for Android.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrTrainPrice(
    @SerializedName("Original_Price") val originalPrice: String,
    @SerializedName("Retail_Price") val specialPrice: String,
    @SerializedName("Error_Mag") val errorMessage: String
) : Parcelable {
    /**
     * Reads the three strings in the order they were written. A null written into the parcel makes
     * the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * All three values are strings, so this write order is the only thing that ties each value to
     * its field when it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalPrice)
        parcel.writeString(specialPrice)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsrTrainPrice> {
        override fun createFromParcel(parcel: Parcel): HsrTrainPrice {
            return HsrTrainPrice(parcel)
        }

        override fun newArray(size: Int): Array<HsrTrainPrice?> {
            return arrayOfNulls(size)
        }
    }

}

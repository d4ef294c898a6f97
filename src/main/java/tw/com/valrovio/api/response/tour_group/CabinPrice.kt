/*
 * Holds a title and four price strings, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because a Parcel's values are read back by position.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CabinPrice(
        @SerializedName("title")
        val title: String,
        @SerializedName("field1Price")
        val field1Price: String,
        @SerializedName("field2Price")
        val field2Price: String,
        @SerializedName("field3Price")
        val field3Price: String,
        @SerializedName("field4Price")
        val field4Price: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CabinPrice> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(field1Price)
        writeString(field2Price)
        writeString(field3Price)
        writeString(field4Price)
    }

    class Creator : Parcelable.Creator<CabinPrice> {
        override fun createFromParcel(parcel: Parcel): CabinPrice {
            return with(parcel) {
                // readString returns String?, so !! asserts non-null; writeToParcel never writes
                // null because every property is non-null.
                CabinPrice(
                        title = readString()!!,
                        field1Price = readString()!!,
                        field2Price = readString()!!,
                        field3Price = readString()!!,
                        field4Price = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CabinPrice?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one passenger type in a tour group order, with price text, remarks, two flags and a
 * number limit. Gson fills it from JSON, and it is passed on as a Parcelable. createFromParcel
 * reads fields back in the order writeToParcel writes them.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupPassenger(
    @SerializedName("Type") val type: String,
    @SerializedName("TypeRemark") val typeRemark: String,
    @SerializedName("Price") val price: String,
    @SerializedName("Remark") val priceRemark: String,
    @SerializedName("CnbRemark") val childRemark: Boolean,
    @SerializedName("AdultRemark") val isAdult: Boolean,
    @SerializedName("NumberLimit") val maxNumber: Int
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(typeRemark)
        dest.writeString(price)
        dest.writeString(priceRemark)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0; the reader
        // treats any non-zero value as true.
        dest.writeInt(if (childRemark) 1 else 0)
        dest.writeInt(if (isAdult) 1 else 0)
        dest.writeInt(maxNumber)
    }
    class Creator: Parcelable.Creator<TourGroupPassenger> {
        override fun newArray(size: Int): Array<TourGroupPassenger?> = arrayOfNulls(size)
        /**
         * Arguments follow the write order: four strings, two flag ints, then maxNumber;
         * readString()!! throws if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = TourGroupPassenger(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt()
        )
    }
    companion object {
        @JvmField val CREATOR = Creator()
    }
}

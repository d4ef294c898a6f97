/*
 * Pairs a value with its display text, maps both to JSON keys through Gson, and lets the pair pass
 * through an Android Parcel by writing and reading the two strings in one fixed order.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticListOption(
    @SerializedName("Option_Value") val optionValue: String,
    @SerializedName("Option_Text") val optionText: String
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TripDomesticListOption> {
            override fun createFromParcel(parcel: Parcel): TripDomesticListOption {
                // Reads optionValue then optionText, the order writeToParcel uses; a null string
                // read back fails the non-null assertion.
                return TripDomesticListOption(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TripDomesticListOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionValue)
        parcel.writeString(optionText)
    }

    override fun describeContents(): Int {
        return 0
    }
}

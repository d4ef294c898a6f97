/*
 * Holds one piece of order detail text with its type string, mapped from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelOrderDetailContent(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Type")
    val type: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HotelOrderDetailContent> {
        /**
         * Reads text before type, matching writeToParcel; because both are nullable strings, a
         * swapped order would go unnoticed and mislabel the content.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            HotelOrderDetailContent(
                text = readString(),
                type = readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HotelOrderDetailContent>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(type)
    }
}

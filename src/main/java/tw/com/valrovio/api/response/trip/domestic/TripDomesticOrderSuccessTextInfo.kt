/*
 * Holds a title and a body text from a domestic trip order result. Gson maps them from
 * Content_Title and Content_Text, and they travel through a Parcel as two strings.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessTextInfo(
    @SerializedName("Content_Title")
    val title: String,
    @SerializedName("Content_Text")
    val content: String,
) : Parcelable {
    /**
     * Reads title before content, matching writeToParcel. Reversing the order on either side would
     * swap the two fields, and a null string throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessTextInfo> =
            object : Parcelable.Creator<TripDomesticOrderSuccessTextInfo> {
                override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessTextInfo {
                    return TripDomesticOrderSuccessTextInfo(parcel)
                }

                override fun newArray(size: Int): Array<TripDomesticOrderSuccessTextInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

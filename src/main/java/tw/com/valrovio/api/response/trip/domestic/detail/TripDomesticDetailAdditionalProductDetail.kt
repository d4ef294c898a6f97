/*
 * Holds one titled text entry from an add-on product's Addon_Content list, read by Gson from
 * Title_Name and Content_Text. In a Parcel it is carried as just two strings.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailAdditionalProductDetail(
    @SerializedName("Title_Name") val title: String,
    @SerializedName("Content_Text") val content: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.content)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailAdditionalProductDetail> {
        /**
         * Reads title, then content, matching the order in writeToParcel. A null string in either
         * slot makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailAdditionalProductDetail {
            return TripDomesticDetailAdditionalProductDetail(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TripDomesticDetailAdditionalProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}

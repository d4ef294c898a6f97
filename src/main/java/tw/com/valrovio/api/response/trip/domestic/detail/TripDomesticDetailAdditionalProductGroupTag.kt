/*
 * Holds the label for an add-on product group: its text plus background and text colours, kept as
 * strings exactly as they appear in the JSON. It is parcelled as three strings in the order text,
 * background colour, text colour. The product class writes and reads it inline within its own
 * parcel.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailAdditionalProductGroupTag(
    @SerializedName("Label_Text") val text: String,
    @SerializedName("Label_Background_Color") val backgroundColor: String,
    @SerializedName("Label_Text_Color") val textColor: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.text)
        dest.writeString(this.backgroundColor)
        dest.writeString(this.textColor)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailAdditionalProductGroupTag> {
        /**
         * Reads in the write order, since swapping two reads would silently swap the colour
         * values.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailAdditionalProductGroupTag {
            return TripDomesticDetailAdditionalProductGroupTag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TripDomesticDetailAdditionalProductGroupTag?> {
            return arrayOfNulls(size)
        }
    }
}

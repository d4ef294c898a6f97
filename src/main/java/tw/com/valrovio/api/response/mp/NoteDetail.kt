/*
 * Carries three optional note texts from the JSON response: baggage, flight and rule notes. As a
 * Parcelable, it writes and reads them as three strings in a fixed order.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NoteDetail(
    @SerializedName("Baggage_Note") val baggageNote: String?,
    @SerializedName("Flight_Note") val flightNote: String?,
    @SerializedName("Rule_Note") val ruleNote: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NoteDetail> = object: Parcelable.Creator<NoteDetail> {
            // Reads the strings in the same order writeToParcel writes them. A null note comes
            // back as null because readString returns null for a string written as null.
            override fun createFromParcel(parcel: Parcel) =
                NoteDetail(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<NoteDetail?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baggageNote)
        dest.writeString(flightNote)
        dest.writeString(ruleNote)
    }
}

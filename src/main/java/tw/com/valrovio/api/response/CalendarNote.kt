/*
 * A calendar date with a note read from Retail_Price and an optional color, parsed by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order: date, note, color.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CalendarNote(
        @SerializedName("Date")
        val date: String,
        @SerializedName("Retail_Price")
        val note: String,
        @SerializedName("Retail_Price_Color")
        val color: String?
) : Parcelable {
    /**
     * Reads in write order; the first two use !!, so a null there throws NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(date)
        writeString(note)
        writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarNote> = object : Parcelable.Creator<CalendarNote> {
            override fun createFromParcel(source: Parcel): CalendarNote = CalendarNote(source)
            override fun newArray(size: Int): Array<CalendarNote?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one left/right pair of note text from a transaction record's Note_List and writes it into
 * a Parcel. Both sides may be null, and the reader takes them back in the same left-then-right
 * order, so the two methods must stay in step.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberColaCoinPassbookTransactionRecordNote(
    @SerializedName("Left") val leftNote: String?,
    @SerializedName("Right") val rightNote: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leftNote)
        dest.writeString(rightNote)
    }

    companion object CREATOR : Parcelable.Creator<MemberColaCoinPassbookTransactionRecordNote> {
        override fun createFromParcel(parcel: Parcel) = MemberColaCoinPassbookTransactionRecordNote(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MemberColaCoinPassbookTransactionRecordNote?> = arrayOfNulls(size)
    }
}

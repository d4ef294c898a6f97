/*
 * Holds one passbook transaction parsed by Gson and flattens it into a Parcel. Seven strings go
 * out in constructor order, followed by an optional note list, and createFromParcel reads the same
 * slots back in the same order. Adding or reordering a field therefore means changing both methods
 * together.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberColaCoinPassbookTransactionRecord(
    @SerializedName("Order_No") val orderNo: String?,
    @SerializedName("Type") val category: String,
    @SerializedName("Status") val status: String,
    @SerializedName("Status_Color") val statusColor: String,
    @SerializedName("Order_Date") val transactionTime: String,
    @SerializedName("Content") val detail: String,
    @SerializedName("Count") val consumption: String,
    @SerializedName("Note_List") val noteList: List<MemberColaCoinPassbookTransactionRecordNote>?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeString(category)
        dest.writeString(status)
        dest.writeString(statusColor)
        dest.writeString(transactionTime)
        dest.writeString(detail)
        dest.writeString(consumption)
        // A leading 1 marks a present note list, 0 a null one
        noteList?.let {
            dest.writeInt(1)
            with(it) {
                // Inside a present list the size follows the 1 flag. Two notes write 1, 2, then
                // each note's two strings. An empty list writes 1, 0 and reads back as empty, not
                // null.
                dest.writeInt(size)
                forEach { note -> note.writeToParcel(dest, flags) }
            }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MemberColaCoinPassbookTransactionRecord> {
        override fun createFromParcel(parcel: Parcel) = MemberColaCoinPassbookTransactionRecord(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                MemberColaCoinPassbookTransactionRecordNote.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<MemberColaCoinPassbookTransactionRecord?> = arrayOfNulls(size)
    }
}

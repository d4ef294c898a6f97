/*
 * Pairs a date with a note and copies both to and from a Parcel as two strings, date first.
 * TicketSelectNumberInformationDate calls writeToParcel and CREATOR.createFromParcel directly for
 * each memo, so the read must take exactly these two strings to keep the next memo aligned.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketSelectNumberInformationDateMemo(val date: String,
                                                 val note: String)
    : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSelectNumberInformationDateMemo> = Creator()
    }

    class Creator : Parcelable.Creator<TicketSelectNumberInformationDateMemo> {
        override fun createFromParcel(parcel: Parcel): TicketSelectNumberInformationDateMemo {
            return TicketSelectNumberInformationDateMemo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TicketSelectNumberInformationDateMemo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }
}

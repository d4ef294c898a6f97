/*
 * Holds a date range, excluded dates, excluded weekdays and per-date memos, and copies them into
 * an Android Parcel and back. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them in that same order, so the two must always change together.
 * The memo list is written as a count followed by each memo's own fields.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketSelectNumberInformationDate(val startDate: String,
                                             val endDate: String,
                                             val forbidDate: List<String>,
                                             val forbidWeekDay: List<String>,
                                             val memoList: List<TicketSelectNumberInformationDateMemo>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSelectNumberInformationDate> = Creator()
    }

    class Creator : Parcelable.Creator<TicketSelectNumberInformationDate> {
        override fun createFromParcel(parcel: Parcel): TicketSelectNumberInformationDate {
            val startDate = parcel.readString()!!
            val endDate = parcel.readString()!!
            // createStringArrayList is the reader for writeStringList, so both string lists come
            // back in their written order.
            val forbidDate = parcel.createStringArrayList()!!
            val forbidWeekDay = parcel.createStringArrayList()!!
            val memoList = mutableListOf<TicketSelectNumberInformationDateMemo>()
            // The count is read once, when the range is built, and then that many memos are read
            // back to back; with two memos the parcel holds 2 followed by two date and note pairs.
            for (i in 0 until parcel.readInt())
                memoList.add(TicketSelectNumberInformationDateMemo.CREATOR.createFromParcel(parcel))
            return TicketSelectNumberInformationDate(startDate, endDate, forbidDate, forbidWeekDay, memoList)
        }

        override fun newArray(size: Int): Array<TicketSelectNumberInformationDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeStringList(forbidDate)
        dest.writeStringList(forbidWeekDay)
        // The size must come before the memos, because a Parcel carries no other marker of where
        // the list ends.
        dest.writeInt(memoList.size)
        memoList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
}

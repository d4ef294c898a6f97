/*
 * Carries an optional list of ContentItem through an Android Parcel. It writes a presence flag,
 * then the count, then each item, and CREATOR rebuilds the list from those values in the same
 * order.
 */
package tw.com.valrovio.model.schedule

import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.api.response.ContentItem

data class ScheduleDetailManual constructor (

        var contentList: List<ContentItem>?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. Otherwise it writes 1, the size and each item, so an empty
        // list writes 1 then 0 and reads back as empty, not null.
        contentList.let { contentList->
            if(contentList == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(contentList.size)
                contentList.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScheduleDetailManual> = object :
                Parcelable.Creator<ScheduleDetailManual> {
            override fun createFromParcel(source: Parcel): ScheduleDetailManual {

                val contentList = if(source.readInt() == 0){
                    null
                } else {
                    val contentListSize = source.readInt()
                    // Each ContentItem is read from the parcel's current position, so every item's
                    // reads must line up with what it wrote.
                    MutableList(contentListSize) {
                        ContentItem.CREATOR.createFromParcel(source)
                    }
                }

                return ScheduleDetailManual(contentList)
            }

            override fun newArray(size: Int): Array<ScheduleDetailManual?> = arrayOfNulls(size)
        }
    }
}

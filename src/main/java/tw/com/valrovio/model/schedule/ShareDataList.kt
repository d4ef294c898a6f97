/*
 * Wraps the Send_List array of ShareData entries. It parcels the array as a count followed by each
 * entry's string and int fields, and rebuilds the list in that order.
 */
package tw.com.valrovio.model.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareDataList constructor (

        @SerializedName("Send_List")
        var shareDataList: List<ShareData>

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null flag is written because the list is non-null, so an empty list writes only a
        // count of 0.
        shareDataList.let { list->
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShareDataList> = object :
                Parcelable.Creator<ShareDataList> {
            override fun createFromParcel(source: Parcel): ShareDataList {

                val listSize = source.readInt()

                // Builds listSize entries in turn, each one consuming one scheduleNo string and
                // one orderNo int from the parcel.
                val list = MutableList(listSize) {
                    ShareData.CREATOR.createFromParcel(source)
                }

                return ShareDataList(list)
            }

            override fun newArray(size: Int): Array<ShareDataList?> = arrayOfNulls(size)
        }
    }
}

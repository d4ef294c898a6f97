/*
 * Holds one segment choice mapped from JSON by Gson, together with its nested follow-on segments,
 * and passes it between Android components as a Parcelable. writeToParcel writes the fields
 * depth-first, putting each child list's size before the list. CREATOR reads them back in the same
 * order and calls itself for every child.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NextSegment(
    @SerializedName("Breakdown_Select_No") val breakdownSelectNo: String,
    @SerializedName("NextSegment_List") val nextSegmentList: List<NextSegment>,
    @SerializedName("NextSegment_Select_No") val nextSegmentSelectNo: String,
    @SerializedName("Display_Price") val filterPrice: Int,
    @SerializedName("Price_Differ") val priceDiffer: String
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NextSegment> = object: Parcelable.Creator<NextSegment> {
            override fun createFromParcel(parcel: Parcel): NextSegment {
                val breakdownSelectNo = parcel.readString()!!
                // Nested segments are written as a count followed by each segment
                val size = parcel.readInt()
                val nextSegmentList = ArrayList<NextSegment>(size)
                var i = 0
                // The loop runs exactly size times, so an empty list is written as 0 and no child
                // is read. For example, size 2 reads two complete segments, each with its own
                // nested list.
                while (i != size) {
                    nextSegmentList.add(CREATOR.createFromParcel(parcel))
                    i++
                }
                // The last three reads come after all child segments, matching writeToParcel's
                // order. Moving a read on either side misaligns every field after it.
                return NextSegment(breakdownSelectNo, nextSegmentList,
                    parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<NextSegment?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(breakdownSelectNo)
        dest.writeInt(nextSegmentList.size)
        for (segment in nextSegmentList) {
            segment.writeToParcel(dest, flags)
        }
        dest.writeString(nextSegmentSelectNo)
        // filterPrice carries the JSON field Display_Price and is written as an Int.
        dest.writeInt(filterPrice)
        dest.writeString(priceDiffer)
    }
}

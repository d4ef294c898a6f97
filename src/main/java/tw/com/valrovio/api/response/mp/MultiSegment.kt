/*
 * Describes one multi-segment choice from a search: the start segment's select number and price, a
 * numeric display price, a breakdown select number and an optional list of next segments. It is
 * written to and read from a Parcel in one shared field order.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MultiSegment(
    @SerializedName("Breakdown_Select_No")
    val breakdownSelectNo: String,
    @SerializedName("NextSegment_List")
    val nextSegmentList: List<NextSegment>?,
    @SerializedName("StartSegment_Price")
    val startSegmentPrice: String,
    @SerializedName("Display_Price")
    val filterPrice: Int,
    @SerializedName("StartSegment_Select_No")
    val startSegmentSelectNo: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSegment> = object : Parcelable.Creator<MultiSegment> {
            // The segment list is preceded by a presence flag, then its size
            override fun createFromParcel(source: Parcel) = MultiSegment(
                source.readString()!!, when { source.readInt() == 0 -> null;   else -> List(source.readInt()) { NextSegment.CREATOR.createFromParcel(source) }; },
                source.readString()!!, source.readInt(),
                source.readString()!!,
            )
            // Returns an array of nulls for Parcel to fill.
            override fun newArray(size: Int): Array<MultiSegment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(breakdownSelectNo)
        // A null list writes a single 0. An empty list writes 1 then 0, so it reads back as empty,
        // not null. A list of two writes 1, 2, then both segments.
        if (nextSegmentList == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(nextSegmentList.size); nextSegmentList.forEach { it.writeToParcel(dest, flags) } }
        // filterPrice comes from the Display_Price key and is parcelled as a plain int between the
        // two strings.
        dest.writeString(startSegmentPrice); dest.writeInt(filterPrice); dest.writeString(startSegmentSelectNo)
    }
}

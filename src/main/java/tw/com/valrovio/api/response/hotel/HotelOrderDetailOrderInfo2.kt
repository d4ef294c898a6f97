/*
 * Holds a titled list of order content entries parsed by Gson and passes them through an Android
 * Parcel. The wire order is a list-present flag, the entry count, each entry as written by the
 * entry itself, then the title, and the Parcel constructor must read back in that exact sequence.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 飯店訂單查詢
 */
data class HotelOrderDetailOrderInfo2(
        @SerializedName("Content_List")
        val contentList:               List<HotelOrderDetailContent>?,
        @SerializedName("Title")
        val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if(parcel.readInt()!=0) {
                // Each entry reads straight from the shared parcel with no per-entry marker.
                val size = parcel.readInt()
                ArrayList<HotelOrderDetailContent>(size).apply {
                    repeat(size) {
                        add( HotelOrderDetailContent.CREATOR.createFromParcel(parcel) )
                    }
                }
            } else {
                null
            },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes flag 1 and count 0, so it comes back as an empty list rather than
        // null.
        if( contentList==null ) {
            parcel.writeInt( 0 )
        } else {
            parcel.writeInt( 1 )
            parcel.writeInt( contentList.size )
            contentList.forEach { content -> content.writeToParcel( parcel, flags ) }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelOrderDetailOrderInfo2> {
        override fun createFromParcel(parcel: Parcel): HotelOrderDetailOrderInfo2 {
            return HotelOrderDetailOrderInfo2(parcel)
        }

        override fun newArray(size: Int): Array<HotelOrderDetailOrderInfo2?> {
            return arrayOfNulls(size)
        }
    }

}

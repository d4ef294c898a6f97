/*
 * Holds a titled list of order content entries as Gson maps them and moves it through an Android
 * Parcel. The list is written first, as a presence flag, a count and each entry in turn, then the
 * title, and the Parcel constructor reads in that order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 飯店訂單查詢
 */
data class HotelOrderDetailOrderInfo(
        @SerializedName("Content_List")
        val contentList:               List<HotelOrderDetailContent>?,
        @SerializedName("Title")
        val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if(parcel.readInt()!=0) {
                // Reached only on a nonzero flag; for example, flag 1 and count 2 read two entries
                // through HotelOrderDetailContent.CREATOR, while flag 0 yields null and no count
                // is read.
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

    companion object CREATOR : Parcelable.Creator<HotelOrderDetailOrderInfo> {
        override fun createFromParcel(parcel: Parcel): HotelOrderDetailOrderInfo {
            return HotelOrderDetailOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<HotelOrderDetailOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

}

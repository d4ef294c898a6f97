/*
 * Pairs a schedule number with an order number, named Schedule_No and Order_No in JSON. It parcels
 * them as a string followed by an int.
 */
package tw.com.valrovio.model.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareData constructor (

        @SerializedName("Schedule_No")
        var scheduleNo: String,

        @SerializedName("Order_No")
        var orderNo: Int

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleNo)
        dest.writeInt(orderNo)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShareData> = object :
                Parcelable.Creator<ShareData> {
            override fun createFromParcel(source: Parcel): ShareData {
                // Reads follow the write order, string then int. The !! throws if the parcel
                // yields a null string where scheduleNo was expected.
                return ShareData(
                        scheduleNo = source.readString()!!,
                        orderNo = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ShareData?> = arrayOfNulls(size)
        }
    }
}

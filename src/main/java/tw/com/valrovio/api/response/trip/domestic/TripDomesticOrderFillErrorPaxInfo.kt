/*
 * Groups the field errors for one passenger line under its line number and makes the group
 * Parcelable by writing the list by hand. Each nested entry goes through
 * TripDomesticOrderFillErrorInfo's own parcel methods, so the write and read sides must keep the
 * same field order.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TripDomesticOrderFillErrorPaxInfo(
    @SerializedName("Pax_Line_No") val paxLineNo: Int,
    @SerializedName("Error_Info") val errorInfo: List<TripDomesticOrderFillErrorInfo>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paxLineNo)
        // The count comes first so createFromParcel knows how many entries to read; two errors
        // write 2, then two name/message string pairs.
        parcel.writeInt(errorInfo.size)
        for (element in errorInfo) {
            element.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillErrorPaxInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillErrorPaxInfo {
            val paxLineNo = parcel.readInt()
            val size = parcel.readInt()
            // Presized to the count read back; a count of zero gives an empty list.
            val list = ArrayList<TripDomesticOrderFillErrorInfo>(size)
            for (i in 0 until size)
                list.add(TripDomesticOrderFillErrorInfo.createFromParcel(parcel))
            return TripDomesticOrderFillErrorPaxInfo(paxLineNo, list)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillErrorPaxInfo?> {
            return arrayOfNulls(size)
        }
    }
}

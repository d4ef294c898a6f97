/*
 * Groups an error mark with lists of ErrorBuyer, ErrorPax and ErrorRoom entries mapped from JSON.
 * It parcels the mark as 1 or 0, followed by each list written as its size and then its entries.
 * The Parcel constructor reads these four parts in the same order, so the writer and the reader
 * must change together.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class ErrorInfo(
    @SerializedName("Error_Mark") val errorMark: Boolean,
    @SerializedName("Error_Buyer") val errorBuyer: List<ErrorBuyer>,
    @SerializedName("ErrorPax_List") val errorPaxList: List<ErrorPax>,
    @SerializedName("ErrorRoom_List") val errorRoomList: List<ErrorRoom>
) : Parcelable {
    /**
     * A non-zero int becomes true, matching the 1 written for true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<ErrorBuyer>(size).apply {
                for (i in 0 until size) {
                    add(ErrorBuyer.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<ErrorPax>(size).apply {
                // Each size is read just before its entries. With sizes 2, 0 and 1, the loops take
                // two ErrorBuyer records, no ErrorPax records and one ErrorRoom record in turn.
                for (i in 0 until size) {
                    add(parcelableCreator<ErrorPax>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<ErrorRoom>(size).apply {
                for (i in 0 until size) {
                    add(parcelableCreator<ErrorRoom>().createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (errorMark) 1 else 0)
        parcel.writeInt(errorBuyer.size)
        for (buyer in errorBuyer) {
            buyer.writeToParcel(parcel, flags)
        }
        // Each list is non-null, so its size alone marks an empty list and no presence flag comes
        // before it.
        parcel.writeInt(errorPaxList.size)
        for (pax in errorPaxList) {
            pax.writeToParcel(parcel, flags)
        }
        parcel.writeInt(errorRoomList.size)
        for (room in errorRoomList) {
            room.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(parcel: Parcel): ErrorInfo {
            return ErrorInfo(parcel)
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}

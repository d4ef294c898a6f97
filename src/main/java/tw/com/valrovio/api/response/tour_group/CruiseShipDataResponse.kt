/*
 * A response holding optional top notes and cabin room types, made Parcelable so it can be passed
 * between Android components. The notes use the Parcel's own string-list format. The room types
 * use a 1/0 presence flag, a count and each entry's own parcelling. The Creator reads these back
 * in exactly that order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class CruiseShipDataResponse(
    @SerializedName("Top_Note")
    val topNote: List<String>?,
    @SerializedName("Room_Type_List")
    val roomTypeList: List<CruiseShipRoomType>?
): BaseResponse(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(data: Parcel, flag: Int) {
        with(data) {
            // writeStringList stores a null list as length -1, which createStringArrayList turns
            // back into null.
            writeStringList(topNote)
            roomTypeList?.let { roomTypeList ->
                writeInt(1)
                writeInt(roomTypeList.size)
                roomTypeList.forEach {
                    it.writeToParcel(data, flag)
                }
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CruiseShipDataResponse> {
        /**
         * The notes are read first because they were written first, and the room-type flag follows
         * them.
         */
        override fun createFromParcel(data: Parcel) = CruiseShipDataResponse(
            data.createStringArrayList(),
            // A leading 0 marks a null list
            if (data.readInt() == 0) null else arrayListOf<CruiseShipRoomType>().apply {
                repeat(data.readInt()) {
                    add(CruiseShipRoomType.CREATOR.createFromParcel(data))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<CruiseShipDataResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CruiseShipDataResponse> = Creator()
    }
}

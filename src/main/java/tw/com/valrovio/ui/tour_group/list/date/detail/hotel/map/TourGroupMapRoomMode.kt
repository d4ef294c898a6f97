/*
 * Carries one hotel room's name, marks, info text, price list and remark list so it can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, and CREATOR sends unparceling through that constructor.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map

import android.os.Parcel
import android.os.Parcelable

import tw.com.valrovio.api.response.tour_group.TourGroupRoomPrice
import tw.com.valrovio.api.response.tour_group.TourGroupRoomRemark
import kotlinx.parcelize.parcelableCreator

data class TourGroupMapRoomMode(
     val hotelNo: Int,
     val roomName: String,
     val roomHotelMark: String,
     val roomInfo: String,
     val priceList: List<TourGroupRoomPrice>,
     val remarkList: List<TourGroupRoomRemark>) : Parcelable {


     /**
      * Reads fields in exactly the order writeToParcel writes them. Each list is preceded by its
      * element count, so a count of 0 gives an empty list and a count of 2 reads back two records.
      */
     constructor(parcel: Parcel) : this(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          mutableListOf<TourGroupRoomPrice>().apply { repeat(parcel.readInt()) { add(TourGroupRoomPrice.CREATOR.createFromParcel(parcel)) } },
          mutableListOf<TourGroupRoomRemark>().apply { repeat(parcel.readInt()) { add(parcelableCreator<TourGroupRoomRemark>().createFromParcel(parcel)) } }
     )

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeInt(hotelNo)
          parcel.writeString(roomName)
          parcel.writeString(roomHotelMark)
          parcel.writeString(roomInfo)
          // Writing the size first tells the reader how many price records come before the remark
          // count.
          parcel.writeInt(priceList.size)
          priceList.forEach { it.writeToParcel(parcel, flags) }
          parcel.writeInt(remarkList.size)
          remarkList.forEach { it.writeToParcel(parcel, flags) }
     }

     override fun describeContents(): Int {
          return 0
     }

     companion object CREATOR : Parcelable.Creator<TourGroupMapRoomMode> {
          override fun createFromParcel(parcel: Parcel): TourGroupMapRoomMode {
               return TourGroupMapRoomMode(parcel)
          }

          override fun newArray(size: Int): Array<TourGroupMapRoomMode?> {
               return arrayOfNulls(size)
          }
     }
}

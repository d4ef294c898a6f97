/*
 * Pairs a train-class string with a list of ticket-type entries, named Train_Class and Ticket_Nos
 * for JSON. It is parceled as the string, the list size and then each entry in turn. Creator reads
 * in that order and passes each element to the entry type's CREATOR.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillVehicleSelectTicketInfo(
  @SerializedName("Train_Class") val trainClass: String,
  @SerializedName("Ticket_Nos") val ticketTypeList: List<TripDomesticOrderFillVehicleSelectTicketInfoType>
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(trainClass)
    // The size goes ahead of the items so the reader knows how many records to consume. With four
    // types, 4 is written, followed by four entry records.
    parcel.writeInt(ticketTypeList.size)
    ticketTypeList.forEach { it.writeToParcel(parcel, flags) }
  }

  class Creator : Parcelable.Creator<TripDomesticOrderFillVehicleSelectTicketInfo> {
    override fun createFromParcel(source: Parcel): TripDomesticOrderFillVehicleSelectTicketInfo {
      // The property is non-null, so a parcel produced by writeToParcel has a string here and the
      // !! only fails if the stream is misaligned.
      val trainClass = source.readString()!!
      val count = source.readInt()
      val ticketTypeList = ArrayList<TripDomesticOrderFillVehicleSelectTicketInfoType>(count).apply {
        for (i in 0 until count) {
          val newItem = TripDomesticOrderFillVehicleSelectTicketInfoType.CREATOR.createFromParcel(source)
          add(newItem)
        }
      }
      return TripDomesticOrderFillVehicleSelectTicketInfo(trainClass, ticketTypeList)
    }

    override fun newArray(size: Int): Array<TripDomesticOrderFillVehicleSelectTicketInfo?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * TripDomesticOrderFillVehicleSelect reads its nested ticket info through this static CREATOR.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TripDomesticOrderFillVehicleSelectTicketInfo> = Creator()
  }
}

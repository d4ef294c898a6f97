/*
 * Packs an optional ticket-info object, an optional train list and an optional rental list into
 * one Parcelable, with Gson field names for JSON. writeToParcel writes a 1/0 presence flag for
 * each field, plus a size for the lists, in the fixed order ticket, trains, rentals.
 * Creator.createFromParcel reads back in that same order and hands each element to its own type's
 * CREATOR. If a field is reordered or added on only one side, every later read lands on the wrong
 * data.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillVehicleSelect(
  @SerializedName("Ticket_Info") val ticketInfo: TripDomesticOrderFillVehicleSelectTicketInfo?,
  @SerializedName("Train_Info") val trainInfoList: List<TripDomesticOrderFillVehicleSelectTrainInfo>?,
  @SerializedName("Rent_Info") val rentInfoList: List<TripDomesticOrderFillVehicleSelectCarRentalData>?
) : Parcelable {
  override fun describeContents(): Int = 0
  /**
   * The order of writes here must match the reads in createFromParcel, because a Parcel is read by
   * position alone.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    ticketInfo?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, flags)
    } ?: parcel.writeInt(0)
    trainInfoList?.let {
      parcel.writeInt(1)
      // For three trains the parcel holds 1, 3 and then three item records. An empty list writes
      // 1, 0 and reads back as an empty list rather than null.
      parcel.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(parcel, flags) }
    } ?: parcel.writeInt(0)
    rentInfoList?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(parcel, flags) }
    } ?: parcel.writeInt(0)
  }

  class Creator : Parcelable.Creator<TripDomesticOrderFillVehicleSelect> {
    override fun createFromParcel(source: Parcel): TripDomesticOrderFillVehicleSelect {
      // A leading 0 marks a null value; any other value means it follows
      val ticketInfo = source.readInt().takeIf { it != 0 }?.let { TripDomesticOrderFillVehicleSelectTicketInfo.CREATOR.createFromParcel(source) }
      val trainInfoList =
        source.readInt().takeIf { it != 0 }?.let {
          val count = source.readInt()
          // The loop must consume exactly count records so that the rental-list flag is read from
          // the right position.
          ArrayList<TripDomesticOrderFillVehicleSelectTrainInfo>(count).apply {
            for (i in 0 until count) {
              val item = TripDomesticOrderFillVehicleSelectTrainInfo.CREATOR.createFromParcel(source)
              add(item)
            }
          }
        }
      val rentInfoList =
        source.readInt().takeIf { it != 0 }?.let {
          val count = source.readInt()
          ArrayList<TripDomesticOrderFillVehicleSelectCarRentalData>(count).apply {
            for (i in 0 until count) {
              val item = TripDomesticOrderFillVehicleSelectCarRentalData.CREATOR.createFromParcel(source)
              add(item)
            }
          }
        }
      return TripDomesticOrderFillVehicleSelect(ticketInfo, trainInfoList, rentInfoList)
    }

    override fun newArray(size: Int): Array<TripDomesticOrderFillVehicleSelect?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TripDomesticOrderFillVehicleSelect> = Creator()
  }
}

/*
 * Holds one ticket item with its fares, parsed by Gson and made Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. Each fare uses TicketOrderFare's
 * own parcel format.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketOrderItem(
  @SerializedName("Item_No") val itemNo: Int,
  @SerializedName("Ticket_Name") val name: String,
  @SerializedName("Retail_Price") val price: Int,
  @SerializedName("Fare_List") val fareList: List<TicketOrderFare>
) : Parcelable {
  /**
   * A null name in the parcel makes the !! throw instead of building the item.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt().let { size ->
      ArrayList<TicketOrderFare>(size).apply {
        for (i in 0 until size) {
          add(TicketOrderFare.CREATOR.createFromParcel(parcel))
        }
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(itemNo)
    parcel.writeString(name)
    parcel.writeInt(price)
    // Only the size is written before the fares, with no null marker. A count of 0 reads back as
    // an empty list.
    parcel.writeInt(fareList.size)
    for (fare in fareList) {
      fare.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TicketOrderItem> {
      override fun createFromParcel(parcel: Parcel): TicketOrderItem {
        return TicketOrderItem(parcel)
      }

      override fun newArray(size: Int): Array<TicketOrderItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}

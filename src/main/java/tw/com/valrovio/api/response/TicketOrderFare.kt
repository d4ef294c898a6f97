/*
 * Describes one fare of an ordered ticket. Gson fills it from JSON, and it is Parcelable so it can
 * travel inside TicketOrderItem's parcel. writeToParcel and the Parcel constructor share one fixed
 * field order, so a field that is added or moved must be changed in both together.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.ticket.TicketSelectNumberFareLabel

data class TicketOrderFare(
  @SerializedName("Fare_No") val fareNo: Int,
  @SerializedName("Fare_Name") val name: String,
  @SerializedName("Use_Date") val useDate: String,
  @SerializedName("Show_Time") val showTime: String?,
  @SerializedName("Show_Time_Text") val showTimeText: String?,
  @SerializedName("Show_Time_Value") val showTimeValue: String?,
  @SerializedName("Item_Price") val price: Int,
  @SerializedName("Item_Nos") val count: Int,
  @SerializedName("Fare_Type_List") val fareLabelList: List<TicketSelectNumberFareLabel>?,
  @SerializedName("APIShowTimeMark") val hasPreferredSession: Boolean
) : Parcelable {
  /**
   * The reads mirror writeToParcel: the fare number, then the name and use date (non-null,
   * enforced by !!), then the three nullable show-time strings, price and count, then the label
   * list and finally the flag.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
      ArrayList<TicketSelectNumberFareLabel>(size).apply {
        for (i in 0 until size) {
          add(TicketSelectNumberFareLabel.CREATOR.createFromParcel(parcel))
        }
      }
    },
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(fareNo)
    parcel.writeString(name)
    parcel.writeString(useDate)
    parcel.writeString(showTime)
    parcel.writeString(showTimeText)
    parcel.writeString(showTimeValue)
    parcel.writeInt(price)
    parcel.writeInt(count)
    // A presence marker comes before the list so that null and empty stay distinct after the round
    // trip. A null list writes just 0, while a list of two labels writes 1, then 2, then each
    // label.
    fareLabelList.also { arrayList ->
      if (arrayList == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(arrayList.size)
        for (fareLabel in arrayList) {
          fareLabel.writeToParcel(parcel, flags)
        }
      }
    }
    // The boolean is written as an int, and the constructor treats any nonzero value as true.
    parcel.writeInt(if (hasPreferredSession) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TicketOrderFare> {
      override fun createFromParcel(parcel: Parcel): TicketOrderFare {
        return TicketOrderFare(parcel)
      }

      override fun newArray(size: Int): Array<TicketOrderFare?> {
        return arrayOfNulls(size)
      }
    }
  }
}

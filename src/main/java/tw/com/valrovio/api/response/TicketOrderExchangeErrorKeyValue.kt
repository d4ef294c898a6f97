/*
 * Has the same shape as the order error pair but is keyed by an exchange key. Gson fills it from
 * JSON, and as a Parcelable it writes key then msg, which the Parcel constructor reads back in
 * that order.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketOrderExchangeErrorKeyValue(
  @SerializedName("Exchange_Key") val key: String,
  @SerializedName("Error_Msg") val msg: String
) : Parcelable {
  /**
   * Either !! throws a NullPointerException if the parcel holds a null string at that position.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(msg)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TicketOrderExchangeErrorKeyValue> {
      override fun createFromParcel(parcel: Parcel): TicketOrderExchangeErrorKeyValue {
        return TicketOrderExchangeErrorKeyValue(parcel)
      }

      override fun newArray(size: Int): Array<TicketOrderExchangeErrorKeyValue?> {
        return arrayOfNulls(size)
      }
    }
  }
}

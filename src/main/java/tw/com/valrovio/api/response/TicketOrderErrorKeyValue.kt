/*
 * Pairs an order key with its error message. Gson parses it from JSON and it is carried as an
 * Android Parcelable; key is written, and must be read, before msg.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketOrderErrorKeyValue(
  @SerializedName("Order_Key") val key: String,
  @SerializedName("Error_Msg") val msg: String
) : Parcelable {
  /**
   * The !! reads throw if a null string was written in either slot.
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
    @JvmField val CREATOR = object : Parcelable.Creator<TicketOrderErrorKeyValue> {
      override fun createFromParcel(parcel: Parcel): TicketOrderErrorKeyValue {
        return TicketOrderErrorKeyValue(parcel)
      }

      override fun newArray(size: Int): Array<TicketOrderErrorKeyValue?> {
        return arrayOfNulls(size)
      }
    }
  }
}

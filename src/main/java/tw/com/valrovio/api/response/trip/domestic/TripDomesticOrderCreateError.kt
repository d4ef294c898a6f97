/*
 * Holds one order-creation error as a data name and its message. TripDomesticOrderCreateErrorInfo
 * nests lists of these and calls writeToParcel and CREATOR on them directly, so the field order
 * here shapes that parent's parcel layout.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateError(
  @SerializedName("Data_Name")
  val dataName: String,
  @SerializedName("Error_Msg")
  val errorMsg: String
) : Parcelable {

  override fun describeContents() = 0

  /**
   * The order is value then message, and createFromParcel below must read in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(dataName)
      writeString(errorMsg)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TripDomesticOrderCreateError> {
      // A null string in the parcel makes the !! throw here.
      override fun createFromParcel(parcel: Parcel) = TripDomesticOrderCreateError(
        dataName = parcel.readString()!!,
        errorMsg = parcel.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderCreateError>(size)
    }
  }
}

/*
 * Holds the outcome of an order-creation attempt as an error flag and two lists of
 * TripDomesticOrderCreateError, one for the buyer and one general. It is parceled by hand. Each
 * list is written as a count followed by its entries, and createFromParcel reads the values back
 * in exactly the order writeToParcel wrote them.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateErrorInfo(
  @SerializedName("Error_Mark")
  val isError: Boolean,
  @SerializedName("Error_Buyer")
  val errorBuyer: List<TripDomesticOrderCreateError>,
  @SerializedName("Error_List")
  val errorList: List<TripDomesticOrderCreateError>
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Example: with isError true, two buyer errors and none in errorList, the parcel holds 1, 2,
   * four strings, then 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // The flag is stored as an int because it is read back as any nonzero value meaning true.
      writeInt(if (isError) 1 else 0)
      // The size comes first so the reader knows how many entries to read, since the entries carry
      // no end marker.
      writeInt(errorBuyer.size)
      errorBuyer.forEach { it.writeToParcel(dest, flags) }
      writeInt(errorList.size)
      errorList.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TripDomesticOrderCreateErrorInfo> {
      override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreateErrorInfo {
        val isError = parcel.readInt() != 0
        // If a count is negative, repeat runs zero times and the list comes back empty.
        val errorBuyerSize = parcel.readInt()
        val errorBuyer = mutableListOf<TripDomesticOrderCreateError>().apply {
          repeat(errorBuyerSize) {
            add(TripDomesticOrderCreateError.CREATOR.createFromParcel(parcel))
          }
        }
        // This count is only valid once every buyer entry has been read, because all the values
        // share one stream.
        val errorListSize = parcel.readInt()
        val errorList = mutableListOf<TripDomesticOrderCreateError>().apply {
          repeat(errorListSize) {
            add(TripDomesticOrderCreateError.CREATOR.createFromParcel(parcel))
          }
        }
        return TripDomesticOrderCreateErrorInfo(
          isError = isError,
          errorBuyer = errorBuyer,
          errorList = errorList
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderCreateErrorInfo>(size)
    }
  }
}

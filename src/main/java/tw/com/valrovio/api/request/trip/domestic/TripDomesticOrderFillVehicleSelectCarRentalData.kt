/*
 * Holds a rent-type string and a non-null list of option entries. writeToParcel writes the string,
 * then the list size, then each entry. Creator reads them back in the same order and builds each
 * entry through that entry type's CREATOR.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillVehicleSelectCarRentalData(
  @SerializedName("Rent_Type") val rentType: String,
  @SerializedName("Selected_Info") val selectedInfoList: List<TripDomesticOrderFillVehicleSelectCarRentalInfo>
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Unlike the enclosing request class, this class writes no presence flag, because both fields
    // are non-null and the record starts directly with the string.
    parcel.writeString(rentType)
    parcel.writeInt(selectedInfoList.size)
    selectedInfoList.forEach { it.writeToParcel(parcel, flags) }
  }

  class Creator : Parcelable.Creator<TripDomesticOrderFillVehicleSelectCarRentalData> {
    override fun createFromParcel(source: Parcel): TripDomesticOrderFillVehicleSelectCarRentalData {
      // The !! throws NullPointerException if the parcel holds a null string at this position, as
      // happens when reads fall out of step with writes.
      val rentType = source.readString()!!
      // A count of 0 yields an empty list. A count of 2 makes the loop read the next two records
      // as option entries.
      val count = source.readInt()
      val selectedInfoList = ArrayList<TripDomesticOrderFillVehicleSelectCarRentalInfo>(count).apply {
        for (i in 0 until count) {
          val item = TripDomesticOrderFillVehicleSelectCarRentalInfo.CREATOR.createFromParcel(source)
          add(item)
        }
      }
      return TripDomesticOrderFillVehicleSelectCarRentalData(rentType, selectedInfoList)
    }

    override fun newArray(size: Int): Array<TripDomesticOrderFillVehicleSelectCarRentalData?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TripDomesticOrderFillVehicleSelectCarRentalData> = Creator()
  }
}

/*
 * Carries one option as a key/value string pair, named Option_Type and Option_Value for Gson and
 * parceled as two strings with the key first.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillVehicleSelectCarRentalInfo(
  @SerializedName("Option_Type") val key: String,
  @SerializedName("Option_Value") val value: String
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The key must be written before the value, because createFromParcel reads them back by
    // position.
    parcel.writeString(key)
    parcel.writeString(value)
  }

  class Creator : Parcelable.Creator<TripDomesticOrderFillVehicleSelectCarRentalInfo> {
    override fun createFromParcel(source: Parcel): TripDomesticOrderFillVehicleSelectCarRentalInfo {
      // Both reads use !!, so a null string in the parcel fails with NullPointerException instead
      // of building an entry with null fields.
      val key = source.readString()!!
      val value = source.readString()!!
      return TripDomesticOrderFillVehicleSelectCarRentalInfo(key, value)
    }

    override fun newArray(size: Int): Array<TripDomesticOrderFillVehicleSelectCarRentalInfo?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TripDomesticOrderFillVehicleSelectCarRentalInfo> = Creator()
  }
}

/*
 * Holds one selectable option as a value and its display text, read by Gson from JSON and made
 * Parcelable by hand so it can travel through a Parcel.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOption(
  @SerializedName("Option_Value")
  val optionValue: String,
  @SerializedName("Option_Text")
  val optionText: String
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes both strings in declaration order, and createFromParcel reads them back in that same
   * order; changing one side alone swaps the fields.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(optionValue)
      writeString(optionText)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TripDomesticOption> {
      // The !! makes unparceling throw if either string was written as null.
      override fun createFromParcel(parcel: Parcel) = TripDomesticOption(
        optionValue = parcel.readString()!!,
        optionText = parcel.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<TripDomesticOption>(size)
    }
  }
}

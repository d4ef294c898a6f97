/*
 * Holds a text and value pair parsed from JSON by Gson. It can be parcelled by writing and reading
 * the two strings in the same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequireOption(
  @SerializedName("Text")
  val text: String,
  @SerializedName("Value")
  val value: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RequireOption> {
      // The non-null assertions throw if a null string is read. writeToParcel only writes non-null
      // properties, so a matching round trip avoids that.
      override fun createFromParcel(parcel: Parcel): RequireOption {
        return RequireOption(
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<RequireOption?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  /**
   * Writes text and then value, the order the creator reads them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
    parcel.writeString(value)
  }
}

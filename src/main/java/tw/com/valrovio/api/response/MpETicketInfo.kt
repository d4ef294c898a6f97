/*
 * Pairs a Line_No value with a passenger name read from JSON by Gson, and makes the pair
 * Parcelable so it can be passed in an Intent or Bundle.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MpETicketInfo(
  @SerializedName("Line_No")
  val no: String,
  @SerializedName("Pax_Name")
  val name: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(no)
    parcel.writeString(name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MpETicketInfo> {
      // Reads the fields in the order writeToParcel wrote them, no then name; swapping either side
      // would mix them up.
      override fun createFromParcel(parcel: Parcel) = MpETicketInfo(parcel.readString()!!, parcel.readString()!!)
      override fun newArray(size: Int): Array<MpETicketInfo?> = arrayOfNulls(size)
    }
  }
}

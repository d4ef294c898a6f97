/*
 * Holds the tour number, departure and return dates and passenger list sent for a domestic trip
 * order, under the server's JSON names set by Gson, and carries them between Android components as
 * a Parcelable. writeToParcel writes the tour number, both dates, the passenger count and then
 * each passenger. createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPaxInfoRequest(
  @SerializedName("Tour_No")
  val tourNo: Int,
  @SerializedName("Departure_Date")
  val departureDate: String,
  @SerializedName("Return_Date")
  val returnDate: String,
  @SerializedName("Pax_List")
  val paxList: List<TripDomesticOrderFillPaxInfo>
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TripDomesticOrderFillPaxInfoRequest> = Creator()
  }

  class Creator : Parcelable.Creator<TripDomesticOrderFillPaxInfoRequest> {
    override fun newArray(size: Int): Array<TripDomesticOrderFillPaxInfoRequest?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPaxInfoRequest {
      return TripDomesticOrderFillPaxInfoRequest(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<TripDomesticOrderFillPaxInfo>().apply {
          // The count written ahead of the passengers sets how many records to read; an empty list
          // writes zero and reads none.
          repeat(parcel.readInt()) {
            TripDomesticOrderFillPaxInfo.CREATOR.createFromParcel(parcel)
              .let { add(it) }
          }
        }
      )
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(tourNo)
    dest.writeString(departureDate)
    dest.writeString(returnDate)
    dest.writeInt(paxList.size)
    paxList.forEach { it.writeToParcel(dest, flags) }
  }
}

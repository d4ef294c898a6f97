/*
 * Initial order request carrying the source, the fare-passenger entries and the chosen train
 * entries. Gson maps each property to its annotated JSON key. Its parcel layout is one string
 * followed by two size-prefixed lists, which is the same layout HsrOrderFillRequest uses for its
 * first three fields.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hsr.HsrTicketNos

data class HsrOrderInitialRequest(
  @SerializedName("Source")
  val source: String,
  @SerializedName("FarePax_List")
  val ticketNosList: List<HsrTicketNos>,
  @SerializedName("Thsr_List")
  val selectedTicketList: List<HsrTicketDetail>
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Each list is preceded by its size so the reader knows how many element records follow. For
   * example, one selected ticket is written as 1 and then that HsrTicketDetail record.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(source)
      writeInt(ticketNosList.size)
      ticketNosList.forEach { it.writeToParcel(dest, flags) }
      writeInt(selectedTicketList.size)
      selectedTicketList.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HsrOrderInitialRequest> = object : Parcelable.Creator<HsrOrderInitialRequest> {

      override fun createFromParcel(parcel: Parcel): HsrOrderInitialRequest =
        with(parcel) {
          // MutableList(readInt()) reads each count before building its elements, so the reads
          // follow the write order exactly. A null source string fails with
          // IllegalArgumentException.
          HsrOrderInitialRequest(
            source = requireNotNull(readString()),
            ticketNosList = MutableList(readInt()) { HsrTicketNos.CREATOR.createFromParcel(this) },
            selectedTicketList = MutableList(readInt()) { HsrTicketDetail.CREATOR.createFromParcel(this) }
          )
        }

      override fun newArray(size: Int): Array<HsrOrderInitialRequest?> =
        arrayOfNulls(size)
    }
  }
}

/*
 * Holds the full order form for a high-speed-rail booking. Gson maps each property to the JSON key
 * named in its @SerializedName. The Parcelable implementation lets the object pass between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * and each list is stored as its size followed by its elements.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hsr.HsrOrderTimeType
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import kotlinx.parcelize.parcelableCreator

data class HsrOrderFillRequest(
  @SerializedName("Source")
  val source: String,
  @SerializedName("FarePax_List")
  val ticketNosList: List<HsrTicketNos>,
  @SerializedName("Thsr_List")
  val selectedTicketList: List<HsrTicketDetail>,
  @SerializedName("InsertJobDemand_List")
  val otherTimeList: List<HsrOrderTimeType>,
  @SerializedName("Delivery_Name")
  val deliveryType: String,
  @SerializedName("Delivery_Value")
  val deliveryValue: String,
  @SerializedName("Store_Code")
  val storeCode: Int,
  @SerializedName("Receive_User")
  val userName: String,
  @SerializedName("Receive_Phone")
  val userPhoneNumber: String,
  @SerializedName("Zip_Code")
  val zipCode: String,
  @SerializedName("Contact_Country")
  val zone: String,
  @SerializedName("Contact_Town")
  val town: String,
  @SerializedName("Contact_Address")
  val address: String
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes the fields in declaration order. Each list goes out as an Int count, followed by each
   * element's own writeToParcel on the same parcel. For example, two HsrTicketNos entries are
   * written as 2 and then two element records.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(source)
      writeInt(ticketNosList.size)
      ticketNosList.forEach { it.writeToParcel(dest, flags) }
      writeInt(selectedTicketList.size)
      selectedTicketList.forEach { it.writeToParcel(dest, flags) }
      writeInt(otherTimeList.size)
      otherTimeList.forEach { it.writeToParcel(dest, flags) }
      writeString(deliveryType)
      writeString(deliveryValue)
      writeInt(storeCode)
      writeString(userName)
      writeString(userPhoneNumber)
      writeString(zipCode)
      writeString(zone)
      writeString(town)
      writeString(address)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<HsrOrderFillRequest> = object : Parcelable.Creator<HsrOrderFillRequest> {

      override fun createFromParcel(parcel: Parcel): HsrOrderFillRequest =
        with(parcel) {
          // Named arguments are evaluated top to bottom, which reproduces the write order.
          // MutableList(readInt()) reads the count first and then calls the element creator that
          // many times, so a count of 0 gives an empty list. HsrOrderTimeType's creator comes from
          // kotlinx.parcelize's parcelableCreator. requireNotNull throws IllegalArgumentException
          // if any string reads back as null.
          HsrOrderFillRequest(
            source = requireNotNull(readString()),
            ticketNosList = MutableList(readInt()) { HsrTicketNos.CREATOR.createFromParcel(this) },
            selectedTicketList = MutableList(readInt()) { HsrTicketDetail.CREATOR.createFromParcel(this) },
            otherTimeList = MutableList(readInt()) { parcelableCreator<HsrOrderTimeType>().createFromParcel(this) },
            deliveryType = requireNotNull(readString()),
            deliveryValue = requireNotNull(readString()),
            storeCode = readInt(),
            userName = requireNotNull(readString()),
            userPhoneNumber = requireNotNull(readString()),
            zipCode = requireNotNull(readString()),
            zone = requireNotNull(readString()),
            town = requireNotNull(readString()),
            address = requireNotNull(readString())
          )
        }

      override fun newArray(size: Int): Array<HsrOrderFillRequest?> =
        arrayOfNulls(size)
    }
  }
}

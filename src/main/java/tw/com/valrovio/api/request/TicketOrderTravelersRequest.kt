/*
 * Describes one traveler's ticket line: the pax, item and fare numbers, the use date and show
 * time, and key-value traveler details; Parcelize lets it be put in a Bundle or Intent.
 */
package tw.com.valrovio.api.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketOrderTravelersRequest(
  @SerializedName("Pax_No")
  var paxNo: Int,
  @SerializedName("Item_No")
  var itemNo: Int,
  @SerializedName("Fare_No")
  var fareNo: Int,
  @SerializedName("Use_Date")
  var useDate: String,
  @SerializedName("Show_Time")
  var showTimeValue: String,
  @SerializedName("PaxInfo_List")
  var paxInfoList: List<PaxInfoKeyValue>,
) : Parcelable

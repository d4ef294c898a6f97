/*
 * Links one passenger, by line number and key, to an add-on; its other-info list may be null.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailAddonPax(
  @SerializedName("Pax_Line_No")
  val paxLineNo: Int,
  @SerializedName("Pax_Key")
  val key: String,
  @SerializedName("Other_Info")
  val otherInfoList: List<TripDomesticOrderFillPriceDetailOtherInfo>?
)

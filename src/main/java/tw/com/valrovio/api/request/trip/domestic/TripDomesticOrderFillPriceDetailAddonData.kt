/*
 * Groups one trip day's add-ons: the day number, its date and their details, serialized under the
 * Gson JSON names.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailAddonData(
  @SerializedName("Day_No")
  val dayNo: Int,
  @SerializedName("Addon_Date")
  val addonDate: String,
  @SerializedName("Addon_Info_List")
  val detailList: List<TripDomesticOrderFillPriceDetailAddonDetail>
)

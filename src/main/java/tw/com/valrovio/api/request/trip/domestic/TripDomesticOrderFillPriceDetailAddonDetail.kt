/*
 * Describes one add-on by its number and type, with the passengers it applies to, under
 * Gson-mapped JSON names.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailAddonDetail(
  @SerializedName("Addon_No")
  val addonNo: Int,
  @SerializedName("Addon_Type")
  val type: String,
  @SerializedName("Addon_Pax_List")
  val paxList: List<TripDomesticOrderFillPriceDetailAddonPax>
)

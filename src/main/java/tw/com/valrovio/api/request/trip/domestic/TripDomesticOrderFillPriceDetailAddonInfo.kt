/*
 * Pairs an add-on value string with its per-day add-on data list, named for JSON by Gson.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailAddonInfo(
  @SerializedName("Addon_Value")
  val key: String,
  @SerializedName("Addon_List")
  val dataList: List<TripDomesticOrderFillPriceDetailAddonData>
)

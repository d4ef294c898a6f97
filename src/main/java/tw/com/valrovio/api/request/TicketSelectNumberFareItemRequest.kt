/*
 * Pairs a fare number with an Item_Nos value; either may be null.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class TicketSelectNumberFareItemRequest(
  @SerializedName("Fare_No")
  var fareNo: Int?,
  @SerializedName("Item_Nos")
  var itemNos: Int?
)

/*
 * Carries the request body for choosing ticket numbers for an item on a use date, with one fare
 * list entry for each fare.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class TicketSelectNumberRequest {
  @SerializedName("Item_No")
  lateinit var itemNo: String

  @SerializedName("Use_Date")
  lateinit var useDate: String

  @SerializedName("Show_Time")
  var showTime: String? = null

  /**
   * Like showTime, the two Origin_ fields default to null, whereas the lateinit fields must be
   * assigned before Kotlin code reads them.
   */
  @SerializedName("Origin_Use_Date")
  var originalUseDate: String? = null

  @SerializedName("Origin_Show_Time")
  var originalShowTime: String? = null

  @SerializedName("ShoppingCart_Mode")
  lateinit var shoppingCartMode: String

  @SerializedName("Fare_List")
  lateinit var ticketSelectNumberFareList: List<TicketSelectNumberFareItemRequest>
}

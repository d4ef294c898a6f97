/*
 * Holds three Gson-mapped lists of errors for orders, exchanges and passengers, keyed by the JSON
 * field names in the annotations.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TicketOrderError(
  @SerializedName("ErrorOrder_List") val errorOrderList: List<TicketOrderErrorKeyValue>,
  @SerializedName("ErrorExchange_List") val errorExchangeList: List<TicketOrderExchangeErrorKeyValue>,
  @SerializedName("ErrorPaxList_List") val errorPaxList: List<TicketOrderPaxError>
)

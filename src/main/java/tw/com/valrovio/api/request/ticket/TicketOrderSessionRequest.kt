/*
 * Gson request body naming a fare, a use date and an item count for a ticket session.
 */
package tw.com.valrovio.api.request.ticket

import com.google.gson.annotations.SerializedName

data class TicketOrderSessionRequest (
    @SerializedName("Fare_No")
    val fareNo: Int,

    @SerializedName("Use_Date")
    val useDate: String,

    @SerializedName("Item_Nums")
    val itemCount: Int,
)

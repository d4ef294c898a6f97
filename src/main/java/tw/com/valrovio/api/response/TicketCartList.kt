/*
 * Holds one shopping cart as Gson reads it from JSON: a checkout flag, a retail total, a title
 * note, and an item list that may be null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TicketCartList(
    @SerializedName("Checkout_Mark")
    val checkMark: Boolean,
    @SerializedName("Retail_Total")
    val retailTotal: Int,
    @SerializedName("Item_List")
    val itemList: List<TicketCart>?,
    @SerializedName("Cart_Title_Note")
    val note: String
)

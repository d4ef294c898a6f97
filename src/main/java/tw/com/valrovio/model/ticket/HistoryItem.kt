/*
 * Plain Gson model of a history entry: a ticket name, large and small picture URLs, a link type
 * and value, and a price kept as text, all nullable.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class HistoryItem(
    @SerializedName(value = "Ticket_Name")
    val ticketName: String?,
    @SerializedName(value = "Pic_Url")
    val imageUrl: String?,
    @SerializedName(value = "Small_Pic_Url")
    val smallImageUrl: String?,
    @SerializedName(value = "Link_Type")
    val linkType: String?,
    @SerializedName(value = "Link_Value")
    val linkValue: String?,
    @SerializedName(value = "Retail_Price")
    val price: String?
)

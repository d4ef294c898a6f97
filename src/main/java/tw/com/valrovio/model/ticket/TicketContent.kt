/*
 * Holds one ticket entry parsed by Gson: its names, image URLs, the Ticket_Seq key as ticketNo,
 * and its list of ticket items.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketContent(
    @SerializedName("Ticket_Name") val ticketName: String?,
    @SerializedName("Pic_Url") val imageUrl: String?,
    @SerializedName("Small_Pic_Url") val smallImageUrl: String?,
    @SerializedName("English_Name") val englishName: String?,
    @SerializedName("Item_List") val ticketItemList: List<TicketItem>,
    @SerializedName("Ticket_Seq") val ticketNo: String?
)

/*
 * Maps a ticket page's JSON to properties through Gson's @SerializedName keys: images, titles,
 * filters, ticket entries and popular tickets.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName("Pic_Url") val imageUrl: String?,
    @SerializedName("Small_Pic_Url") val smallImageUrl: String?,
    @SerializedName("Page_Type") val pageType: String?,
    @SerializedName("Page_Title") val pageTitle: String?,
    @SerializedName("Page_SubTitle") val pageSubTitle: String?,
    @SerializedName("Filter_List") val filterList: List<Filter>,
    @SerializedName("Ticket_List") var ticketList: List<TicketContent>,
    @SerializedName("PopularTicket_List") val hotList: List<HotTicket>
)

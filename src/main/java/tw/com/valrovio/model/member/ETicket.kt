/*
 * Wraps the list of e-tickets parsed from JSON together with its last update time string.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class ETicket(
    @SerializedName("ETicket_List")
    val eTicketList: List<ETicketListItem>,
    @SerializedName("Last_Update_Time")
    val eTicketLastUpdateTime: String
)

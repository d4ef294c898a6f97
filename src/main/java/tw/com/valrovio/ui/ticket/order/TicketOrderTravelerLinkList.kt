/*
 * Links one traveler input field to its traveler number, display name and mapping key.
 */
package tw.com.valrovio.ui.ticket.order

import tw.com.valrovio.ui.common.InputItem

data class TicketOrderTravelerLinkList(
    var paxNo: Int,
    val paxName: String,
    val mappingKey: String,
    var inputItem: InputItem
)

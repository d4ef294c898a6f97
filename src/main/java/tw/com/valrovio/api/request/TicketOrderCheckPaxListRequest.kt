/*
 * Wraps a traveler list so that Gson serializes it under one JSON key.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class TicketOrderCheckPaxListRequest(
        @SerializedName(value = "PaxList_List")
        var paxList: List<TicketOrderTravelersRequest>)

/*
 * Maps a response whose History_List JSON array becomes a list of HistoryItem.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.ticket.HistoryItem

data class HistoryResponse(
        @SerializedName(value = "History_List") val historyList: List<HistoryItem>
) : BaseResponse()

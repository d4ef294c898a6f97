/*
 * Ticket text fields and a list of show-time session data, as Gson reads them from keys such as
 * Ticket_Name and ApiShowTimeList. Every field is nullable, so callers must handle missing values.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.TicketOrderResultSessionData

data class JobListItem(
    @SerializedName("Ticket_Name")      val ticketName: String?,
    @SerializedName("Use_Remark")       val useRemark: String?,
    @SerializedName("Notice_Remark")    val noticeRemark: String?,
    @SerializedName("Return_Rule")      val returnRule: String?,
    @SerializedName("ApiShowTimeList")  val sessionDataList: List<TicketOrderResultSessionData>?
)

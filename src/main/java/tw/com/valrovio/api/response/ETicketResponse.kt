/*
 * Gson-deserialized response holding one ETicket under ETicketData alongside the BaseResponse
 * fields.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.ETicket

data class ETicketResponse(
    @SerializedName("ETicketData")
    val eTicket: ETicket
): BaseResponse()

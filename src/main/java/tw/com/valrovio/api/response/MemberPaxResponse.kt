/*
 * Gson fills paxList from the reply's Pax_List array, one Pax.PaxListItem per entry.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.Pax

data class MemberPaxResponse(@SerializedName("Pax_List") val paxList: List<Pax.PaxListItem>) : BaseResponse()

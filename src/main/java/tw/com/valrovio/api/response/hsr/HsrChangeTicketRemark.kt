/*
 * Pairs a notice title with a list that Gson fills with HsrChangeTicketContent items.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrChangeTicketRemark(
    @SerializedName("Notice_Title")
    val title: String,
    @SerializedName("NoticeContent_List")
    val list: List<HsrChangeTicketContent>
)

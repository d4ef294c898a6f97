/*
 * Gson maps one JSON notice item, a title plus description text, into this immutable holder.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrChangeTicketContent(
    @SerializedName("Content_Title")
    val title: String,
    @SerializedName("Content_Descrpition")
    val description: String
)

/*
 * Holds a link's item type, word and URL as non-null strings read by Gson.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketDetailLinkInfo(
    @SerializedName("Item_Type") val itemType: String,
    @SerializedName("Link_Word") val linkWord: String,
    @SerializedName("B2C_Link_Url") val linkUrl: String
)

/*
 * Gson model for one named extra field and its text content, both nullable.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketItemDetailExField(
    @SerializedName ("Field_Name")
    val fieldName: String?,
    @SerializedName ("Field_Content")
    val fieldContent: String?
)

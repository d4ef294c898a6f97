package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * One rule of an order's refund rules: its heading and its text, which may hold HTML links.
 */
data class MpOrderNoteContent(
    @SerializedName("Rule_Title")
    val title: String,
    @SerializedName("Rule_Desc")
    val content: String
)

/*
 * Groups an order's rules under one Rule_Types label, each list item parsed as MpOrderNoteContent.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderRule(
    @SerializedName("Rule_Types")
    val title: String,
    @SerializedName("Rule_List")
    val contentList: List<MpOrderNoteContent>
)

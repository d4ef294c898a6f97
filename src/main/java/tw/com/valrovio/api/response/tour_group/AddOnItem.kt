/*
 * Gson-mapped add-on entry: a Title plus the member order links read from Link_List.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.member.MemberOrderLinkItem

data class AddOnItem(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Link_List")
    val linkList: List<MemberOrderLinkItem>
)

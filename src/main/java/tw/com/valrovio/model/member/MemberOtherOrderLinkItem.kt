/*
 * Groups links under one named order heading, with Gson filling the list from the Link_List array.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class MemberOtherOrderLinkItem(
    @SerializedName("OrderLink_Name") val orderLinkName: String,
    @SerializedName("Link_List") val linkList: List<MemberOrderLinkItem>,
)

/*
 * Holds one hot-ticket entry that Gson fills from JSON, binding each field to the key named in its
 * SerializedName annotation.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

/**
 * Only linkValue and linkType are typed non-null, and the price is kept as a String here.
 */
data class HotTicket(
    // 名稱
    @SerializedName("Ticket_Name") val ticketName: String?,
    // 參數
    @SerializedName("Link_Value") val linkValue: String,
    // 連結種類
    @SerializedName("Link_Type") val linkType: String,
    // 圖片
    @SerializedName("Pic_Url") val imageUrl: String?,
    // 迷你圖片
    @SerializedName("Small_Pic_Url") val smallImageUrl: String?,
    // 售價
    @SerializedName("Retail_Price") val retailPrice: String?,
    // 標籤列表
    @SerializedName("TicketItem_Type_List") val ticketLabelList: List<TicketItemLabel>?
)

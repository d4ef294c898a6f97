/*
 * Holds one ticket item parsed by Gson: its number, name, price and discount strings, expand and
 * strike-through flags, and optional labels.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketItem(
    @SerializedName("Item_No") val itemNo: Int,
    @SerializedName("Item_Name") val itemName: String?,
    @SerializedName("Original_Price_Remark") val originalPrice: String?,
    @SerializedName("Retail_Price") val retailPrice: String?,
    @SerializedName("Expand_Mark") val expandMark: Boolean,
    @SerializedName("Price_Discount") val priceDiscount: String?,
    @SerializedName("Cross_Out_Mark") val isNeedShowStrike: Boolean,
    @SerializedName("TicketItem_Type_List") val ticketLabelList: List<TicketItemLabel>?
)

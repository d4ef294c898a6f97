/*
 * Describes one cart line item as Gson maps it from the JSON keys given in SerializedName,
 * carrying its fares, show time text and value, memo, picture URL, and optional fare labels and
 * GA4 parameters.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.ticket.TicketGA4Param
import tw.com.valrovio.model.ticket.TicketSelectNumberFareLabel

/**
 * Only useDate and checkMark are var, so they can change after parsing; Gson sets fields without
 * Kotlin null checks, so a missing key can still leave a non-null String null.
 */
data class TicketCart(
    @SerializedName("Item_No")
    val itemNo: Int,
    @SerializedName("Ticket_Name")
    val ticketName: String,
    @SerializedName("Item_Name")
    val itemName: String,
    @SerializedName("Use_Date_Display")
    var useDate: String,
    @SerializedName("Show_Time_Text")
    val showTimeText: String,
    @SerializedName("Show_Time_Value")
    val showTimeValue: String,
    @SerializedName("Item_Checkout_Mark")
    var checkMark: Boolean,
    @SerializedName("Item_Memo")
    val itemMemo: String,
    @SerializedName("Pic_Url")
    val picUrl: String,
    @SerializedName("Fare_List")
    val fareList: List<TicketCartFare>,
    @SerializedName("Modify_Mark")
    val modifyMark: Boolean,
    @SerializedName("Fare_Type_List")
    val fareLabelList: List<TicketSelectNumberFareLabel>?,
    @SerializedName("GA4")
    val ticketGA4Param: TicketGA4Param?
)

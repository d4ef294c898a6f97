/*
 * Describes one fare inside a cart line as Gson reads it, with count, unit and total retail
 * prices, and optional labels, date and type.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.TicketSelectNumberFareLabel

/**
 * priceTotal is taken as sent and is not computed here from price and itemCount; Gson fills the
 * fields directly, bypassing this constructor.
 */
data class TicketCartFare(
    @SerializedName("Fare_No")
    val fareNo: Int,
    @SerializedName("Fare_Name")
    val fareName: String,
    @SerializedName("Item_Nos")
    val itemCount: Int,
    @SerializedName("Retail_Price")
    val price: Int,
    @SerializedName("Retail_Total_Price")
    val priceTotal: Int,
    @SerializedName("Modify_Mark")
    val modifyMark: Boolean,
    @SerializedName("Fare_Type_List")
    val fareLabelList: List<TicketSelectNumberFareLabel>?,
    @SerializedName("Item_Category5")
    val useDate: String?,
    @SerializedName("Item_Type")
    val tag: String?
)

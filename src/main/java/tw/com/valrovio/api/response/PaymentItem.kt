/*
 * Holds one payable line item decoded by Gson: its number, type, passenger memo, sales total,
 * amount received, current receivable, and selection and modify flags.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentItem(
    @SerializedName("Lint_No") val paymentNo: Int,
    @SerializedName("Quote_Type") val type: String,
    @SerializedName("Pax_Memo") val name: String,
    @SerializedName("Item_Sales") val totalPrice: Int,
    @SerializedName("Item_Received") val paid: Int,
    @SerializedName("Current_Receivable") val price: Int,
    @SerializedName("Item_Select_Mark") val isSelected: Boolean,
    @SerializedName("Modify_Mark") val isModifyAble: Boolean
)

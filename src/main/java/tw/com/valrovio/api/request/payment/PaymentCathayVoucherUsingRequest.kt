/*
 * Gson request body for an order that sends two voucher lists, the already used entries and the
 * current ones, plus a deleteMark flag; it is not Parcelable.
 */
package tw.com.valrovio.api.request.payment

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.request.payment.common.CathayVoucherData

data class PaymentCathayVoucherUsingRequest(
    @SerializedName("Order_No") val orderNo: String,
    @SerializedName("Used_Cathay_Voucher_Data") val usedVoucherDataList: List<CathayVoucherData>,
    @SerializedName("Current_Cathay_Voucher_Data") val currentVoucherDataList: List<CathayVoucherData>,
    @SerializedName("Delete_Mark") val deleteMark: Boolean
)

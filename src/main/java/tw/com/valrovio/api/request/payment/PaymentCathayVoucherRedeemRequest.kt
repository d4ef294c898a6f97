/*
 * Gson request body pairing an order number with the voucher entries to redeem; unlike the init
 * request, it is not Parcelable.
 */
package tw.com.valrovio.api.request.payment

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.request.payment.common.CathayVoucherData

data class PaymentCathayVoucherRedeemRequest(
    @SerializedName("Order_No") val orderNo: String,
    @SerializedName("Redeem_Cathay_Voucher_Data") val redeemCathayVoucherData: List<CathayVoucherData>
)

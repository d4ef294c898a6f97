/*
 * Gson decodes a voucher alert reply into this class, filling each property from the JSON key
 * named in its SerializedName annotation.
 */
package tw.com.valrovio.api.response.payment

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.payment.common.TextItem

/**
 * Receivable and redeem amounts are kept as strings; only the voucher number is typed as Int.
 */
data class PaymentCathayVoucherAlertResponse(
    @SerializedName("Voucher_No")
    val voucherNo: Int,

    @SerializedName("Current_Receivable")
    val currentReceivable: String,

    @SerializedName("Total_Redeem_Amount")
    val totalRedeemAmount: String,

    @SerializedName("New_Current_Receivable")
    val newCurrentReceivable: String,

    @SerializedName("Remark")
    val remark: List<TextItem>
) : BaseResponse()

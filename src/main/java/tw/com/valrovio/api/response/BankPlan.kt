/*
 * One installment plan of a bank: a TapPay flag, a merchant id, Installment_Nos as an integer code
 * and a plan name.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class BankPlan(
        @SerializedName("IsTappay_Mark")
        val isTapPay: Boolean,
        @SerializedName("Merchant_Id")
        val merchantId: String,
        @SerializedName("Installment_Nos")
        val code: Int,
        @SerializedName("Payment_Plan")
        val name: String
)

/*
 * Describes a payment by transfer to a virtual bank account, read by Gson from the reply's JSON
 * keys.
 */
package tw.com.valrovio.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Remittance(
    @SerializedName("Payment_Time")
    val paymentCreateTime: String,
    @SerializedName("Bank_Code")
    val bankCode: String,
    @SerializedName("Virtual_Account")
    val account: String,
    @SerializedName("Order_Receivable")
    val price: String,
    @SerializedName("Remittance_Explain")
    val note: String
) : Parcelable

/*
 * Describes one payment option decoded by Gson; note and warning are nullable, so the JSON may
 * omit them.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("Pay_By_Code") val code: String,
    @SerializedName("Pay_By") val name: String,
    @SerializedName("Pay_By_Note") val note: String?,
    @SerializedName("Pay_By_Warn") val warning: String?
)

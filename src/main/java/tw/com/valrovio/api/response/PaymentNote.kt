/*
 * Wraps the single Payment_Note string that Gson reads from JSON.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentNote(
    @SerializedName("Payment_Note") val note: String
)

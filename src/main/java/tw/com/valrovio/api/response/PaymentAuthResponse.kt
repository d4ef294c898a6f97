/*
 * Wraps the payment authorization result that the server sends under the auth data key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentAuthResponse(
    @SerializedName("Auth_Data")
    val paymentAuthResult: PaymentAuthResult
) : BaseResponse()

/*
 * Carries only an optional payer note, under the same key as PaymentAuthResult's payerWarmingMsg.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentCheckPayerResponse(
    @SerializedName("ProxySwipe_Note")
    val payerWarmingMsg: String?,
) : BaseResponse()

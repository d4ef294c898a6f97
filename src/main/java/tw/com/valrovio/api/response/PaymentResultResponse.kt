/*
 * Wraps the PaymentResult found under AuthResult_Data in a BaseResponse subclass.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentResultResponse(
    @SerializedName("AuthResult_Data") val paymentResult: PaymentResult
) : BaseResponse()

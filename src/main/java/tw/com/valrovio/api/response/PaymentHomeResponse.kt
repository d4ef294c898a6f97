package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Response wrapping [PaymentHome]
 */
data class PaymentHomeResponse(
    @SerializedName("Payment_Data") val paymentHome: PaymentHome
) : BaseResponse()

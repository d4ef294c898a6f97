/*
 * Gson fills deliveryData from the JSON Delivery_Data object of the response.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CheckReceiptResponse(
        @SerializedName("Delivery_Data")
        val deliveryData: DeliveryData
) : BaseResponse()

/*
 * Gson request body that pairs an order number with the holder name and the passengers to check.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class PaymentCheckPayerRequest(
    @SerializedName("Order_No")
    var orderNo: Int = 0,
    @SerializedName("Holder_Name")
    var payer: String = "",
    @SerializedName("OrderPax_List")
    var paxList: List<PaymentPax>? = null
)

/*
 * Gson request body for a status query, keyed by order and trade number plus optional passengers.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class PaymentCheckStatusRequest {

    @SerializedName("Order_No")
    var orderNo: Int = 0

    @SerializedName("Trade_No")
    var tradeNo: Int = 0

    @SerializedName("Pax_List")
    var paxList: List<PaymentPax>? = null
}

/*
 * Gson body that sends an orderNo of "A123" as {"Order_No":"A123"}.
 */
package tw.com.valrovio.api.service.mp

import com.google.gson.annotations.SerializedName

data class MpOrderDetailRequest(
    @SerializedName("Order_No")
    val orderNo: String
)

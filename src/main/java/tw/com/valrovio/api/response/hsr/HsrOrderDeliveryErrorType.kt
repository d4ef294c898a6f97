/*
 * One order's delivery error; either field is null when its key is absent.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderDeliveryErrorType(
    @SerializedName("Order_Key")
    val key: String?,
    @SerializedName("Error_Msg")
    val message: String?,
)

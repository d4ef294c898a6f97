/*
 * Names one order by its number, sent under Order_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class MemberOrderDetailRequest(
    /** 訂單編號 */
    @SerializedName("Order_No") var orderNo: String,
)

/*
 * Holds an order's status, title and remark, which Gson reads from the Order_Status, Order_Title
 * and Order_Remark keys.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderStatusResponse(
        @SerializedName("Order_Status")
        val status: String,
        @SerializedName("Order_Title")
        val title: String,
        @SerializedName("Order_Remark")
        val note: String ) : BaseResponse()

/*
 * Gson maps the reply's JSON keys onto member orders, the status choices offered for filtering
 * them, and a remark about that filter.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.Order

data class MemberOrderResponse(@SerializedName("Status_Filter") val statusFilter: List<MemberOrderStatus>,
                               @SerializedName("Filter_Remark") val filterRemark: String,
                               @SerializedName("Order_List") val orderList: List<Order.OrderListItem>) : BaseResponse()

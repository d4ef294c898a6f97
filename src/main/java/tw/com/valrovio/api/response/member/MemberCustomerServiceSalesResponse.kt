/*
 * Wraps the Sales_List array of salesperson entries, together with whatever fields BaseResponse
 * itself declares.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceSalesResponse(
        @SerializedName("Sales_List")
        val salesList: List<MemberCustomerServiceSales>
) : BaseResponse()

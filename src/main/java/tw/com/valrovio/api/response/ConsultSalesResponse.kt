package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * 諮詢客服人員回應
 *
 * @property salesList List of available sales person
 */
data class ConsultSalesResponse(
    @SerializedName("Sales_List")
    val salesList: List<ConsultSales>
) : BaseResponse()

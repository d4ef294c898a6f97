/*
 * Holds an order confirmation response that Gson fills from JSON, bundling the selected tickets,
 * extra time demands with their note, the fare breakdown and the delivery options.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.request.hsr.HsrTicketDetail

data class HsrOrderConfirmDetail(
    @SerializedName("Thsr_List")
    val selectedTicketList: List<HsrTicketDetail>,
    @SerializedName("JobDemand_Desc")
    val otherTimeNote: String,
    @SerializedName("JobDemand_List")
    val otherTimeList: List<HsrOrderTimeType>,
    @SerializedName("OrderFare")
    val orderPriceDetail: HsrOrderPriceDetail,
    @SerializedName("Delivery_List")
    val deliveryList: List<HsrOrderDelivery>,
)

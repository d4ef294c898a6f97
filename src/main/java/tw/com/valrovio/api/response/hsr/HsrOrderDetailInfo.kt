/*
 * Holds one order's detail as parsed from a JSON response: payment flags and amounts, the train
 * passenger list, order, fare and payment lists, invoice and receiver data, and sales info, each
 * bound to its JSON key by Gson.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hotel.HotelOrderDetailOrderInfo
import tw.com.valrovio.api.response.hotel.HsrTrainPaxDetail
import tw.com.valrovio.api.response.hotel.SalesInfo
import tw.com.valrovio.model.member.PaymentListItem

/**
 * Gson maps fields by the SerializedName strings, so a property can be renamed freely, but editing
 * an annotation value breaks the mapping. Amounts such as totalPrice and pricePaid arrive as
 * strings and need parsing before any arithmetic. Only paidStatus, the three optional lists,
 * changeTicketRemark and salesInfo are typed nullable.
 */
data class HsrOrderDetailInfo(
        @SerializedName("Pay_Mark")
        val payMark: Boolean,
        @SerializedName("Contact_Mark")
        val isContactUsVisible: Boolean,
        @SerializedName("Paid_Status")
        val paidStatus: String?,
        @SerializedName("Pay_Remark")
        val payRemark: String,
        @SerializedName("Order_No")
        val orderNo: String,
        @SerializedName("Web_Order_No")
        val webOrderNo: String,
        @SerializedName("Order_Receivable")
        val totalPrice: String,
        @SerializedName("Order_Received")
        val pricePaid: String,
        @SerializedName("TrainPax_List")
        val hsrTrainList: List<HsrTrainPaxDetail>,
        @SerializedName("Order_Info_List")
        val orderInfoList: List<HotelOrderDetailOrderInfo>?,
        @SerializedName("NoticeRemark")
        val changeTicketRemark: HsrChangeTicketRemark?,
        @SerializedName("Invoice_Idno")
        val invoiceIdo: String,
        @SerializedName("Invoice_Title")
        val invoiceTitle: String,
        @SerializedName("Receiver_Info")
        val receiver: String,
        @SerializedName("Mail_Address_Info")
        val mailAddress: String,
        @SerializedName("Invoice_Remark")
        val invoiceRemark: String,
        @SerializedName("FareInfo_List")
        val priceDetailList: List<HsrOrderPriceType>?,
        @SerializedName("Payment_List")
        val paymentList: List<PaymentListItem>?,
        @SerializedName("Sales_Info")
        val salesInfo: SalesInfo?
)

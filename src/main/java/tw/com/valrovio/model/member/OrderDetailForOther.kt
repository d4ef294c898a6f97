/*
 * Holds one order's details as parsed from a JSON response by Gson: paid and unpaid amounts,
 * status, customer and sales contacts, invoice and mailing data, ATM transfer account, display
 * flags, and nested payment, item and price lists. It only carries data and has no behaviour of
 * its own.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class OrderDetailForOther(
    @SerializedName("Order_Received") val paidPrice: String,
    @SerializedName("Order_Balance") val unpaidPrice: String,
    @SerializedName("Order_Status") val status: String,
    @SerializedName("Biz_Type") val bizType: String,
    @SerializedName("Order_No") val orderNo: Int,
    @SerializedName("Customer_Name") val customerName: String,
    @SerializedName("Mobile_No") val mobileNo: String,
    @SerializedName("Email_Address") val emailAddress: String,
    @SerializedName("Order_Remark") val orderRemark: String,
    @SerializedName("Order_Receivable") val orderReceivable: String,
    @SerializedName("Order_Deadline") val orderDeadline: String,
    @SerializedName("Emergency_Remark") val emergencyRemark: String,
    @SerializedName("Pay_Status") val payStatus: String,
    @SerializedName("Pay_Mark") val isOrderCanPay: Boolean,// 訂單可否付款 1:可付款 0:不可付款
    @SerializedName("Input_Time") val inputTime: String,
    @SerializedName("Company_Name") val companyName: String,
    @SerializedName("Company_Address") val companyAddress: String,
    @SerializedName("Sales_Name") val salesName: String,
    @SerializedName("Sales_Phone") val salesPhone: String,
    @SerializedName("Sales_Ext") val salesExt: String,
    @SerializedName("Sales_Remark") val salesRemark: String,
    @SerializedName("Payment_List") val paymentList: List<PaymentListItem>,
    @SerializedName("Invoice_Idno") val invoiceIdNo: String,
    @SerializedName("Invoice_Title") val invoiceTitle: String,
    @SerializedName("Receiver_Info") val receiverInfo: String,
    @SerializedName("Mail_Address_Info") val mailAddressInfo: String,
    @SerializedName("Invoice_Remark") val invoiceRemark: String,
    @SerializedName("ATM_Mark") val atmMark: Boolean, // ATM 轉帳虛擬帳號存在否 true: 存在, false: 不存在
    @SerializedName("ATM_Bank_No") val atmBankNo: String,
    @SerializedName("ATM_Virtual_Account") val atmVirtualAccount: String,
    @SerializedName("ATM_Payable") val atmPayable: String,
    @SerializedName("Pay_Remark") val payRemark: String?,
    @SerializedName("Data_List") val dataList: List<ItemList>?,
    @SerializedName("eTicket_Mark") val isETicketExited: Boolean, // eTicket 可否顯示 1:顯示 0:不顯示
    @SerializedName("Contact_Mark") val isContactUsVisible: Boolean, // 聯絡我們 1:顯示 0:不顯示
    @SerializedName("Price_Info_List") val priceInfoList: List<PriceData>?,
    @SerializedName("Price_Discount_List") val priceDiscountList: List<PriceData>?
)

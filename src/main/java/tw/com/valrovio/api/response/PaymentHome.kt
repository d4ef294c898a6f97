package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.payment.ReceiptData

/**
 * Payment data carried by [PaymentHomeResponse]
 */
data class PaymentHome(
    @SerializedName("Payment_Deadline") val deadLine: String,
    @SerializedName("Order_No") val orderNo: Int,
    @SerializedName("Order_Remark") val orderRemark: String,
    @SerializedName("PaymentMethod_List") val methodList: List<PaymentMethod>,
    @SerializedName("Bank_List") val bankList: List<Bank>,
    @SerializedName("Pax_List") val paxList: List<PaymentItem>,
    @SerializedName("Delivery_List") val deliveryList: List<PaymentDelivery>,
    @SerializedName("Holder_Note") val holderNote: String,
    @SerializedName("Apply_Remark") val applyRemark: String?,
    @SerializedName("Link_Type") val linkType: String?,
    @SerializedName("Departure_Date") val hotelCheckInDate: String,
    @SerializedName("Delivery_Info") val defaultDelivery: ReceiptData?,
    @SerializedName("Holder_Mark") val isShowCardHolder: Boolean,
    @SerializedName("VoucherDataInfo_List") val couponList: List<Coupon>,
    @SerializedName("Voucher_Code_List") val couponDetailList: List<CouponDetail>,
    @SerializedName("Encrypt_Order_No") val encryptOrderNo: String,
    @SerializedName("Voucher_Link") val voucherLink: String,
    @SerializedName("Voucher_Mark") val voucherMark: Boolean,
    @SerializedName("Amount_Mark") val isFullAmountDiscounted: Boolean,
    @SerializedName("Payment_Note_List") val paymentNoteList: List<PaymentNote>,
    @SerializedName("Allow_Mark") val isAllowed: Boolean
)

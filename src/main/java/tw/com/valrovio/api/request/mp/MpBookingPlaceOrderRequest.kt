package tw.com.valrovio.api.request.mp

import com.google.gson.annotations.SerializedName

/**
 * Places a flight order for a held fare (page and breakdown): the buyer, invoice and travellers
 * checked before, the promo code and coins as priced ([promoInit]), and the buyer's answers to
 * the price-changed and repeated-order questions the server may have asked.
 */
data class MpBookingPlaceOrderRequest(
    @SerializedName("Breakdown_Select_No") val breakdownNo: String,
    @SerializedName("Buyer_Email") val buyerEmail: String,
    @SerializedName("Buyer_Name") val buyerName: String,
    @SerializedName("Mobile_No") val buyerPhone: String,
    @SerializedName("Invoice_Detail") val invoiceDetail: InvoiceDetail?,
    @SerializedName("Pax_List") val paxList: List<Pax>,
    @SerializedName("Page_Id") val pageID: String,
    @SerializedName("Start_Date") val startDate: String,
    @SerializedName("Confirm_PriceDiff_Mark") val isUserConfirmPriceDiff: Boolean,
    @SerializedName("Confirm_RepeatOrder_Mark") val isUserConfirmRepeatOrder: Boolean,
    @SerializedName("Promo_Code") val promoCode: String,
    @SerializedName("Promo_Init") val promoInit: PromoInit,
)

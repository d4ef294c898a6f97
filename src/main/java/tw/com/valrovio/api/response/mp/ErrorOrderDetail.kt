package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * - 錯誤訂單 detail
 */
data class ErrorOrderDetail(
    /** 聯絡人資料 */
    @field:SerializedName("Buyer_Detail")
    val buyerDetail: BuyerDetail?,
    /** 錯誤訊息 */
    @field:SerializedName("Display_Message")
    val displayMessage: String?,
    /** 發票資料 */
    @field:SerializedName("Invoice_Detail")
    val invoiceDetail: InvoiceDetail?,
    /** 旅客資料 */
    @field:SerializedName("Pax_List")
    val paxList: List<Pax>?,
    /** 優惠代碼 */
    @field:SerializedName("Promo_Code")
    val promoCode: String?,
)

/*
 * Gson decodes a voucher setup reply into this nested structure. The top level holds illustration
 * and remark text, a total redeem amount and detail lines. Each detail line holds passenger
 * header/content pairs, usage counts, a button flag and voucher codes with their discounts.
 */
package tw.com.valrovio.api.response.payment

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.payment.common.TextItem

data class PaymentCathayVoucherInitResponse(
    @SerializedName("Illustrate")
    val illustrateList: List<TextItem>,

    @SerializedName("Remark")
    val remarkList: List<TextItem>,

    @SerializedName("Detail")
    val detailList: List<DetailItem>,

    @SerializedName("Total_Redeem_Amount")
    val totalRedeemAmount: String
) : BaseResponse() {
    /**
     * usedNumber and availableNumber are plain counts taken from the JSON. Nothing here checks
     * them against each other or against the size of voucherDetailList.
     */
    data class DetailItem(
        @SerializedName("Line_No")
        val lineNo: Int,

        @SerializedName("Pax_Data")
        val paxDataList: List<PaxData>,

        @SerializedName("Used_Number")
        val usedNumber: Int,

        @SerializedName("Available_Number")
        val availableNumber: Int,

        @SerializedName("Button_Mark")
        val buttonMark: Boolean,

        @SerializedName("Voucher_Detail")
        val voucherDetailList: List<VoucherDetailItem>
    )

    data class PaxData(
        @SerializedName("Header")
        val header: String,

        @SerializedName("Content")
        val content: String
    )

    /**
     * The discount stays a string, as received.
     */
    data class VoucherDetailItem(
        @SerializedName("Voucher_Code")
        val voucherCode: String,

        @SerializedName("Voucher_Discount")
        val voucherDiscount: String
    )
}

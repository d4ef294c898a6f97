/*
 * Gson request model that pairs a line number with the voucher codes applied to it.
 */
package tw.com.valrovio.api.request.payment.common

import com.google.gson.annotations.SerializedName

data class CathayVoucherData (
    @SerializedName("Line_No")
    val lineNo: Int,

    @SerializedName("Voucher_Code_List")
    val voucherCodeList: List<VoucherCode>,
)
{
    /**
     * Each code serializes as its own object rather than a bare string.
     */
    data class VoucherCode(
        @SerializedName("Voucher_Code")
        val voucherCode: String,
    ) {

    }
}

/*
 * Gson fills these classes from a JSON reply by the names in @SerializedName: the top level holds
 * a per-passenger list, an error text and a total, and each passenger nests its own vouchers.
 */
package tw.com.valrovio.api.response.payment

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class PaymentCathayVoucherUsingResponse(
  @SerializedName("Pax_List")
  val paxList: List<PaxItem>,
  @SerializedName("Error_Msg")
  val usingErrorMsg: String,
  @SerializedName("Total_Redeem")
  val totalRedeem: String?
) : BaseResponse() {

  data class PaxItem(
    @SerializedName("Line_No") val lineNo: Int,
    @SerializedName("Current_Redeem")
    val currentRedeem: List<VoucherItem>,
    @SerializedName("Used_Number")
    val usedNumber: Int,
    @SerializedName("Available_Number")
    val availableNumber: Int,
    @SerializedName("Button_Mark")
    val buttonMark: Boolean
  )

  /**
   * Discount amounts are kept as the strings received, with no numeric parsing here.
   */
  data class VoucherItem(
    @SerializedName("Voucher_Code")
    val voucherCode: String,
    @SerializedName("Discount_Amount")
    val discountAmount: String
  )
}

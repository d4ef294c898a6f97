/*
 * Gson-mapped coupon line: its name, its code and a discount amount read as an integer.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CouponDetail(
    @SerializedName("Voucher_Name")
    val name: String,
    @SerializedName("Voucher_Code")
    val code: String,
    @SerializedName("Discount_Amount")
    val discount: Int
)

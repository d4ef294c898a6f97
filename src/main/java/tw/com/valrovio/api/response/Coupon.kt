/*
 * Gson-mapped voucher entry: its type name, its name and a count kept as a string.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("Voucher_Type_Name")
    val type: String,
    @SerializedName("Voucher_Name")
    val name: String,
    @SerializedName("Voucher_Count")
    val count: String
)

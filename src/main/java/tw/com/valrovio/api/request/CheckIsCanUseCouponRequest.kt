/*
 * Gson-mapped payload carrying an order number, the PaymentPax list and a voucher type name; the
 * JSON keys come from the SerializedName values, not from the property names.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class CheckIsCanUseCouponRequest(
    @SerializedName("Order_No")
    val order: String,

    @SerializedName("Pax_List")
    val payItemList: List<PaymentPax>,

    @SerializedName("Voucher_Type_Name")
    val couponType: String
)

/*
 * Request data serialized to JSON, sending an order number, a boolean flag and an integer under
 * fixed keys.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class MemberTourPartnerRequest(
    @SerializedName("Order_No")
    var orderNo: String,
    @SerializedName("Allow_Pax_Mark")
    var allowPartnerMark: Boolean,
    @SerializedName("Allow_Pax_Unit")
    var allowDay: Int
)

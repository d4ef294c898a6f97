/*
 * One passenger reference, sent as its line number under the key Line_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class PaymentPax(
    @SerializedName("Line_No")
    var paxNo: Int
)

/*
 * Gson body whose two fields serialize as Page_Id and Breakdown_Select_No.
 */
package tw.com.valrovio.api.service.mp

import com.google.gson.annotations.SerializedName

data class MpBookingRequest(
    @SerializedName("Page_Id")
    var pageID: String,
    @SerializedName("Breakdown_Select_No")
    var breakdownNo: String
)

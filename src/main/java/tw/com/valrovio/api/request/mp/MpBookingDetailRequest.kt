package tw.com.valrovio.api.request.mp

import com.google.gson.annotations.SerializedName

/** Asks for the fare rules or the segment details of one chosen fare of a flight search page. */
data class MpBookingDetailRequest(
    @SerializedName("Page_Id") val pageId: String,
    @SerializedName("Breakdown_Select_No") val breakdownSelectNo: String,
)

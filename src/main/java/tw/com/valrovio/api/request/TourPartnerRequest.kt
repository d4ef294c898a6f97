/*
 * Gson body for a tour partner lookup: passenger name, code and order number.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * orderNo is a String here, unlike the Int in TogetherPassengersMailRequest.
 */
data class TourPartnerRequest(
    @SerializedName("Pax_Name") var paxName: String,
    @SerializedName("Password") var code: String,
    @SerializedName("Order_No") var orderNo: String,
)

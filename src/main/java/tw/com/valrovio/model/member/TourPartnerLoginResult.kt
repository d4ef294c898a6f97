/*
 * Holds the order number, passenger token and link type that Gson reads from their JSON keys.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class TourPartnerLoginResult(
    @SerializedName("Order_No")
    val orderNo: String,
    @SerializedName("Pax_Token")
    val paxToken: String,
    @SerializedName("Link_Type")
    val linkType: String,
)

/*
 * Ties an add-on product to one passenger by line number and key, with the price kept as text.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddOnProductPax(
    @SerializedName("Pax_Line_No") val paxLineNo: Int,
    @SerializedName("Pax_Key") val paxKey: String,
    @SerializedName("Addon_Price") val price: String,
    @SerializedName("Other_Info") val otherInfo: List<TripDomesticOrderFillBuyerInfo>?
)

/*
 * Buyer name, phone and email, mapped by Gson from the Buyer_ JSON keys to plain strings.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailBuyerInfo(
    @SerializedName("Buyer_Name") val name: String,
    @SerializedName("Buyer_Phone") val phone: String,
    @SerializedName("Buyer_Email") val email: String,
)

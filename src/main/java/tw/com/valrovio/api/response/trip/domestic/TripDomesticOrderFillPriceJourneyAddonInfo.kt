package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One surcharge; the price stays the string the server sent.
 */
data class TripDomesticOrderFillPriceJourneyAddonInfo(
    @SerializedName("Addon_No")
    val addonNo: Int,
    @SerializedName("Addon_Type")
    val type: String,
    @SerializedName("Addon_Price")
    val price: String
)

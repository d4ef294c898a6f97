package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One day's surcharges.
 */
data class TripDomesticOrderFillPriceJourneyAddon(
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Addon_Date")
    val addonDate: String,
    @SerializedName("Addon_Info_List")
    val infoList: List<TripDomesticOrderFillPriceJourneyAddonInfo>
)

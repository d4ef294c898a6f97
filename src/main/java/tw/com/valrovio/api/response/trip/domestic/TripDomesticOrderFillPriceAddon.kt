/*
 * Holds the journey surcharge list that Gson reads from the Journey_Addon field.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceAddon(
    /**
     * 去程加價
     * 回程加價
     */
    @SerializedName("Journey_Addon")
    val journeyAddonList: List<TripDomesticOrderFillPriceJourneyAddon>
)

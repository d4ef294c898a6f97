/*
 * Gson model holding the Normal_Promo and App_Promo plans, where a key missing from the JSON
 * leaves that field null.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailPromoData(
        @SerializedName("Normal_Promo")
        val normalPromoPlan: TripDomesticDetailPromoPlan?,
        @SerializedName("App_Promo")
        val appPromoPlan: TripDomesticDetailPromoPlan?)

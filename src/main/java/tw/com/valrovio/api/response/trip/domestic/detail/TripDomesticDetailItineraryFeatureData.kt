/*
 * Gson model for one tab of itinerary features, with its title and the RouteContent entries under
 * RouteContent_List.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.tour_group.RouteContent

data class TripDomesticDetailItineraryFeatureData(
    @SerializedName("tabTitle")
    val tabTitle: String,
    @SerializedName("RouteContent_List")
    val itineraryFeatureList: List<RouteContent>)

/*
 * Mutable holder for the search form's current choices: searchValue picks the active tab, and
 * destination may be null.
 */
package tw.com.valrovio.ui.trip.domestic.search

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption

data class TripDomesticSearchData(
    var searchValue: String,
    var departure: TripDomesticOption,
    var destination: TripDomesticOption?,
    var departureDate: String,
    var travelDay: TripDomesticOption,
    var hsrAttribute: TripDomesticOption,
)

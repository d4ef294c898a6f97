package tw.com.valrovio.ui.trip.domestic.list

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption

/**
 * The re-search form's current choices; a null field is not chosen yet. [departureDate] is
 * yyyy/MM/dd and [searchValue] is the search's Search_Value ("DomTour" or "THSR").
 */
data class TripDomesticListResearchData(
    val searchValue: String? = null,
    val departure: TripDomesticOption? = null,
    val destination: TripDomesticOption? = null,
    val departureDate: String? = null,
    val travelDay: TripDomesticOption? = null,
    val hsrAttribute: TripDomesticOption? = null,
)

/*
 * Holds three mutable flags, one each for price, flight and hotel API status.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail

data class TourGroupListDetailApi(
    var priceApiIsOK: Boolean,
    var flightApiIsOK: Boolean,
    var hotelApiIsOK: Boolean
)

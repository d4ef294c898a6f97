package tw.com.valrovio.api.request.trip.domestic

/**
 * One chosen car-rental option (type and value) of the fill page's price request; the same pair
 * the itinerary page sends for its rental selection.
 */
typealias TripDomesticOrderFillPriceDetailRentOption = TripDomesticOrderSelectCarRentalInfo

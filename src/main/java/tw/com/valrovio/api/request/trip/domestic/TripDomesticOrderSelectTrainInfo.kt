package tw.com.valrovio.api.request.trip.domestic

/**
 * A chosen train leg sent with the itinerary price request: the same record, with the same wire
 * names and parcel layout, as the train leg of the fill page's vehicle selection.
 */
typealias TripDomesticOrderSelectTrainInfo = TripDomesticOrderFillVehicleSelectTrainInfo

/*
 * Holds one recent domestic trip search as ten string fields; as a data class, equality compares
 * all ten fields.
 */
package tw.com.valrovio.ui.trip.domestic.home

data class TripDomesticRecentSearch(
    var travelType: String,
    var departure: String,
    var departureCode: String,
    val destination: String,
    val destinationCode: String,
    var startDate: String,
    var productType: String,
    var productTypeCode: String,
    var travelDays: String,
    var travelDaysCode: String,
)

/*
 * Pairs a display name with a code for each trip field. Every field except the destination name
 * and code is a mutable var.
 */
package tw.com.valrovio.ui.trip.domestic.home

data class TripDomesticHistoryUiState(
    var travelType: String,

    var departureName: String,
    var departureCode: String,

    val destinationName: String,
    val destinationCode: String,

    var startDate: String,

    var travelDays: String,
    var travelDaysCode: String,

    var hsrType: String,
    var hsrTypeCode: String,
)

/*
 * Holds the domestic trip search form's values as plain strings, plus its TripDomesticType.
 */
package tw.com.valrovio.ui.trip.domestic.home

data class TripDomesticHomeSearchUiState(
    val type: TripDomesticType,
    val departurePlace: String,
    val destination: String,
    val startDate: String,
    val travelDays: String,
    val hsrType: String,
)

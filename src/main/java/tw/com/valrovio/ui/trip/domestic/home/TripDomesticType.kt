/*
 * Pairs each domestic trip kind's display text with its search value.
 */
package tw.com.valrovio.ui.trip.domestic.home

enum class TripDomesticType(
    val text: String,
    val searchValue: String
) {
    DOMESTIC("國內自由行", "DomTour"),
    THSR("高鐵假期", "THSR"),
}

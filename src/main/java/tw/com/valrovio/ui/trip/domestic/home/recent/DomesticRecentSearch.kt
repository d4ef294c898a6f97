/*
 * Holds one remembered domestic trip search, and every field is a String so the manager can store
 * it as one '#'-joined line.
 */
package tw.com.valrovio.ui.trip.domestic.home.recent

data class DomesticRecentSearch(
    var travelType: String,
    var departure: String, // 出發點
    var departureCode: String,
    val destination: String, // 目的地
    val destinationCode: String,
    var startDate: String,
    var productType: String,
    var productTypeCode: String,
    var travelDays: String,
    var travelDaysCode: String
)

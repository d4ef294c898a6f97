/*
 * Holds one search entry as name and code pairs, two dates, two flags and a search value; only the
 * destination fields are read-only.
 */
package tw.com.valrovio.ui.tour_group.home.section

data class TourGroupHistoryUiState(
  var departureName: String,
  var departureCode: String,
  val destinationName: String,
  val destinationCode: String,
  var startDate: String,
  var endDate: String,
  var isSignUp: Boolean,
  var isGuaranteed: Boolean,
  var travelType: String,
  var travelTypeCode: String,
  var searchValue: String,
)

/*
 * Holds search form values under a fixed TourGroupType; every other field is var, so equality
 * tracks their current values.
 */
package tw.com.valrovio.ui.tour_group.home.section

import tw.com.valrovio.ui.tour_group.home.TourGroupType

data class TourGroupHomeSearchUiState(
  val type: TourGroupType,
  var departurePlace: String,
  var destination: String,
  var startDate: String,
  var endDate: String,
  var travelType: String,
  var isEnabledSignUp: Boolean,
  var isTourGuaranteed: Boolean,
)

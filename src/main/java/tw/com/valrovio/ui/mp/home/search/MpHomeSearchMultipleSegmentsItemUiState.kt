/*
 * Describes one multi-segment search row: endpoints, start date, and whether it may be removed.
 */
package tw.com.valrovio.ui.mp.home.search

import tw.com.valrovio.api.response.mp.Location

data class MpHomeSearchMultipleSegmentsItemUiState(
    val departureLocation: Location,
    val destinationLocation: Location,
    val startDate: String,
    val isCanDelete: Boolean,
)

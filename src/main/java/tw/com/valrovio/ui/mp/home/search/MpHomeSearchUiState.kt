/*
 * Captures the whole search form state: search type, endpoints, dates, passenger counts, cabin
 * name and direct-flight flag. The multi-segment rows are optional and null by default.
 */
package tw.com.valrovio.ui.mp.home.search

import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.ui.mp.home.MpSearchType

data class MpHomeSearchUiState(
    val type: MpSearchType,
    val departureLocation: Location,
    val destinationLocation: Location,
    val startDate: String,
    val endDate: String,
    val multipleSegmentsUiState: MpHomeSearchMultipleSegmentsUiState? = null,
    val passengerNo: MpHomeSearchPassenger,
    val cabinName: String,
    val isDirect: Boolean,
)

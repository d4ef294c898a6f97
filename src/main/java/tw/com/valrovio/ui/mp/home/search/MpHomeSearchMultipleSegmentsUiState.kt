/*
 * Pairs the segment rows with a flag for adding more destinations.
 */
package tw.com.valrovio.ui.mp.home.search

data class MpHomeSearchMultipleSegmentsUiState(
    val segmentsList: List<MpHomeSearchMultipleSegmentsItemUiState>,
    val isAddDestinations: Boolean,
)

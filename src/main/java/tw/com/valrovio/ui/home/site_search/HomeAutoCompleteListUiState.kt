/*
 * Groups the four suggestion lists (sights, cities, locations and hotels) into one immutable
 * value.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeAutoCompleteListUiState(
    val sight: List<HomeAutoCompleteSightUi>,
    val city: List<HomeAutoCompleteCityUi>,
    val location: List<HomeAutoCompleteLocationUi>,
    val hotel: List<HomeAutoCompleteHotelUi>
)

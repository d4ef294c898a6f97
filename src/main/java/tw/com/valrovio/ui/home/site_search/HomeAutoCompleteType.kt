/*
 * Declares four suggestion kinds that mirror the four lists in HomeAutoCompleteListUiState.
 */
package tw.com.valrovio.ui.home.site_search

enum class HomeAutoCompleteType {
    SIGHT,
    CITY,
    LOCATION,
    HOTEL
}

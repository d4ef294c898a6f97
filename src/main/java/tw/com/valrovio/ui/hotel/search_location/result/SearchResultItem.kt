/*
 * One flattened row: either a header or a place, possibly from autocomplete.
 */
package tw.com.valrovio.ui.hotel.search_location.result

import tw.com.valrovio.api.response.hotel.HotelPlace

data class SearchResultItem(
    val isTitle: Boolean,
    val isAutoComplete: Boolean,
    val result: HotelPlace
)

/*
 * Holds a price range, the filter groups and the current selection. Both selected prices default
 * to null and selectedKeys defaults to empty, so a new state starts with nothing chosen.
 */
package tw.com.valrovio.ui.home.site_search.result.filter

data class HomeSiteSearchResultFilterUiState(
    val maxPrice: Int,
    val minPrice: Int,
    val filterGroups: List<HomeSiteSearchResultFilterGroup>,
    val selectedMinPrice: Int? = null,
    val selectedMaxPrice: Int? = null,
    val selectedKeys: Set<String> = emptySet(),
)

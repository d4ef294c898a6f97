/*
 * Holds two strings, filter and key; as a data class, two items are equal when both strings match.
 */
package tw.com.valrovio.ui.home.site_search.result.filter

data class HomeSiteSearchResultFilterItem(
    val filter: String,
    val key: String,
)

/*
 * Pairs a displayed text with a link type and link value, all strings.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeSiteSearchKeywordItem(
    val linkType: String,
    val linkValue: String,
    val itemText: String
)

/*
 * Holds an ordered list of plain keyword strings, carrying no link data.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeSiteSearchHistoryModule(
    val keywordList: List<String>
)

/*
 * Wraps keyword items, each carrying its own link type and value.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeSiteSearchKeywordModule(
    val keywordList: List<HomeSiteSearchKeywordItem>
)

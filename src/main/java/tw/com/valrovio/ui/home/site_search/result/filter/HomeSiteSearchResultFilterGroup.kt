/*
 * Holds a titled list of HomeSiteSearchResultFilterItem values together with an isSingle flag.
 */
package tw.com.valrovio.ui.home.site_search.result.filter

data class HomeSiteSearchResultFilterGroup(
    val isSingle: Boolean,
    val filterTitle: String,
    val filterContent: List<HomeSiteSearchResultFilterItem>,
)

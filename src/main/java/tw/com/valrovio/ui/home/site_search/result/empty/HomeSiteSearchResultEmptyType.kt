/*
 * Names the two empty-result cases that select the section's button label.
 */
package tw.com.valrovio.ui.home.site_search.result.empty

enum class HomeSiteSearchResultEmptyType {
    Search, Filter
}

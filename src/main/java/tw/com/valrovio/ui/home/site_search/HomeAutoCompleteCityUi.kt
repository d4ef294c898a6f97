/*
 * Holds a city suggestion's display title and its city code as immutable data.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeAutoCompleteCityUi(
    val title: String,
    val cityCode: String
)

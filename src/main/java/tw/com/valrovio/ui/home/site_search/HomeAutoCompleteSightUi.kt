/*
 * Holds a sight suggestion's title, its list of sight numbers and its city code.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeAutoCompleteSightUi(
    val title: String,
    val sightNo: List<String>,
    val cityCode: String
)

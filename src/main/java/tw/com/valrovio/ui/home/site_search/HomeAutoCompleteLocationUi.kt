/*
 * Pairs a location suggestion title with its city code and integer location number.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeAutoCompleteLocationUi(
    val title : String,
    val cityCode : String,
    val locationNo : Int
)

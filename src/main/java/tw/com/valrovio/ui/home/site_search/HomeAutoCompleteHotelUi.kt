/*
 * Pairs a hotel suggestion title with its city code and integer hotel number.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeAutoCompleteHotelUi(
    val title : String,
    val cityCode : String,
    val hotelNo : Int
)

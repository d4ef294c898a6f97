/*
 * Identifies which of the two keyword-search sources has just answered.
 */
package tw.com.valrovio.ui.hotel.search_location

enum class HotelKeywordSearchType {
    GOOGLE,
    COLA
}

/*
 * The two ways of showing hotel results: on a map or in a list.
 */
package tw.com.valrovio.ui.hotel.list

enum class HotelListMode {
    MAP,
    LIST,
}

/*
 * The two kinds of hotel home link: T_BANNER and AD.
 */
package tw.com.valrovio.ui.hotel.home

enum class HotelHomeLinkGaType {
    T_BANNER,
    AD,
}

/*
 * Row kinds of the hotel price list, each with its own layout.
 */
package tw.com.valrovio.ui.hotel.detail.price

enum class HotelDetailPriceViewType {
    TITLE,
    SPECIAL_PRICE,
    NORMAL_PRICE,
    FILTER,
    NORMAL_EMPTY
}

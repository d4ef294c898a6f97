/*
 * Chooses which title and bottom button PhotoActivity shows.
 */
package tw.com.valrovio.ui.hotel.detail.photo

enum class HotelPhotoType {

    PRICE_DETAIL,
    ROOM_DETAIL
}

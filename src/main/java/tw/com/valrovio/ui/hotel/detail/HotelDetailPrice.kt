/*
 * Holds one room price option. Its keyList builds the room-detail request, and bookingTerm and
 * lowestPrice may be null.
 */
package tw.com.valrovio.ui.hotel.detail

import tw.com.valrovio.api.response.hotel.Key

data class HotelDetailPrice(
    val keyList: List<Key>,
    val confirmation: String,
    val roomDescription: String,
    val title: String,
    val bookingTerm: String?,
    val lowestPrice: Int?
)

/*
 * Holds the four flags deciding which filter buttons appear selected.
 */
package tw.com.valrovio.ui.hotel.detail.price

data class HotelDetailPriceFilterButtonState(
    var isHasBreakfast: Boolean,
    var isNoBreakfast: Boolean,
    var isImmediatelyConfirm: Boolean,
    var isFreeCancel: Boolean
)

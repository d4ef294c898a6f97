package tw.com.valrovio.ui.trip.domestic.list

import tw.com.valrovio.R

/**
 * Orders of one result page; [resourceId] is the label in the sort sheet, in this order.
 * RECOMMEND keeps the server's order.
 */
enum class SortMode(val resourceId: Int) {
    RECOMMEND(R.string.trip_domestic_sort_recommend),
    PRICE_LOW_TO_HIGH(R.string.ticket_price_low_to_high),
    PRICE_HIGH_TO_LOW(R.string.trip_domestic_sort_price_high_to_low),
}

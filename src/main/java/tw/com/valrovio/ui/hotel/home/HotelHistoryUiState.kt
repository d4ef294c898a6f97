/*
 * Immutable snapshot of a past hotel search: place, stay dates, room and guest counts, and child
 * ages.
 */
package tw.com.valrovio.ui.hotel.home

data class HotelHistoryUiState(
    val searchLocationName: String,
    val searchLocationValue: String,
    val checkInDate: String,
    val checkOutDate: String,
    val roomCount: Int,
    val adultCount: Int,
    val childCount: Int,
    val childAgeList: List<Int>,
)

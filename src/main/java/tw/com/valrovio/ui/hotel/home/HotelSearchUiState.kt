/*
 * Immutable holder of a hotel search's location, check-in and check-out dates, nights as text,
 * guest counts and child ages.
 */
package tw.com.valrovio.ui.hotel.home

data class HotelSearchUiState(
    val searchLocationName: String,

    val searchLocationValue: String,

    val checkInDate: String,

    val checkOutDate: String,

    val stayNights: String,

    val roomCount: Int,

    val adultCount: Int,

    val childCount: Int,

    val childAgeList: List<Int>
)

/*
 * Holds one hotel search's query, date range, room and guest counts and child ages, all defaulting
 * to empty or zero.
 */
package tw.com.valrovio.model

data class HotelSearchValue(
    val searchName: String = "",
    val searchValue: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val roomCount: Int = 0,
    val adultCount: Int = 0,
    val childCount: Int = 0,
    val childAgeList: List<Int> = listOf()
)

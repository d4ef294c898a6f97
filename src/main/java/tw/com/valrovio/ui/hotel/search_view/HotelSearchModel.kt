/*
 * Holds one hotel search's mutable criteria: both dates must be assigned before being read, and
 * the other defaults are two adults, one room and no children.
 */
package tw.com.valrovio.ui.hotel.search_view

import java.util.Date

class HotelSearchModel {
    lateinit var checkInDate: Date
    lateinit var checkOutDate: Date
    // 總小孩人數
    var childCount: Int = 0
    // 有幾歲小孩
    var childAgeList: List<Int> = emptyList()
    // 大人人數
    var adultCount: Int = 2
    // 總房間數
    var roomCount: Int = 1
    var searchLocationValue = ""
    var searchLocationName = ""
}

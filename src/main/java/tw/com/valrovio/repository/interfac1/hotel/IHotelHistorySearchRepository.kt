package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.repository.hotel.HotelHistorySearchData
import tw.com.valrovio.repository.hotel.HotelSearchValue

/**
 * These methods do not suspend. save takes HotelHistorySearchData, but both reads return
 * HotelSearchValue, or null when no saved search is left.
 */
interface IHotelHistorySearchRepository {

    fun save(data: HotelHistorySearchData)
    fun getHistory(): List<HotelSearchValue>?
    fun getSearchValue(): HotelSearchValue?
    fun clearHistory()
}

/*
 * Holds a hotel list request together with the name given to that search.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.request.hotel.HotelListRequest

data class HotelHistorySearchData(
    val hotelListRequest: HotelListRequest,
    val searchName: String
)

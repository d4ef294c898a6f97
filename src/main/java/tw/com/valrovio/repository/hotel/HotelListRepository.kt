/*
 * Repository for the hotel list screen. It fetches the list, fetches a filtered list and loads the
 * room-type rule. Each call goes through HotelListApi inside withIO, and isApiSuccess handles the
 * response before it is returned.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.request.hotel.HotelListFilterRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.HotelListResponse
import tw.com.valrovio.api.response.hotel.HotelProductListFilterResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.api.service.hotel.HotelListApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelListRepository

class HotelListRepository(
    private val hotelListApi: HotelListApi
) : BaseRepository(), IHotelListRepository {

    override suspend fun getHotelList(hotelListRequest: HotelListRequest): HotelListResponse = withIO {
        isApiSuccess(hotelListApi.getHotelList(hotelListRequest))
    }

    /**
     * The parameter is named hotelListRequest but is a HotelListFilterRequest, and it is forwarded
     * to the filter endpoint unchanged.
     */
    override suspend fun filterHotelList(hotelListRequest: HotelListFilterRequest): HotelProductListFilterResponse = withIO {
        isApiSuccess(hotelListApi.filterHotelList(hotelListRequest))
    }

    /**
     * This is the same rule lookup as in HotelHomeRepository, but it is served by HotelListApi's
     * getHotelHomeRoomTypeRule.
     */
    override suspend fun getHotelSearchViewRoomTypeRule(): HotelSearchViewRoomTypeRuleResponse = withIO {
        isApiSuccess(hotelListApi.getHotelHomeRoomTypeRule())
    }

}

/*
 * Repository for the hotel home screen: each suspend method calls one HotelHomeApi endpoint inside
 * withIO and returns whatever isApiSuccess yields for that response, so callers get the typed
 * response.
 */
package tw.com.valrovio.repository.hotel

import javax.inject.Inject

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.api.service.hotel.HotelHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelHomeRepository

/** 飯店首頁 Repository */
class HotelHomeRepository @Inject constructor(
    private val hotelHomeApi: HotelHomeApi
) : BaseRepository(), IHotelHomeRepository {

    /**
     * method: 取回飯店首頁 INIT
     */
    override suspend fun getHotelHomeInit(): HomeInitResponse = withIO {
        isApiSuccess(hotelHomeApi.getHotelHomeInit())
    }

    /**
     * The data comes from the API's getHotelHomeRoomTypeRule endpoint, and no request parameters
     * are sent.
     */
    override suspend fun getHotelSearchViewRoomTypeRule(): HotelSearchViewRoomTypeRuleResponse = withIO {
        isApiSuccess(hotelHomeApi.getHotelHomeRoomTypeRule())
    }

}

/*
 * Fetches hotel detail, room detail, room price and room-type rule responses from HotelDetailApi.
 * Each method makes one API call inside a withIO block and returns whatever isApiSuccess from
 * BaseRepository produces for that call's result.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelRoomDetailRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.api.service.hotel.HotelDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelDetailRepository

class HotelDetailRepository(private val hotelDetailApi: HotelDetailApi) : BaseRepository(), IHotelDetailRepository {
    override suspend fun getRoomDetail(
        hotelRoomDetailRequest: HotelRoomDetailRequest
    ): HotelRoomDetailResponse = withIO {
        isApiSuccess(
            hotelDetailApi.getRoomDetail(
                hotelRoomDetailRequest
            )
        )
    }

    override suspend fun getHotelDetailPrice(
        hotelDetailPriceRequest: HotelDetailPriceRequest
    ): HotelRoomPriceDetailResponse = withIO {
        isApiSuccess(
            hotelDetailApi.getHotelDetailPrice(
                hotelDetailPriceRequest
            )
        )
    }

    /**
     * Unlike the other methods, this one has no request object and passes the hotel number and
     * both dates to the API as separate named arguments.
     */
    override suspend fun getHotelDetail(
        hotelNo: Int,
        checkInDate: String,
        checkOutDate: String
    ): HotelDetailResponse = withIO {
        isApiSuccess(
            hotelDetailApi.getHotelDetail(
                hotelNo = hotelNo,
                checkInDate = checkInDate,
                checkOutDate = checkOutDate
            )
        )
    }

    /**
     * Calls the API's getHotelHomeRoomTypeRule, so the search-view rules and the home rules share
     * one endpoint here.
     */
    override suspend fun getHotelSearchViewRoomTypeRule(): HotelSearchViewRoomTypeRuleResponse = withIO {
        isApiSuccess(
            hotelDetailApi.getHotelHomeRoomTypeRule()
        )
    }
}

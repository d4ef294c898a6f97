/*
 * Repository that loads the initial hotel price details for a HotelPriceDetailRequest through
 * HotelPriceDetailApi, running the call inside withIO and returning what isApiSuccess yields.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse
import tw.com.valrovio.api.service.hotel.HotelPriceDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelPriceDetailRepository

class HotelPriceDetailRepository(
    private val hotelPriceDetailApi: HotelPriceDetailApi
) : BaseRepository(), IHotelPriceDetailRepository {

    override suspend fun getHotelPriceDetailInit(request: HotelPriceDetailRequest): HotelPriceDetailResponse = withIO {
        // The request is forwarded as is; no fields are checked or filled in here.
        isApiSuccess(hotelPriceDetailApi.getHotelPriceDetailInit(request))
    }

}

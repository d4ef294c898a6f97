/*
 * Repository that loads one hotel order's details by forwarding a MemberOrderDetailRequest to
 * HotelOrderDetailApi inside withIO and returning what isApiSuccess yields.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hotel.HotelOrderDetailResponse
import tw.com.valrovio.api.service.hotel.HotelOrderDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelOrderDetailRepository

class HotelOrderDetailRepository : BaseRepository(), IHotelOrderDetailRepository {

    /**
     * The API is taken from NetworkService when the repository is created, so the class needs no
     * constructor arguments and cannot be given a different API.
     */
    private val hotelOrderDetailApi: HotelOrderDetailApi = NetworkService.hotelOrderDetailApi

    /**
     * method: 取回飯店訂單明細
     */
    override suspend fun getHotelOrderDetail(orderDetailRequest: MemberOrderDetailRequest): HotelOrderDetailResponse = withIO {
        isApiSuccess(hotelOrderDetailApi.getHotelOrderDetail(orderDetailRequest))
    }

}

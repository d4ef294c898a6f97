/*
 * Repository that submits a hotel order and sends the order-success mail. Both calls go through
 * HotelOrderApi inside withIO, and each returns what isApiSuccess yields for its response.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hotel.HotelOrderResponse
import tw.com.valrovio.api.service.hotel.HotelOrderApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelOrderRepository

class HotelOrderRepository(
    private val hotelOrderApi: HotelOrderApi
) : BaseRepository(), IHotelOrderRepository {

    /**
     * method: 送出飯店訂單成功寄 Mail
     */
    override suspend fun sendHotelOrderSuccessMail(sendMailUrl: String): BaseResponse = withIO {
        // sendMailUrl is passed to the API unchanged, and the caller gets back only the generic
        // BaseResponse.
        isApiSuccess(hotelOrderApi.sendHotelOrderSuccessMail(sendMailUrl))
    }

    /**
     * method: 送出商品訂單
     */
    override suspend fun sendHotelOrder(request: HotelOrderRequest): HotelOrderResponse = withIO {
        isApiSuccess(hotelOrderApi.sendHotelOrder(request))
    }

}

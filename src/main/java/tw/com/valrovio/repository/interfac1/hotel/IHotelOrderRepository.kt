/*
 * Suspending hotel ordering: one call submits a HotelOrderRequest, another sends a success mail
 * for a given URL and returns a plain BaseResponse.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hotel.HotelOrderResponse

interface IHotelOrderRepository {

    suspend fun sendHotelOrder(request: HotelOrderRequest): HotelOrderResponse

    suspend fun sendHotelOrderSuccessMail(sendMailUrl: String): BaseResponse
}

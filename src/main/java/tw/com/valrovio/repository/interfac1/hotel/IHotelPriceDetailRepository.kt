/*
 * One suspending call mapping a HotelPriceDetailRequest to a HotelPriceDetailResponse; run it
 * inside a coroutine.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse

interface IHotelPriceDetailRepository {

    suspend fun getHotelPriceDetailInit(request: HotelPriceDetailRequest): HotelPriceDetailResponse
}

/*
 * Wraps three calls of the injected TogetherPassengersApi as suspend functions for
 * ITogetherPassengersRepository. Each one runs its request inside BaseRepository's withIO block
 * and hands the raw API response to isApiSuccess, whose result becomes the return value. The
 * methods share no state besides the API instance and need no calling order.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.MemberTourPartnerRequestNew
import tw.com.valrovio.api.request.TogetherPassengersMailRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.TogetherPassengersMailResponse
import tw.com.valrovio.api.response.TogetherPassengersResponse
import tw.com.valrovio.api.service.TogetherPassengersApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.ITogetherPassengersRepository

class TogetherPassengersRepository(
    private var togetherPassengersApi: TogetherPassengersApi
) :BaseRepository(), ITogetherPassengersRepository {

    /**
     * Passes the order number straight to the API. No range check is made here, so zero or
     * negative numbers reach the service unchanged.
     */
    override suspend fun getTogetherPassengerData(orderNo: Int): TogetherPassengersResponse = withIO {
        val response = togetherPassengersApi.getTogetherPassengerData(orderNo)
        return@withIO isApiSuccess(response)
    }

    //共遊夥伴設定/前台/訂單相關/開放同遊設定
    override suspend fun setTogetherPassenger(request: MemberTourPartnerRequestNew): BaseResponse = withIO {
        val response = togetherPassengersApi.setTogetherPassenger(request)
        return@withIO isApiSuccess(response)
    }

    override suspend fun sendTogetherPassengerMail(request: TogetherPassengersMailRequest): TogetherPassengersMailResponse = withIO {
        val response = togetherPassengersApi.sendTogetherPassengerMail(request)
        return@withIO isApiSuccess(response)
    }

}

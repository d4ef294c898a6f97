/*
 * Declares suspending calls for together-passenger data: reading it by Int orderNo, mailing it
 * with a TogetherPassengersMailRequest, and setting it with a MemberTourPartnerRequestNew. The
 * setting call returns only a BaseResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.MemberTourPartnerRequestNew
import tw.com.valrovio.api.request.TogetherPassengersMailRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.TogetherPassengersMailResponse
import tw.com.valrovio.api.response.TogetherPassengersResponse

interface ITogetherPassengersRepository {
    suspend fun getTogetherPassengerData(orderNo: Int): TogetherPassengersResponse
    suspend fun sendTogetherPassengerMail(request: TogetherPassengersMailRequest): TogetherPassengersMailResponse
    suspend fun setTogetherPassenger(request: MemberTourPartnerRequestNew): BaseResponse
}

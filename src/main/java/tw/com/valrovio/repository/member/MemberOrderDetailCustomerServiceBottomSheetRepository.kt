/*
 * Sends a customer-service question about a member order through the injected API. The API's reply
 * goes to the inherited isApiSuccess, and whatever that returns is this method's result.
 */
package tw.com.valrovio.repository.member

import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest
import tw.com.valrovio.api.response.member.MemberOrderDetailCustomerServiceResponse
import tw.com.valrovio.api.service.member.MemberOrderDetailCustomerServiceBottomSheetApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberOrderDetailCustomerServiceBottomSheetRepository

class MemberOrderDetailCustomerServiceBottomSheetRepository(
    private val memberOrderDetailCustomerServiceBottomSheetApi: MemberOrderDetailCustomerServiceBottomSheetApi
) : BaseRepository(), IMemberOrderDetailCustomerServiceBottomSheetRepository {

    override suspend fun submitCustomerServiceQuestion(request: MemberOrderDetailCustomerServiceRequest): MemberOrderDetailCustomerServiceResponse {
        // No withIO wrapper is used here, unlike the reset repository, so this suspend call runs
        // in the caller's coroutine context.
        val response = memberOrderDetailCustomerServiceBottomSheetApi.submitCustomerServiceQuestion(request)
        return isApiSuccess(response)
    }
}

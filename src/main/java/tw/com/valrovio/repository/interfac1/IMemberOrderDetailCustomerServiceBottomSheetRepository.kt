/*
 * Declares a single suspending submission, so it must be awaited from a coroutine: a
 * MemberOrderDetailCustomerServiceRequest goes in and a MemberOrderDetailCustomerServiceResponse
 * comes back.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest
import tw.com.valrovio.api.response.member.MemberOrderDetailCustomerServiceResponse

interface IMemberOrderDetailCustomerServiceBottomSheetRepository {
    suspend fun submitCustomerServiceQuestion(request: MemberOrderDetailCustomerServiceRequest): MemberOrderDetailCustomerServiceResponse
}

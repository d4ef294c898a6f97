/*
 * Declares the single Retrofit POST that submits an order-linked customer-service question,
 * sending the request object as the JSON body and returning a Response that does not throw on
 * error statuses.
 */
package tw.com.valrovio.api.service.member

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest
import tw.com.valrovio.api.response.member.MemberOrderDetailCustomerServiceResponse

interface MemberOrderDetailCustomerServiceBottomSheetApi {

    @POST("https://member-api.travel.example/Consult/OrderConsultInsert")
    suspend fun submitCustomerServiceQuestion(@Body memberOrderDetailCustomerServiceRequest: MemberOrderDetailCustomerServiceRequest): Response<MemberOrderDetailCustomerServiceResponse>
}

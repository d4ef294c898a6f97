/*
 * Forwards each customer-service request of the member area to MemberCustomerServiceApi and hands
 * back the API's typed response. Every method follows one path: the API call is made inside a
 * withIO block, its result goes through isApiSuccess inherited from BaseRepository, and whatever
 * that returns becomes the method's result. This class adds no state beyond the API reference, so
 * its calls need no set order, and every argument reaches the API unchanged.
 */
package tw.com.valrovio.repository.member

import tw.com.valrovio.api.request.member.MemberCustomerServiceContinueRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceSendQuestionRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceSupportDetailRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceVerifyEmailRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocationResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceDetailResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceInitResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceListResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceMemberInfoResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSalesResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSendQuestionResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSupportDetailResponse
import tw.com.valrovio.api.service.member.MemberCustomerServiceApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.member.IMemberCustomerServiceRepository

/**
 * The API is injected through the constructor, so callers or tests choose which
 * MemberCustomerServiceApi implementation serves every request.
 */
class MemberCustomerServiceRepository(private val customerServiceApi: MemberCustomerServiceApi) : BaseRepository(), IMemberCustomerServiceRepository {

    /**
     * Takes no parameters, so the list depends only on what the API returns.
     */
    override suspend fun getMemberCustomServiceList(): MemberCustomerServiceListResponse = withIO {
        isApiSuccess(customerServiceApi.getMemberCustomServiceList())
    }

    /**
     * consultSource is forwarded as is, and the init response is whatever isApiSuccess yields for
     * that call.
     */
    override suspend fun getInitial(consultSource: String): MemberCustomerServiceInitResponse = withIO {
        isApiSuccess(customerServiceApi.getInitial(consultSource))
    }

    /**
     * Shares the MemberCustomerServiceDetailResponse type with the continue-content and
     * email-verification calls, so one handler can consume all three.
     */
    override suspend fun getCustomerServiceChatList(consultNo: Int): MemberCustomerServiceDetailResponse = withIO {
        isApiSuccess(customerServiceApi.getCustomerServiceChatList(consultNo))
    }

    /**
     * Both arguments are Strings, so the compiler would not catch them passed to the API in
     * swapped order.
     */
    override suspend fun getBusinessLocation(consultValue: String, tourParam: String): MemberCustomerServiceBusinessLocationResponse = withIO {
        isApiSuccess(customerServiceApi.getBusinessLocation(consultValue, tourParam))
    }

    override suspend fun getCustomerServiceContinueContent(request: MemberCustomerServiceContinueRequest): MemberCustomerServiceDetailResponse = withIO {
        isApiSuccess(customerServiceApi.getCustomerServiceContinueContent(request))
    }

    /**
     * consultValue and groupCode are both Strings, so their order here must match the API's
     * parameter order.
     */
    override suspend fun getSales(
        consultValue: String,
        groupCode: String): MemberCustomerServiceSalesResponse = withIO {
        isApiSuccess(customerServiceApi.getSales(consultValue,groupCode))
    }

    override suspend fun getMemberInfo(orderNo: String): MemberCustomerServiceMemberInfoResponse = withIO {
        isApiSuccess(customerServiceApi.getMemberInfo(orderNo))
    }

    /**
     * The request object is passed whole, and this layer fills in no fields.
     */
    override suspend fun getSupportDetail(request: MemberCustomerServiceSupportDetailRequest): MemberCustomerServiceSupportDetailResponse = withIO {
        isApiSuccess(customerServiceApi.getSupportDetail(request))
    }

    override suspend fun sendQuestion(request: MemberCustomerServiceSendQuestionRequest): MemberCustomerServiceSendQuestionResponse = withIO {
        isApiSuccess(customerServiceApi.sendQuestion(request))
    }

    /**
     * Unlike the other calls, this returns only a BaseResponse, so callers get no typed payload
     * back from binding.
     */
    override suspend fun bindingMember(consultNo: Int): BaseResponse = withIO {
        isApiSuccess(customerServiceApi.bindingMember(consultNo))
    }

    /**
     * Yields the same detail response type as the chat-list call.
     */
    override suspend fun verifyEmail(request: MemberCustomerServiceVerifyEmailRequest): MemberCustomerServiceDetailResponse = withIO {
        isApiSuccess(customerServiceApi.verifyEmail(request))
    }
}

/*
 * Fetches a member's order detail through MemberOrderDetailApi and returns one section of the
 * reply: either the ticket part or the other part. Both methods call the same endpoint with the
 * same arguments inside withIO.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.service.MemberOrderDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.member.OrderDetailForOther
import tw.com.valrovio.model.member.OrderDetailForTicket
import tw.com.valrovio.repository.interfac1.IMemberOrderDetailRepository

class MemberOrderDetailRepository (
    private val memberOrderDetailApi: MemberOrderDetailApi
) : BaseRepository(), IMemberOrderDetailRepository {

    override suspend fun getOrderDetailForTicket(
        memberOrderDetailRequest: MemberOrderDetailRequest,
        paxToken: String
    ): OrderDetailForTicket = withIO {
        // The pax token is passed first and the request second, which is the reverse of this
        // method's parameter order.
        val memberOrderDetailResponse = memberOrderDetailApi.getOrderDetailForTicket(paxToken, memberOrderDetailRequest)
        // Only the orderDetailForTicket field of the response that isApiSuccess yields is
        // returned. The rest of the reply is dropped.
        memberOrderDetailResponse.isApiSuccess().orderDetailForTicket
    }

    override suspend fun getOrderDetailForOther(
        memberOrderDetailRequest: MemberOrderDetailRequest,
        paxToken: String
    ): OrderDetailForOther = withIO {
        // Uses the same endpoint as tickets and reads the "other" part of the response
        val memberOrderDetailForOtherResponse =
            memberOrderDetailApi.getOrderDetailForTicket(paxToken, memberOrderDetailRequest)
        memberOrderDetailForOtherResponse.isApiSuccess().orderDetailForOther
    }

}

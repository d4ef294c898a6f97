/*
 * Declares two parallel order-detail lookups that take the same MemberOrderDetailRequest and pax
 * token but return different models, OrderDetailForTicket or OrderDetailForOther. The caller picks
 * the method, and with it the result model, for each kind of order.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.model.member.OrderDetailForOther
import tw.com.valrovio.model.member.OrderDetailForTicket

interface IMemberOrderDetailRepository {
    suspend fun getOrderDetailForTicket(
        memberOrderDetailRequest: MemberOrderDetailRequest,
        paxToken: String
    ): OrderDetailForTicket

    suspend fun getOrderDetailForOther(
        memberOrderDetailRequest: MemberOrderDetailRequest,
        paxToken: String
    ): OrderDetailForOther
}

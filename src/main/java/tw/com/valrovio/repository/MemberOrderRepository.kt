/*
 * Loads a member's orders for one year by calling MemberOrderApi inside withIO and returning the
 * response that isApiSuccess yields.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.response.MemberOrderResponse
import tw.com.valrovio.api.service.MemberOrderApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberOrderRepository

class MemberOrderRepository(private var memberOrderApi: MemberOrderApi) : BaseRepository(), IMemberOrderRepository {

    override suspend fun getOrderList(year: Int): MemberOrderResponse = withIO {
        // The year goes to the API as given, with no range check here.
        val response = memberOrderApi.getOrderList(year)
        response.isApiSuccess()
    }

}

/*
 * Declares one suspending query that returns the order list for a single year given as an Int.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.MemberOrderResponse

interface IMemberOrderRepository {
    suspend fun getOrderList(year: Int): MemberOrderResponse
}

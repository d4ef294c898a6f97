/*
 * Declares suspending lookups of a flight order by order number, covering its details and its
 * payment status.
 */
package tw.com.valrovio.repository.interfac1.mp

import tw.com.valrovio.api.response.MpOrderDetailResponse
import tw.com.valrovio.api.response.MpOrderStatusResponse

/**
 * A one-argument getMpOrderDetail call picks the first overload. Passing paxToken, even as null,
 * picks the overload for use without login.
 */
interface IMpOrderDetailRepository {
    // 取得訂單詳細資料
    suspend fun getMpOrderDetail(
        orderNo: String,
    ): MpOrderDetailResponse

    // 查詢訂單付款狀態
    suspend fun checkOrderStatus(
        orderNo: String,
    ): MpOrderStatusResponse

    // 取得訂單詳細資料，不用登入
    suspend fun getMpOrderDetail(
        orderNo: String,
        paxToken: String?,
    ): MpOrderDetailResponse
}

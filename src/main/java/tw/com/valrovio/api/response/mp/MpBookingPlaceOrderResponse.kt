/*
 * Holds the outcome of placing a booking order as Gson maps it: a status code, a payment flag,
 * optional order, error and price details, and GA4 parameters.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * Only statusCode, isPayment and mpGA4Param are declared non-null; isPayment is a primitive
 * Boolean, so a missing Payment_Mark key reads as false, while the other two can still arrive null
 * through Gson's reflection.
 */
data class MpBookingPlaceOrderResponse(
    /*
     *0:成功（國內/外不送）
     *1:失敗
     *2:機位被搶訂並已釋放（國內）付款核銷失敗但絕不回傳
     *3:付款到刷卡畫面成功，送付款資訊為成功，但在刷卡畫面上最後刷卡失敗關閉網頁
     *4:訂單待審核
     */
    @SerializedName("Status_Code")
    val statusCode: String,
    /*
     * 是否付款成功
     */
    @SerializedName("Payment_Mark")
    val isPayment: Boolean,
    /*
     * 訂單號碼
     */
    @SerializedName("Order_No")
    val orderNo: String?,
    /*
     * 錯誤訊息
     */
    @SerializedName("Order_Title")
    val orderTitle: String?,
    /*
     * 錯誤內容顯示
     */
    @SerializedName("Order_Message")
    val orderMessage: String?,
    @SerializedName("ErrorOrder_Detail")
    val errorOrderDetail: ErrorOrderDetail?,
    @SerializedName("Duplicate_Detail")
    val duplicateDetail: DuplicateDetail?,
    /*
     * 彙整後前景顯示錯誤 可能為空值
     */
    @SerializedName("Error_Message")
    val errorMessage: String?,
    @SerializedName("Price_Detail")
    val priceDetail: PlaceOrderPriceDetail?,
    @SerializedName("GA4")
    val mpGA4Param: MpGA4Param
) : BaseResponse()

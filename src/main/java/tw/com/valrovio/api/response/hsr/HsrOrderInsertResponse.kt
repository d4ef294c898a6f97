/*
 * Wraps the order detail under the OrderDetail key, alongside whatever BaseResponse declares.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HsrOrderInsertResponse(
        @SerializedName("OrderDetail") val orderDetail: HsrOrderInsertDetail
) : BaseResponse()

/*
 * Response holding product trace lists grouped by type and a trace number string, extending
 * BaseResponse.
 */
package tw.com.valrovio.api.response.trace

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class ProductTraceResponse(
    @SerializedName("ProductTrace_List") val productTraceList: List<ProductTraceList>,
    @SerializedName("Trace_No") val resultTraceNo: String,
) : BaseResponse()

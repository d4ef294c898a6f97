/*
 * Gson body listing the trace entries to delete under ProductTrace_Detail.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class ProductTraceDeleteRequest(
    @SerializedName("ProductTrace_Detail")
    var productTraceList: List<ProductTraceListItem>
)

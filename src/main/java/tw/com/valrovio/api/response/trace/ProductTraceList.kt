/*
 * Groups ProductTraceDetail entries under one product type, as parsed by Gson from JSON.
 */
package tw.com.valrovio.api.response.trace

import com.google.gson.annotations.SerializedName

data class ProductTraceList(
    @SerializedName("Product_Type") val productType: String,
    @SerializedName("ProductTrace_Detail") val productTraceDetail: List<ProductTraceDetail>,
)

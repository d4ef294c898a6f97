/*
 * Carries one integer count from the Product_Trace_Count key, extending BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ProductTraceCountResponse(
        @SerializedName("Product_Trace_Count") val productTraceCount: Int
) : BaseResponse()

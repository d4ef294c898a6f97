/*
 * Declares suspending list, add, delete and count operations for traced products.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ProductTraceCountResponse
import tw.com.valrovio.api.response.trace.ProductTraceResponse

interface IProductTraceRepository {
    suspend fun getProductTraceList(): ProductTraceResponse
    /**
     * Returns a bare String rather than a response object, unlike the other three methods.
     */
    suspend fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest): String
    suspend fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest): BaseResponse
    /**
     * The count is requested separately for each type string.
     */
    suspend fun getProductTraceCount(type: String): ProductTraceCountResponse
}

/*
 * Declares the member product-trace endpoints: fetching the list, counting per type, deleting and
 * adding. Add replies with a full ProductTraceResponse, while delete replies with only a
 * BaseResponse, so a delete gives back no updated list.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ProductTraceCountResponse
import tw.com.valrovio.api.response.trace.ProductTraceResponse

interface ProductTraceApi {

    @GET("https://member.api.example/member/Product/TraceNew")
    suspend fun getProductTraceList(): Response<ProductTraceResponse>

    /**
     * type is inserted as the path segment before /count, e.g. type "A" requests
     * Product/TraceNew/A/count.
     */
    @GET("https://member.api.example/member/Product/TraceNew/{type}/count")
    suspend fun getProductTraceCount(@Path("type") type: String): Response<ProductTraceCountResponse>

    @POST("https://member.api.example/member/Product/TraceNew/Delete")
    suspend fun deleteTraceItem(@Body productTraceDeleteRequest: ProductTraceDeleteRequest): Response<BaseResponse>

    @POST("https://member.api.example/member/Product/TraceNew/Add")
    suspend fun addToTrace(@Body productTraceInsertRequest: ProductTraceInsertRequest): Response<ProductTraceResponse>
}

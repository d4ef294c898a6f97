/*
 * Declares the train list calls. Posting a HsrTrainListRequest returns the train list, and posting
 * a HsrSearchPriceRequest returns price data.
 */
package tw.com.valrovio.api.service.hsr

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.response.hsr.HsrSearchPriceResponse
import tw.com.valrovio.api.response.hsr.HsrTrainListResponse

interface HsrListApi {

    @POST("https://rail.tourapi.example/Train/Products/TrainQuery")
    suspend fun getHsrListData(@Body hsrTrainListRequest: HsrTrainListRequest): Response<HsrTrainListResponse>

    /**
     * This call has the same endpoint, request type and response type as HsrApi.getHsrPriceData,
     * so both interfaces reach one server operation.
     */
    @POST("https://rail.tourapi.example/Train/Products/TrailBalance")
    suspend fun getHsrPriceData(@Body hsrSearchPriceRequest: HsrSearchPriceRequest): Response<HsrSearchPriceResponse>

}

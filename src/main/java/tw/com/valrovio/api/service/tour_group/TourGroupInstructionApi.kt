/*
 * Fetches one order's instruction data and downloads a file from an address given at runtime.
 */
package tw.com.valrovio.api.service.tour_group

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import tw.com.valrovio.api.response.tour_group.TourGroupInstructionResponse

interface TourGroupInstructionApi {

    @GET("https://tour.api.example/TourOrder/MyHotel")
    suspend fun getTourInstructionData(
        @Query("Tour_Code") tourCode: String?,
        @Query("Tour_Date") tourDate: String?,
        @Query("Order_No") orderNo: Int
    ): Response<TourGroupInstructionResponse>

    /**
     * Returns the body directly, so a non-2xx status throws HttpException rather than yielding a
     * Response to check.
     */
    @GET
    suspend fun downloadFile(
        @Url url: String
    ): ResponseBody

}

/*
 * Home screen calls on the MODULE_URL host. They return the initial data for a product type and
 * the bulletins returned by the AutoDispalyBulletin path.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.BulletinResponse
import tw.com.valrovio.api.response.home.HomeInitResponse

interface HomeApi {
    /**
     * Retrofit sends productType as the Product_Type query parameter. It is non-null, so the
     * parameter is always present.
     */
    @GET("$MODULE_URL/Home/APPIndex")
    suspend fun getHomeInit(
        @Query("Product_Type") productType: String,
    ): Response<HomeInitResponse>

    @GET("$MODULE_URL/Bulletin/AutoDispalyBulletin")
    suspend fun getBulletin(): Response<BulletinResponse>
}

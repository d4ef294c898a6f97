/*
 * Fetches module data for one style. The mode argument fills the ModuleStyle path segment under
 * MODULE_URL, and Retrofit URL-encodes it.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

import tw.com.valrovio.api.response.DmResponse

interface DmApi {
    @GET("$MODULE_URL/Portal/WebDM/{ModuleStyle}")
    suspend fun getDmData(
        @Path("ModuleStyle") mode: String,
    ): Response<DmResponse>
}

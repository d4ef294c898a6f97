package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tw.com.valrovio.api.response.GooglePlaceDetailResponse

/**
 * Google Places web service, called by repository/GoogleApiRepository on its own client (no app
 * headers, no token authenticator). Full URL, so the client's base URL is not used.
 */
interface GoogleApi {
    /**
     * Place Details: [fields] limits the answer (the app asks only for "geometry" to place a
     * schedule item on the map).
     */
    @GET("https://maps.googleapis.com/maps/api/place/details/json")
    suspend fun getPlaceDetail(
        @Query("key") key: String,
        @Query("place_id") placeId: String,
        @Query("fields") fields: String
    ): Response<GooglePlaceDetailResponse>
}

/*
 * Fetches Google Place details for a place id using a key read from a string resource and a fixed
 * "geometry" argument, returning what isApiSuccess yields.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.Valrovio
import tw.com.valrovio.R
import tw.com.valrovio.api.response.GooglePlaceDetailResponse
import tw.com.valrovio.api.service.GoogleApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IGoogleApiRepository

class GoogleApiRepository(private val googleApi: GoogleApi) : BaseRepository(), IGoogleApiRepository {

    /**
     * Read once, when the repository is built; if Valrovio.getInstance() returns null, the key is
     * an empty string.
     */
    private val placeApiKey = Valrovio.getInstance()?.getString(R.string.google_place_api_key) ?: ""

    override suspend fun getPlaceDetail(placeId: String): GooglePlaceDetailResponse {
        return withIO {
            val response = googleApi.getPlaceDetail(placeApiKey, placeId, "geometry")
            isApiSuccess(response)
        }
    }
}

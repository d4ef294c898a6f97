/*
 * Declares one suspending lookup that turns a Google place ID string into a
 * GooglePlaceDetailResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.GooglePlaceDetailResponse

interface IGoogleApiRepository {
    suspend fun getPlaceDetail(
        placeId: String
    ): GooglePlaceDetailResponse
}

/*
 * Suspending contract that fetches a ColaLongsResponse for one videoNo.
 */
package tw.com.valrovio.repository.interfac1.home

import tw.com.valrovio.api.response.home.ColaLongsResponse

interface IColaLongsRepository {
    suspend fun getVideoList(videoNo: String): ColaLongsResponse
}

/*
 * Fetches a video list for IColaLongsRepository. The constructor is injected through javax.inject,
 * and getVideoList forwards videoNo to ColaLongsApi inside withIO, returning what isApiSuccess
 * gives back for the response.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject

import tw.com.valrovio.api.response.home.ColaLongsResponse
import tw.com.valrovio.api.service.home.ColaLongsApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.home.IColaLongsRepository

class ColaLongsRepository @Inject constructor(
    private val colaLongsApi: ColaLongsApi
) : BaseRepository(), IColaLongsRepository {

    override suspend fun getVideoList(videoNo: String): ColaLongsResponse = withIO {
        val service = colaLongsApi.getVideoList(videoNo)
        return@withIO isApiSuccess(service)
    }
}

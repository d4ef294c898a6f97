/*
 * Fetches a video list for IColaShortsRepository from an injected ColaShortsApi. Unlike the
 * long-video repository, it takes a whole ColaShortsRequest, which is passed on unchanged inside
 * withIO before isApiSuccess turns the raw reply into the return value.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject

import tw.com.valrovio.api.request.home.ColaShortsRequest
import tw.com.valrovio.api.response.home.ColaShortsResponse
import tw.com.valrovio.api.service.home.ColaShortsApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.home.IColaShortsRepository

class ColaShortsRepository @Inject constructor(
    private val colaShortsApi: ColaShortsApi
) : BaseRepository(), IColaShortsRepository {

    override suspend fun getVideoList(request: ColaShortsRequest): ColaShortsResponse = withIO {
        val service = colaShortsApi.getVideoList(request)
        return@withIO isApiSuccess(service)
    }
}

/*
 * Suspending contract mapping a ColaShortsRequest to a ColaShortsResponse; call it from a
 * coroutine.
 */
package tw.com.valrovio.repository.interfac1.home

import tw.com.valrovio.api.request.home.ColaShortsRequest
import tw.com.valrovio.api.response.home.ColaShortsResponse

interface IColaShortsRepository {
    suspend fun getVideoList(request: ColaShortsRequest): ColaShortsResponse
}

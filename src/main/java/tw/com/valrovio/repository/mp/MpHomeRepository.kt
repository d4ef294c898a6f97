/*
 * Fetches the search-location init response from MpHomeApi in one suspend call, passing the raw
 * result through BaseRepository's isApiSuccess inside withIO.
 */
package tw.com.valrovio.repository.mp

import javax.inject.Inject

import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.service.mp.MpHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.mp.IMpHomeRepository

class MpHomeRepository @Inject constructor(private val mpHomeApi: MpHomeApi): BaseRepository(),
    IMpHomeRepository {
    override suspend fun getSearchLocationInit(): MpHomeInitResponse = withIO { isApiSuccess(mpHomeApi.getSearchLocationInit()) }
}

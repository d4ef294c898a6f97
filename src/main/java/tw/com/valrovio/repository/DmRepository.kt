/*
 * Fetches DM data for the given mode through dmApi inside withIO and returns what isApiSuccess
 * yields from the response; mode is passed on unchanged.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.response.DmResponse
import tw.com.valrovio.api.service.DmApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IDmRepository

class DmRepository(private val dmApi: DmApi) : BaseRepository(), IDmRepository {
    override suspend fun getDmResponse(mode: String): DmResponse {
        return withIO {
            val response = dmApi.getDmData(mode)
            isApiSuccess(response)
        }
    }

}

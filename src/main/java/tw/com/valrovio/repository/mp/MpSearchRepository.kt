/*
 * Runs a keyword search through MpSearchApi inside BaseRepository's withIO block, returning
 * whatever isApiSuccess yields for the raw API response.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.api.response.mp.SearchKeywordResponse
import tw.com.valrovio.api.service.mp.MpSearchApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.mp.IMpSearchKeywordRepository

class MpSearchRepository(
    private val api: MpSearchApi,
) : BaseRepository(), IMpSearchKeywordRepository {

    override suspend fun searchKeyword(searchWord: String): SearchKeywordResponse = withIO {
        val response = api.searchKeyword(searchWord)
        isApiSuccess(response)
    }
}

/*
 * Declares one suspending keyword search that takes the typed text as a String and returns a
 * SearchKeywordResponse.
 */
package tw.com.valrovio.repository.interfac1.mp

import tw.com.valrovio.api.response.mp.SearchKeywordResponse

interface IMpSearchKeywordRepository {
    // 查詢關鍵字
    suspend fun searchKeyword(searchWord: String): SearchKeywordResponse
}

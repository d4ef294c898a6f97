/*
 * Fetches Hsr introduction data for a given source through HsrIntroduceApi, calling it inside
 * withIO and returning what isApiSuccess yields for the result.
 */
package tw.com.valrovio.repository.hsr

import tw.com.valrovio.api.response.hsr.HsrIntroduceResponse
import tw.com.valrovio.api.service.hsr.HsrIntroduceApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hsr.IHsrIntroduceRepository

class HsrIntroduceRepository (
    private val hsrIntroduceApi : HsrIntroduceApi
) :BaseRepository(),IHsrIntroduceRepository{
    override suspend fun getHsrIntroduceData(source: String): HsrIntroduceResponse = withIO {
        // The source string is forwarded unchanged.
        isApiSuccess(hsrIntroduceApi.getHsrIntroduceData(source))
    }
}

/*
 * Single suspending fetch of HsrIntroduceResponse, keyed by a source string.
 */
package tw.com.valrovio.repository.interfac1.hsr

import tw.com.valrovio.api.response.hsr.HsrIntroduceResponse

interface IHsrIntroduceRepository {

    suspend fun getHsrIntroduceData(source: String): HsrIntroduceResponse
}

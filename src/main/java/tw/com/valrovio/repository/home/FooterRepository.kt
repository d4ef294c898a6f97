/*
 * Serves footer data by calling getColaCompanyData on the injected MemberApi with the given type
 * string inside withIO. It returns the generic BaseResponse produced by isApiSuccess rather than a
 * dedicated response type.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.service.MemberApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IFooterRepository

class FooterRepository @Inject constructor(
    private var memberApi: MemberApi
) :BaseRepository(), IFooterRepository {

    override suspend fun getColaCompanyData(type: String): BaseResponse = withIO {
        val service = memberApi.getColaCompanyData(type)
        return@withIO isApiSuccess(service)
    }
}

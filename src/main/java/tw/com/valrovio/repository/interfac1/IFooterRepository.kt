/*
 * Declares one suspending call, keyed by a type string, that returns a plain BaseResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.BaseResponse

interface IFooterRepository {
    suspend fun getColaCompanyData(type: String): BaseResponse
}

/*
 * Fetches the transaction record through memberColaCoinPassbookApi with no arguments, running the
 * call inside withIO and returning whatever isApiSuccess produces from the response. The
 * repository has only the one injected API and keeps no state between calls.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.response.member.MemberColaCoinPassbookResponse
import tw.com.valrovio.api.service.MemberColaCoinPassbookApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberColaCoinPassbookRepository

class MemberColaCoinPassbookRepository(private val memberColaCoinPassbookApi: MemberColaCoinPassbookApi) : BaseRepository(),
    IMemberColaCoinPassbookRepository {

    override suspend fun getTransactionRecord(): MemberColaCoinPassbookResponse =
        withIO {
            val response = memberColaCoinPassbookApi.getColaCoinTransactionRecord()
            isApiSuccess(response)
        }
}

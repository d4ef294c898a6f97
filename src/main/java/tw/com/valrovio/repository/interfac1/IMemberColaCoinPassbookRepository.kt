/*
 * Declares one suspending query that takes no arguments and returns the passbook transaction
 * records as a single response.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.member.MemberColaCoinPassbookResponse

interface IMemberColaCoinPassbookRepository {
    suspend fun getTransactionRecord(): MemberColaCoinPassbookResponse
}

/*
 * Declares synchronous save and read of recent ticket searches, kept as a list of Strings.
 */
package tw.com.valrovio.repository.interfac1.ticket

interface ITicketRecentSearchRepository {
    fun saveRecentSearchStringList(requestStringList: List<String>)
    fun getRecentSearchStringList(): List<String>
}

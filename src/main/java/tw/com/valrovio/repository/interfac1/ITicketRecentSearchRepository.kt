/*
 * Has the same synchronous get and save string-list contract as IMpRecentSearchRepository, as a
 * separate type.
 */
package tw.com.valrovio.repository.interfac1

interface ITicketRecentSearchRepository {

    fun getRecentSearchStringList(): List<String>

    fun saveRecentSearchStringList(requestStringList: List<String>)

}

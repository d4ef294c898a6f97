/*
 * Declares synchronous reads and writes of a string list, without any Rx types.
 */
package tw.com.valrovio.repository.interfac1

interface IMpRecentSearchRepository {

    fun getRecentSearchStringList(): List<String>

    fun saveRecentSearchStringList(requestStringList: List<String>)

}

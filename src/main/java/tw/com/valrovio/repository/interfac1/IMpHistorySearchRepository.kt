/*
 * Declares synchronous, non-suspending reads and saves of the history search strings, always
 * handled as a whole list.
 */
package tw.com.valrovio.repository.interfac1

interface IMpHistorySearchRepository {
    fun getHistorySearchStringList(): List<String>
    fun saveHistorySearchStringList(requestStringList: List<String>)
}

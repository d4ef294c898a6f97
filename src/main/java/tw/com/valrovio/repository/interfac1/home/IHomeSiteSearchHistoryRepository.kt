/*
 * Synchronous keyword history with writes, a list read and a full reset; nothing here suspends.
 */
package tw.com.valrovio.repository.interfac1.home

interface IHomeSiteSearchHistoryRepository {

    fun save(keyword: String)
    fun getHistory(): List<String>
    fun clear()
}

/*
 * Saves and reads back the most recent search entries as a list of strings.
 */
package tw.com.valrovio.repository.interfac1.tour_group

interface ITourGroupRecentSearchRepository {
    /**
     * 儲存最近搜尋內容
     */
    fun saveRecentSearchStringList(requestStringList: List<String>)

    /**
     * 取得最近搜尋內容
     */
    fun getRecentSearchStringList(): List<String>
}

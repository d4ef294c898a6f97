/*
 * Saves searched keywords and returns the stored records as one String.
 */
package tw.com.valrovio.repository.interfac1.tour_group

/**
 * 首頁商品搜尋紀錄
 */
interface ITourGroupKeywordSearchRecordRepository {
    fun save(searchKeyword: String)
    fun getRecordList(): String
}

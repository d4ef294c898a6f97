/*
 * Search result categories, each carrying its tab label, product type and trace type strings as
 * constructor values.
 */
package tw.com.valrovio.ui.home.site_search.result

enum class ResultType(val tabText: String, val productType: String, val traceType: String) {
    TOUR_GROUP("團體旅遊", "團體旅遊", "團體旅遊"),
    HOTEL("訂房", "訂房", "國際訂房-收藏"),
    TICKET("票券", "票券", "票券"),
    TRIP_DOMESTIC("國內自由行", "國內自由行", "國內旅遊"),
    VIDEO("影音", "影音", "影片"),
    MP("機票", "機票", ""),
}

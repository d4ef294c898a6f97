/*
 * Holds optional order number, category list and date range passbook filters.
 */
package tw.com.valrovio.ui.member.cola_coin

import java.util.Date

data class ColaCoinPassbookFilterCondition(
    var orderNo: String?,
    var categoryList: MutableList<String>?,
    var dateRange: Pair<Date, Date>?
)

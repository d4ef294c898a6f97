/*
 * Filters a fixed list of passbook transaction records by order number, category and date range,
 * and builds the category chips and the overall date span for the filter UI. The constructor
 * computes the chips and the start and end dates once from the list. Each filterBy or resetFilter
 * call changes one shared filter condition and then filters the full original list again.
 * Conditions set by earlier calls therefore stay in force until they are reset.
 */
package tw.com.valrovio.ui.member.cola_coin

import java.util.Date
import tw.com.valrovio.api.response.member.MemberColaCoinPassbookTransactionRecord
import tw.com.valrovio.extension.fromIsoToDate
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.chip.ChipGroup
import tw.com.valrovio.util.DateFormat

class MemberColaCoinPassbookDataManager(private val transactionRecordList: List<MemberColaCoinPassbookTransactionRecord>) {
    /**
     * A shared, mutable condition. A null field means that criterion is not applied.
     */
    private var filterCondition = ColaCoinPassbookFilterCondition(null, null, null)
    lateinit var categoryChipGroupList: List<ChipGroup>
        private set
    var startDate: String = ""
        private set
    var endDate: String = ""
        private set

    init {
        mapToChipGroup()
        findStartAndEndDate()
    }

    fun filterBy(orderNo: String, categoryList: List<String>): List<MemberColaCoinPassbookTransactionRecord> {
        // An empty order number or an empty category list becomes null, which turns that criterion
        // off rather than matching nothing.
        filterCondition.orderNo = orderNo.ifEmpty { null }
        filterCondition.categoryList = categoryList.ifEmpty { null }?.toMutableList()
        return filter()
    }

    /**
     * Any order number and category criteria from earlier calls stay in place.
     */
    fun filterBy(dateRange: Pair<Date, Date>): List<MemberColaCoinPassbookTransactionRecord> {
        filterCondition.dateRange = dateRange
        return filter()
    }

    fun resetFilter(
        isOrderNo: Boolean = true,
        isCategory: Boolean = true,
        isDateRange: Boolean = true,
    ): List<MemberColaCoinPassbookTransactionRecord> {
        if (isOrderNo) filterCondition.orderNo = null
        if (isCategory) filterCondition.categoryList = null
        if (isDateRange) filterCondition.dateRange = null
        return filter()
    }

    private fun filter(): List<MemberColaCoinPassbookTransactionRecord> {
        return transactionRecordList.filter { transactionRecord ->
            val orderNoCondition: Boolean =
                filterCondition.orderNo?.let {
                    // This is a case-insensitive substring match, so the filter "ab" keeps the
                    // order number "XAB12". A record with no order number is dropped while this
                    // criterion is set.
                    transactionRecord.orderNo?.contains(it, ignoreCase = true) ?: false
                } ?: true

            val categoryCondition: Boolean =
                filterCondition.categoryList?.let { categoryList ->
                    categoryList.any { it.equals(transactionRecord.category, ignoreCase = true) }
                } ?: true

            val dateCondition: Boolean =
                filterCondition.dateRange?.let { dateRange ->
                    val date = transactionRecord.transactionTime.fromIsoToDate()
                    // Both bounds are exclusive. A transaction time that fails to parse excludes
                    // the record.
                    date?.after(dateRange.first) ?: false && date?.before(dateRange.second) ?: false
                } ?: true

            orderNoCondition && categoryCondition && dateCondition
        }
    }


    private fun mapToChipGroup() {
        // Makes one chip per distinct category, in order of first appearance, with the category as
        // both key and label.
        val contentChipList = transactionRecordList
            .map { KeyValue(it.category, it.category) }
            .distinctBy { it.key }

        categoryChipGroupList = listOf(
            ChipGroup(
                KeyValue(CHIP_GROUP_KEY, "內容"),
                contentChipList
            )
        )
    }

    private fun findStartAndEndDate() {
        var earliest: Date? = null
        var latest: Date? = null

        transactionRecordList.forEach { transactionRecord ->
            val date = transactionRecord.transactionTime.fromIsoToDate()
            // A record whose time does not parse is skipped, so it never affects the start or end
            // date.
            date?.let {
                if (earliest == null || it.before(earliest)) {
                    earliest = it
                }
                if (latest == null || it.after(latest)) {
                    latest = it
                }
            }
        }

        startDate = DateFormat.formatDateToString(earliest, "yyyy/MM/dd")
        endDate = DateFormat.formatDateToString(latest, "yyyy/MM/dd")
    }

    companion object {
        private const val CHIP_GROUP_KEY = "MemberColaCoinPassbookDataManager_Content"
    }
}

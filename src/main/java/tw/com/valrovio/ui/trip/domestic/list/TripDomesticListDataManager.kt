/*
 * Keeps each page's tours from the search results and filters them by selected category chips and
 * a departure date range. The constructor builds state in order: a mutable tour list per page,
 * then a null selection and a null date entry per page, then chip groups limited to the options
 * that appear in each page's tours, then calendar state if the date filter is enabled. Every
 * public method takes a page index, which must be below the number of search results. Selections
 * and date ranges are stored per page and reused by filterByPageIndex, while getFilterCount tests
 * a proposed selection without storing it.
 */
package tw.com.valrovio.ui.trip.domestic.list

import java.util.Date
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListDepartureDateInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListFilterCategory
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListFilterData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListTourData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListTourInfo
import tw.com.valrovio.extension.parseDateWithSlash
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.calendar.CalendarDateInit
import tw.com.valrovio.model.chip.ChipGroup

class TripDomesticListDataManager(
    searchResultList: List<TripDomesticListTourData>, filterData: TripDomesticListFilterData,
) {
    /**
     * Each inner list is mutable so updateIsTracedState can replace a tour in place with a changed
     * copy.
     */
    private var tripProductByPageList: List<MutableList<TripDomesticListTourInfo>> = listOf()
    private var chipGroupByPageList: List<List<ChipGroup>> = listOf()
    /**
     * A null entry means the page has no category selection, and filter then lets every tour
     * through.
     */
    private var filterCategoryList: MutableList<List<ChipGroup>?> = mutableListOf()
    /**
     * Entries stay null when the departure date filter is disabled, and filter then skips the date
     * check.
     */
    private var filterDateList: MutableList<CalendarDateInit?> = mutableListOf()

    init {
        processData(searchResultList = searchResultList)
        // This must run before mapToCalendarDateInit, because replaceAll only rewrites existing
        // entries and would set no calendar state on empty lists.
        initFilterListSize(pageSize = searchResultList.size)
        mapToChipGroup(
            searchResultList = searchResultList, filterData.filterCategoryList
        )
        mapToCalendarDateInit(filterDate = filterData.departureDate)
    }

    fun getFilterChipDataByPageIndex(index: Int) = chipGroupByPageList[index]

    fun getFilterDateByIndex(index: Int) = filterDateList[index]

    /**
     * A null argument keeps the stored selection, while an empty list clears it to null. The page
     * is then filtered with the stored selection and date state.
     */
    fun filterByPageIndex(index: Int, filterCategoryList: List<ChipGroup>? = null): List<TripDomesticListTourInfo> {
        filterCategoryList?.let {
            this.filterCategoryList[index] = it.ifEmpty { null }
        }
        return filter(
            index = index,
            chipGroupList = this.filterCategoryList[index],
            calendarDateInit = filterDateList[index]
        )
    }

    /**
     * Does nothing for pages whose date entry is null, that is, when the date filter is disabled.
     */
    fun storeDateRange(index: Int, dateRange: Pair<Date?, Date?>) {
        filterDateList[index]?.let {
            it.selectedStartDate = dateRange.first
            it.selectedEndDate = dateRange.second
        }
    }

    fun getSelectionChipKeyList(index: Int) = filterCategoryList[index]

    /**
     * Finds the first page with a chip of this key and replaces that page's selection with one
     * group holding only that chip. Any earlier selection on that page is dropped, and if no page
     * has the key nothing changes.
     */
    fun setDefaultHsrHolidayAttribute(hsrHolidayAttributeKey: String) {
        val pageIndex = chipGroupByPageList.indexOfFirst { chipGroupList ->
            chipGroupList.any { chipGroup ->
                chipGroup.chipList.any { it.key == hsrHolidayAttributeKey }
            }
        }
        if (pageIndex == -1) return
        // Cannot be -1, because the page was found with the same predicate.
        val groupIndex = chipGroupByPageList[pageIndex].indexOfFirst { chipGroup ->
            chipGroup.chipList.any { it.key == hsrHolidayAttributeKey }
        }
        filterCategoryList[pageIndex] = listOf(
            ChipGroup(
                category = chipGroupByPageList[pageIndex][groupIndex].category,
                chipList = chipGroupByPageList[pageIndex][groupIndex].chipList.first { it.key == hsrHolidayAttributeKey }
                    .let { listOf(it) }
            )
        )
    }

    /**
     * Only the first tour with a matching tourNo is replaced. An unknown tourNo is ignored.
     */
    fun updateIsTracedState(pageIndex: Int, tourNo: String, traceNo: String, isTraced: Boolean) {
        val tripProductList = tripProductByPageList[pageIndex]
        val productIndex = tripProductList.indexOfFirst { it.tourNo == tourNo }
        if (productIndex != -1) {
            val original = tripProductList[productIndex]
            tripProductList[productIndex] = original.copy(
                isTraced = isTraced,
                traceNo = traceNo
            )
        }
    }

    fun getIsTracedState(pageIndex: Int, tourNo: String): Boolean? {
        return tripProductByPageList[pageIndex].find { it.tourNo == tourNo }?.isTraced
    }

    fun getTraceNo(pageIndex: Int, tourNo: String): String? {
        return tripProductByPageList[pageIndex].find { it.tourNo == tourNo }?.traceNo
    }

    /**
     * Works on a copy of the page's calendar state, so the stored dates are untouched. A null date
     * entry skips the date check, and an empty chip list matches every tour.
     */
    fun getFilterCount(pageIndex: Int, chipGroupList: List<ChipGroup>, dateRange: Pair<Date?, Date?>) = filter(
        index = pageIndex, chipGroupList = chipGroupList, calendarDateInit = filterDateList[pageIndex]?.copy(
            selectedStartDate = dateRange.first, selectedEndDate = dateRange.second
        )
    ).size

    // @formatter:off
    private fun filter(
        index: Int, chipGroupList: List<ChipGroup>?, calendarDateInit: CalendarDateInit?
    ) = tripProductByPageList[index].filter { tourInfo ->
        val matchesCondition = chipGroupList?.run {
            // A tour passes a group when each of its filter entries for that category has at least
            // one selected key. A tour with no entry for the category also passes. Example: with A
            // selected, entries [A, B] and [C] fail because the second has no A.
            all { chipGroup ->
                val selectedKeys = chipGroup.chipList.map { it.key }
                val tripFilterInfoList = tourInfo.filterInfoList.filter { it.categoryKey == chipGroup.category.key }
                tripFilterInfoList.all { filterInfo ->
                    filterInfo.optionKeyList.any { it.key in selectedKeys }
                }
            }
        } ?: true
        // When either tour date is null the tour fails. When either selected bound is null it
        // passes. Otherwise the check is an inclusive overlap: selected start must not be after
        // the tour end, and selected end must not be before the tour start. Example: tour
        // 5/10–5/12 with selection 5/12–5/20 passes because the start equals the tour end.
        val dateInRange = calendarDateInit?.run {
            isDateInRange(
                productStartDate = tourInfo.startDate.parseDateWithSlash(),
                produceEndDate = tourInfo.endDate.parseDateWithSlash(),
                selectedStartDate = selectedStartDate,
                selectedEndDate = selectedEndDate
            )
        } ?: true
        matchesCondition && dateInRange
    }
    // @formatter:on

    // @formatter:off
    private fun isDateInRange(
        productStartDate: Date?, produceEndDate: Date?, selectedStartDate: Date?, selectedEndDate: Date?
    ) = productStartDate?.takeIf { produceEndDate != null }?.let { startDate ->
        selectedStartDate == null
            || selectedEndDate == null
            || (selectedStartDate.before(produceEndDate) || selectedStartDate == produceEndDate)
            && (selectedEndDate.after(startDate) || selectedEndDate == startDate)
    } ?: false
    // @formatter:on

    private fun processData(searchResultList: List<TripDomesticListTourData>) {
        // Copies each page's tours into its own mutable list.
        tripProductByPageList = searchResultList.map { searchResult -> searchResult.tourInfoList.toMutableList() }
    }

    private fun mapToChipGroup(
        searchResultList: List<TripDomesticListTourData>, filterCategoryList: List<TripDomesticListFilterCategory>
    ) {
        chipGroupByPageList = searchResultList.map { searchResult ->
            val uniqueFilters = extractUniqueFilters(searchResult)
            mapFiltersToChipGroupList(uniqueFilters, filterCategoryList)
        }
    }

    /**
     * Merges option keys from all tours on the page by category key, and the sets drop duplicates.
     */
    private fun extractUniqueFilters(searchResult: TripDomesticListTourData): Map<String, Set<String>> {
        val uniqueFilters = searchResult.tourInfoList.flatMap { it.filterInfoList }
        val categoryOptionsMap = mutableMapOf<String, MutableSet<String>>()
        uniqueFilters.forEach { filter ->
            val categoryKey = filter.categoryKey
            val optionKeys = filter.optionKeyList.map { it.key }
            categoryOptionsMap.getOrPut(categoryKey) { mutableSetOf() }.addAll(optionKeys)
        }
        return categoryOptionsMap
    }

    private fun mapFiltersToChipGroupList(
        uniqueFilters: Map<String, Set<String>>, filterCategoryList: List<TripDomesticListFilterCategory>
    ): List<ChipGroup> {
        // Keeps the category and option order of the filter data, but only options present on the
        // page. Categories absent from the page are dropped. A category that is present with no
        // matching options gets an empty chip list.
        return filterCategoryList.mapNotNull { filterCategory ->
            val validOptionKeys = uniqueFilters[filterCategory.key] ?: return@mapNotNull null
            val chipGroupOptions = filterCategory.optionList.filter { it.key in validOptionKeys }.map { option ->
                KeyValue(key = option.key, value = option.value)
            }
            ChipGroup(
                category = KeyValue(key = filterCategory.key, value = filterCategory.value), chipList = chipGroupOptions
            )
        }
    }

    private fun mapToCalendarDateInit(filterDate: TripDomesticListDepartureDateInfo) {
        if (filterDate.isEnable) {
            // Replaces every entry with the result of convertToCalendarDateInit, which is called
            // once per page.
            filterDateList.replaceAll { filterDate.convertToCalendarDateInit() }
        }
    }

    private fun initFilterListSize(pageSize: Int) {
        // Adds one entry per page to each list, so their indexes line up with
        // tripProductByPageList.
        repeat(pageSize) {
            filterCategoryList.add(null)
            filterDateList.add(null)
        }
    }
}

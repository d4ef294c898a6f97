/*
 * Turns the keyword-search categories into chip groups for the category currently selected, and
 * adds a search-history group for the categories that keep history. The constructor maps the
 * category list once, filling both the chip lists and `mappedCategoryList`, then selects the first
 * category. `mappedData` and `mappedSearchHistory` are recomputed on each read from
 * `currentCategory`. Saving and clearing history go to the handler chosen by that same key, so
 * changing `currentCategory` changes which history is read and written.
 */
package tw.com.valrovio.ui.trip.domestic.keyword

import tw.com.valrovio.api.response.domestic.TripDomesticKeywordSearchCategory
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.chip.ChipGroup
import tw.com.valrovio.ui.common.chip_selection.HighSpeedRailDestinationSearchHistoryHandler
import tw.com.valrovio.ui.common.chip_selection.SearchHistoryHandler
import tw.com.valrovio.ui.common.chip_selection.TripDestinationSearchHistoryHandler

class TripDomesticKeywordSearchDataManager(
    searchCategoryList: List<TripDomesticKeywordSearchCategory>
) {
    private val tripDestinationSearchHistoryHandler = TripDestinationSearchHistoryHandler()

    private val hsrDestinationSearchHistoryHandler = HighSpeedRailDestinationSearchHistoryHandler()

    private var mappedList: MutableList<ChipCategory> = mutableListOf()
    val mappedCategoryList: MutableList<KeyValue> = mutableListOf()

    var currentCategory: KeyValue

    init {
        mapListToChipGroup(searchCategoryList)
        // The category list must be non-empty: with no categories, index 0 throws and construction
        // fails.
        currentCategory = mappedCategoryList[DEFAULT_CATEGORY_INDEX]
    }

    val mappedData: List<ChipGroup>
        get() {
            // A `currentCategory` key that matches no mapped category gives an empty list here, or
            // just the history group if that key has a handler.
            val chipCategory = mappedList
                .firstOrNull { it.category.key == currentCategory.key }
            // The list is copied so that inserting the history group never changes the cached
            // groups in `mappedList`.
            val chipGroupList = chipCategory?.categoryList?.toMutableList() ?: mutableListOf()
            getSearchHistoryHandler(currentCategory.key)?.getSearchHistory()?.let {
                if (it.isNotEmpty()) {
                    val searchHistoryChipGroup = ChipGroup(
                        KeyValue(SEARCH_HISTORY_CHIP_GROUP_NAME, SEARCH_HISTORY_CHIP_GROUP_NAME),
                        it
                    )
                    // History goes first. For example, with subcategories [A, B] and saved
                    // history, the result is [history, A, B].
                    chipGroupList.add(SEARCH_HISTORY_INDEX, searchHistoryChipGroup)
                }
            }
            return chipGroupList
        }

    val mappedSearchHistory: ChipGroup?
        get() {
            val destinationSearchHistoryList =
                getSearchHistoryHandler(currentCategory.key)?.getSearchHistory()
            // A missing handler and an empty history both give null, so callers can hide the
            // history group.
            return if (!destinationSearchHistoryList.isNullOrEmpty()) {
                ChipGroup(
                    KeyValue(SEARCH_HISTORY_CHIP_GROUP_NAME, SEARCH_HISTORY_CHIP_GROUP_NAME),
                    destinationSearchHistoryList
                )
            } else {
                null
            }
        }

    var listener: Listener? = null

    fun saveSearchHistory(item: KeyValue) {
        getSearchHistoryHandler(currentCategory.key)?.saveSearchHistory(item)
        // The listener fires even when the current category has no handler and nothing was saved.
        listener?.onSearchHistorySaved()
    }

    fun clearSearchHistory() {
        getSearchHistoryHandler(currentCategory.key)?.clearSearchHistory()
    }

    private fun mapListToChipGroup(searchCategoryList: List<TripDomesticKeywordSearchCategory>) {
        mappedList = searchCategoryList.map { category ->
            val mappedCategory = KeyValue(category.categoryKey, category.categoryName)
            val mappedChipGroups =
                category.subCategoryList
                    .filter { it.itemList.isNotEmpty() }
                    .map { subCategory ->
                        val key = subCategory.subcategoryName
                        // The subcategory name serves as both key and label.
                        val mappedSubCategory = KeyValue(key, key)
                        val mappedItemList = subCategory.itemList.map {
                            KeyValue(it.key, it.value)
                        }
                        ChipGroup(mappedSubCategory, mappedItemList)
                    }
                    .toMutableList()
            // The category list is filled in the same pass, in input order, so its indices line up
            // with `mappedList`.
            mappedCategoryList.add(mappedCategory)
            ChipCategory(mappedCategory, mappedChipGroups)
        }.toMutableList()
    }

    private fun getSearchHistoryHandler(category: String?): SearchHistoryHandler? {
        // Only the trip and high-speed-rail keys have history handlers; any other key, or null,
        // disables history for that category.
        return when (category) {
            CATEGORY_TRIP -> tripDestinationSearchHistoryHandler
            CATEGORY_HSR -> hsrDestinationSearchHistoryHandler
            else -> null
        }
    }

    interface Listener {
        fun onSearchHistorySaved()
    }

    companion object {
        const val CATEGORY_TRIP = "DomTour"
        const val CATEGORY_HSR = "THSR"
        private const val DEFAULT_CATEGORY_INDEX = 0
        private const val SEARCH_HISTORY_INDEX = 0
        const val SEARCH_HISTORY_CHIP_GROUP_NAME = "TripDomesticKeywordSearchDataManager_searchHistory"
    }
}

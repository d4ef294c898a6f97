/*
 * Builds a filter panel for tour group lists from a filter response, with sort, price range and
 * condition sections, and reports the user's choices back for a request. setData and
 * setSelectedDestination each set one flag in allApiIsOK. The condition sections are built only
 * once both flags are set, and only while isFiltered is false. The host must call setListener
 * before any button is clicked. It calls updateLastSelected after a confirm so that cancel can
 * restore those choices, and it reads results through the getters.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupConditionRequest
import tw.com.valrovio.api.response.tour_group.TourGroupFilter
import tw.com.valrovio.api.response.tour_group.TourGroupFilterDetail
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSelectedDestination
import tw.com.valrovio.databinding.CustomViewFilterItemBinding
import tw.com.valrovio.databinding.CustomViewTourGroupFilterBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.FilterItemCustomView
import tw.com.valrovio.ui.common.RangeSliderMode
import tw.com.valrovio.ui.common.WrapLayoutData

class TourGroupFilterCustomView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    /**
     * Filled by setData. Each entry becomes one FilterItemCustomView section.
     */
    private var conditionList: List<TourGroupFilter>? = null
    /**
     * Filled by initConditionFilterLayout in the same order as conditionList, so positions here
     * match positions in lastSelectedCondition.
     */
    private val filterItemCustomViewList = mutableListOf<FilterItemCustomView>()

    /**
     * Restoring needs max greater than min, so the starting zeros mean no price has been saved.
     */
    private var lastSelectedMinPrice = 0
    private var lastSelectedMaxPrice = 0
    /**
     * One list of items per condition view, in view order. It stays empty until updateLastSelected
     * runs while the condition layout is visible.
     */
    private var lastSelectedCondition = listOf<List<WrapLayoutData>>()
    private var lastSelectedSort = ""
    private var lastSelectedSortKey: Boolean? = null
    /**
     * Its filterKeyList preselects keys only in the condition whose title equals its filterTitle.
     */
    private var selectedDestination: TourGroupSelectedDestination? = null
    /**
     * Once true, later data calls no longer rebuild the condition sections, and cancel restores
     * the saved choices instead of resetting.
     */
    private var isFiltered = false
    /**
     * Index 0 is set by setSelectedDestination and index 1 by setData. The list equality checks
     * below compare both elements.
     */
    private val allApiIsOK = arrayListOf(false, false)
    /**
     * Clicking cancel or confirm before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupFilterCustomViewListener
    /**
     * Passed to the sort filter, and used by clear to pick the reset method.
     */
    private var listType = ""

    private val binding =
        CustomViewTourGroupFilterBinding.bind(
            inflate(
                context,
                R.layout.custom_view_tour_group_filter,
                this
            )
        )

    interface TourGroupFilterCustomViewListener {
        fun onCancelClick()
        fun onFilterConfirm()
    }

    /**
     * Rebuilds the sort and price sections on every call. conditionList is read with !!, so a
     * response without one throws NullPointerException.
     */
    fun setData(
        filterData: TourGroupFilterResponse,
        sortList: List<SortItem>,
        listType: String,
    ) {
        this.listType = listType
        // The flag is set before the check, so whichever of the two calls arrives second builds
        // the conditions.
        allApiIsOK[1] = true
        conditionList = filterData.conditionList!!
        initLayout(filterData, sortList = sortList)

        //兩個 api 都成功才 init，要避免重複執行 initConditionFilterLayout()的時候需要判斷一下。
        if (allApiIsOK == arrayListOf(
                true,
                true,
            ) && !isFiltered
        ) {
            initConditionFilterLayout()
        }

        // When filtered, the last saved choices come back. Otherwise initLayout resets only sort
        // and price to the response defaults.
        binding.cancel.setOnClickListener {
            if (isFiltered) {
                updateAllLayout()
            } else {
                initLayout(filterData, sortList = sortList)
            }
            listener.onCancelClick()
        }

        binding.confirm.setOnClickListener { listener.onFilterConfirm() }
        // Clear only resets the panel and does not notify the listener.
        binding.clear.setOnClickListener { allSelectedClear() }
    }

    fun setListener(listener: TourGroupFilterCustomViewListener) {
        this.listener = listener
    }

    /**
     * Returns the slider's current value, not the saved one.
     */
    fun getMinPrice(): Int = binding.priceSlider.minValue

    fun getMaxPrice(): Int = binding.priceSlider.maxValue

    /**
     * Collects selected keys from every condition view and merges entries that share a title. For
     * example, two views yielding title A with [x] and [y] become one request A with [x, y].
     * groupBy keeps titles in first-seen order.
     */
    fun getConditionList(): List<TourGroupConditionRequest> =
        filterItemCustomViewList.flatMap { filterCustomView ->
            filterCustomView.getSelectedKeyList()
        }.groupBy { tourGroupFilterRequest ->
            tourGroupFilterRequest.title
        }.mapValues { entry ->
            entry.value.flatMap { tourGroupFilterRequest ->
                tourGroupFilterRequest.condition
            }
        }.map { entry ->
            TourGroupConditionRequest(
                title = entry.key,
                condition = entry.value,
            )
        }

    /**
     * Sections that are not visible keep their previous snapshot.
     */
    fun updateLastSelected() {
        lastSelectedMinPrice = binding.priceSlider.minValue
        lastSelectedMaxPrice = binding.priceSlider.maxValue
        if (binding.sortLayout.visibility == VISIBLE) {
            lastSelectedSort = binding.sortFilter.getSelectedContent()
            lastSelectedSortKey = binding.sortFilter.getSelectedKey()
        }
        if (binding.conditionFilterLayout.visibility == VISIBLE) {
            lastSelectedCondition =
                filterItemCustomViewList.map { filterItemCustomView -> filterItemCustomView.getSelectedItemList() }
        }
    }

    /**
     * A null destination means no condition gets preselected keys.
     */
    fun setSelectedDestination(selectedDestination: TourGroupSelectedDestination?) {
        this.selectedDestination = selectedDestination
        allApiIsOK[0] = true
        if (allApiIsOK == arrayListOf(
                true,
                true
            )
            && !isFiltered
        ) {
            initConditionFilterLayout()
        }
    }

    /**
     * Also saves the current sort as the one cancel restores.
     */
    fun getSortContent(): String {
        lastSelectedSort = binding.sortFilter.getSelectedContent()
        return lastSelectedSort
    }

    fun getSortKey(): Boolean {
        lastSelectedSortKey = binding.sortFilter.getSelectedKey()
        return lastSelectedSortKey!!
    }

    /**
     * Call after the first confirm so later setData or setSelectedDestination calls keep the
     * user's condition views.
     */
    fun setIsFiltered() {
        isFiltered = true
    }

    //Init
    private fun initLayout(
        filterData: TourGroupFilterResponse,
        sortList: List<SortItem>,
    ) {
        setSortLayout(sortList)
        setPriceSliderLayout(filterData.maxPrice, minPrice = filterData.minPrice)
    }

    //更新上次選過的結果
    private fun updateAllLayout() {
        // Sort is restored only when both its content and its key were saved.
        if ((lastSelectedSort.isNotEmpty()) && (lastSelectedSortKey != null)) binding.sortFilter.setSelectedSort(
            lastSelectedSort,
            lastSelectedSortKey!!
        )
        // Both bounds still zero means nothing was saved, so the slider is left unchanged.
        if (lastSelectedMaxPrice > lastSelectedMinPrice) binding.priceSlider.setSelectedValue(
            lastSelectedMinValue = lastSelectedMinPrice.toFloat(),
            lastSelectedMaxValue = lastSelectedMaxPrice.toFloat()
        )
        // Saved lists are applied by position: the i-th list goes to the i-th view.
        if (lastSelectedCondition.isNotEmpty()) filterItemCustomViewList.forEachIndexed { index, tourGroupFilterItemCustomView ->
            tourGroupFilterItemCustomView.select(
                lastSelectedCondition[index]
            )
        }
    }

    private fun setSortLayout(sortList: List<SortItem>) {
        // An empty or null list hides the sort section together with its separator line.
        if (sortList.isNotNullAndNotEmpty()) {
            binding.separateLine.show()
            binding.sortLayout.show()
            binding.sortFilter.setData(sortList, listType)
        } else {
            binding.separateLine.gone()
            binding.sortLayout.gone()
        }
    }

    private fun initConditionFilterLayout() {
        // Old views are removed first so repeated builds do not duplicate sections.
        binding.conditionFilterLayout.removeAllViews()
        filterItemCustomViewList.clear()

        if (conditionList.isNotNullAndNotEmpty()) {
            conditionList?.forEach { item ->
                binding.conditionFilterLayout.show()
                val filterItemCustomView = FilterItemCustomView(context)
                // Conditions other than the one matching filterTitle get an empty list, so they
                // fall back to their default item.
                val tagList = selectedDestination?.let {
                    if (it.filterTitle == item.title) {
                        it.filterKeyList
                    } else {
                        emptyList()
                    }
                } ?: emptyList()
                filterItemCustomView.setData(
                    item.title,
                    getFilterItemList(item.condition, defaultList = tagList)
                )
                filterItemCustomViewList.add(filterItemCustomView)
                binding.conditionFilterLayout.addView(filterItemCustomView)
            }
            // Hides the separator of the last section, leaving no line below the final one.
            if (binding.conditionFilterLayout.childCount >= 1) {
                hideFinalSeparationLine()
            }
        }
    }

    private fun setPriceSliderLayout(
        maxPrice: Int?,
        minPrice: Int?,
    ) {
        // The price section is shown only when both bounds exist and max exceeds min. For example,
        // min 1000 and max 1000 hide it.
        if (maxPrice != null && minPrice != null && maxPrice > minPrice) {
            binding.priceFilterLayout.show()
            binding.separateLine2.show()
            binding.priceSlider.init(
                context.getString(R.string.price),
                minPrice.toFloat(),
                maxPrice.toFloat(),
                null,
                17,
                RangeSliderMode.PRICE
            )
        } else {
            binding.priceFilterLayout.gone()
            binding.separateLine2.gone()
        }
    }

    private fun getFilterItemList(
        filterList: List<TourGroupFilterDetail>,
        defaultList: List<String>,
    ): List<WrapLayoutData> =
        ArrayList<WrapLayoutData>().apply {
            filterList.forEach { detail ->
                val selected =
                    if (defaultList.isNotNullAndNotEmpty()) {
                        defaultList.contains(detail.key)
                    } else {
                        ((detail.key == "0") || (detail.key == "全部"))
                    }
                add(WrapLayoutData(detail.filter, detail.key, selected))
            }
        }

    //For clear , 把所有狀態都還原為 default
    private fun allSelectedClear() {
        // Each section is reset only if it is visible.
        if (binding.priceSlider.visibility == VISIBLE) binding.priceSlider.clear()
        if (binding.sortLayout.visibility == VISIBLE) {
            // The list types "主題" and "關鍵字" reset the sort through resetSelectedFromTheme. Every
            // other type uses resetSelectedFromDate.
            if (listType == "主題" || listType == "關鍵字") binding.sortFilter.resetSelectedFromTheme() else binding.sortFilter.resetSelectedFromDate()
        }
        if (binding.conditionFilterLayout.visibility == VISIBLE) {
            // Each view keeps its default item selected and clears the rest.
            filterItemCustomViewList.forEach { filterItemCustomView ->
                filterItemCustomView.clearAllButTheDefaultSelected()
            }
        }
    }

    private fun hideFinalSeparationLine() {
        // The last child is bound as a filter item layout, since every child added here is a
        // FilterItemCustomView.
        val finalFilterLastChild = binding.conditionFilterLayout.childCount - 1
        CustomViewFilterItemBinding.bind(
            binding.conditionFilterLayout.getChildAt(finalFilterLastChild)
        ).filterItemSeparateLine.invisible()
    }
}

/*
 * Shows a titled group of filter chips, one for each WrapLayoutData, and tracks which chips are
 * selected. setData inflates the chips and records a FilterLayoutItem for each, holding its value,
 * binding and selection flag. Chips whose value is "0" or "全部" act as the default: choosing one
 * clears the others, choosing any other chip clears it, and when nothing stays selected the
 * default is selected again. select and selectedDestinationList restore a selection from outside,
 * while getSelectedKeyList and getSelectedItemList read it back. setData must run before the other
 * public methods, because itemViewList is lateinit.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupCondition
import tw.com.valrovio.api.request.tour_group.TourGroupConditionRequest
import tw.com.valrovio.databinding.CustomViewFilterItemBinding
import tw.com.valrovio.databinding.ItemGrayRadius16dpItemBinding

class FilterItemCustomView(context: Context) : LinearLayout(context) {

    private val layoutBinding = CustomViewFilterItemBinding.bind(
        inflate(context, R.layout.custom_view_filter_item, this)
    )

    private lateinit var title: String

    /**
     * The caller's data objects; chip clicks toggle their isSelected flags in place.
     */
    private var filterItemList = listOf<WrapLayoutData>()

    private lateinit var itemViewList: MutableList<FilterLayoutItem>

    fun setData(title: String, filterItemList: List<WrapLayoutData>) {
        this.filterItemList = filterItemList
        this.title = title
        // A fresh list per setData call, so rows from an earlier call are not kept.
        itemViewList = mutableListOf()
        layoutBinding.title.text = title

        layoutBinding.listLayout.removeAllViews()

        filterItemList.forEach { item ->
            val viewItem = ItemGrayRadius16dpItemBinding.inflate(
                LayoutInflater.from(context),
                layoutBinding.listLayout,
                false
            ).also {
                it.name.text = item.text
                it.rootLayout.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
            }

            // The initial selection is copied from the data item, and updateView paints it at
            // once.
            val layoutItem = FilterLayoutItem(
                value = item.value,
                view = viewItem,
                isSelected = item.isSelected
            )
            itemViewList.add(layoutItem)
            updateView(layoutItem)
            viewItem.rootLayout.setOnClickListener {
                // "0" and "全部" are the default "all" options
                if (layoutItem.value == "0" || layoutItem.value == "全部") {
                    clearAllButTheDefaultSelected()
                } else {
                    clearDefaultSelected()
                }

                // This paints the opposite of the current flag just before the flip below, so the
                // chip ends up drawn for its new state; e.g. an unselected chip is drawn purple
                // and bold and its flag becomes true.
                setClickReaction(layoutItem)
                layoutItem.isSelected = layoutItem.isSelected.not()

                // Only the first data item with this value is toggled; the other methods change
                // FilterLayoutItem flags but never write them back here.
                filterItemList.firstOrNull {
                    it.value == layoutItem.value
                }?.also {
                    it.isSelected = it.isSelected.not()
                }
                // A tapped default chip always ends up selected: the clear step selects it, the
                // toggle deselects it, and this check finds nothing selected and selects it again.
                checkAllSelect()
            }

            layoutBinding.listLayout.addView(viewItem.rootLayout)
        }
    }

    fun clearAllButTheDefaultSelected() {
        clearAllSelected()
        updateDefaultSelected()
    }

    /**
     * Every row with a matching value is selected, duplicates included; an empty list leaves
     * nothing selected, because the default is not restored here.
     */
    fun select(lastSelected: List<WrapLayoutData>) {
        clearAllSelected()
        lastSelected.forEachIndexed { _, selectedItem ->
            itemViewList.filter {
                it.value == selectedItem.value
            }.forEach {
                it.isSelected = true
                updateView(layoutItem = it)
            }
        }
    }

    /**
     * Unlike select, only the default chips are cleared, so earlier non-default selections are
     * kept and the matches are added to them.
     */
    fun selectedDestinationList(destinationList: List<String>) {
        clearDefaultSelected()
        destinationList.forEach { selectedKey ->
            itemViewList.filter { item -> item.value == selectedKey }.forEach {
                it.isSelected = true
                updateView(layoutItem = it)
            }
        }
    }

    /**
     * Gives one request per selected row, each titled with this group's title and holding a single
     * condition, in filterItemList order; e.g. selected "A" and "B" give two requests.
     */
    fun getSelectedKeyList() = mutableListOf<TourGroupConditionRequest>().also { list ->
        filterItemList.forEach { keyContent ->
            itemViewList
                .filter { it.value == keyContent.value && it.isSelected }
                .forEach {
                    list.add(
                        TourGroupConditionRequest(
                            title = title,
                            condition = listOf(TourGroupCondition(key = keyContent.value))
                        )
                    )
                }
        }
    }

    /**
     * Maps each selected row to the first data item with the same value, in chip order.
     */
    fun getSelectedItemList() = itemViewList.filter {
        it.isSelected
    }.mapNotNull { layoutItem ->
        filterItemList.firstOrNull {
            it.value == layoutItem.value
        }
    }

    private fun updateDefaultSelected() {
        itemViewList.filter {
            it.value == "0" || it.value == "全部"
        }.forEach {
            it.isSelected = true
            updateView(layoutItem = it)
        }
    }

    private fun clearDefaultSelected() {
        itemViewList.filter {
            it.value == "0" || it.value == "全部"
        }.forEach {
            it.isSelected = false
            updateView(layoutItem = it)
        }
    }

    private fun clearAllSelected() {
        itemViewList.filter {
            it.isSelected
        }.forEach {
            it.isSelected = false
            updateView(layoutItem = it)
        }
    }

    private fun checkAllSelect() {
        // True when any row is selected, despite being named as a count.
        val selectedCount = itemViewList.any { it.isSelected }
        if (selectedCount.not()) {
            updateDefaultSelected()
        }
    }

    private fun updateView(layoutItem: FilterLayoutItem) {
        if (layoutItem.isSelected) {
            layoutItem.view.rootLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_16dp)
            layoutItem.view.name.setTextColor(Color.parseColor("#84329b"))
            layoutItem.view.name.setTypeface(null, Typeface.BOLD)
        } else {
            layoutItem.view.rootLayout.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
            layoutItem.view.name.setTextColor(Color.parseColor("#333333"))
            layoutItem.view.name.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Paints the inverse of updateView for the same flag.
     */
    private fun setClickReaction(thisItem: FilterLayoutItem) {
        if (thisItem.isSelected) {
            thisItem.view.rootLayout.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
            thisItem.view.name.setTextColor(Color.parseColor("#333333"))
            thisItem.view.name.setTypeface(null, Typeface.NORMAL)
        } else {
            thisItem.view.rootLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_16dp)
            thisItem.view.name.setTextColor(Color.parseColor("#84329b"))
            thisItem.view.name.setTypeface(null, Typeface.BOLD)
        }
    }
}

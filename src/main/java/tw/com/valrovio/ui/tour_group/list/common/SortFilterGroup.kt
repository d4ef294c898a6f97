/*
 * Builds a set of tappable sort options inside listLayout and tracks which one is selected and in
 * which direction. setData inflates one row per SortItem and wraps it in a SortItemLayout. It also
 * picks each row's starting state from the list type. Taps then move the tapped row through
 * SortState while clearElseSelect demotes the other rows, and every state change is followed by
 * updateItemView, which repaints a row from its SortState alone. getSelectedContent and
 * getSelectedKey read the selection so a caller can later hand the same pair back to
 * setSelectedSort, and the two reset methods restore a starting selection.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewSortFilterGroupBinding
import tw.com.valrovio.databinding.ItemSortItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class SortFilterGroup(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflates with this as parent, so the layout is attached and listLayout exists as soon as the
     * group is constructed.
     */
    private val binding = CustomViewSortFilterGroupBinding.bind(inflate(context, R.layout.custom_view_sort_filter_group, this))
    /**
     * Holds one entry per row in setData order; it is lateinit, so the reset methods and
     * setSelectedSort throw UninitializedPropertyAccessException if called before setData.
     */
    private lateinit var itemViewList: MutableList<SortItemLayout>
    /**
     * Names the row the getters report on; while it is null, getSelectedContent returns an empty
     * string and getSelectedKey returns false.
     */
    private var selectedItem: SortItemLayout? = null
    private var sortList: List<SortItem>? = null

    fun setData(list: List<SortItem>, listType: String) {
        // Clearing old rows first keeps repeated setData calls from stacking duplicates;
        // itemViewList is replaced below for the same reason.
        binding.listLayout.removeAllViews()
        sortList = list
        itemViewList = arrayListOf()
        if (list.isNotNullAndNotEmpty()) {
            list.forEach {
                // The row is inflated with no parent, so its root has no layout params until
                // setWidth assigns them.
                val view = ItemSortItemBinding.bind(inflate(context, R.layout.item_sort_item, null))
                val clickLayout = view.clickLayout
                view.clickLayout.setWidth()
                view.content.text = it.content
                val itemView = SortItemLayout(
                        content = it.content,
                        sortState = it.sortState,
                        view = view,
                        isDefault = it.isDefault
                )
                // For the three known list types this overrides the incoming sortState; for any
                // other listType the row keeps it.sortState as given.
                setDefaultSelect(listType, it, itemView)
                updateItemView(itemView)
                itemViewList.add(itemView)
                // The state change runs before the row is recorded, so selectedItem ends up as the
                // last tapped row.
                clickLayout.setOnClickListener {
                    setSelectViewMode(itemView, itemView.content)
                    selectedItem = itemView
                }
                binding.listLayout.addView(view.root)
            }
        }
    }

    /**
     * Restores the starting state used for the first list type: a DEFAULT row becomes
     * DEFAULT_SELECTED and selected, TOP and DOWN rows fall back to INIT, and INIT or
     * DEFAULT_SELECTED rows are left as they are.
     */
    fun resetSelectedFromDate() {
        itemViewList.forEach {
            when (it.sortState) {
                SortState.INIT -> {}
                SortState.DEFAULT_SELECTED -> {}
                SortState.DEFAULT -> {
                    it.sortState = SortState.DEFAULT_SELECTED
                    selectedItem = it
                    updateItemView(it)
                }
                SortState.TOP -> {
                    it.sortState = SortState.INIT
                    updateItemView(it)
                }
                SortState.DOWN -> {
                    it.sortState = SortState.INIT
                    updateItemView(it)
                }
            }
        }
    }

    /**
     * Restores the starting state used for the other two list types: an isDefault row in INIT, TOP
     * or DOWN ends as TOP and selected, a non-default TOP or DOWN row drops to INIT, and DEFAULT
     * or DEFAULT_SELECTED rows are untouched.
     */
    fun resetSelectedFromTheme() {
        itemViewList.forEach {
            when (it.sortState) {
                SortState.INIT -> {
                    if (it.isDefault) {
                        it.sortState = SortState.TOP
                        updateItemView(it)
                        selectedItem = it
                    }
                }
                SortState.DEFAULT -> {}
                SortState.DEFAULT_SELECTED -> {}
                SortState.TOP -> {
                    if (it.isDefault) {
                        selectedItem = it
                    } else {
                        it.sortState = SortState.INIT
                    }
                    updateItemView(it)
                }
                SortState.DOWN -> {
                    if (it.isDefault) {
                        it.sortState = SortState.TOP
                        selectedItem = it
                    } else {
                        it.sortState = SortState.INIT
                    }
                    updateItemView(it)
                }
            }
        }
    }

    /**
     * Returns an empty string when nothing is selected; this value is meant to be stored with
     * getSelectedKey and passed back to setSelectedSort.
     */
    fun getSelectedContent(): String {
        return selectedItem?.content?:""
    }

    /**
     * Returns true only for DEFAULT_SELECTED or TOP, so a DOWN row and a missing selection both
     * give false.
     */
    fun getSelectedKey(): Boolean {
        val sortState = selectedItem?.sortState
        return sortState == SortState.DEFAULT_SELECTED || sortState == SortState.TOP
    }

    /**
     * Restores a pair read from the two getters. Because clearAllSelected runs first, the matched
     * row enters the when as INIT or DEFAULT. For example, ("A", true) on an INIT row gives TOP
     * and ("A", false) gives DOWN, while a DEFAULT row with false stays DEFAULT yet still becomes
     * selectedItem.
     */
    fun setSelectedSort(lastSelectedSort: String, lastSelectedSortKey: Boolean) {
        clearAllSelected()
        // first throws NoSuchElementException when no row has that content; if several rows share
        // it, the earliest is used.
        itemViewList.first { it.content == lastSelectedSort }
                .let {
                    when (it.sortState) {
                        SortState.INIT -> {
                            if (lastSelectedSortKey) {
                                it.sortState = SortState.TOP
                            } else {
                                it.sortState = SortState.DOWN
                            }
                            updateItemView(it)
                        }
                        SortState.DEFAULT -> {
                            if (lastSelectedSortKey) {
                                it.sortState = SortState.DEFAULT_SELECTED
                                updateItemView(it)
                            }
                        }
                        SortState.DEFAULT_SELECTED -> updateItemView(it)
                        SortState.TOP -> {
                            if (lastSelectedSortKey) {
                                updateItemView(it)
                            } else {
                                it.sortState = SortState.DOWN
                                updateItemView(it)
                            }
                        }
                        SortState.DOWN -> {
                            if (lastSelectedSortKey) {
                                it.sortState = SortState.TOP
                                updateItemView(it)
                            } else {
                                updateItemView(it)
                            }
                        }
                    }
                    // The selection is recorded whichever branch ran, including ones that left the
                    // state unchanged.
                    selectedItem = it
                }
    }

    /**
     * Only when every row is DEFAULT or INIT, each DEFAULT row is promoted to DEFAULT_SELECTED;
     * with several such rows, the last one becomes selectedItem.
     */
    private fun checkAllSelect(listType: String) {
        if (itemViewList.count { it.sortState == SortState.DEFAULT || it.sortState == SortState.INIT } == itemViewList.size) {
            itemViewList.filter { it.sortState == SortState.DEFAULT }
                    .forEach {
                        it.sortState = SortState.DEFAULT_SELECTED
                        updateItemView(it)
                        selectedItem = it
                    }
        }
    }

    /**
     * For the first literal, the default row starts as DEFAULT_SELECTED with no arrow; the other
     * two give it TOP with an arrow. Non-default rows start as INIT in all three. With several
     * isDefault items, the last one processed wins selectedItem.
     */
    private fun setDefaultSelect(listType: String, sortItem: SortItem, thisItem: SortItemLayout) {
        when (listType) {
            "日期" -> {
                if (sortItem.isDefault) {
                    thisItem.sortState = SortState.DEFAULT_SELECTED
                    selectedItem = thisItem
                } else {
                    thisItem.sortState = SortState.INIT
                }
            }
            "主題" -> {
                if (sortItem.isDefault) {
                    thisItem.sortState = SortState.TOP
                    selectedItem = thisItem
                } else {
                    thisItem.sortState = SortState.INIT
                }
            }
            "關鍵字" -> {
                if (sortItem.isDefault) {
                    thisItem.sortState = SortState.TOP
                    selectedItem = thisItem
                } else {
                    thisItem.sortState = SortState.INIT
                }
            }
        }
    }

    /**
     * INIT and DEFAULT share the plain background and normal text and differ only in whether the
     * gray icon shows. DEFAULT_SELECTED, TOP and DOWN share the highlighted background and bold
     * text, and TOP and DOWN add an up or down arrow. Every branch sets background, typeface, text
     * color and icon visibility, so a row can move between any two states.
     */
    private fun updateItemView(thisItem: SortItemLayout) {
        when (thisItem.sortState) {
            SortState.INIT -> {
                thisItem.view.imageView.show()
                thisItem.view.imageView.setImageResource(R.drawable.vc_sort_off_gray)
                thisItem.view.clickLayout.setBackgroundResource(R.drawable.bg_f2f2f2_radius_4dp)
                thisItem.view.content.setTypeface(null, Typeface.NORMAL)
                thisItem.view.content.setTextColor(Color.parseColor("#333333"))
            }

            SortState.DEFAULT -> {
                thisItem.view.imageView.gone()
                thisItem.view.clickLayout.setBackgroundResource(R.drawable.bg_f2f2f2_radius_4dp)
                thisItem.view.content.setTypeface(null, Typeface.NORMAL)
                thisItem.view.content.setTextColor(Color.parseColor("#333333"))
            }

            SortState.DEFAULT_SELECTED -> {
                thisItem.view.imageView.gone()
                thisItem.view.clickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_4dp)
                thisItem.view.content.setTypeface(null, Typeface.BOLD)
                thisItem.view.content.setTextColor(Color.parseColor("#84329b"))
            }

            SortState.TOP -> {
                thisItem.view.imageView.show()
                thisItem.view.imageView.setImageResource(R.drawable.vc_sort_up_purple)
                thisItem.view.content.setTypeface(null, Typeface.BOLD)
                thisItem.view.content.setTextColor(Color.parseColor("#84329b"))
                thisItem.view.clickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_4dp)
            }

            SortState.DOWN -> {
                thisItem.view.imageView.show()
                thisItem.view.imageView.setImageResource(R.drawable.vc_sort_down_purple)
                thisItem.view.content.setTypeface(null, Typeface.BOLD)
                thisItem.view.content.setTextColor(Color.parseColor("#84329b"))
                thisItem.view.clickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_4dp)
            }
        }
    }

    /**
     * Demotes the other rows first, then steps the matched row: INIT to TOP, TOP to DOWN, DOWN to
     * TOP, DEFAULT to DEFAULT_SELECTED, and DEFAULT_SELECTED stays put.
     */
    private fun setSelectViewMode(thisItem: SortItemLayout, content: String) {
        clearElseSelect(thisItem)
        itemViewList.first { it.content == content }
                .let {
                    when (it.sortState) {
                        SortState.INIT -> thisItem.sortState = SortState.TOP
                        SortState.DEFAULT -> thisItem.sortState = SortState.DEFAULT_SELECTED
                        SortState.DEFAULT_SELECTED -> thisItem.sortState = SortState.DEFAULT_SELECTED
                        SortState.TOP -> thisItem.sortState = SortState.DOWN
                        SortState.DOWN -> thisItem.sortState = SortState.TOP
                    }
                    updateItemView(it)
                }
    }

    /**
     * Compares rows by content rather than identity, so rows sharing the tapped row's text are
     * skipped. DEFAULT_SELECTED drops to DEFAULT rather than INIT, which keeps that row's icon
     * hidden.
     */
    private fun clearElseSelect(thisItem: SortItemLayout) {
        itemViewList.filter { it.content != thisItem.content }
                .forEach {
                    when (it.sortState) {
                        SortState.INIT -> {}
                        SortState.DEFAULT -> {}
                        SortState.DEFAULT_SELECTED -> {
                            it.sortState = SortState.DEFAULT
                            updateItemView(it)
                        }
                        SortState.TOP -> {
                            it.sortState = SortState.INIT
                            updateItemView(it)
                        }
                        SortState.DOWN -> {
                            it.sortState = SortState.INIT
                            updateItemView(it)
                        }
                    }
                }
    }

    /**
     * Each row gets half of the screen width minus getDp(117). For example, with 1080 px and
     * getDp(117) returning 351, the width is 364 px. A height of -2 is WRAP_CONTENT, and the right
     * and bottom margins space neighbouring rows.
     */
    private fun LinearLayout.setWidth() {
        val displayWidth = context.resources.displayMetrics.widthPixels - getDp(117)
        val width = (displayWidth) / 2
        val params = LayoutParams(width, -2)
        params.setMargins(0, 0, getDp(8), getDp(12))
        layoutParams = params
    }

    /**
     * Applies the same demotions as clearElseSelect to every row, including the one
     * setSelectedSort is about to restore.
     */
    private fun clearAllSelected() {
        itemViewList.forEach {
            when (it.sortState) {
                SortState.INIT -> {}
                SortState.DEFAULT -> {}
                SortState.DEFAULT_SELECTED -> {
                    it.sortState = SortState.DEFAULT
                    updateItemView(it)
                }
                SortState.TOP -> {
                    it.sortState = SortState.INIT
                    updateItemView(it)
                }
                SortState.DOWN -> {
                    it.sortState = SortState.INIT
                    updateItemView(it)
                }
            }
        }
    }
}

/*
 * Shows a row of wrapping, tappable labels built from WrapLayoutData and keeps track of which ones
 * are selected. init stores the selected and unselected colours and backgrounds and the mode. It
 * must run before set, because all styling reads those fields through lateinit and !!. setListener
 * must be called before the first tap. set inflates one item view per entry and pairs it with its
 * value in a WrapLayoutItem, while the isSelected flags on the caller's WrapLayoutData objects
 * hold the selection. Taps, select and clear restyle views and flip those flags through setSelect
 * and clearAllSelected, and getSelectedList reads the flags back.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewWrapLayoutBinding
import tw.com.valrovio.databinding.ItemWrapLayoutButtonBinding

/**
 * 平行排列的flex布局清單
 *
 */
class WrapLayoutCustomView : LinearLayout {

    /**
     * Called after each tap has updated the flags, so getSelectedList already shows the new
     * selection.
     */
    interface WrapLayoutCustomViewListener {
        fun onFilterChange()
    }

    private val viewBinding: CustomViewWrapLayoutBinding

    /**
     * Set by setListener; a tap before that throws, because the field is lateinit and never
     * checked.
     */
    private lateinit var listener: WrapLayoutCustomViewListener
    private lateinit var selectedTextColor: String
    /**
     * Null only until init stores it; the styling code unwraps it with !!, so any styling before
     * init throws.
     */
    private var selectedTextBackgroundResourceID: Int? = null
    private lateinit var unSelectTextColor: String
    private var unSelectTextBackgroundResourceID: Int? = null
    private lateinit var mode: WrapLayoutMode
    /**
     * Rebuilt by each set call, with one entry per data item in the same order; calling select
     * with a non-empty list before the first set throws.
     */
    private lateinit var itemViewList: MutableList<WrapLayoutItem>
    /**
     * Holds the caller's own objects, so selection changes made here also flip isSelected on them.
     */
    private var dataList: List<WrapLayoutData> = listOf()

    constructor(context: Context) : super(context) {
        viewBinding = CustomViewWrapLayoutBinding.bind(
            View.inflate(context, R.layout.custom_view_wrap_layout, this)
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding = CustomViewWrapLayoutBinding.bind(
            View.inflate(context, R.layout.custom_view_wrap_layout, this)
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = CustomViewWrapLayoutBinding.bind(
            View.inflate(context, R.layout.custom_view_wrap_layout, this)
        )
    }

    fun init(
        selectedTextColor: String,
        selectedTextBackgroundResourceID: Int,
        unSelectTextColor: String,
        unSelectTextBackgroundResourceID: Int,
        rootBackgroundColor: String,
        mode: WrapLayoutMode
    ) {
        this.selectedTextColor = selectedTextColor
        this.selectedTextBackgroundResourceID = selectedTextBackgroundResourceID
        this.unSelectTextColor = unSelectTextColor
        this.unSelectTextBackgroundResourceID = unSelectTextBackgroundResourceID
        this.mode = mode

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        viewBinding.wrapLayout.setBackgroundColor(Color.parseColor(rootBackgroundColor))
    }

    fun setListener(listener: WrapLayoutCustomViewListener) {
        this.listener = listener
    }

    /**
     * Deselects every item without calling the listener.
     */
    fun clear() {
        clearAllSelected()
    }

    fun set(dataList: List<WrapLayoutData>) {
        // Replacing the list and removing the old children first keeps itemViewList and the shown
        // views in step with dataList.
        this.dataList = dataList
        this.itemViewList = mutableListOf()
        viewBinding.wrapLayout.removeAllViews()
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (data in dataList) {
            // Passing false gives the item the parent's layout params without attaching it; it is
            // attached at the end of the loop.
            val layout = layoutInflater.inflate(
                R.layout.item_wrap_layout_button,
                viewBinding.wrapLayout,
                false
            ) as LinearLayout
            // This local hides the view's own binding, which is why the addView call below uses
            // this.viewBinding.
            val viewBinding = ItemWrapLayoutButtonBinding.bind(layout)
            viewBinding.name.text = data.text
            val item =
                WrapLayoutItem(
                    value = data.value,
                    view = viewBinding
                )
            itemViewList.add(item)
            // Only applies the initial flag and, unlike setSelect, does not flip it.
            setDefaultSelect(item, data.isSelected)
            viewBinding.rootLayout.setOnClickListener {
                // Reads mode when the tap happens, so a later init call changes how existing items
                // behave.
                when (this.mode) {
                    WrapLayoutMode.SINGLE -> {
                        // Example: A is selected and B is tapped, so A is found, A is cleared, and
                        // because A differs from B, B is turned on. If A is tapped instead, A is
                        // cleared and stays off, so a second tap empties the selection.
                        val singleSelect = dataList.find { it.isSelected }
                        // Every flag is false after this, so setSelect's toggle always turns the
                        // tapped item on.
                        clearAllSelected()
                        when (singleSelect) {
                            null -> {
                                setSelect(item, data.value)
                            }

                            else -> {
                                if (singleSelect.value != data.value) {
                                    setSelect(item, data.value)
                                }
                            }
                        }
                    }

                    WrapLayoutMode.MULTI -> {
                        // Each tap flips only this item's flag.
                        setSelect(item, data.value)
                    }
                }

                // Fires after every tap, even one that leaves nothing selected.
                listener.onFilterChange()
            }
            this.viewBinding.wrapLayout.addView(viewBinding.root)
        }
    }

    fun getSelectedList(): List<String> {
        // The values come in dataList order, not in the order they were tapped.
        return dataList.filter { it.isSelected }.map { data -> data.value }
    }

    /**
     * An empty list changes nothing; each item whose value appears in the list goes through
     * setSelect, which flips its current flag.
     */
    fun select(selectedList: List<String>) {
        if (selectedList.isNotEmpty()) {
            for (itemView in itemViewList) {
                for (selected in selectedList) {
                    if (selected == itemView.value) {
                        setSelect(itemView, itemView.value)
                        break
                    }
                }
            }
        }
    }

    /**
     * Styles a new item from its initial flag without changing that flag.
     */
    private fun setDefaultSelect(item: WrapLayoutItem, isSelected: Boolean) {
        when (isSelected) {
            true -> {
                item.view.rootLayout.setBackgroundResource(selectedTextBackgroundResourceID!!)
                item.view.name.setTextColor(Color.parseColor(selectedTextColor))
                item.view.name.setTypeface(null, Typeface.BOLD)
            }

            else -> {
                item.view.rootLayout.setBackgroundResource(unSelectTextBackgroundResourceID!!)
                item.view.name.setTextColor(Color.parseColor(unSelectTextColor))
                item.view.name.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Toggles by reading the flag of the first data entry with this value, styling thisItem for
     * the opposite state and then flipping that flag; first throws NoSuchElementException when no
     * entry has the value.
     */
    private fun setSelect(thisItem: WrapLayoutItem, value: String) {
        val selectedItem = dataList.first { it.value == value }
        when (selectedItem.isSelected) {
            true -> {
                thisItem.view.rootLayout.setBackgroundResource(unSelectTextBackgroundResourceID!!)
                thisItem.view.name.setTextColor(Color.parseColor(unSelectTextColor))
                thisItem.view.name.setTypeface(null, Typeface.NORMAL)
            }

            else -> {
                thisItem.view.rootLayout.setBackgroundResource(selectedTextBackgroundResourceID!!)
                thisItem.view.name.setTextColor(Color.parseColor(selectedTextColor))
                thisItem.view.name.setTypeface(null, Typeface.BOLD)
            }
        }
        // The flag is flipped only after styling, because the branch above is chosen on the old
        // value.
        selectedItem.isSelected = selectedItem.isSelected.not()
    }

    /**
     * For each selected entry, restyles every item view with the same value, so duplicate values
     * are all reset, and then clears the flag.
     */
    private fun clearAllSelected() {
        dataList.filter { it.isSelected }.forEach() { data ->
            itemViewList.filter { it.value == data.value }.forEach() { viewItem ->
                viewItem.view.rootLayout.setBackgroundResource(unSelectTextBackgroundResourceID!!)
                viewItem.view.name.setTextColor(Color.parseColor(unSelectTextColor))
                viewItem.view.name.setTypeface(null, Typeface.NORMAL)
            }
            data.isSelected = false
        }
    }
}

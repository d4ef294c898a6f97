/*
 * Shows a single-choice list of radio buttons built from RadioGroupData items, highlighting the
 * chosen one in bold and reporting clicks through a listener. Because both backing fields are
 * lateinit, set() must run before get, select, clear or setDefault, and setListener must run
 * before any button is clicked. Selection is stored in two places that must stay in step: each
 * data item's isSelected flag, and the matching button's checked state and style. The data list
 * and the button list are paired by value.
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
import tw.com.valrovio.databinding.CustomViewRadioButtonGroupBinding
import tw.com.valrovio.databinding.ItemMpFilterSortBinding

class RadioButtonGroupCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = CustomViewRadioButtonGroupBinding.bind(
        View.inflate(context, R.layout.custom_view_radio_button_group, this)
    )

    /**
     * Holds one entry per data item in the same order, so first() here and first() in dataList
     * refer to the same option.
     */
    private val itemViewList: MutableList<RadioButtonItem> = mutableListOf()

    private lateinit var listener: RadioButtonGroupCustomViewListener

    private lateinit var dataList: List<RadioGroupData>

    /**
     * 取得目前的選擇
     */
    fun get(): String = dataList.firstOrNull { it.isSelected }?.value ?: ""

    /**
     * 串接監聽器
     * 藉由監聽器來執行要執行的方法
     */
    fun setListener(listener: RadioButtonGroupCustomViewListener) {
        this.listener = listener
    }

    /**
     * 客製化 View 設定初始資料
     */
    fun set(dataList: List<RadioGroupData>) {
        this.dataList = dataList
        // Clearing both the group and itemViewList lets set() be called again with a new list
        // without leaving old buttons behind.
        binding.radioGroup.removeAllViews()
        itemViewList.clear()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dataList.forEachIndexed { index, data ->
            val itemViewBinding =
                ItemMpFilterSortBinding.bind(
                    inflater.inflate(
                        R.layout.item_mp_filter_sort,
                        binding.radioGroup,
                        false
                    ) as LinearLayout
                )
            itemViewBinding.radioButton.text = data.text
            // Resets every incoming item's flag, so only the first option starts selected whatever
            // the caller passed in.
            data.isSelected = index == 0
            if (index == 0) {
                data.isSelected = true
                itemViewBinding.radioButton.apply {
                    isChecked = true
                    setTextColor(Color.parseColor("#84329b"))
                    setTypeface(null, Typeface.BOLD)
                }
            }
            val itemView = RadioButtonItem(
                value = data.value,
                view = itemViewBinding
            )
            itemViewList.add(itemView)
            // A click selects this option and then notifies the listener, even when the option was
            // already selected.
            itemView.view.radioButton.setOnClickListener {
                setSelected(itemView, data.value)
                listener.onFilterChange()
            }
            binding.radioGroup.addView(itemView.view.root)
        }
    }

    fun clear() {
        clearAllSelected()
        setDefault()
    }

    /**
     * An empty sort selects the first option. Any other value must match an item's value, or first
     * throws NoSuchElementException.
     */
    fun select(sort: String) {
        if (sort == "") {
            val itemView = itemViewList.first()
            setSelected(itemView, itemView.value)
        } else {
            itemViewList.first { it.value == sort }.let { item ->
                if (!item.view.radioButton.isChecked) setSelected(item, sort)
            }
        }
    }

    /**
     * Throws NoSuchElementException if set() was given an empty list.
     */
    fun setDefault() {
        clearAllSelected()
        dataList.first().isSelected = true
        itemViewList.first().view.radioButton.apply {
            isChecked = true
            setTextColor(Color.parseColor("#84329b"))
            setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * For each selected data item, unchecks and unstyles every button with the same value, then
     * clears the flag. With duplicate values, all matching buttons are reset.
     */
    private fun clearAllSelected() {
        dataList
            .filter { it.isSelected }
            .forEach {
                itemViewList
                    .filter { item -> item.value == it.value }
                    .forEach { itemView ->
                        itemView.view.radioButton.apply {
                            setTextColor(Color.parseColor("#333333"))
                            setTypeface(null, Typeface.NORMAL)
                            isChecked = false
                        }
                    }
                it.isSelected = false
            }
    }

    private fun setSelected(
        thisItem: RadioButtonItem,
        value: String
    ) {
        // If the target is already selected, nothing changes, so repeated clicks on the same
        // option do not restyle it.
        val findResult = dataList.first { it.value == value } //找到應該要被選中的項目
        if (!findResult.isSelected) {
            clearAllSelected()
            thisItem.view.radioButton.apply {
                setTextColor(Color.parseColor("#84329b"))
                setTypeface(null, Typeface.BOLD)
                isChecked = true
            }
            findResult.isSelected = true
        }
    }

    interface RadioButtonGroupCustomViewListener {
        /**
         * 篩選值有被改變
         */
        fun onFilterChange()
    }

}

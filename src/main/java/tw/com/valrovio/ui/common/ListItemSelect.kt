/*
 * Builds a row of tappable chips, one per HsrServiceClass, inside a flexbox and tracks which one
 * is chosen. setList must run first: it stores the colours, fills the flexbox and wires each
 * chip's click, and setSelectedItem relies on its stored list. A debounced click clears every
 * chip, highlights the tapped one, records its key and tells the listener. getCarType then returns
 * that key. setSelectedItem highlights a chip from code without notifying the listener.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrServiceClass
import tw.com.valrovio.databinding.CustomViewListItemSelectBinding
import tw.com.valrovio.databinding.ItemSelectItemBinding

class ListItemSelect : LinearLayout {
    private lateinit var v: CustomViewListItemSelectBinding

    /**
     * Lets setSelectedItem map a key to a position; child i of the flexbox matches element i
     * because setList adds chips in list order.
     */
    private var hsrSearchCarTypeList: List<HsrServiceClass>? = null

    private var selectedTextColor: Int? = null
    private var defaultTextColor: Int? = null
    private var selectedBackgroundColor: Int? = null
    private var defaultBackgroundColor: Int? = null

    /**
     * Must be set through setListener before any chip is clicked, since the click handler calls it
     * without a check.
     */
    private lateinit var listener: ListItemSelectListener
    private var carTypeKey = ""
    private var isClick = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        v = CustomViewListItemSelectBinding.bind(
            inflate(context, R.layout.custom_view_list_item_select, this)
        )
    }

    fun setList(
        hsrSearchCarTypeList: List<HsrServiceClass>,
        defaultTextColor: Int,
        defaultBackgroundColor: Int,
        selectedTextColor: Int,
        selectedBackgroundColor: Int
    ) {

        // These are stored before the loop because changeButtonStatus reads them for each new
        // chip. The background values go to setBackgroundResource, so they are resource IDs, not
        // colour ints.
        this.defaultTextColor = defaultTextColor
        this.defaultBackgroundColor = defaultBackgroundColor
        this.selectedTextColor = selectedTextColor
        this.selectedBackgroundColor = selectedBackgroundColor

        this.hsrSearchCarTypeList = hsrSearchCarTypeList
        // Removes chips from any earlier call, so a repeated setList replaces the chips rather
        // than appending to them.
        v.flexbox.removeAllViews()

        hsrSearchCarTypeList.forEach { hsc ->

            val item = ItemSelectItemBinding.bind(inflate(context, R.layout.item_select_item, null))

            item.name.text = hsc.serviceClassName

            changeButtonStatus(item.name, item.layout_2, false)

            item.layout_2.setOnClickListener {
                if (isClick()) {
                    clearAllSelected()

                    changeButtonStatus(item.name, item.layout_2, true)

                    carTypeKey = hsc.serviceClassKey
                    listener.onCarTypeClick()
                }
            }
            v.flexbox.addView(item.root)
        }
    }

    fun setListener(listener: ListItemSelectListener) {
        this.listener = listener
    }

    interface ListItemSelectListener {
        fun onCarTypeClick()
    }

    fun getCarType(): String {
        return carTypeKey
    }

    fun setSelectedItem(serviceClassKey: String) {
        // An unknown key gives -1, so no chip matches and all are shown unselected, yet carTypeKey
        // still takes the given key. Throws if setList was never called.
        var index: Int = hsrSearchCarTypeList!!.indexOfFirst {
            it.serviceClassKey == serviceClassKey
        }
        val start = 0
        var end = v.flexbox.childCount - 1
        // Each child is re-bound to reach its text and background views. For example, a key at
        // index 2 of four chips highlights child 2 and resets children 0, 1 and 3.
        for (i in start..end) {
            val item = ItemSelectItemBinding.bind(v.flexbox.getChildAt(i))

            changeButtonStatus(item.name, item.layout_2, i == index)
        }
        carTypeKey = serviceClassKey
    }

    private fun clearAllSelected() {
        val start = 0
        var end = v.flexbox.childCount - 1
        // With an empty flexbox end is -1, so 0..-1 runs zero times.
        for (i in start..end) {
            val item = ItemSelectItemBinding.bind(v.flexbox.getChildAt(i))

            changeButtonStatus(item.name, item.layout_2, false)
        }
    }


    private fun changeButtonStatus(
        textView: TextView,
        backgroundView: LinearLayout,
        isSelected: Boolean
    ) {
        if (isSelected) {
            selectedTextColor?.let { selectedTextColor ->
                textView.setTextColor(selectedTextColor)
            }
            selectedBackgroundColor?.let { selectedBackgroundColor ->
                backgroundView.setBackgroundResource(selectedBackgroundColor)
            }
        } else {
            defaultTextColor?.let { defaultTextColor ->
                textView.setTextColor(defaultTextColor)
            }
            defaultBackgroundColor?.let { defaultBackgroundColor ->
                backgroundView.setBackgroundResource(defaultBackgroundColor)
            }
        }
    }

    // Debounces clicks: accepts one click per 200 ms
    private fun isClick(): Boolean {
        // If a click is accepted at 0 ms, a second click at 150 ms is refused, and one at 250 ms
        // is accepted after the posted reset has run.
        return if (isClick) {
            false
        } else {
            isClick = true
            Handler().postDelayed({
                isClick = false
            }, 200)
            true
        }
    }


}

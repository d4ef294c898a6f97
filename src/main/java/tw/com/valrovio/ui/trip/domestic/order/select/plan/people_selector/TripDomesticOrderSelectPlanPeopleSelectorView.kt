/*
 * Shows the headcount rows, the car-rental box and the remarks for one room. initView builds one
 * horizontal row per OptionData, keyed in rowMap. The setters find a row by key, and unknown keys
 * are ignored. Stepper taps and the check box report to the listener by key. The listener can be
 * set before or after initView, because rows read the field at click time.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.StepperView

/**
 * Headcount picker for one room: one row per pax option (title, price and a stepper), an optional
 * car-rental check box and the room remarks. It only shows state; every tap goes to the listener,
 * and the owner pushes the new counts, prices and button states back through the setters.
 */
class TripDomesticOrderSelectPlanPeopleSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * `count` is shown as given, and `isShow` sets the row's first visibility. The price fills the
     * row's second line, which setOptionNote can overwrite later.
     */
    data class OptionData(
        val key: String,
        val title: String,
        val price: String,
        val count: String,
        val isMinusEnable: Boolean,
        val isPlusEnable: Boolean,
        val isShow: Boolean
    )

    interface Listener {
        fun onMinusClick(key: String)
        fun onPlusClick(key: String)
        fun onIsCarRentalClick()
    }

    /**
     * Keeps only the views the setters change after a row is built.
     */
    private class Row(val root: LinearLayout, val note: TextView, val stepper: StepperView)

    private val binding = CustomViewTripDomesticOrderSelectPlanPeopleSelectorBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Keeps rows in insertion order. If two options share a key, both rows are added to the layout
     * but the map keeps only the later one, so the setters reach only that row.
     */
    private val rowMap = LinkedHashMap<String, Row>()
    private var listener: Listener? = null

    init {
        orientation = VERTICAL
        binding.checkBox.setText(R.string.car_rental)
        // The check box toggles itself on click, and the owner can overrule it later with
        // setIsCarRentalChecked.
        binding.checkBox.setOnClickListener { listener?.onIsCarRentalClick() }
    }

    /**
     * Rebuilds every row, so calling it again replaces the previous options.
     */
    fun initView(
        title: String,
        optionDataList: List<OptionData>,
        isCarRentalOptionVisible: Boolean,
        isCarRentalChecked: Boolean,
        remarkList: List<String>?
    ) {
        binding.title.text = title
        if (isCarRentalOptionVisible) binding.checkBox.show() else binding.checkBox.gone()
        // The checked state is applied even when the box is hidden.
        binding.checkBox.isChecked = isCarRentalChecked
        if (remarkList.isNullOrEmpty()) {
            binding.remark.gone()
        } else {
            binding.remark.show()
            // Remarks are shown one per line.
            binding.remark.text = remarkList.joinToString("\n")
        }
        binding.itemsLayout.removeAllViews()
        rowMap.clear()
        optionDataList.forEach { option ->
            val row = createRow(option)
            rowMap[option.key] = row
            binding.itemsLayout.addView(row.root)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOptionNote(key: String, note: String) {
        // The note is the row's second line, which starts out as the price.
        rowMap[key]?.note?.text = note
    }

    fun setOptionCount(key: String, count: String) {
        rowMap[key]?.stepper?.setNumber(count)
    }

    fun setOptionIsMinusEnable(key: String, isMinusEnable: Boolean) {
        rowMap[key]?.stepper?.setMinusIsEnable(isMinusEnable)
    }

    fun setOptionIsPlusEnable(key: String, isPlusEnable: Boolean) {
        rowMap[key]?.stepper?.setPlusIsEnable(isPlusEnable)
    }

    fun setOptionIsShow(key: String, isShow: Boolean) {
        rowMap[key]?.root?.let { if (isShow) it.show() else it.gone() }
    }

    fun setIsCarRentalChecked(isCarRentalChecked: Boolean) {
        binding.checkBox.isChecked = isCarRentalChecked
    }

    private fun createRow(option: OptionData): Row {
        val root = LinearLayout(context).apply { orientation = HORIZONTAL }
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        val title = TextView(context).apply { text = option.title }
        val note = TextView(context).apply { text = option.price }
        texts.addView(title)
        texts.addView(note)
        // Width 0 with weight 1 lets the texts take the spare width and pushes the stepper to the
        // right end.
        root.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val stepper = StepperView(context).apply {
            setNumber(option.count)
            setMinusIsEnable(option.isMinusEnable)
            setPlusIsEnable(option.isPlusEnable)
            setListener(object : StepperView.StepperViewListener {
                override fun onMinusClick() {
                    // The row's key is captured here, so each stepper reports which option was
                    // tapped.
                    listener?.onMinusClick(option.key)
                }

                override fun onPlusClick() {
                    listener?.onPlusClick(option.key)
                }
            })
        }
        root.addView(stepper)
        if (option.isShow) root.show() else root.gone()
        return Row(root, note, stepper)
    }
}

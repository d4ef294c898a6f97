/*
 * Shows a vertical list of option cards, each with a title, a stepper and a stack of numbered
 * sub-option rows, and forwards stepper and row clicks to a Listener as the option's key. set()
 * builds every card and records its binding in viewMap by key; addSubOption, removeLastSubOption,
 * update and the button-status methods then find a card by key and do nothing if the key is
 * unknown. setListener must be called before any click, because listener is lateinit. The stepper
 * count is not tracked here: callers supply it through addSubOption's index and
 * removeLastSubOption's updatedCount.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectPlanMultiSelectorBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectPlanSubSelectorBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.StepperView

class TripDomesticOrderSelectPlanMultiSelectorView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    data class OptionData(
        val key: String,
        val title: String,
        var count: Int,
        val subOptionList: List<SubOptionData>
    )

    data class SubOptionData(
        val label: String,
        val selectedItemText: String,
        val remarkList: List<String>
    )

    interface Listener {
        fun onDeleteSubOptionClicked(itemKey: String)
        fun onAddSubOptionClicked(itemKey: String)
        fun onSubOptionClicked(itemKey: String, childIndex: Int)
    }

    /**
     * Filled by set() with one binding per option key; if a key appears twice in the list, the
     * later card replaces the earlier one here, and only that card is reached by key.
     */
    private val viewMap = mutableMapOf<String, ItemTripDomesticOrderSelectPlanMultiSelectorBinding>()
    private lateinit var listener: Listener

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.color.white)
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.list_divider_empty_16dp)
        showDividers = SHOW_DIVIDER_MIDDLE
        // The CHANGING transition animates this container's size as sub-option rows are added or
        // removed inside a card.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        val padding = getDp(16)
        setPadding(padding, padding, padding, padding)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun set(optionList: List<OptionData>) {
        removeAllViews()
        optionList.forEach { option ->
            val binding = ItemTripDomesticOrderSelectPlanMultiSelectorBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            binding.title.text = option.title
            // The stepper count is raised again by each sub option added below
            binding.stepper.setNumber("0")
            binding.stepper.setListener(object : StepperView.StepperViewListener {
                override fun onPlusClick() {
                    listener.onAddSubOptionClicked(option.key)
                }

                override fun onMinusClick() {
                    listener.onDeleteSubOptionClicked(option.key)
                }
            })
            viewMap[option.key] = binding

            // Each row is created and then filled with its selected text. Because addSubOption
            // sets the stepper to index + 1, a card with three sub options ends with the stepper
            // at "3".
            option.subOptionList.forEachIndexed { index, data ->
                addSubOption(option.key, index, data.label, data.remarkList)
                update(option.key, index, data.selectedItemText, data.remarkList)
            }

            addView(binding.root)
        }
    }

    fun addSubOption(itemKey: String, index: Int, label: String, remarkList: List<String>) {
        val binding = viewMap[itemKey] ?: return
        // Row numbers are 1-based, so index 1 with label "Room" gives the label "Room2" and the
        // stepper "2".
        val number = index + 1
        binding.stepper.setNumber(number.toString())
        if (binding.subOptionLayout.visibility != View.VISIBLE) {
            binding.subOptionLayout.show()
        }

        val subBinding = ItemTripDomesticOrderSelectPlanSubSelectorBinding.inflate(
            LayoutInflater.from(context), binding.subOptionLayout, false
        )
        subBinding.label.text = label + number
        subBinding.dropDownSelector.apply {
            setHint(context.getString(R.string.select_people))
            setOnClickListener {
                // The index is captured when the row is made, so it reports the row's position
                // only if rows are appended in index order.
                listener.onSubOptionClicked(itemKey, index)
            }
        }
        if (remarkList.isEmpty()) {
            subBinding.remarkLayout.gone()
        } else {
            subBinding.remarkLayout.show()
            subBinding.remarkLayout.setRemark(remarkList)
        }
        binding.subOptionLayout.addView(subBinding.root)
    }

    fun removeLastSubOption(itemKey: String, updatedCount: Int) {
        val binding = viewMap[itemKey] ?: return
        // The last row is always the one removed; updatedCount is taken from the caller, not from
        // childCount.
        val childIndex = binding.subOptionLayout.childCount - 1
        binding.subOptionLayout.removeViewAt(childIndex)
        binding.stepper.setNumber(updatedCount.toString())
        // childIndex 0 means the card's only row was just removed, so the empty container is
        // hidden again. addSubOption shows it when the next row is added.
        if (childIndex == 0) {
            binding.subOptionLayout.gone()
        }
    }

    fun update(itemKey: String, subOptionIndex: Int, selectedItemText: String, remarkList: List<String>) {
        val binding = viewMap[itemKey] ?: return
        // The existing row view is found by its position, so subOptionIndex must be less than the
        // card's current row count.
        val subBinding = ItemTripDomesticOrderSelectPlanSubSelectorBinding.bind(
            binding.subOptionLayout.getChildAt(subOptionIndex)
        )
        subBinding.dropDownSelector.setText(selectedItemText)
        if (remarkList.isEmpty()) {
            subBinding.remarkLayout.gone()
        } else {
            subBinding.remarkLayout.show()
            subBinding.remarkLayout.setRemark(remarkList)
        }
    }

    fun setPlusButtonStatus(itemKey: String, isEnabled: Boolean) {
        viewMap[itemKey]?.stepper?.setPlusIsEnable(isEnabled)
    }

    fun setMinusButtonStatus(itemKey: String, isEnabled: Boolean) {
        viewMap[itemKey]?.stepper?.setMinusIsEnable(isEnabled)
    }

    /**
     * Clears and rebuilds the remark lines, with one HTML-rendered 12sp gray TextView per entry.
     * This keeps repeated calls from add and update from stacking duplicate remarks.
     */
    private fun LinearLayout.setRemark(remarkList: List<String>) {
        removeAllViews()
        remarkList.forEach {
            val textView = TextView(this@TripDomesticOrderSelectPlanMultiSelectorView.context)
            textView.setHtml(it)
            textView.setTextColor(textView.context.getColor(R.color.gray_700))
            textView.textSize = 12f
            addView(textView)
        }
    }
}

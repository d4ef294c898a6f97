/*
 * Shows a chip group with two chips, one for no date limit and one for a specific date, and keeps
 * their checked state and the date chip's label in step with a DateChipHandler that owns the
 * selected range. setupDatePicker must run before any chip is tapped or selectedDateRange is read,
 * because the handler is lateinit. The chips are built on first attach, and
 * updateChipSelectionBasedOnDate touches both of them. Range changes come back from the handler
 * through onDateRangeSelected or onNothingSelected, and this view then notifies its own Listener.
 */
package tw.com.valrovio.ui.trip.domestic.list

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticListFilterDatePickerBinding
import tw.com.valrovio.model.calendar.CalendarDateInit
import tw.com.valrovio.ui.common.chip_filter.DateChipHandler

class TripDomesticListFilterDatePickerView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DateChipHandler.DateChipHandlerListener {

    private val binding = CustomViewTripDomesticListFilterDatePickerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var noLimit: Chip
    private lateinit var date: Chip

    private lateinit var dateHandler: DateChipHandler

    private var listener: Listener? = null

    val selectedDateRange: Pair<Date?, Date?>
        get() = dateHandler.getDateRange()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isInitialized guard makes the chips get built only once, so attaching the view again
        // does not add a second pair of chips to the group.
        if (!::noLimit.isInitialized) initView()
    }

    override fun onDateRangeSelected(displayText: String) {
        date.text = displayText
        listener?.onDateChange()
    }

    /**
     * This clicks the no-limit chip in code, so clearing the range, resetting the label and
     * notifying the listener all run through the same handler as a user tap.
     */
    override fun onNothingSelected() {
        noLimit.performClick()
    }

    interface Listener {

        fun onDateChange()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setupDatePicker(date: CalendarDateInit) {
        dateHandler = DateChipHandler(context, this, date)
        updateChipSelectionBasedOnDate(dateHandler.isDateSelected(), dateHandler.getDisplayText())
    }

    fun restoreToPreviousSelectionStatus() {
        dateHandler.restoreToPreviousSelectionStatus()
        updateChipSelectionBasedOnDate(dateHandler.isDateSelected(), dateHandler.getDisplayText())
    }

    fun resetToDefaultSelectionStatus() {
        noLimit.performClick()
    }

    private fun initView() {
        noLimit = createChip(context.getString(R.string.no_limit)).apply {
            setOnClickListener {
                // Both checked states are set by hand here and in the date chip's listener, so
                // after either tap exactly one of the two chips is checked.
                this@TripDomesticListFilterDatePickerView.date.isChecked = false
                isChecked = true
                dateHandler.clearDateRange() // 重置日期範圍
                // After the range is cleared, the label is read back from the handler, so the date
                // chip shows whatever text the handler gives for an empty range.
                this@TripDomesticListFilterDatePickerView.date.text = dateHandler.getDisplayText()
                listener?.onDateChange()
            }
        }

        date = createChip(context.getString(R.string.specific_date)).apply {
            setOnClickListener {
                isChecked = true
                this@TripDomesticListFilterDatePickerView.noLimit.isChecked = false
                // No listener call happens here, so a date change reaches the listener only
                // through onDateRangeSelected.
                dateHandler.handleDateChipCheck()
            }
        }

        binding.dateChipGroup.apply {
            addView(noLimit)
            addView(date)
        }
    }

    private fun createChip(chipText: String) =
        Chip(ContextThemeWrapper(getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)).apply {
            text = chipText
            setChipDrawable(
                ChipDrawable.createFromAttributes(
                    context,
                    null,
                    0,
                    R.style.ChipChoiceCustomStyle
                )
            )
            setTextAppearanceResource(R.style.ChipTextCustomStyle)
            // Turning this off stops the chip from adding padding to reach the minimum touch
            // target, so it keeps the drawable's own size.
            setEnsureMinTouchTargetSize(false)
        }

    private fun updateChipSelectionBasedOnDate(
        isDateSelected: Boolean,
        displayText: String
    ) {
        // For example, isDateSelected true with text "06/01–06/05" leaves no-limit unchecked and
        // the date chip checked with that label.
        noLimit.isChecked = !isDateSelected
        date.apply {
            isChecked = isDateSelected
            text = displayText
        }
    }
}

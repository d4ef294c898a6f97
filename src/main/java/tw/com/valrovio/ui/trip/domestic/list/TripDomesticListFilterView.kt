/*
 * Builds a filter panel from a category chip group and a date picker. A change in either one calls
 * onFilterChange, which reports the current selection to the host, or puts the confirm button back
 * to its default when nothing is chosen. The host calls setListener, then update to load data and
 * any earlier selection, and answers onChipChange with updateFilterCount to label the confirm
 * button. Cancel rolls both views back to their previous selection, reset clears both to defaults,
 * and confirm passes the live selection on.
 */
package tw.com.valrovio.ui.trip.domestic.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticListFilterBinding
import tw.com.valrovio.model.calendar.CalendarDateInit
import tw.com.valrovio.model.chip.ChipGroup
import tw.com.valrovio.ui.common.chip_filter.ChipChoiceView

class TripDomesticListFilterView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * This stays null until setListener runs, so a change fired before then is not passed to the
     * host.
     */
    private var listener: TripDomesticListFilterListener? = null

    private val binding = CustomViewTripDomesticListFilterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.chipGroup.setListener(object : ChipChoiceView.ChipChoiceViewListener {
            override fun onChipClick() {
                onFilterChange()
            }
        })
        binding.datePicker.setListener(object : TripDomesticListFilterDatePickerView.Listener {
            override fun onDateChange() {
                onFilterChange()
            }
        })
    }

    interface TripDomesticListFilterListener {

        fun onCancelClick()

        fun onChipChange(categoryList: List<ChipGroup>, dateRange: Pair<Date?, Date?>)

        fun onConfirmClick(categoryList: List<ChipGroup>, dateRange: Pair<Date?, Date?>)
    }

    fun setListener(listener: TripDomesticListFilterListener) {
        this.listener = listener

        // The buttons get click handlers only here, so before setListener they do nothing.
        binding.cancel.setOnClickListener {
            returnToPreviousFilterCondition()
            listener?.onCancelClick()
        }

        binding.reset.setOnClickListener {
            // Resetting the date picker clicks its no-limit chip, which calls onFilterChange
            // again. The later resetConfirmButton leaves confirm enabled with its default text no
            // matter what those callbacks did.
            resetToDefaultFilterCondition()
            resetConfirmButton()
        }

        binding.confirm.setOnClickListener {
            // This reads the current selection from both views when tapped, not a stored copy.
            listener?.onConfirmClick(
                binding.chipGroup.getCheckedChipGroupList(),
                binding.datePicker.selectedDateRange
            )
        }
    }

    fun update(
        filterData: List<ChipGroup>,
        filterDate: CalendarDateInit?,
        selectionChipKeyList: List<ChipGroup>?
    ) {
        // A null filterDate skips setup. selectedDateRange, which onFilterChange reads at the end
        // of this method, needs setupDatePicker to have run at least once.
        filterDate?.let {
            binding.datePicker.setupDatePicker(it)
        }

        binding.chipGroup.setChipGroupData(filterData)
        // 有帶入分類的話要還原勾選狀態
        selectionChipKeyList?.let {
            binding.chipGroup.restoreToSpecificSelectionStatusByGroup(it)
        }

        // This pushes the restored selection to the host so it can work out a result count for
        // updateFilterCount.
        onFilterChange()
    }
    fun returnToPreviousFilterCondition() {
        binding.chipGroup.restoreToPreviousSelectionStatus()
        binding.datePicker.restoreToPreviousSelectionStatus()
    }

    fun updateFilterCount(filterResultCount: Int) {
        // For example, 0 disables confirm and shows the empty-result text, while 12 enables it and
        // formats 12 into the count string.
        if (filterResultCount == 0) {
            binding.confirm.isEnabled = false
            binding.confirm.text = resources.getString(R.string.trip_domestic_list_empty_filter_result)
        } else {
            binding.confirm.isEnabled = true
            binding.confirm.text = resources.getString(R.string.trip_domestic_list_filter_result_count, filterResultCount)
        }
    }

    private fun onFilterChange() {
        val selectedChipList = binding.chipGroup.getCheckedChipGroupList()
        val selectedDateRange = binding.datePicker.selectedDateRange

        // 檢查是否有任何篩選條件被選擇
        val hasFilter =
            selectedChipList.isNotEmpty() || selectedDateRange.first != null || selectedDateRange.second != null
        if (hasFilter) {
            listener?.onChipChange(selectedChipList, selectedDateRange)
        } else {
            resetConfirmButton()
        }
    }

    private fun resetConfirmButton() {
        binding.confirm.isEnabled = true
        binding.confirm.text = resources.getString(R.string.make_sure)
    }

    /**
     * The date picker's reset clicks its no-limit chip, which clears the range and notifies this
     * view.
     */
    private fun resetToDefaultFilterCondition() {
        binding.chipGroup.resetToDefaultSelectionStatus()
        binding.datePicker.resetToDefaultSelectionStatus()
    }
}

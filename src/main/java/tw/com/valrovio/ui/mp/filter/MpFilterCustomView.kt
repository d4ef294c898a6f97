/*
 * A filter panel for flight results that combines a chip group with four time-range sliders, two
 * of them for the return trip and shown only while the showReturnTrip toggle is on. Every chip,
 * slider or toggle change rebuilds an MpFilterCondition with getFilterData and passes it to the
 * listener's onFilterConditionChange. Confirm snapshots that condition into
 * previousFilterCondition, so returnToPreviousFilterCondition can roll back to it. setListener
 * must be called before any interaction or setInitData, because the callbacks use the lateinit
 * listener without a check.
 */
package tw.com.valrovio.ui.mp.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpFilterBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.chip_filter.ChipChoiceView
import tw.com.valrovio.ui.mp.list.MpFlightCommonCondition
import tw.com.valrovio.ui.mp.list.MpFlightFilterType

/**
 * Acts as both the slider listener and the chip listener, so every child change goes through the
 * same getFilterData call.
 */
class MpFilterCustomView : LinearLayout, MpFilterTimeSliderCustomView.MpTimeFilterCustomViewListener,
    ChipChoiceView.ChipChoiceViewListener {

    /**
     * Inflated and attached in the property initializer, which runs before the constructor body,
     * so the binding is ready when the constructor wires up its listeners.
     */
    private val binding: CustomViewMpFilterBinding =
        CustomViewMpFilterBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    interface MpFilterCustomViewListener {
        fun onFilterCancelClick()
        fun onFilterConditionChange(condition: MpFilterCondition)
        fun onFilterConfirmClick(condition: MpFilterCondition)
    }

    /**
     * Must be set through setListener before any callback fires; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: MpFilterCustomViewListener
    /**
     * The last confirmed condition. The constructor seeds it with the initial view state, so a
     * rollback works even before the first confirm.
     */
    private lateinit var previousFilterCondition: MpFilterCondition

    /**
     * Only an XML-inflation constructor exists, so this view is created from a layout with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        previousFilterCondition = getFilterData()

        binding.apply {
            chipGroup.setListener(this@MpFilterCustomView)

            departureStartTimeSlider.init(context.getString(R.string.take_off), this@MpFilterCustomView)
            departureArriveTimeSlider.init(context.getString(R.string.arrive), this@MpFilterCustomView)

            // The return-trip sliders are initialised only when shown and cleared when hidden, so
            // hiding them resets any return-time range. The listener is then sent the new
            // condition, whose isAdvanceModeEnable follows the toggle.
            showReturnTrip.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    advanceIconLayout.setBackgroundColor(Color.parseColor("#f4fcff"))
                    //顯示回程時間
                    returnTripSliderLayout.show()
                    returnTripStartTimeSlider.init(
                        context.getString(R.string.return_trip_take_off),
                        this@MpFilterCustomView
                    )
                    returnTripArriveTimeSlider.init(
                        context.getString(R.string.arrival_on_return_trip),
                        this@MpFilterCustomView
                    )
                } else {
                    advanceIconLayout.setBackgroundColor(Color.parseColor("#ffffff"))
                    //隱藏回程時間，並重新reset
                    returnTripSliderLayout.gone()
                    returnTripStartTimeSlider.clear()
                    returnTripArriveTimeSlider.clear()
                }
                listener.onFilterConditionChange(getFilterData())
            }

            cancel.setOnClickListener {
                listener.onFilterCancelClick()
            }

            // Unlike clear(), reset notifies the listener so the result count can update, and it
            // does not scroll back to the top.
            reset.setOnClickListener {
                setAllViewClear()
                listener.onFilterConditionChange(getFilterData())
            }

            // Passing true asks the chip group to keep the current chip state. The snapshot is
            // what returnToPreviousFilterCondition later restores the sliders from.
            confirm.setOnClickListener {
                previousFilterCondition = getFilterData(true)
                listener.onFilterConfirmClick(previousFilterCondition)
            }
        }
    }

    override fun onChipClick() {
        // 標籤點擊事件
        listener.onFilterConditionChange(getFilterData())
    }

    override fun onFilterChange() {
        listener.onFilterConditionChange(getFilterData())
    }

    /**
     * While any slider is dragged, scrolling is turned off so the drag is not taken as a scroll,
     * and disableIdleSlider is applied to every slider; onSliderStopMoving undoes both.
     */
    override fun onSliderMoving() {
        binding.scrollView.setEnableScrolling(false)
        binding.departureStartTimeSlider.disableIdleSlider()
        binding.departureArriveTimeSlider.disableIdleSlider()
        binding.returnTripStartTimeSlider.disableIdleSlider()
        binding.returnTripArriveTimeSlider.disableIdleSlider()
    }

    override fun onSliderStopMoving() {
        binding.scrollView.setEnableScrolling(true)
        binding.departureStartTimeSlider.enableAllSlider()
        binding.departureArriveTimeSlider.enableAllSlider()
        binding.returnTripStartTimeSlider.enableAllSlider()
        binding.returnTripArriveTimeSlider.enableAllSlider()
    }

    fun showReturnBtn() {
        // 回程進階篩選
        binding.advanceIconLayout.show()
    }

    /**
     * Reads all current selections into a new MpFilterCondition. Return-trip times are read even
     * when the toggle is off, so consumers rely on isAdvanceModeEnable to tell whether they apply.
     * Only the confirm button passes true here.
     */
    fun getFilterData(isRequiredSaveLastChipState: Boolean = false): MpFilterCondition {
        return with(binding) {
            val chipConditionFilterList =
                chipGroup.getCheckedChipList(
                    MpFlightFilterType.COMMON_CONDITION.index,
                    isRequiredSaveLastChipState
                )
            val departureStartTime = MpFilterTime(
                departureStartTimeSlider.startTime,
                departureStartTimeSlider.endTime
            )
            val departureArriveTime = MpFilterTime(
                departureArriveTimeSlider.startTime,
                departureArriveTimeSlider.endTime
            )
            val returnTripStartTime = MpFilterTime(
                returnTripStartTimeSlider.startTime,
                returnTripStartTimeSlider.endTime
            )
            val returnTripArriveTime = MpFilterTime(
                returnTripArriveTimeSlider.startTime,
                returnTripArriveTimeSlider.endTime
            )
            val airlineFilterList =
                chipGroup.getCheckedChipList(
                    MpFlightFilterType.AIRLINE.index,
                    isRequiredSaveLastChipState
                )
            val departureAirportFilterList = chipGroup.getCheckedChipList(
                MpFlightFilterType.DEPARTURE_AIRPORT.index,
                isRequiredSaveLastChipState
            )
            val arrivalAirportFilterList = chipGroup.getCheckedChipList(
                MpFlightFilterType.ARRIVAL_AIRPORT.index,
                isRequiredSaveLastChipState
            )
            // Derived from the same common-condition chips as chipConditionFilterList: it is true
            // when one of them equals EXCLUDE_LCC's condition, so checking that chip both lists it
            // and sets this flag.
            val isExcludeLccFlight =
                chipGroup.getCheckedChipList(
                    MpFlightFilterType.COMMON_CONDITION.index,
                    isRequiredSaveLastChipState
                ).any {
                    it == MpFlightCommonCondition.EXCLUDE_LCC.condition
                }
            val isAdvanceModeEnable = showReturnTrip.isChecked
            MpFilterCondition(
                chipConditionFilterList,
                departureStartTime,
                departureArriveTime,
                returnTripStartTime,
                returnTripArriveTime,
                airlineFilterList,
                departureAirportFilterList,
                arrivalAirportFilterList,
                isExcludeLccFlight,
                isAdvanceModeEnable
            )
        }
    }

    /**
     * A count of 0 shows result_count and disables confirm on a gray background. Any other count,
     * including a negative one, enables it; for example, 5 shows make_sure_with_result_count
     * filled with 5.
     */
    fun updateButtonStatus(count: Int) {
        if (count == 0) {
            binding.confirm.text = context.getString(R.string.result_count, count)
            binding.confirm.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light_background))
            binding.confirm.isEnabled = false
        } else {
            binding.confirm.text = context.getString(R.string.make_sure_with_result_count, count)
            binding.confirm.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue))
            binding.confirm.isEnabled = true
        }
    }

    /**
     * Chip data is set first because the default selection and its confirm click below depend on
     * the chips existing. allConditionList flattens every chip key across all groups so that
     * defaults without a chip can be detected.
     */
    fun setInitData(filterInitData: MpFilterInitData, departureName: String, destinationName: String, journeyType: String) {
        binding.chipGroup.setChipGroupData(filterInitData.filterData)
        val allConditionList = ArrayList<String>()
        filterInitData.filterData.forEach { chipGroup ->
            allConditionList.addAll(chipGroup.chipList.map { it.key })
        }
        selectDefaultFilterCondition(
            allConditionList = allConditionList,
            defaultConditionKeyList = filterInitData.defaultConditionKeyList,
            isOnlyDirectFlight = filterInitData.isOnlyDirectFlight
        )
        setSegmentLocationName(departureName, destinationName, journeyType)
    }

    fun setListener(listener: MpFilterCustomViewListener) {
        this.listener = listener
    }

    /**
     * Resets every control and scrolls to the top without calling onFilterConditionChange
     * directly. A notification comes only from the toggle listener, and only if advance mode was
     * on.
     */
    fun clear() {
        setAllViewClear()
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Chips come back from the chip group's own saved state, while the sliders use
     * previousFilterCondition. Setting isChecked fires the toggle listener only when the value
     * changes; that listener shows or hides the return sliders and notifies the listener.
     */
    fun returnToPreviousFilterCondition() {
        binding.apply {
            chipGroup.restoreToPreviousSelectionStatus()
            departureStartTimeSlider.select(previousFilterCondition.departureStartRange)
            departureArriveTimeSlider.select(previousFilterCondition.departureArriveRange)
            returnTripStartTimeSlider.select(previousFilterCondition.returnTripStartRange)
            returnTripArriveTimeSlider.select(previousFilterCondition.returnTripArriveRange)
            showReturnTrip.isChecked = previousFilterCondition.isAdvanceModeEnable
        }
    }

    private fun setSegmentLocationName(
        departureName: String,
        destinationName: String,
        journeyType: String
    ) {
        // The journeyType string picks the titles. For "去程" both titles are set. For "回程" only the
        // departure title is set, using destinationName, and the return title keeps its text. Any
        // other value is itself formatted into the departure title together with both place names.
        when (journeyType) {
            "去程" -> {
                with(binding) {
                    departureSliderTitle.text =
                        context.getString(
                            R.string.departure_add_destination,
                            destinationName
                        )
                    returnTripSliderTitle.text =
                        context.getString(
                            R.string.back_add_departure,
                            departureName
                        )
                }
            }

            "回程" -> {
                with(binding) {
                    departureSliderTitle.text =
                        context.getString(R.string.back_add_departure, destinationName)
                }
            }

            else -> {
                with(binding) {
                    departureSliderTitle.text =
                        context.getString(
                            R.string.mp_departure_and_destination_add_place,
                            journeyType,
                            departureName,
                            destinationName
                        )
                }
            }
        }
    }

    /**
     * Setting isChecked to false runs the toggle listener if advance mode was on, which hides and
     * clears the return sliders again and notifies the listener.
     */
    private fun setAllViewClear() {
        with(binding) {
            chipGroup.resetToDefaultSelectionStatus()
            departureStartTimeSlider.clear()
            departureArriveTimeSlider.clear()
            returnTripStartTimeSlider.clear()
            returnTripArriveTimeSlider.clear()
            showReturnTrip.isChecked = false
        }
    }

    private fun selectDefaultFilterCondition(
        allConditionList: List<String>,
        defaultConditionKeyList: List<String>,
        isOnlyDirectFlight: Boolean
    ) {
        // Does nothing unless both lists have entries. The defaults are applied and then confirmed
        // through performClick, which snapshots previousFilterCondition and calls
        // onFilterConfirmClick. For example, defaults [A, B] against available keys [A] select A,
        // confirm, and report [B] as missing.
        if (allConditionList.isNotEmpty() && defaultConditionKeyList.isNotEmpty()) {
            binding.chipGroup.restoreToSpecificSelectionStatus(defaultConditionKeyList)
            binding.confirm.performClick()

            if (!defaultConditionKeyList.all { allConditionList.contains(it) }) {
                showMissingConditionToast(defaultConditionKeyList.filterNot { allConditionList.contains(it) }, isOnlyDirectFlight)
            }
        }
    }

    /**
     * Receives only the missing keys, and the first of them that is a common condition picks the
     * message. DIRECT_FLIGHT together with isOnlyDirectFlight gives no_direct_flight, any other
     * match is named in mp_search_no_specify_add_flight, and no match falls back to
     * mp_search_alert.
     */
    private fun showMissingConditionToast(defaultConditionKeyList: List<String>, isOnlyDirectFlight: Boolean) {
        val commonCondition = MpFlightCommonCondition.values().map { it.condition }
        val missingCondition = defaultConditionKeyList.firstOrNull { defaultCondition ->
            commonCondition.contains(defaultCondition)
        }

        val message = when {
            isOnlyDirectFlight && missingCondition == MpFlightCommonCondition.DIRECT_FLIGHT.condition -> {
                context.getString(R.string.no_direct_flight)
            }
            !missingCondition.isNullOrEmpty() -> {
                context.getString(R.string.mp_search_no_specify_add_flight, missingCondition)
            }
            else -> {
                context.getString(R.string.mp_search_alert)
            }
        }

        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

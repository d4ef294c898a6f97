/*
 * Tracks, for each option, a list of sub-options that the user adds, removes and fills in, and
 * reports every change through Listener so a UI can mirror it. Each option's sub-option count is
 * the stepper value: addSubOption and deleteSubOption grow or shrink the list from the end, then
 * refresh the plus and minus button states. updateSubOption stores the chosen items and sends back
 * display text and remarks. The option list passed in is mutated in place and returned as-is by
 * getOptionList.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector

import tw.com.valrovio.ui.common.StepperDataManager

class TripDomesticOrderSelectPlanMultiSelectorDataManager(
    private val optionList: MutableList<Option>,
    private val listener: Listener
) {
    /**
     * One StepperDataManager per option key, kept in step with the sub-option count by plus and
     * minus calls; its listener callbacks are all ignored.
     */
    private val stepperDataManagerMap = LinkedHashMap<String, StepperDataManager>()

    init {
        // The listener receives the list before any button-status callback, so it can build views
        // that those callbacks then update.
        listener.onInitialized(optionList)
        optionList.forEach { option ->
            setStepperButtonStatus(option.key, option.subOptionList.size, option.maxCount)
            stepperDataManagerMap[option.key] = StepperDataManager(
                object : StepperDataManager.StepperDataManagerListener{
                    override fun onMinusEnableChange(isMinusEnable: Boolean) = Unit
                    override fun onNumberChange(number: Int) = Unit
                    override fun onPlusEnableChange(isPlusEnable: Boolean) = Unit
                },
                option.subOptionList.size,
                minNumber = 0,
                maxNumber = option.maxCount
            )
        }
    }

    fun getOptionList() = optionList

    fun addSubOption(itemKey: String) {
        // Adding stops silently for an unknown key or when the count would pass maxCount; for
        // example, maxCount 3 with 3 sub-options gives number 4, so nothing happens.
        val option = optionList.find { it.key == itemKey } ?: return
        val number = option.subOptionList.size + 1
        if (number > option.maxCount) return
        // A new sub-option is refused while the last one has no items chosen; with label "Room"
        // and 2 sub-options, the listener gets "Room2".
        if (option.subOptionList.isNotEmpty() && option.subOptionList.last().keyList == null) {
            listener.onSubOptionNotSelected(
                "${option.label}${option.subOptionList.lastIndex + 1}"
            )
            return
        }
        // A null availableCount never shows the rq remark; with availableCount 2, the third
        // sub-option (number 3) shows it if rqRemark is non-empty.
        val isRqRemarkShowing = option.availableCount?.let { number > it } == true &&
                option.rqRemark.isNotEmpty()
        val subOption = SubOption(
            keyList = null,
            rqRemark = option.rqRemark,
            rentRemark = option.rentRemark,
            isRqRemarkShowing = isRqRemarkShowing,
            isRentRemarkShowing = false
        )
        // The sub-option is appended before notifying, so the reported index is its position in
        // the list.
        option.subOptionList.add(subOption)
        listener.onSubOptionAdded(
            itemKey = itemKey,
            index = option.subOptionList.lastIndex,
            label = option.label,
            remarkList = subOption.getRemarkList()
        )
        stepperDataManagerMap[itemKey]?.plus()
        setStepperButtonStatus(
            itemKey,
            number = number,
            maxCount = option.maxCount
        )
    }

    fun deleteSubOption(itemKey: String)  {
        // Options with no sub-options are filtered out, so deleting from an empty option does
        // nothing and sends no callbacks.
        val option = optionList.filter { it.subOptionList.isNotEmpty() }
            .find { it.key == itemKey } ?: return
        option.subOptionList.removeAt(option.subOptionList.lastIndex)
        val count = option.subOptionList.size
        listener.onLastSubOptionRemoved(itemKey, count)
        stepperDataManagerMap[itemKey]?.minus()
        setStepperButtonStatus(itemKey, count, option.maxCount)
    }

    fun updateSubOption(
        itemKey: String,
        subOptionIndex: Int,
        itemList: List<Item>,
        isCarRentalChecked: Boolean?
    ) {
        val option = optionList.find { it.key == itemKey } ?: return
        // subOptionIndex must be a valid index or this throws. The copy keeps isRqRemarkShowing,
        // and a null isCarRentalChecked hides the rent remark.
        val subOption = option.subOptionList[subOptionIndex].copy(
            keyList = itemList,
            isRentRemarkShowing = isCarRentalChecked == true
        )
        val selectedItemText = getDisplayText(subOption)
        option.subOptionList[subOptionIndex] = subOption
        listener.onSubOptionUpdated(
            itemKey,
            subOptionIndex,
            selectedItemText,
            subOption.getRemarkList()
        )
    }

    /**
     * Options without sub-options pass; any sub-option whose keyList is null or empty makes the
     * result false.
     */
    fun isAllSubOptionAreSelected(): Boolean {
        if (optionList.isEmpty()) return true
        optionList.forEach { option ->
            option.subOptionList.forEach {
                if (it.keyList.isNullOrEmpty()) return false
            }
        }
        return true
    }

    /**
     * Items (2, "A") and (1, "B") give "2A,1B"; a null keyList gives an empty string.
     */
    private fun getDisplayText(subOption: SubOption): String {
        return subOption.keyList?.joinToString(",") {
            "${it.count}${it.title}"
        } ?: ""
    }

    /**
     * With maxCount 2 and number 2, plus is disabled and minus enabled; with number 0, minus is
     * disabled.
     */
    private fun setStepperButtonStatus(itemKey: String, number: Int, maxCount: Int) {
        listener.onPlusButtonStatusChanged(
            itemKey,
            number < maxCount
        )
        listener.onMinusButtonStatusChanged(
            itemKey,
            number != 0
        )
    }

    interface Listener {
        fun onInitialized(optionList: MutableList<Option>)
        fun onSubOptionNotSelected(subOptionLabel: String)
        fun onPlusButtonStatusChanged(itemKey: String, isEnabled: Boolean)
        fun onMinusButtonStatusChanged(itemKey: String, isEnabled: Boolean)
        fun onSubOptionAdded(
            itemKey: String,
            index: Int,
            label: String,
            remarkList: List<String>
        )
        fun onLastSubOptionRemoved(itemKey: String, updatedCount: Int)
        fun onSubOptionUpdated(
            itemKey: String,
            subOptionIndex: Int,
            selectedItemText: String,
            remarkList: List<String>
        )
    }

    data class Option(
        val key: String,
        val title: String,
        val rqRemark: String,
        val rentRemark: String,
        val label: String,
        val maxCount: Int,
        val availableCount: Int?,
        val subOptionList: MutableList<SubOption> = mutableListOf()
    )

    data class SubOption(
        val keyList: List<Item>?,
        val rqRemark: String,
        val rentRemark: String,
        var isRqRemarkShowing: Boolean,
        var isRentRemarkShowing: Boolean
    ) {
        /**
         * The rq remark, when shown, always comes before the rent remark.
         */
        fun getRemarkList(): List<String> {
            val remarkList = mutableListOf<String>()
            if (isRqRemarkShowing) remarkList.add(rqRemark)
            if (isRentRemarkShowing) remarkList.add(rentRemark)
            return remarkList
        }
    }

    data class Item(
        val key: String,
        val count: Int,
        val title: String
    )
}

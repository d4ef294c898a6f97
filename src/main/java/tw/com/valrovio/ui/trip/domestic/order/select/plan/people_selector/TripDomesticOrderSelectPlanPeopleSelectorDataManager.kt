/*
 * Holds the state of a people selector in which a user picks a count for each option. It keeps a
 * committed copy and a working copy of both the option list and the car-rental choice. Each option
 * key gets a StepperDataManager, and minus/plus go to that stepper. The stepper's callbacks write
 * counts and button states into the working list, re-run the limit rules and forward events to the
 * Listener. saveData commits the working copy and restoreData reverts it, so an edit can be
 * abandoned. Copies are made by Gson round trips, so callers get objects they can change without
 * touching this state.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.valrovio.ui.common.StepperDataManager

class TripDomesticOrderSelectPlanPeopleSelectorDataManager(
    private val title: String,
    private val paxNumber: Int,
    private val minNumber: Int,
    private val maxNumber: Int,
    private val isCarRentalOptionVisible: Boolean,
    optionDataList: List<OptionData>,
) {

    /**
     * Constructor values come from the caller, while count, button states, visibility and shown
     * price are state this manager updates; additional options start hidden.
     */
    data class OptionData(
        val key: String,
        val quoteType: String,
        val title: String,
        val priceWithRent: String,
        val priceWithoutRent: String,
        val isCountable: Boolean,
        val isAdditional: Boolean,
        val maxNumber: Int,
    ) {
        var count = 0
        var isMinusEnable = false
        var isPlusEnable = false
        var isShow = !isAdditional
        var price = priceWithRent
    }

    /**
     * The setter notifies only when the value changes, so repeated runs of updateOptionStatus with
     * the same result send no event.
     */
    private var isConfirmEnable = false
        set(value) {
            if (field != value) {
                field = value
                listener?.onIsConfirmEnableChange(value)
            }
        }
    /**
     * Stays null until setListener, so events raised during init, including those from the first
     * updateOptionStatus, reach no one.
     */
    private var listener: Listener? = null
    var isCarRentalChecked = true
        private set
    /**
     * The working copies are edited by the steppers and the toggle; the committed fields change
     * only in init and saveData.
     */
    private var tempIsCarRentalChecked = true
    private var tempOptionDataList = optionDataList.deepCopy()
    /**
     * One stepper per option key, bounded below by 0 and above by the option's own maxNumber until
     * updateOptionStatus narrows it.
     */
    private val stepperDataManagerMap = mutableMapOf<String, StepperDataManager>()

    private var optionDataList = optionDataList

    init {
        // Inside init, optionDataList is the constructor parameter rather than the property; each
        // stepper starts at its option's given count.
        optionDataList.forEach { optionData ->
            stepperDataManagerMap[optionData.key] = StepperDataManager(
                listener = object : StepperDataManager.StepperDataManagerListener {
                    override fun onNumberChange(number: Int) {
                        listener?.onCountChange(optionData.key, number)
                        // The callback reads tempOptionDataList at call time, so after restoreData
                        // replaces the list, later changes land in the new one.
                        tempOptionDataList.find { it.key == optionData.key }?.count = number
                        updateOptionStatus()
                    }

                    override fun onMinusEnableChange(isMinusEnable: Boolean) {
                        listener?.onIsMinusEnableChange(optionData.key, isMinusEnable)
                        tempOptionDataList.find { it.key == optionData.key }?.isMinusEnable = isMinusEnable
                    }

                    override fun onPlusEnableChange(isPlusEnable: Boolean) {
                        listener?.onIsPlusEnableChange(optionData.key, isPlusEnable)
                        tempOptionDataList.find { it.key == optionData.key }?.isPlusEnable = isPlusEnable
                    }
                },
                number = optionData.count,
                minNumber = 0,
                maxNumber = optionData.maxNumber,
                unit = 1,
            )
        }
        // Applies the pax limits once to the starting counts; the committed list then takes the
        // resulting visibility fields.
        updateOptionStatus()
        this.optionDataList = tempOptionDataList.deepCopy()
    }

    fun isCarRentalOptionVisible() = isCarRentalOptionVisible

    fun getTitle() = title

    fun getOptionDataList() = optionDataList.deepCopy()

    fun isConfirmEnable() = isConfirmEnable

    /**
     * Unknown keys are ignored because the map lookup returns null.
     */
    fun minus(key: String) {
        stepperDataManagerMap[key]?.minus()
    }

    fun plus(key: String) {
        stepperDataManagerMap[key]?.plus()
    }

    /**
     * Only the working flag and prices change; the committed isCarRentalChecked keeps its value
     * until saveData.
     */
    fun toggleIsCarRentalChecked() {
        tempIsCarRentalChecked = !tempIsCarRentalChecked
        tempOptionDataList.forEach { optionData ->
            optionData.price = if (tempIsCarRentalChecked) optionData.priceWithRent else optionData.priceWithoutRent
            listener?.onPriceChange(optionData.key, optionData.price)
        }

        listener?.onIsCarRentalCheckedChange(tempIsCarRentalChecked)
    }

    fun saveData() {
        isCarRentalChecked = tempIsCarRentalChecked

        optionDataList = tempOptionDataList.deepCopy()
    }

    /**
     * Rebuilds the working list from the committed one, then pushes each saved count back into its
     * stepper.
     */
    fun restoreData() {
        tempIsCarRentalChecked = isCarRentalChecked
        tempOptionDataList = getOptionDataList().deepCopy()

        tempOptionDataList.forEach { optionData ->
            stepperDataManagerMap[optionData.key]?.number = optionData.count
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Non-additional countable options share paxNumber: with paxNumber 4 and counts A=1 and B=2
     * (both max 10), 1 slot remains, so A is capped at 2 and B at 3.
     */
    private fun updateOptionStatus() {
        val paxCount = tempOptionDataList.filter { it.isCountable && !it.isAdditional }.sumOf { it.count }
        val remainPaxCount = paxNumber - paxCount

        tempOptionDataList.filter { it.isCountable && !it.isAdditional }.forEach { optionData ->
            val maxNumber = minOf(optionData.count + remainPaxCount, optionData.maxNumber)
            stepperDataManagerMap[optionData.key]?.maxNumber = maxNumber
        }

        // Additional options are shown and limited only once the pax slots are exactly filled.
        if (remainPaxCount == 0) {
            tempOptionDataList.filter { it.isAdditional }.forEach { optionData ->
                if (optionData.isShow == false) {
                    optionData.isShow = true
                    listener?.onIsShowChange(optionData.key, true)
                }
            }

            val additionalCount = tempOptionDataList.filter { it.isCountable }.sumOf { it.count }
            // Here maxNumber is the class property and the sum covers every countable option: with
            // maxNumber 6, 4 pax and additional X at count 1 (max 5), 1 remains and X is capped at
            // 2.
            val remainAdditionalCount = maxNumber - additionalCount

            tempOptionDataList.filter { it.isCountable && it.isAdditional }.forEach { optionData ->
                val maxNumber = minOf(optionData.count + remainAdditionalCount, optionData.maxNumber)
                stepperDataManagerMap[optionData.key]?.maxNumber = maxNumber
            }
        } else {
            // While pax slots remain, additional options are hidden and any count they hold is set
            // back to 0 through their steppers.
            tempOptionDataList.filter { it.isAdditional }.forEach { optionData ->
                if (optionData.isShow == true) {
                    optionData.isShow = false
                    listener?.onIsShowChange(optionData.key, false)
                }

                if (optionData.count != 0) {
                    stepperDataManagerMap[optionData.key]?.number = 0
                }
            }
        }

        // Confirm requires the total of all countable counts, additional ones included, to reach
        // minNumber.
        val allCount = tempOptionDataList.filter { it.isCountable }.sumOf { it.count }
        isConfirmEnable = allCount >= minNumber
    }

    // Deep copy through a Gson serialize/deserialize round trip
    private inline fun <reified T> T.deepCopy(): T {
        val gson = Gson()
        // The reified TypeToken keeps the full generic type, so a List<OptionData> comes back as
        // OptionData objects rather than Gson's default maps.
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(gson.toJson(this), type)
    }

    interface Listener {
        fun onCountChange(key: String, count: Int)
        fun onIsCarRentalCheckedChange(isCarRentalChecked: Boolean)
        fun onIsConfirmEnableChange(isConfirmEnable: Boolean)
        fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean)
        fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean)
        fun onIsShowChange(key: String, isShow: Boolean)
        fun onPriceChange(key: String, price: String)
    }
}

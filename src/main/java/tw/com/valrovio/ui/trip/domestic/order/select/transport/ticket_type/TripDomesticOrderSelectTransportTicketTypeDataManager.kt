/*
 * Manages ticket choices for a domestic transport order: it holds the chosen train class and one
 * stepper per ticket kind, and reports every change to a listener by ticket key. Construction
 * notifies the listener of the data, resolves the default train class, builds the steppers and
 * then signals completion. A count change on any stepper recomputes the bounds of all steppers, so
 * the combined total stays within the ticket data's minimum and maximum.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type

import tw.com.valrovio.ui.common.StepperDataManager

class TripDomesticOrderSelectTransportTicketTypeDataManager(
    private val ticketTypeData: TicketTypeInfo,
    private val listener: Listener
) {
    /**
     * Stays null only until init resolves it; after that it is never null, because first throws
     * when nothing matches.
     */
    private var selectedTrainClass: TrainClassInfo? = null

    /**
     * Keyed by TicketInfo.key; a duplicate key replaces the earlier ticket's stepper.
     */
    private val stepperDataManager = mutableMapOf<String, StepperDataManager>()

    interface Listener {
        fun onTicketTypeDataInit(ticketTypeData: TicketTypeInfo)
        fun onTicketTypeDataInitialized()
        fun onTrainClassSelected(selectedTrainClass: String)
        fun onCountChange(key: String, count: Int)
        fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean)
        fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean)
    }

    data class TicketTypeInfo(
        val ticketTitle: String,
        val defaultTrainClass: String,
        val trainClassList: List<TrainClassInfo>,
        val maxTicketNumber: Int,
        val minTicketNumber: Int,
        val ticketList: List<TicketInfo>
    )

    data class TrainClassInfo(
        val optionText: String,
        val optionValue: String,
    )

    data class TicketInfo(
        val key: String,
        val type: String,
        val name: String,
        val remark: String,
        val defaultCount: Int,
    )

    data class TicketData(
        val ticketKey: String,
        val ticketValue: String,
        val count: Int
    )

    /**
     * Steppers are built and their bounds applied before onTicketTypeDataInitialized fires; a
     * defaultTrainClass missing from trainClassList throws NoSuchElementException here.
     */
    init {
        listener.onTicketTypeDataInit(ticketTypeData)
        selectedTrainClass = ticketTypeData.trainClassList.first { item ->
            item.optionValue == ticketTypeData.defaultTrainClass
        }
        createStepperDataManager()
        listener.onTicketTypeDataInitialized()
    }

    fun getSelectedTrainClass() = selectedTrainClass

    /**
     * An unknown option value throws NoSuchElementException before the listener is called.
     */
    fun checkTrainClass(selectedTrainClass: String) {
        this.selectedTrainClass = ticketTypeData.trainClassList.first { item ->
            item.optionValue == selectedTrainClass
        }
        listener.onTrainClassSelected(selectedTrainClass)
    }

    /**
     * Keys with no stepper are silently ignored, as in the two methods below.
     */
    fun plusNumberWithKey(key: String) {
        stepperDataManager[key]?.plus()
    }

    fun minusNumberWithKey(key: String) {
        stepperDataManager[key]?.minus()
    }

    fun setNumberWithKey(key: String, number: Int) {
        stepperDataManager[key]?.number = number
    }

    /**
     * Follows ticketList order and skips tickets that have no stepper.
     */
    fun getTicketDataList(): List<TicketData> {
        return ticketTypeData.ticketList.mapNotNull { ticketInfo ->
            stepperDataManager[ticketInfo.key]?.run {
                TicketData(
                    ticketKey = ticketInfo.key,
                    ticketValue = ticketInfo.name,
                    count = this.number
                )
            }
        }
    }

    /**
     * Returns null when the key is absent from ticketList or has no stepper.
     */
    fun getTicketData(key: String): TicketData? {
        return ticketTypeData.ticketList.firstOrNull { item -> item.key == key }
            ?.let { ticketInfo ->
                stepperDataManager[key]?.run {
                    TicketData(
                        ticketKey = ticketInfo.key,
                        ticketValue = ticketInfo.name,
                        count = this.number
                    )
                }
            }
    }

    private fun createStepperDataManager() {
        ticketTypeData.ticketList.forEach { ticketInfo ->
            val stepperDataManager = StepperDataManager(
                object : StepperDataManager.StepperDataManagerListener {
                    override fun onNumberChange(number: Int) {
                        // Bounds are recomputed before the listener hears the new count.
                        this@TripDomesticOrderSelectTransportTicketTypeDataManager.onNumberChange()
                        listener.onCountChange(ticketInfo.key, number)
                    }

                    override fun onMinusEnableChange(isMinusEnable: Boolean) {
                        listener.onIsMinusEnableChange(ticketInfo.key, isMinusEnable)
                    }

                    override fun onPlusEnableChange(isPlusEnable: Boolean) {
                        listener.onIsPlusEnableChange(ticketInfo.key, isPlusEnable)
                    }
                },
                number = ticketInfo.defaultCount,
                minNumber = 0,
                maxNumber = Int.MAX_VALUE
            )
            this.stepperDataManager[ticketInfo.key] = stepperDataManager
        }
        // Applies the total-based bounds once every stepper exists.
        onNumberChange()
    }

    // Keeps every stepper within the overall min/max ticket total.
    private fun onNumberChange() {
        val minTicketNumber = ticketTypeData.minTicketNumber
        val maxTicketNumber = ticketTypeData.maxTicketNumber
        // Sums every stepper, e.g. counts 2 and 1 give 3.
        val currentCount = stepperDataManager.map {
            it.value.number
        }.sum()
        this.stepperDataManager.forEach { entry ->
            if (currentCount == minTicketNumber)
                entry.value.minNumber = entry.value.number
            else
                entry.value.minNumber = 0

            // Lets each stepper rise only by the room left: max 10, total 7 and own count 3 give a
            // cap of 6.
            entry.value.maxNumber = maxTicketNumber - currentCount + entry.value.number
        }
    }
}

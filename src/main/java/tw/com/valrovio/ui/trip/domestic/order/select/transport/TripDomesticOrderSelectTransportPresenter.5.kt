package tw.com.valrovio.ui.trip.domestic.order.select.transport

import kotlinx.coroutines.Job
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTicketInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorDataManager

class TripDomesticOrderSelectTransportPresenter constructor(
    private val view: TripDomesticOrderSelectTransportContract.View,
    private val updateTrainJobMap: Map<Int, Job>
) : BasePresenter(),
    TripDomesticOrderSelectTransportContract.Presenter {

    companion object {
        /**
         * These keys also serve as the item titles shown in the view.
         */
        private const val KEY_CONDITION_DEPARTURE_DATE = "出發日期"
        private const val KEY_CONDITION_DESTINATION_DATE = "回程日期"
        private const val KEY_CONDITION_DEPARTURE_PLACE = "出發地"
    }

    /**
     * Selections to bring back after trains reload. It is null when nothing is pending.
     */
    private var restoreData: TransportResult? = null
    /**
     * Suppresses update requests while earlier selections are replayed.
     */
    private var isRollingBack = false

    private var conditionDataManager: TripDomesticOrderSelectTransportConditionDataManager? = null
    private var conditionDataManagerListener: ConditionDataManagerListener? = null

    private var ticketTypeDataManager: TripDomesticOrderSelectTransportTicketTypeDataManager? =
        null
    private var ticketTypeDataManagerListener: TicketTypeDataManagerListener? = null

    /**
     * Must be assigned before any train data is bound, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeSelectorDataManagers: MutableMap<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager>
    private lateinit var timeSelectorResponseMap: MutableMap<Int, TripDomesticOrderSelectTransportTrain>

    /**
     * An empty train list stops every loading indicator and rolls the selections back. A non-empty
     * list refreshes each returned train by its train number and leaves other trains as they were.
     */
    private fun onBindTrainData(response: TripDomesticOrderSelectTransportUpdateTrainResponse) {
        if (response.trainList.isEmpty()) {
            setAllTimeSelectorLoading(false)
            rollbackPreviousData()
            return
        }

        // The confirm button is enabled only when no update job is still active. With two trains
        // updating, the first response to arrive leaves the button as it is while the other job
        // runs.
        if (updateTrainJobMap.isEmpty() ||
            !updateTrainJobMap.values.any { it.isActive }
        ) {
            view.setConfirmButtonEnabled(true)
        }

        response.trainList.forEach { train ->
            val trainNo = train.trainNo

            timeSelectorResponseMap[trainNo] = train

            setTimeSelectorDataManager(trainNo, train)

            setSingleTimeSelectorLoading(trainNo, false)

            // While a restore is pending, every bound train moves one step closer to its saved
            // selection.
            if (restoreData != null) {
                restoreTimeSelectorData(trainNo)
            }
        }
    }

    /**
     * Restores at most one field per call, tried in this order: train detail, search time,
     * departure place, arrival place. Later calls for the same key continue from the next field
     * that still differs. Throws if the saved data has no train with this key, if no response is
     * stored for it, or if every field already matches but the detail still differs.
     */
    private fun restoreTimeSelectorData(key: Int) {
        val restoreData = restoreData ?: return
        val restoreTrain = restoreData.trainInfoList?.firstOrNull { it.trainNo == key }
            ?: throw IllegalStateException()
        val timeSelectorDataManager = timeSelectorDataManagers[key] ?: return

        if (timeSelectorDataManager.checkedDetailKey != restoreTrain.sectorRateNo) {
            val response = timeSelectorResponseMap[key] ?: throw IllegalStateException()
            // The saved detail can be checked directly only if the current response still offers
            // its sectorRateNo. Otherwise the time and places are restored first, so the options
            // that contain it are brought back.
            val restoreDetail = response.trainDataList.firstOrNull { it.sectorRateNo == restoreTrain.sectorRateNo }
            if (restoreDetail != null) {
                // restore train detail
                timeSelectorDataManager.checkedDetailKey = restoreTrain.sectorRateNo
            } else if (timeSelectorDataManager.timeOption?.optionKey != restoreTrain.searchTime?.key) {
                // restore time
                timeSelectorDataManager.timeOption = response.timeList?.let {
                    val option =
                        it.firstByKey(
                            key = restoreTrain.searchTime?.key
                        )
                    return@let option?.toTimeSelectorDataManagerOption()
                }
            } else if (timeSelectorDataManager.departurePlaceOption.optionKey != restoreTrain.departurePlace.key) {
                // restore departure place
                timeSelectorDataManager.departurePlaceOption = response.departurePlaceList.let {
                    // Throws if the saved departure place is no longer among the response's
                    // options.
                    it.firstByKey(
                        key = restoreTrain.departurePlace.key
                    )!!.toTimeSelectorDataManagerOption()
                }
            } else if (timeSelectorDataManager.arrivalPlaceOption.optionKey != restoreTrain.arrivalPlace.key) {
                // restore arrival place
                timeSelectorDataManager.arrivalPlaceOption = response.arrivalPlaceList.let {
                    it.firstByKey(
                        key = restoreTrain.arrivalPlace.key
                    )!!.toTimeSelectorDataManagerOption()
                }
            } else {
                throw IllegalStateException()
            }
        }
        // Runs even when nothing changed, so a train that already matches can complete the
        // restore.
        checkAllTimeSelectorIsRestore()
    }

    /**
     * Ends the restore only when the checked detail keys equal the saved sectorRateNo list,
     * element by element and in the same order. With restoreData null the saved list is null, so
     * the two never compare equal.
     */
    private fun checkAllTimeSelectorIsRestore() {
        val timeSelectorDataManagersDataKeyList = timeSelectorDataManagers
            .values
            .map { it.checkedDetailKey }
        val restoreDataKeyList = restoreData
            ?.trainInfoList
            ?.map { it.sectorRateNo }

        if (timeSelectorDataManagersDataKeyList == restoreDataKeyList) {
            restoreData = null
        }
    }

    /**
     * trainList must be non-empty, or first() throws. Each train's trainDate, and the first
     * train's departurePlace, must appear in its option list, or the !! throws.
     */
    private fun createConditionDataManager(
        trainList: List<TripDomesticOrderSelectTransportTrain>
    ) {

        // first train no is departure
        val firstTrain = trainList.first()
        // The last train supplies the return date. With a single train, it also supplies the
        // departure date.
        val lastTrain = trainList.last()

        val departureDateOption = firstTrain.dateList.firstByKey(
            key = firstTrain.trainDate
        )!!.let {
            KeyValue(
                key = it.optionValue,
                value = it.optionText
            )
        }

        val destinationOption = lastTrain.dateList.firstByKey(
            key = lastTrain.trainDate
        )!!.let {
            KeyValue(
                key = it.optionValue,
                value = it.optionText
            )
        }

        // The departure date offers only its current value, so it cannot be changed here.
        val departureDateData = TripDomesticOrderSelectTransportConditionDataManager.ItemData(
            key = KEY_CONDITION_DEPARTURE_DATE,
            value = KEY_CONDITION_DEPARTURE_DATE,
            selectedOption = departureDateOption,
            optionList = listOf(departureDateOption)
        )

        val destinationDateData = TripDomesticOrderSelectTransportConditionDataManager.ItemData(
            key = KEY_CONDITION_DESTINATION_DATE,
            value = KEY_CONDITION_DESTINATION_DATE,
            selectedOption = destinationOption,
            optionList = lastTrain.dateList.map {
                KeyValue(
                    key = it.optionValue,
                    value = it.optionText
                )
            }
        )

        val departureData = TripDomesticOrderSelectTransportConditionDataManager.ItemData(
            key = KEY_CONDITION_DEPARTURE_PLACE,
            value = KEY_CONDITION_DEPARTURE_PLACE,
            selectedOption = firstTrain.departurePlaceList.firstByKey(
                key = firstTrain.departurePlace
            )!!.let {
                KeyValue(
                    key = it.optionValue,
                    value = it.optionText
                )
            },
            optionList = firstTrain.departurePlaceList.map {
                KeyValue(
                    key = it.optionValue,
                    value = it.optionText
                )
            }
        )

        // Both listeners are created during construction, so callbacks that fire then still reach
        // the view through the nullable outer listeners.
        val listener = object :
            TripDomesticOrderSelectTransportConditionDataManager.Listener {
            override fun onInitialized(itemDataList: List<TripDomesticOrderSelectTransportConditionDataManager.ItemData>) {
                val uiStateList = itemDataList.map { itemData ->
                    TripDomesticOrderSelectTransportConditionView.ItemUiState(
                        key = itemData.key,
                        title = itemData.value,
                        choice = itemData.selectedOption.value,
                        isShowArrow = itemData.optionList.size == 1
                    )
                }

                conditionDataManagerListener?.onInitialized(
                    searchData = uiStateList
                )
            }

            override fun onOptionSelected(itemKey: String, selectedOption: KeyValue) {
                conditionDataManagerListener?.onItemSelected(
                    itemKey = itemKey,
                    optionText = selectedOption.value
                )

                // During a rollback, replayed selections update the view but request no new train
                // data.
                if (!isRollingBack) {
                    when (itemKey) {
                        KEY_CONDITION_DEPARTURE_PLACE -> {
                            // all train
                            updateAllTrain()
                        }

                        // Only the return train is reloaded. It is taken as the last key in
                        // iteration order of timeSelectorDataManagers.
                        KEY_CONDITION_DESTINATION_DATE -> {
                            val key = timeSelectorDataManagers.keys.last()
                            //single train
                            updateSingleTrain(key, UpdateTrainType.TIME)
                        }

                        else -> return
                    }
                }
            }
        }

        conditionDataManager = TripDomesticOrderSelectTransportConditionDataManager(
            listener = listener,
            itemDataList = listOf(
                departureDateData,
                destinationDateData,
                departureData
            )
        )
    }

    private fun createTicketTypeDataManager(
        ticketInfo: TripDomesticOrderSelectTransportTicketInfo
    ) {
        val ticketTypeInfo = TripDomesticOrderSelectTransportTicketTypeDataManager.TicketTypeInfo(
            ticketTitle = ticketInfo.ticketTitle,
            defaultTrainClass = ticketInfo.trainClass,
            trainClassList = ticketInfo.trainClassList.map {
                TripDomesticOrderSelectTransportTicketTypeDataManager.TrainClassInfo(
                    optionText = it.optionText,
                    optionValue = it.optionValue
                )
            },
            maxCount = ticketInfo.maxNum,
            minCount = ticketInfo.minNum,
            ticketList = ticketInfo.ticketList.map {
                TripDomesticOrderSelectTransportTicketTypeDataManager.TicketInfo(
                    key = it.ticketValue,
                    type = it.quoteType,
                    name = it.ticketName,
                    remark = it.ticketRemark,
                    defaultCount = it.selectedNum
                )
            }
        )

        ticketTypeDataManager = TripDomesticOrderSelectTransportTicketTypeDataManager(
            ticketTypeInfo = ticketTypeInfo,
            listener = object :
                TripDomesticOrderSelectTransportTicketTypeDataManager.Listener {
                // Count callbacks that arrive before initialization completes report the default
                // counts. They must not trigger a reload of every train.
                private var isInitialized = false
                override fun onTicketTypeDataInit(ticketTypeData: TripDomesticOrderSelectTransportTicketTypeDataManager.TicketTypeInfo) {
                    ticketTypeDataManagerListener?.onTicketTypeDataInit(
                        ticketTypeData = TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo(
                            ticketTitle = ticketTypeData.ticketTitle,
                            defaultTrainClass = ticketTypeData.defaultTrainClass,
                            trainClassList = ticketTypeData.trainClassList.map {
                                TripDomesticOrderSelectTransportTicketTypeView.TrainClassInfo(
                                    trainClassName = it.optionText,
                                    trainClass = it.optionValue
                                )
                            },
                            ticketList = ticketTypeData.ticketList.map {
                                TripDomesticOrderSelectTransportTicketTypeView.TicketInfo(
                                    ticketKey = it.key,
                                    passengerType = it.type,
                                    ticketName = it.name,
                                    ticketRemark = it.remark,
                                    defaultCount = it.defaultCount.toString()
                                )
                            }
                        )
                    )
                }

                override fun onTicketTypeDataInitialized() {
                    isInitialized = true
                }

                // Unlike count changes, this is not gated on initialization, so a class selection
                // during setup also reloads every train.
                override fun onTrainClassSelected(selectedTrainClass: String) {
                    ticketTypeDataManagerListener?.onTrainClassChange(
                        selectedTrainClass = selectedTrainClass
                    )

                    if (!isRollingBack) {
                        // all train
                        updateAllTrain()
                    }
                }

                override fun onCountChange(key: String, count: Int) {
                    ticketTypeDataManagerListener?.onCountChange(
                        key = key,
                        count = count
                    )
                    if (isInitialized && !isRollingBack) {
                        // all train
                        updateAllTrain()
                    }
                }

                override fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean) {
                    ticketTypeDataManagerListener?.onIsMinusEnableChange(
                        key = key,
                        isMinusEnable = isMinusEnable
                    )
                }

                override fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean) {
                    ticketTypeDataManagerListener?.onIsPlusEnableChange(
                        key = key,
                        isPlusEnable = isPlusEnable
                    )
                }
            }
        )
    }

    interface ConditionDataManagerListener {
        fun onInitialized(
            searchData: List<TripDomesticOrderSelectTransportConditionView.ItemUiState>
        )

        fun onItemSelected(itemKey: String, optionText: String)
    }

    interface TicketTypeDataManagerListener {
        fun onTicketTypeDataInit(
            ticketTypeData: TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo
        )

        fun onTrainClassChange(
            selectedTrainClass: String
        )

        fun onCountChange(key: String, count: Int)

        fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean)

        fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean)
    }

}

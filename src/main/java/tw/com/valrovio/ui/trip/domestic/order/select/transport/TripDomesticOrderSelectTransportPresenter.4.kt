package tw.com.valrovio.ui.trip.domestic.order.select.transport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorDataManager

/**
 * Presenter for the train choices of a domestic trip order. Selectors, responses and update jobs
 * are keyed by train number, and key 0 stands for the update of all trains.
 */
class TripDomesticOrderSelectTransportPresenter(
    private val view: TripDomesticOrderSelectTransportContract.View,
    private val lifecycleScope: CoroutineScope
) : BasePresenter(),
    TripDomesticOrderSelectTransportContract.Presenter {
    private var ticketTypeDataManager: TripDomesticOrderSelectTransportTicketTypeDataManager? = null
    private var conditionDataManager: TripDomesticOrderSelectTransportConditionDataManager? = null

    private lateinit var transportRequest: TripDomesticOrderSelectTransportRequest

    private var requestJob: Job? = null

    private var timeSelectorResponseMap: Map<Int, TripDomesticOrderSelectTransportTrain> = mapOf()
    private var timeSelectorDataManagers: Map<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager> = mapOf()
    private val updateTrainJobMap = mutableMapOf<Int, Job>()

    private fun updateAllTrain() {
        try {
            // Both selections are required. A missing one throws before any loading state is shown
            // and is reported through onApiDataError.
            val returnDate = checkNotNull(conditionDataManager?.getSelectedOption("回程日期")?.key)
            val departurePlace = checkNotNull(conditionDataManager?.getSelectedOption("出發地")?.key)
            view.setConfirmButtonEnabled(false)
            setAllTimeSelectorLoading(true)
            cancelUpdateAllTrain()
            requestJob?.cancel()
            // 延遲 1 秒後再送出，連續觸發時只送出最後一次
            requestJob = lifecycleScope.launch {
                delay(1000)
                val tourNo = transportRequest.tourNo
                val tourDate = transportRequest.tourDate
                // Train number 0 makes updateTrain file this job under key 0, which
                // updateSingleTrain checks.
                val trainNo = 0  // 全部車次
                val dayNo = 0  // 全部車次
                val trainType = "全部"  // 全部車次
                val checkTrainDate = null  // 全部車次
                val timeValue = null  // 全部車次
                val trainSeatClass = ticketTypeDataManager?.selectedTrainClass?.optionValue
                // Total tickets across all types, for example counts 2 and 1 give 3. This is null
                // when there is no ticket manager.
                val ticketCount = ticketTypeDataManager?.ticketDataList?.sumOf { it.count }
                val checkTimeValue = null  // 全部車次
                val isEarly = false // 全部車次
                val arrivalPlace = null  // 全部車次
                val request =
                    TripDomesticOrderSelectTransportUpdateTrainRequest(
                        tourNo, tourDate, returnDate,
                        trainNo, dayNo, trainType,
                        checkTrainDate, timeValue,
                        trainSeatClass, ticketCount, checkTimeValue,
                        isEarly, departurePlace, arrivalPlace
                    )
                updateTrain(request)
            }
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    private fun updateSingleTrain(key: Int, updateType: UpdateTrainType) {
        try {
            view.setConfirmButtonEnabled(false)
            setSingleTimeSelectorLoading(key, true)
            // 全部車次更新中時，改為重新更新全部車次
            val job = updateTrainJobMap[0]
            // A single-train result would be overwritten by the running all-train update, so the
            // whole list is requested again instead.
            if (job != null && !job.isCompleted) {
                updateAllTrain()
                return
            }

            val trainNo = key
            val trainDate: String
            val checkTrainDate: String?
            val timeValue: String?
            val checkTimeValue: String?
            val isEarly: Boolean

            when (updateType) {
                UpdateTrainType.TIME -> {
                    trainDate = checkNotNull(conditionDataManager?.getSelectedOption("回程日期")?.key)
                    timeValue =
                        timeSelectorDataManagers[key]?.timeOption?.optionKey
                    checkTrainDate = null
                    checkTimeValue = null
                    isEarly = false
                }

                UpdateTrainType.PLACE -> {
                    // Takes the date of the last entry in insertion order. An empty map makes
                    // keys.last() throw NoSuchElementException, which the catch below also sends
                    // to onApiDataError.
                    trainDate = timeSelectorResponseMap[timeSelectorResponseMap.keys.last()]?.trainDate
                        ?: throw IllegalStateException()
                    checkTrainDate = null
                    timeValue = null
                    checkTimeValue = null
                    isEarly = false
                }

                UpdateTrainType.EARLY -> {
                    trainDate = checkNotNull(conditionDataManager?.getSelectedOption("回程日期")?.key)
                    checkTrainDate = timeSelectorResponseMap[key]?.trainDate
                    // The first listed train is the anchor for earlier trains. Only an empty
                    // string falls back to the selected time option; a null value stays null, and
                    // an empty list makes first() throw.
                    checkTimeValue = timeSelectorResponseMap[key]?.trainDataList?.first()?.checkTimeValue
                        ?.ifEmpty { timeSelectorDataManagers[key]?.timeOption?.optionKey }
                    isEarly = true
                    timeValue = null
                }

                UpdateTrainType.LATER -> {
                    trainDate = checkNotNull(conditionDataManager?.getSelectedOption("回程日期")?.key)
                    checkTrainDate = timeSelectorResponseMap[key]?.trainDate
                    // The last listed train is the anchor for later trains, with the same
                    // empty-string fallback.
                    checkTimeValue = timeSelectorResponseMap[key]?.trainDataList?.last()?.checkTimeValue
                        ?.ifEmpty { timeSelectorDataManagers[key]?.timeOption?.optionKey }
                    isEarly = false
                    timeValue = null
                }
            }
            // These must come from an earlier response for this train; otherwise the update stops
            // here without sending a request.
            val dayNo = timeSelectorResponseMap[key]?.dayNo ?: throw IllegalStateException()
            val trainType = timeSelectorResponseMap[key]?.trainType ?: throw IllegalStateException()
            val departurePlace =
                timeSelectorDataManagers[key]?.departurePlaceOption?.optionKey ?: throw IllegalStateException()
            val tourNo = transportRequest.tourNo
            val tourDate = transportRequest.tourDate
            val trainSeatClass = ticketTypeDataManager?.selectedTrainClass?.optionValue
            val ticketCount = ticketTypeDataManager?.ticketDataList?.sumOf { it.count }
            val arrivalPlace = timeSelectorDataManagers[key]?.arrivalPlaceOption?.optionKey
            val request =
                TripDomesticOrderSelectTransportUpdateTrainRequest(
                    tourNo, tourDate, trainDate,
                    trainNo, dayNo, trainType,
                    checkTrainDate, timeValue,
                    trainSeatClass, ticketCount, checkTimeValue,
                    isEarly, departurePlace, arrivalPlace
                )
            updateTrain(request)
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    private fun updateTrain(request: TripDomesticOrderSelectTransportUpdateTrainRequest) {
        val trainNo = request.trainNo
        // Only the latest request per train number may bind its result.
        cancelUpdateTrain(trainNo)

        lifecycleScope.launch {
            try {
                val response = async {
                    updateTrainResponse(request)
                }
                // Stored so a later request for the same train number can cancel this one.
                updateTrainJobMap[trainNo] = response
                onUpdateTrainSuccess(response.await())
            } catch (e: Exception) {
                when (e) {
                    is ValroVioException -> onValroVioException(e)
                    else -> handleException(view, e)
                }
            }
        }
    }

    /**
     * The snapshot is taken only after binding succeeds, so a failed bind keeps the last good data
     * for rollback. Exceptions other than IllegalStateException reach the caller's handler.
     */
    private fun onUpdateTrainSuccess(response: TripDomesticOrderSelectTransportUpdateTrainResponse) {
        try {
            onBindTrainData(response)
            updatePreviousData()
        } catch (e: IllegalStateException) {
            onApiDataError(e)
        }
    }

    private fun onValroVioException(e: ValroVioException) {
        try {
            // Loading is cleared on every selector and the last good data is restored before the
            // error is shown.
            setAllTimeSelectorLoading(false)
            rollbackPreviousData()
            handleException(view, e)
        } catch (e: IllegalStateException) {
            onApiDataError(e)
        }
    }

}

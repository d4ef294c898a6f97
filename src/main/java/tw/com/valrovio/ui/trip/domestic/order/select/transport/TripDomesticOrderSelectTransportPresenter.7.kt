package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorDataManager
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain

class TripDomesticOrderSelectTransportPresenter(
    private val view: TripDomesticOrderSelectTransportContract.View
) : BasePresenter(),
    TripDomesticOrderSelectTransportContract.Presenter {

    private var conditionDataManager: TripDomesticOrderSelectTransportConditionDataManager? = null
    private var conditionDataManagerListener: ConditionDataManagerListener? = null
    private var isRollingBack = false
    private var previousData: TransportResult? = null
    private var requestJob: Job? = null
    private var restoreData: TransportResult? = null
    private var ticketTypeDataManager: TripDomesticOrderSelectTransportTicketTypeDataManager? = null
    private var ticketTypeDataManagerListener: TicketTypeDataManagerListener? = null
    private val updateTrainJobMap = mutableMapOf<Int, Job>()
    private var timeSelectorResponseMap = mutableMapOf<Int, TripDomesticOrderSelectTransportTrain>()
    private var timeSelectorDataManagers = mutableMapOf<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager>()
    private var timeSelectorDataManagerListeners = mutableMapOf<Int, TimeSelectorDataManagerListener>()
    private var carSelectorResponseMap = mutableMapOf<String, RentInfo>()
    private var carSelectorDataManagers = mutableMapOf<String, TripDomesticOrderSelectTransportCarSelectorDataManager>()
    private var carSelectorDataManagerListeners = mutableMapOf<String, CarSelectorDataManagerListener>()
    private var rentalStationSelectionDataManagers = mutableMapOf<String, TripDomesticOrderSelectTransportRentalStationSelectionDataManager>()

    /**
     * 依據目前選擇的城市，建立該租車類型的租車站選擇資料
     */
    private fun updateRentalStationSelectionDataManager(rentType: String) {
        // Requires car selector data and a response for this rentType, and the selected city must
        // appear in cityList, otherwise IllegalStateException.
        val manager = carSelectorDataManagers[rentType] ?: throw IllegalStateException()
        val info = carSelectorResponseMap[rentType] ?: throw IllegalStateException()

        // Matches the city option's selectedOptionValue against cityValue, while the time option
        // below passes its selectedOptionKey.
        val cityOption = manager.rentalCar.optionList.firstOrNull { option -> option.key == "city" }
            ?: throw IllegalStateException()
        val locationList = info.locationInfo.cityList
            .firstOrNull { city -> city.cityValue == cityOption.selectedOptionValue }
            ?.locationList
            ?: throw IllegalStateException()

        val rentalStationList = locationList.map { item ->
            TripDomesticOrderSelectTransportRentalStationSelectionDataManager.RentalStation(
                item.optionValue,
                item.optionText,
                item.businessMemo,
                TripDomesticOrderSelectTransportRentalStationSelectionDataManager.Coordinate(
                    item.placeLongitude,
                    item.placeLatitude,
                ),
                item.businessHours.map { hour -> hour.optionValue },
                true,
                false,
            )
        }

        val listener = object : TripDomesticOrderSelectTransportRentalStationSelectionDataManager.Listener {
            override fun onRentalStationSelected(rentalStation: TripDomesticOrderSelectTransportRentalStationSelectionDataManager.RentalStation) {
                // A station picked in the selection screen is written back to the car selector of
                // the same rentType.
                manager.updateRentalStation(rentalStation)
            }
        }

        val timeOption = manager.rentalCar.optionList.firstOrNull { option -> option.key == "time" }
            ?: throw IllegalStateException()

        // Replaces any earlier station selection data for this rentType, so it must be rebuilt
        // after the city changes.
        rentalStationSelectionDataManagers[rentType] =
            TripDomesticOrderSelectTransportRentalStationSelectionDataManager(
                rentalStationList,
                timeOption.selectedOptionKey,
                listener,
            )
    }

    /**
     * 把目前已選的選項存起來，之後回復時使用
     */
    private fun updatePreviousData() {
        // A failure here leaves the previously saved previousData unchanged.
        try {
            previousData = getSelectedData()
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    /**
     * 回復到上一次存下的選項，並取消所有更新火車時刻任務
     */
    private fun rollbackPreviousData() {
        // Set only around the restore calls and reset before the train jobs are cancelled and the
        // confirm button is re-enabled, so it reads true only while restored values are being
        // written back.
        isRollingBack = true
        // Ticket types are restored before the condition and time selectors. If nothing was saved,
        // no selection changes, but jobs are still cancelled and the button is enabled.
        previousData?.ticketInfo?.let { ticketInfo ->
            restoreTicketTypeDataManager(ticketInfo)
        }
        previousData?.trainInfoList?.let { trainInfoList ->
            restoreConditionDataManager(trainInfoList)
            restoreTimeSelectorDataManager(trainInfoList)
        }
        isRollingBack = false

        // Cancelling does not remove entries, so cancelled jobs stay in updateTrainJobMap until
        // clearAllData clears it.
        cancelUpdateAllTrain()
        view.setConfirmButtonEnabled(true)
    }

    /**
     * 取消所有更新火車時刻任務
     */
    private fun cancelUpdateAllTrain() {
        updateTrainJobMap.values.forEach { item -> item.cancel() }
    }

    /**
     * 取消指定更新火車時刻任務
     */
    private fun cancelUpdateTrain(index: Int) {
        // Does nothing when no job exists for this index.
        updateTrainJobMap[index]?.cancel()
    }

    /**
     * 檢查所有租車選項是否都已選擇，全部選完才啟用確認按鈕
     */
    private fun checkAllCarSelectorIsCompleted() {
        // Counts car managers that still have an option with a missing key or value. With no car
        // managers the count is 0, so the button is enabled.
        val count = carSelectorDataManagers.values.count { manager ->
            val optionList = manager.rentalCar.optionList
            val index = optionList.indexOfFirst { option ->
                option.selectedOptionValue == null || option.selectedOptionKey == null
            }
            index != -1
        }
        view.setConfirmButtonEnabled(count == 0)
    }

    /**
     * Null when no ticket type selector exists.
     */
    private fun getTicketInfoData(): TicketInfo? {
        return ticketTypeDataManager?.let { manager ->
            TicketInfo(
                trainClass = manager.selectedTrainClass.let { selectedTrainClass ->
                    KeyValue(
                        key = selectedTrainClass.optionValue,
                        value = selectedTrainClass.optionText,
                    )
                },
                ticketTypeList = manager.ticketDataList.map { ticketData ->
                    TicketType(
                        type = KeyValue(
                            key = ticketData.ticketKey,
                            value = ticketData.ticketValue,
                        ),
                        count = ticketData.count,
                    )
                },
            )
        }
    }

    private fun getTrainInfoList(): List<TrainInfo>? {
        // Returns null rather than an empty list when there are no time selectors, so the value is
        // omitted, not sent empty.
        if (timeSelectorDataManagers.isEmpty()) return null
        return timeSelectorDataManagers.entries.map { entry ->
            val key = entry.key
            val manager = entry.value

            // Throws when a time selector has no stored response, or when its checkedDetailKey
            // matches no train in that response. updatePreviousData catches these and reports them
            // through onApiDataError.
            val response = timeSelectorResponseMap[key] ?: throw IllegalStateException()
            val allTrain = response.trainDataList
            val currentTrain = allTrain.firstOrNull {
                data -> data.sectorRateNo == manager.checkedDetailKey
            } ?: throw IllegalStateException()

            TrainInfo(
                trainNo = response.trainNo,
                dayNo = response.dayNo,
                trainType = KeyValue(
                    key = response.trainType,
                    value = response.trainTitle,
                ),
                departure = manager.departurePlaceOption.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
                destination = manager.arrivalPlaceOption.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
                selectedDate = manager.dateOption.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
                sectorRateNo = manager.checkedDetailKey,
                trainText = currentTrain.trainText,
                seatType = currentTrain.trainText2,
                trainDescription = currentTrain.trainDescription,
                departureTime = KeyValue(
                    key = currentTrain.departureTimeKey,
                    value = currentTrain.departureTimeValue,
                ),
                arrivalTime = KeyValue(
                    key = currentTrain.arrivalTimeKey,
                    value = currentTrain.arrivalTimeValue,
                ),
                updateTime = manager.timeOption?.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
            )
        }
    }

    private fun getRentInfoList(): List<CarRentalData>? {
        // Same null-for-empty rule as getTrainInfoList. The list follows the map's insertion
        // order.
        if (carSelectorDataManagers.isEmpty()) return null
        return carSelectorDataManagers.values.map { manager ->
            val rentalCar = manager.rentalCar
            CarRentalData(
                rentType = rentalCar.type,
                selectedInfoList = rentalCar.optionList.map { option ->
                    CarRentalInfo(
                        key = option.key,
                        selectedData = KeyValue(
                            key = option.selectedOptionKey ?: throw IllegalStateException(),
                            value = option.selectedOptionValue ?: throw IllegalStateException(),
                        ),
                    )
                },
            )
        }
    }

    private fun List<TripDomesticOrderSelectTransportOptionItem>.firstByKey(key: String): TripDomesticOrderSelectTransportOptionItem {
        // Compares optionValue, not a key field. Throws NoSuchElementException when nothing
        // matches.
        return first { item -> item.optionValue == key }
    }

    private fun TripDomesticOrderSelectTransportOptionItem.toTimeSelectorDataManagerOption(): TripDomesticOrderSelectTransportTimeSelectorDataManager.Option {
        return TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(optionValue, optionText)
    }

    /**
     * 紀錄錯誤並通知畫面 API 失敗
     */
    private fun onApiDataError(exception: Exception) {
        FirebaseCrashlytics.getInstance().let { crashlytics ->
            crashlytics.log("TripDomesticOrderSelectTransportPresenter onApiDataError")
            crashlytics.recordException(exception)
        }
        exception.printStackTrace()
        // Drops any pending restore so a failed request cannot restore stale selections later.
        restoreData = null
        // Sends an empty message, so the view decides what text to show.
        view.onApiFail(message = "")
    }

    /**
     * 清空所有變數與中止所有非同步請求
     */
    private fun clearAllData() {
        // Cancelled before being nulled, so an in-flight request cannot keep running without a
        // reference.
        requestJob?.cancel()
        requestJob = null

        cancelUpdateAllTrain()
        // Jobs are cancelled before the map is cleared, otherwise they would keep running
        // unreachable.
        updateTrainJobMap.clear()

        conditionDataManager = null
        conditionDataManagerListener = null

        ticketTypeDataManager = null
        ticketTypeDataManagerListener = null

        timeSelectorDataManagers.clear()
        timeSelectorDataManagerListeners.clear()
        timeSelectorResponseMap.clear()

        carSelectorDataManagers.clear()
        carSelectorDataManagerListeners.clear()
        carSelectorResponseMap.clear()

        rentalStationSelectionDataManagers.clear()

        // restoreData is not cleared here, so a pending restore survives a full reset.
        previousData = null
    }

    @Parcelize
    data class CarRentalData(
        val rentType: KeyValue,
        val selectedInfoList: List<CarRentalInfo>
    ) : Parcelable

}

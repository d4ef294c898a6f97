package tw.com.valrovio.ui.trip.domestic.order.select.transport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectTransportRepository
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorView

class TripDomesticOrderSelectTransportPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderSelectTransportContract.View
) :
    BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {

    interface CarSelectorDataManagerListener {
        fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorView.RentalCar)
        fun onNormalOptionsFetched(
            optionType: String,
            title: String,
            selectedOption: TripDomesticOrderSelectTransportOptionItem,
            optionList: List<TripDomesticOrderSelectTransportOptionItem>
        )
        fun onRentalCarUpdated(optionType: String, selectedItemText: String)
        fun onRentalOptionsFetched(
            optionType: String,
            rentalStationList: List<TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation>
        )
    }

    interface ConditionDataManagerListener {
        fun onInitialized(searchData: List<TripDomesticOrderSelectTransportConditionView.ItemUiState>)
        fun onItemSelected(itemKey: String, optionText: String)
    }

    interface TicketTypeDataManagerListener {
        fun onCountChange(key: String, count: Int)
        fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean)
        fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean)
        fun onTicketTypeDataInit(ticketTypeData: TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo)
        fun onTrainClassChange(selectedTrainClass: String)
    }

    interface TimeSelectorDataManagerListener {
        fun onArrivalPlaceChanged(text: String)
        fun onDeparturePlaceChanged(text: String)
        fun onDetailChecked(key: String)
        fun onDetailLoadingChanged(isLoading: Boolean)
        fun onEarlierEnabled(isEnabled: Boolean)
        fun onInit(viewData: TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData)
        fun onLaterEnabled(isEnabled: Boolean)
        fun onTimeChanged(text: String)
    }

    companion object {
        const val OPTION_TYPE_CITY = "city"
        const val OPTION_TYPE_DATE = "date"
        private const val DEPARTURE_DATE = "出發日期"
        private const val RETURN_DATE = "回程日期"
        const val OPTION_TYPE_LOCATION = "location"
        private const val DEPARTURE_PLACE = "出發地"
        const val OPTION_TYPE_TIME = "time"

        private const val DESCRIPTION_ICON_TIME = "Time"

        const val VEHICLE_TYPE_THSR = "Thsr"
        const val VEHICLE_TYPE_PKG = "Pkg"

        private const val TRAIN_TYPE_ALL = "全部"
        private const val TRAIN_NO_UPDATE_ALL_TRAIN = 0
        private const val DAY_NO_UPDATE_ALL_TRAIN = 0
    }

    private val repository = TripDomesticOrderSelectTransportRepository(NetworkService.tripDomesticOrderSelectTransportApi)
    private var conditionDataManagerListener: ConditionDataManagerListener? = null
    private var conditionDataManager: TripDomesticOrderSelectTransportConditionDataManager? = null
    private var ticketTypeDataManagerListener: TicketTypeDataManagerListener? = null
    private var ticketTypeDataManager: TripDomesticOrderSelectTransportTicketTypeDataManager? = null
    /**
     * Time selector listeners, responses and data managers are all keyed by the same Int key.
     */
    private var timeSelectorDataManagerListeners = mutableMapOf<Int, TimeSelectorDataManagerListener>()
    /**
     * linkedMapOf keeps jobs in insertion order.
     */
    private val updateTrainJobMap = linkedMapOf<Int, Job>()
    private var requestJob: Job? = null
    private var transportRequest: TripDomesticOrderSelectTransportRequest? = null
    private var restoreData: TransportResult? = null
    private var timeSelectorResponseMap = mutableMapOf<Int, TripDomesticOrderSelectTransportTrain>()
    private var timeSelectorDataManagers =
        mutableMapOf<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager>()
    /**
     * Car selector state is keyed by String rather than Int, unlike the time selectors.
     */
    private var carSelectorResponseMap = mutableMapOf<String, RentInfo>()
    private var carSelectorDataManagers = mutableMapOf<String, TripDomesticOrderSelectTransportCarSelectorDataManager>()
    private var carSelectorDataManagerListeners = mutableMapOf<String, CarSelectorDataManagerListener>()
    private var rentalStationSelectionDataManagers =
        mutableMapOf<String, TripDomesticOrderSelectTransportRentalStationSelectionDataManager>()
    private var previousData: TransportResult? = null
    private var isRollingBack = false
    private lateinit var vehicleType: String

    /**
     * Earlier results and views are cleared before the new fetch starts, so data from a previous
     * request never mixes with this one.
     */
    override fun getTransportData(request: TripDomesticOrderSelectTransportRequest) {
        clearAllData()
        transportRequest = request
        view.clearAllView()
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                repository.getTransportData(request).let {
                    onBindTransportData(it)
                }
            } catch (ex: Exception) {
                handleException(view, ex)
            } finally {
                // Runs on success, on failure and on cancellation of the coroutine, so the
                // progress bar is never left showing.
                view.hideProgressBar()
            }
        }
    }

    /**
     * Only stores the value; nothing is applied here.
     */
    override fun setRestoreData(restoreData: TransportResult) {
        this.restoreData = restoreData
    }

    /**
     * vehicleType is lateinit, so calling this before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun getSelectedData(): TransportResult {
        return TransportResult(
            vehicleType = vehicleType,
            ticketTypeInfo = getTicketInfoData(),
            trainInfoList = getTrainInfoList(),
            carRentalData = getRentInfoList()
        )
    }

    /**
     * 資料重置
     */
    override fun onDestroy() {
        // Drops all held data so nothing outlives the screen.
        clearAllData()
    }

    /**
     * 條件選擇
     */
    override fun setConditionDataManagerListener(listener: ConditionDataManagerListener) {
        conditionDataManagerListener = listener
    }

    override fun getConditionOptionData(
        itemKey: String, callback: (TitleText: String, SelectedOption: KeyValue, OptionList: List<KeyValue>) -> Unit
    ) {
        // checkNotNull throws IllegalStateException when no condition data manager exists yet or
        // the key is unknown. The error goes to onApiDataError and the callback is not invoked.
        try {
            callback.invoke(
                checkNotNull(conditionDataManager?.getItemValue(itemKey)),
                checkNotNull(conditionDataManager?.getSelectedOption(itemKey)),
                checkNotNull(conditionDataManager?.getOptionList(itemKey))
            )
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    override fun selectConditionOption(itemKey: String, option: KeyValue) {
        // Does nothing while no condition data manager exists.
        conditionDataManager?.updateOption(itemKey, option)
    }

    /**
     * 票種列表
     */
    override fun setTicketTypeDataManagerListener(listener: TicketTypeDataManagerListener) {
        ticketTypeDataManagerListener = listener
    }

    override fun selectTicketTypeTrainClass(selectedTrainClass: String) {
        // Does nothing while no ticket type data manager exists, as do the plus and minus calls
        // below.
        ticketTypeDataManager?.checkTrainClass(selectedTrainClass)
    }

    override fun plusTicketTypePax(key: String) {
        ticketTypeDataManager?.plusNumberWithKey(key)
    }

    override fun minusTicketTypePax(key: String) {
        ticketTypeDataManager?.minusNumberWithKey(key)
    }

    /**
     * 時間選擇器
     */
    override fun addTimeSelectorDataManagerListener(key: Int, listener: TimeSelectorDataManagerListener) {
        // A second listener for the same key replaces the first.
        timeSelectorDataManagerListeners[key] = listener
    }

    override fun getTimeSelectorTimeData(
        key: Int, callback: (Selected: TripDomesticOrderSelectTransportOptionItem?, List<TripDomesticOrderSelectTransportOptionItem>) -> Unit
    ) {
        try {
            // A missing data manager, time option or field for this key throws. The error is
            // reported through onApiDataError and the callback is not called.
            val timeData = TripDomesticOrderSelectTransportOptionItem(
                timeSelectorDataManagers[key]?.timeOption?.optionValue ?: throw IllegalStateException(),
                timeSelectorDataManagers[key]?.timeOption?.optionKey ?: throw IllegalStateException()
            )
            // The option list comes from the stored response under the same key as the data
            // manager, so both maps must hold an entry for that key.
            val optionList = timeSelectorResponseMap[key]?.timeList ?: throw IllegalStateException()
            callback.invoke(timeData, optionList)
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    override fun getTimeSelectorDeparturePlaceData(
        key: Int, callback: (Selected: TripDomesticOrderSelectTransportOptionItem?, List<TripDomesticOrderSelectTransportOptionItem>) -> Unit
    ) {
        try {
            val departurePlaceData = TripDomesticOrderSelectTransportOptionItem(
                timeSelectorDataManagers[key]?.departurePlaceOption?.optionValue ?: throw IllegalStateException(),
                timeSelectorDataManagers[key]?.departurePlaceOption?.optionKey ?: throw IllegalStateException()
            )
            // The same rule as the time data applies: both the data manager and the stored
            // response must exist for this key.
            val optionList = timeSelectorResponseMap[key]?.departurePlaceList ?: throw IllegalStateException()
            callback.invoke(departurePlaceData, optionList)
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }
}

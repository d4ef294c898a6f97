/*
 * Runs the transport step of a domestic trip order. It loads the page through the repository and
 * builds one data manager per section: a condition bar and ticket counter for the "Thsr" vehicle
 * type, one time selector per train, and one car selector plus rental-station list per rent type.
 * Each manager's callbacks go to the view-side listener registered for that section. Changes to
 * conditions, ticket counts or a train's time or places lead to updateAllTrain (debounced, train
 * number 0) or updateSingleTrain, and both end in updateTrain. A successful reply rebinds the
 * affected time selectors and snapshots the choices into previousData; an empty reply or a
 * ValroVioException rolls back to that snapshot with isRollingBack set. getSelectedData packs the
 * choices into a Parcelable TransportResult, and a result passed to setRestoreData is reapplied
 * after the next load; since getTransportData clears every listener map, listeners must be
 * registered after that call.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportLocationInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportRentInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportRentOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTicketInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportVehicleInfo
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectTransportRepository
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView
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
import tw.com.valrovio.util.DateFormat
import kotlinx.parcelize.parcelableCreator

class TripDomesticOrderSelectTransportPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderSelectTransportContract.View
) :
    BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {
    /**
     * View-side callbacks for one rent type's car selector, kept per rentType in
     * carSelectorDataManagerListeners. The presenter calls them from the car data manager's
     * listener and from getCarSelectorOptionData.
     */
    interface CarSelectorDataManagerListener {
        fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorView.RentalCar)
        /**
         * Receives a picker option's title, its current choice and its choices. The current choice
         * is null until both its key and its text are set. For the time option, the choices are
         * already narrowed to hours at which a station of the chosen city is open.
         */
        fun onNormalOptionsFetched(
            optionType: String,
            title: String,
            selectedOption: TripDomesticOrderSelectTransportOptionItem?,
            optionList: List<TripDomesticOrderSelectTransportOptionItem>
        )
        /**
         * Forwarded from the car data manager when one option's selection changes. A null text
         * means the option was cleared, as happens to location, and possibly time, after a city
         * change.
         */
        fun onRentalCarUpdated(optionType: String, selectedItemText: String?)
        /**
         * Called only for the location option, and only once a time is chosen; without a time,
         * getCarSelectorOptionData shows a toast instead.
         */
        fun onRentalOptionsFetched(
            optionType: String,
            rentalStationList: List<TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation>
        )
    }

    /**
     * Single view-side listener for the condition bar. On init it gets one ItemUiState per
     * condition item, and on each selection it gets the display text of the chosen option.
     */
    interface ConditionDataManagerListener {
        fun onInitialized(searchData: List<TripDomesticOrderSelectTransportConditionView.ItemUiState>)
        fun onItemSelected(itemKey: String, optionText: String)
    }

    /**
     * View-side listener for the ticket counter. Its events are relayed from the ticket data
     * manager's listener built in createTicketTypeDataManager; at init, counts are turned into
     * strings for the view.
     */
    interface TicketTypeDataManagerListener {
        fun onCountChange(key: String, count: Int)
        fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean)
        fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean)
        fun onTicketTypeDataInit(ticketTypeData: TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo)
        fun onTrainClassChange(selectedTrainClass: String)
    }

    /**
     * View-side callbacks for one train's time selector, kept per train number.
     * onDetailLoadingChanged is driven by the presenter around update requests; the other
     * callbacks mirror the time data manager's listener.
     */
    interface TimeSelectorDataManagerListener {
        fun onArrivalPlaceChanged(text: String)
        fun onDeparturePlaceChanged(text: String)
        fun onDetailChecked(key: String)
        fun onDetailLoadingChanged(isLoading: Boolean)
        fun onEarlierEnabled(isEnabled: Boolean)
        fun onInit(viewData: TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData)
        fun onLaterEnabled(isEnabled: Boolean)
        fun onTimeChanged(text: String?)
    }

    companion object {
        /**
         * Option keys inside a car selector's option list. The selection and station code also
         * uses "city", "time" and "location" as literals, so these constants have to stay equal to
         * them.
         */
        const val OPTION_TYPE_CITY = "city"

        const val OPTION_TYPE_DATE = "date"

        private const val DEPARTURE_DATE = "出發日期"

        private const val RETURN_DATE = "回程日期"

        const val OPTION_TYPE_LOCATION = "location"

        private const val DEPARTURE_PLACE = "出發地"

        const val OPTION_TYPE_TIME = "time"

        private const val DESCRIPTION_ICON_TIME = "Time"

        /**
         * Equals the vehicle type compared as a literal in setVehicleInfo and in the time selector
         * init. Only this type gets the condition bar and ticket counter, and for it the place
         * pickers are hidden.
         */
        const val VEHICLE_TYPE_THSR = "Thsr"

        const val VEHICLE_TYPE_PKG = "Pkg"

        private const val TRAIN_TYPE_ALL = "全部"

        /**
         * Train number 0 marks a request for all trains. updateAllTrain sends a literal 0, and
         * updateSingleTrain checks the job stored under key 0 to see whether such a request is
         * still running.
         */
        private const val TRAIN_NO_UPDATE_ALL_TRAIN = 0

        private const val DAY_NO_UPDATE_ALL_TRAIN = 0

        /**
         * Keys of the three condition items. Each key is also shown as the item's title, and
         * updateAllTrain and updateSingleTrain read selections with the same strings written as
         * literals.
         */
        private const val KEY_CONDITION_DEPARTURE_DATE = "出發日期"

        private const val KEY_CONDITION_DESTINATION_DATE = "回程日期"

        private const val KEY_CONDITION_DEPARTURE_PLACE = "出發地"
    }

    private val repository = TripDomesticOrderSelectTransportRepository(NetworkService.tripDomesticOrderSelectTransportApi)

    private var conditionDataManagerListener: ConditionDataManagerListener? = null

    /**
     * Built only for the "Thsr" type when the train list is non-empty. While it is null, selection
     * calls do nothing, and the checkNotNull reads in the update methods throw, which ends in
     * onApiDataError.
     */
    private var conditionDataManager: TripDomesticOrderSelectTransportConditionDataManager? = null

    private var ticketTypeDataManagerListener: TicketTypeDataManagerListener? = null

    private var ticketTypeDataManager: TripDomesticOrderSelectTransportTicketTypeDataManager? = null

    /**
     * Keyed by train number, the same key used by timeSelectorDataManagers and
     * timeSelectorResponseMap.
     */
    private var timeSelectorDataManagerListeners = mutableMapOf<Int, TimeSelectorDataManagerListener>()

    /**
     * One update job per train number, with 0 for the all-trains request. A linked map keeps
     * insertion order. An entry is replaced by the next request for that number and removed only
     * by clearAllData, so completed jobs stay in the map until then.
     */
    private val updateTrainJobMap = linkedMapOf<Int, Job>()

    /**
     * Debounce job of updateAllTrain. Cancelling it before its delay ends drops that request.
     */
    private var requestJob: Job? = null

    /**
     * Holds tourNo and tourDate, which every update request needs. clearAllData leaves it alone,
     * and getTransportData sets it right after clearing.
     */
    private var transportRequest: TripDomesticOrderSelectTransportRequest? = null

    /**
     * Selections to reapply after loading, set by setRestoreData. Because clearAllData does not
     * clear it, setRestoreData may be called before getTransportData. It is cleared once every
     * time selector's checked detail matches it, or by onApiDataError.
     */
    private var restoreData: TransportResult? = null

    /**
     * Latest train response per train number, replaced whenever a reply for that train arrives.
     * The getters and request builders read option lists and details from here, not from the
     * managers.
     */
    private var timeSelectorResponseMap = mutableMapOf<Int, TripDomesticOrderSelectTransportTrain>()

    private var timeSelectorDataManagers =
        mutableMapOf<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager>()

    /**
     * Rent option and matching location info per rent type. setRentInfo fills it before building
     * the car manager, because that build reads the city list from here.
     */
    private var carSelectorResponseMap = mutableMapOf<String, RentInfo>()

    private var carSelectorDataManagers = mutableMapOf<String, TripDomesticOrderSelectTransportCarSelectorDataManager>()

    private var carSelectorDataManagerListeners = mutableMapOf<String, CarSelectorDataManagerListener>()

    private var rentalStationSelectionDataManagers =
        mutableMapOf<String, TripDomesticOrderSelectTransportRentalStationSelectionDataManager>()

    /**
     * Snapshot of the selections, taken after the first load, after each successful train update
     * and when a detail is checked. rollbackPreviousData reads only its ticket and train parts.
     */
    private var previousData: TransportResult? = null

    /**
     * True only while rollbackPreviousData writes saved values back. While it is set, the
     * managers' change callbacks do not start new train updates.
     */
    private var isRollingBack = false

    /**
     * Set first in onBindTransportData. getSelectedData and the time selector init read it, so
     * calling them before a load has bound data throws.
     */
    private lateinit var vehicleType: String

    /**
     * Loads the page: state and views are reset, then the response is bound inside lifecycleScope.
     * Any failure goes to handleException, and the progress bar is hidden in every case, including
     * cancellation.
     */
    override fun getTransportData(request: TripDomesticOrderSelectTransportRequest) {
        // Cancels the pending debounce and update jobs and drops all managers, listeners and
        // cached responses from an earlier load before the new request starts.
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
                view.hideProgressBar()
            }
        }
    }

    override fun setRestoreData(restoreData: TransportResult) {
        this.restoreData = restoreData
    }

    /**
     * Throws when a train's checked detail is missing from its cached response or a car option is
     * unselected (see the getters below), so callers such as updatePreviousData wrap it.
     */
    override fun getSelectedData(): TransportResult {
        return TransportResult(
            vehicleType = vehicleType,
            ticketInfo = getTicketInfoData(),
            trainInfoList = getTrainInfoList(),
            rentInfoList = getRentInfoList()
        )
    }

    /**
     * 資料重置
     */
    override fun onDestroy() {
        // Cancels outstanding jobs and drops every manager and listener; restoreData and
        // transportRequest are kept.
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
        // Each of the three reads goes through checkNotNull. A missing condition manager or an
        // unknown item key raises IllegalStateException, the callback is skipped, and
        // onApiDataError reports the error.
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
        // Any change callback the manager fires reaches the listener from
        // createConditionDataManager, which may start a train update.
        conditionDataManager?.updateOption(itemKey, option)
    }

    /**
     * 票種列表
     */
    override fun setTicketTypeDataManagerListener(listener: TicketTypeDataManagerListener) {
        ticketTypeDataManagerListener = listener
    }

    override fun selectTicketTypeTrainClass(selectedTrainClass: String) {
        // Ticket manager events reach the listener from createTicketTypeDataManager. There, a
        // class change, or a count change after init, starts updateAllTrain.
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
        // Replaces any earlier listener for the same train number. Callbacks built in
        // setTimeSelectorDataManager look the listener up by key on every call, so a listener
        // registered later still receives later events.
        timeSelectorDataManagerListeners[key] = listener
    }

    override fun getTimeSelectorTimeData(
        key: Int,
        callback: (selectedItem: TripDomesticOrderSelectTransportOptionItem, options: List<TripDomesticOrderSelectTransportOptionItem>) -> Unit
    ) {
        // Hands the current time choice and the full time list of the cached response to the
        // callback. A missing manager, an unselected time or a missing time list throws, so
        // onApiDataError runs instead of the callback.
        try {
            // The manager's Option keeps an item's optionValue as optionKey and its optionText as
            // optionValue (see toTimeSelectorDataManagerOption). The item is rebuilt here from
            // those two fields.
            val timeData = TripDomesticOrderSelectTransportOptionItem(
                timeSelectorDataManagers[key]?.timeOption?.optionValue ?: throw IllegalStateException(),
                timeSelectorDataManagers[key]?.timeOption?.optionKey ?: throw IllegalStateException()
            )
            val optionList = timeSelectorResponseMap[key]?.timeList ?: throw IllegalStateException()
            callback.invoke(timeData, optionList)
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    override fun getTimeSelectorDeparturePlaceData(
        key: Int,
        callback: (selectedItem: TripDomesticOrderSelectTransportOptionItem, options: List<TripDomesticOrderSelectTransportOptionItem>) -> Unit
    ) {
        try {
            // Same pattern for the departure place: the current choice comes from the manager, and
            // the option list comes from the cached train response.
            val departurePlaceData = TripDomesticOrderSelectTransportOptionItem(
                timeSelectorDataManagers[key]?.departurePlaceOption?.optionValue ?: throw IllegalStateException(),
                timeSelectorDataManagers[key]?.departurePlaceOption?.optionKey ?: throw IllegalStateException()
            )
            val optionList = timeSelectorResponseMap[key]?.departurePlaceList ?: throw IllegalStateException()
            callback.invoke(departurePlaceData, optionList)
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    // 時間選擇器
    override fun getTimeSelectorArrivalPlaceData(
        key: Int,
        callback: (
            currentArrivalPlace: TripDomesticOrderSelectTransportOptionItem,
            arrivalPlaceList: List<TripDomesticOrderSelectTransportOptionItem>
        ) -> Unit
    ) {
        try {
            // Same pattern for the arrival place. The list comes from the latest reply for this
            // train, so it can change after each update.
            val currentArrivalPlace = TripDomesticOrderSelectTransportOptionItem(
                timeSelectorDataManagers[key]?.arrivalPlaceOption?.optionValue ?: throw IllegalStateException(),
                timeSelectorDataManagers[key]?.arrivalPlaceOption?.optionKey ?: throw IllegalStateException()
            )
            val arrivalPlaceList = timeSelectorResponseMap[key]?.arrivalPlaceList ?: throw IllegalStateException()
            callback(
                currentArrivalPlace,
                arrivalPlaceList
            )
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    override fun selectTimeSelectorTimeOption(key: Int, option: TripDomesticOrderSelectTransportOptionItem) {
        // Any change callback this assignment triggers is handled by the listener from
        // setTimeSelectorDataManager, which requests an update of this one train unless a rollback
        // is running.
        timeSelectorDataManagers[key]?.timeOption =
            TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(
                option.optionValue,
                option.optionText
            )
    }

    override fun selectTimeSelectorDeparturePlaceOption(
        key: Int,
        option: TripDomesticOrderSelectTransportOptionItem
    ) {
        timeSelectorDataManagers[key]?.departurePlaceOption =
            TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(
                option.optionValue,
                option.optionText
            )
    }

    override fun selectTimeSelectorArrivalPlaceOption(key: Int, option: TripDomesticOrderSelectTransportOptionItem) {
        timeSelectorDataManagers[key]?.arrivalPlaceOption =
            TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(
                option.optionValue,
                option.optionText
            )
    }

    /**
     * When the manager reports the check through onDetailChecked, the listener snapshots
     * previousData, so a later failed update rolls back to this detail.
     */
    override fun selectTimeSelectorDetailOption(key: Int, selectedOptionKey: String) {
        timeSelectorDataManagers[key]?.checkedDetailKey =
            selectedOptionKey
    }

    /**
     * Asks for trains before the first listed detail of this train; see the EARLY case of
     * updateSingleTrain.
     */
    override fun getTimeSelectorEarlyData(key: Int) {
        updateSingleTrain(key, UpdateTrainType.EARLY)
    }

    /**
     * Asks for trains after the last listed detail of this train; see the LATER case of
     * updateSingleTrain.
     */
    override fun getTimeSelectorLaterData(key: Int) {
        updateSingleTrain(key, UpdateTrainType.LATER)
    }

    // 汽車選擇器
    override fun addCarSelectorDataManagerListener(
        rentType: String,
        listener: CarSelectorDataManagerListener
    ) {
        // Replaces any earlier listener for the rent type. The car manager's listener looks it up
        // on every event, so events are dropped until a listener is registered.
        carSelectorDataManagerListeners[rentType] = listener
    }

    /**
     * Answers a picker request for one car option by calling the registered car listener. The
     * option must exist in the manager's list, and any failed lookup ends in onApiDataError
     * without a callback.
     */
    override fun getCarSelectorOptionData(rentType: String, optionType: String) {
        try {
            val rentInfo = carSelectorDataManagers[rentType]?.getRentalCar()?.optionList?.firstOrNull {
                it.key == optionType
            } ?: throw IllegalStateException()
            when (optionType) {
                OPTION_TYPE_LOCATION -> {
                    // 租車地點
                    val rentalStationDM = rentalStationSelectionDataManagers[rentType]
                        ?: throw IllegalStateException()
                    // Stations are listed only for a chosen time. Without requestedTime, the toast
                    // names the title of the time option, and nothing is sent to the listener.
                    if (rentalStationDM.requestedTime == null) {
                        val title = carSelectorDataManagers[rentType]?.getRentalCar()?.optionList?.firstOrNull {
                            it.key == OPTION_TYPE_TIME
                        }?.title ?: throw IllegalStateException("Required value was null.")
                        view.showSelectionRequiredToast(
                            target = title
                        )
                        return
                    }
                    // Stations are copied from the station manager together with its enabled and
                    // selected flags.
                    val items = rentalStationDM.dataList.map {
                        TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation(
                            key = it.key,
                            name = it.name,
                            businessMemo = it.businessMemo,
                            isEnabled = it.isEnabled,
                            isSelected = it.isSelected
                        )
                    }
                    carSelectorDataManagerListeners[rentType]?.onRentalOptionsFetched(
                        optionType,
                        items
                    )
                }
                // Time options are limited to the stations of the chosen city, so a city must be
                // chosen first.
                OPTION_TYPE_TIME -> {
                    val title = rentInfo.title
                    val optionList = requireNotNull(
                        carSelectorResponseMap[rentType]?.rentOption?.rentList
                            ?.find { it.optionType == optionType }?.optionList
                    )
                    val selectedOptionKey = rentInfo.selectedOptionKey
                    val selectedOptionValue = rentInfo.selectedOptionValue
                    val selectedOption = if (selectedOptionKey != null && selectedOptionValue != null)
                        TripDomesticOrderSelectTransportOptionItem(selectedOptionValue, selectedOptionKey) else null
                    val car = requireNotNull(carSelectorDataManagers[rentType])
                    val carSelectorResponse = requireNotNull(carSelectorResponseMap[rentType])
                    // Looks up the city chosen in this car selector and that city's stations. With
                    // no city chosen the find fails and requireNotNull throws, which ends in
                    // onApiDataError.
                    val rentInfoOption = requireNotNull(car.getRentalCar()?.optionList?.firstOrNull { it.key == OPTION_TYPE_CITY })
                    val businessList = requireNotNull(
                        carSelectorResponse.locationInfo?.cityList
                            ?.find { it.cityValue == rentInfoOption.selectedOptionValue }
                            ?.locationList
                    )
                    // 取得現有城市下的可選時間
                    val filteredOptionList = optionList.filter {
                        // A time is kept if at least one station of the city lists it in its
                        // business hours. For example, stations open at {09:00, 10:00} and {10:00,
                        // 11:00} turn options 08:00 to 11:00 into 09:00, 10:00 and 11:00.
                        businessList.any { business ->
                            business.businessHours.map {
                                it.optionValue
                            }.contains(it.optionValue)
                        }
                    }
                    carSelectorDataManagerListeners[rentType]?.onNormalOptionsFetched(
                        optionType,
                        title,
                        selectedOption,
                        filteredOptionList
                    )
                }
                else -> {
                    // Any other option type lists every choice from the response without
                    // filtering.
                    val title = rentInfo.title
                    val optionList = carSelectorResponseMap[rentType]?.rentOption?.rentList
                        ?.find { it.optionType == optionType }?.optionList
                        ?: throw IllegalStateException()
                    val selectedOptionKey = rentInfo.selectedOptionKey
                    val selectedOptionValue = rentInfo.selectedOptionValue
                    val selectedOption = if (selectedOptionKey != null && selectedOptionValue != null)
                        TripDomesticOrderSelectTransportOptionItem(selectedOptionValue, selectedOptionKey) else null
                    carSelectorDataManagerListeners[rentType]?.onNormalOptionsFetched(
                        optionType,
                        title,
                        selectedOption,
                        optionList
                    )
                }
            }
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    /**
     * Applies a normal picker choice, then keeps city, time and station consistent. The previous
     * key is read before update so that a city change can be detected.
     */
    override fun selectCarSelectorNormalOption(rentType: String, optionType: String, selectedOption: TripDomesticOrderSelectTransportOptionItem) {
        try {
            val optionList = carSelectorDataManagers[rentType]?.getRentalCar()?.optionList
            val preSelectedOptionKey = optionList?.find { it.key == optionType }?.selectedOptionKey
            carSelectorDataManagers[rentType]?.update(optionType, selectedOption.optionValue, selectedOption.optionText)
            when (optionType) {
                "city" -> {
                    // Choosing the same city again leaves time and station as they are.
                    if (preSelectedOptionKey != selectedOption.optionValue) {
                        val cityKey = selectedOption.optionValue
                        val locationList = carSelectorResponseMap[rentType]?.locationInfo?.cityList?.find {
                            it.cityValue == cityKey
                        }?.locationList
                        // The chosen time key is compared against the new city's station hours.
                        // For example, time 10:00 with stations open at {09:00} and {11:00} is
                        // cleared, and a city missing from the response also clears it.
                        val timePointKey = checkNotNull(carSelectorDataManagers[rentType]?.getRentalCar()).optionList.let { rentalCarNormalOptions ->
                            rentalCarNormalOptions.find {
                                it.key == "time"
                            }
                        }?.selectedOptionKey
                        // Clear the time unless some station of the new city is open at the chosen time
                        val result = locationList?.none {
                            it.businessHours.map { businessHour -> businessHour.optionValue }.contains(timePointKey)
                        } ?: true
                        if (result) {
                            carSelectorDataManagers[rentType]?.update("time", null, null)
                        }
                        // The station always resets on a city change. The station manager is
                        // rebuilt after the time may have been cleared, so its requestedTime
                        // matches the new state.
                        carSelectorDataManagers[rentType]?.update("location", null, null)
                        updateRentalStationSelectionDataManager(rentType)
                    }
                }
                "time" -> {
                    // The requested time is what getCarSelectorOptionData checks before it lists
                    // stations.
                    rentalStationSelectionDataManagers[rentType]?.requestedTime = selectedOption.optionValue
                }
            }
        } catch (exception: Exception) {
            onApiDataError(exception)
        }
    }

    /**
     * Finds the picked station by key in this option type's response list, writes its value and
     * text into the car selector and marks it selected in the station manager. An unknown key
     * throws and ends in onApiDataError.
     */
    override fun selectCarSelectorRentalOption(rentType: String, optionType: String, selectedItemKey: String) {
        try {
            val selectedOption = carSelectorResponseMap[rentType]?.rentOption?.rentList?.find {
                it.optionType == optionType
            }?.optionList?.firstByKey(selectedItemKey) ?: throw IllegalStateException()
            carSelectorDataManagers[rentType]?.update(optionType, selectedOption.optionValue, selectedOption.optionText)
            rentalStationSelectionDataManagers[rentType]?.updateSelected(selectedItemKey)
        } catch (exception: Exception) {
            onApiDataError(exception)
        }
    }

    /**
     * Null when no station manager exists for the rent type.
     */
    override fun getRentalStationCoordinate(rentType: String, itemKey: String): TripDomesticOrderSelectTransportRentalStationSelectionDataManager.Coordinate? {
        return rentalStationSelectionDataManagers[rentType]?.getCoordinate(itemKey)
    }

    /**
     * The binding order matters. vehicleType is needed by setVehicleInfo, the first snapshot is
     * taken once trains exist, car selectors come next, and a pending restore runs last so that
     * every manager it writes to is built.
     */
    private fun onBindTransportData(response: TripDomesticOrderSelectTransportResponse) {
        vehicleType = response.vehicleType
        view.setPageTitle(response.pageTitle)
        view.createTourNameAndTips(response.tourName, response.tipsList)
        response.vehicleInfo?.let { vehicleInfo ->
            setVehicleInfo(vehicleInfo)
            // Taken before the car selectors exist, so this snapshot has no rent part; rollback
            // never reads that part.
            updatePreviousData()
        }
        response.rentInfo?.let { rentInfo ->
            setRentInfo(rentInfo)
        }
        if (restoreData != null) {
            // Only IllegalStateException is caught here. Others, such as NoSuchElementException
            // from first, reach the catch in getTransportData.
            try {
                restoreData()
            } catch (exception: IllegalStateException) {
                onApiDataError(exception)
            }
        }
    }

    private fun setVehicleInfo(vehicleInfo: TripDomesticOrderSelectTransportVehicleInfo) {
        // The condition bar and ticket counter exist only for this vehicle type; every type gets
        // one time selector per train.
        if (vehicleType == "Thsr") {
            if (vehicleInfo.trainList.isNotEmpty()) {
                view.createConditionView()
                createConditionDataManager(vehicleInfo.trainList)
            }
            if (vehicleInfo.ticketInfo != null) {
                view.createTicketTypeView()
                createTicketTypeDataManager(vehicleInfo.ticketInfo)
            }
        }
        vehicleInfo.trainList.forEach { train ->
            val trainNo = train.trainNo
            // The response is cached before the manager is built, so the getters can read its
            // option lists.
            timeSelectorResponseMap[trainNo] = train
            view.createTimeSelectorView(trainNo)
            setTimeSelectorDataManager(trainNo, train)
        }
    }

    private fun setRentInfo(rentInfo: TripDomesticOrderSelectTransportRentInfo) {
        rentInfo.rentOptionList.forEach { rentOption ->
            val rentType = rentOption.rentType
            // first throws NoSuchElementException when a rent type has no location info entry. The
            // pair is stored before createCarSelectorDataManager, which reads its city list.
            carSelectorResponseMap[rentType] = rentInfo.locationInfoList.first {
                it.rentType == rentOption.rentType
            }.let { locationInfo ->
                RentInfo(rentOption, locationInfo)
            }
            view.createCarSelectorView(rentType)
            createCarSelectorDataManager(rentType, rentOption)
            updateRentalStationSelectionDataManager(rentType)
        }
        // Sets the confirm button from the initial car selections. With no rent options the count
        // is 0 and the button is enabled.
        checkAllCarSelectorIsCompleted()
    }

    private fun restoreData() {
        // With ticket info, the condition items and ticket counts are restored. isRollingBack is
        // not set here, so any change callbacks can start updates whose replies reach
        // onBindTrainData, and that restores each time selector while restoreData is set. Without
        // ticket info, the time selectors are restored directly.
        restoreData?.let { transport ->
            transport.ticketInfo?.let { ticketInfo ->
                transport.trainInfoList?.let {
                    restoreConditionDataManager(it)
                }
                restoreTicketTypeDataManager(ticketInfo)
            } ?: transport.trainInfoList?.let {
                restoreTimeSelectorDataManager(it)
            }
            transport.rentInfoList?.let {
                restoreCarSelectorDataManager(it)
            }
        }
    }

    private fun restoreConditionDataManager(trainInfoList: List<TrainInfo>) {
        // Uses the first train's departure place and the last train's date. Each key must appear
        // in that train's cached option list, or the lookup throws; first also throws on an empty
        // list.
        val startingStationKey = trainInfoList.first().departurePlace.key
        val startingStation = timeSelectorResponseMap[trainInfoList.first().trainNo]?.departurePlaceList?.firstByKey(
            startingStationKey
        ) ?: throw IllegalStateException()
        conditionDataManager?.updateOption(
            "\u51fa\u767c\u5730",
            KeyValue(startingStation.optionValue, startingStation.optionText)
        )
        val endStationKey = trainInfoList.last().trainDate.key
        val endStation = timeSelectorResponseMap[trainInfoList.last().trainNo]?.dateList?.firstByKey(
            endStationKey
        ) ?: throw IllegalStateException()
        conditionDataManager?.updateOption(
            "\u56de\u7a0b\u65e5\u671f",
            KeyValue(endStation.optionValue, endStation.optionText)
        )
    }

    private fun restoreTicketTypeDataManager(ticketInfo: TicketInfo) {
        // Selects the saved train class, then sets each saved count by ticket key.
        ticketTypeDataManager?.checkTrainClass(ticketInfo.trainClass.key)
        ticketInfo.ticketTypeList.forEach {
            ticketTypeDataManager?.setNumberWithKey(it.ticket.key, it.selectedNos)
        }
    }

    private fun restoreTimeSelectorDataManager(trainInfoList: List<TrainInfo>) {
        // Each train is handled by restoreTimeSelectorData, which returns at once while
        // restoreData is null.
        trainInfoList.forEach {
            restoreTimeSelectorData(it.trainNo)
        }
    }

    /**
     * A saved rent type that has no built car manager throws. Each saved option is written with
     * its key and text, then the station list is rebuilt for the restored city and time.
     */
    private fun restoreCarSelectorDataManager(rentInfoList: List<CarRentalData>) {
        rentInfoList.forEach { carRentalData ->
            carSelectorDataManagers[carRentalData.rentType.key]?.let { carSelectorDataManager ->
                carRentalData.selectedInfoList.forEach { carSelectedData ->
                    carSelectorDataManager.update(
                        carSelectedData.optionType,
                        carSelectedData.selectedOption.key,
                        carSelectedData.selectedOption.value,
                    )
                }
                updateRentalStationSelectionDataManager(carRentalData.rentType.key)
            } ?: throw IllegalStateException("Required value was null.")
        }
    }

    /**
     * Re-queries all trains after a condition or ticket change. The selections are read before
     * anything changes, so a missing condition manager fails early into onApiDataError.
     */
    private fun updateAllTrain() {
        try {
            val returnDate = checkNotNull(conditionDataManager?.getSelectedOption("回程日期")?.key)
            val departurePlace = checkNotNull(conditionDataManager?.getSelectedOption("出發地")?.key)
            // Confirm stays disabled until onBindTrainData, a rollback or the car completion check
            // enables it again.
            view.setConfirmButtonEnabled(false)
            setAllTimeSelectorLoading(true)
            // Running update jobs and the previous debounce are cancelled, so only this request's
            // reply is bound.
            cancelUpdateAllTrain()
            requestJob?.cancel()
            // 延遲 1 秒後再送出，連續觸發時只送出最後一次
            requestJob = lifecycleScope.launch {
                // For example, three changes 300 ms apart send one request, one second after the
                // last change.
                delay(1000)
                val tourNo = checkNotNull(transportRequest).tourNo
                val tourDate = checkNotNull(transportRequest).tourDate
                // The zeros, "全部" and nulls leave train number, day, type, time and places open,
                // which makes this an all-trains request. 0 is also the key under which
                // updateTrain stores its job.
                val trainNo = 0  // 全部車次
                val dayNo = 0  // 全部車次
                val trainType = "全部"  // 全部車次
                val checkTrainDate = null  // 全部車次
                val timeValue = null  // 全部車次
                // Null without a ticket manager. The count is the sum over all ticket types, so
                // counts of 2 and 1 give 3.
                val trainSeatClass = ticketTypeDataManager?.getSelectedTrainClass()?.optionValue
                val ticketCount = ticketTypeDataManager?.getTicketDataList()?.sumOf { it.count }
                val checkTimeValue = null  // 全部車次
                val isEarly = false // 全部車次
                val arrivalPlace = null  // 全部車次
                // The selected return date fills the request's date field.
                val request =
                    TripDomesticOrderSelectTransportUpdateTrainRequest(
                        tourNo, tourDate, returnDate,
                        trainNo, dayNo, trainType,
                        checkTrainDate, timeValue,
                        trainSeatClass, ticketCount, checkTimeValue,
                        isEarly, departurePlace, arrivalPlace
                    )
                // updateTrain launches its own coroutine, so this job ends right after the call,
                // and cancelling it later does not stop the request.
                updateTrain(request)
            }
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    /**
     * Re-queries one train after a change to its time or places, a return-date change, or an
     * earlier/later action. Its loading state is shown before any checks run.
     */
    private fun updateSingleTrain(key: Int, updateType: UpdateTrainType) {
        try {
            view.setConfirmButtonEnabled(false)
            setSingleTimeSelectorLoading(key, true)
            // 全部車次更新中時，改為重新更新全部車次
            val job = updateTrainJobMap[0]
            // An all-trains reply would replace this train as well, so while one is still running
            // the whole request is restarted instead; it then reads the current selections.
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

            // Each case fills the date and search fields differently. Every case except PLACE
            // reads the return date from the condition bar, so those cases need the condition
            // manager.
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
                    // PLACE takes the date of the train that comes last in the response map's
                    // insertion order.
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
                    // EARLY searches relative to the first listed detail's departure time; if that
                    // key is an empty string, the selected time key is used instead. first throws
                    // on an empty detail list.
                    checkTimeValue = timeSelectorResponseMap[key]?.trainDataList?.first()?.departureTimeKey
                        ?.ifEmpty { timeSelectorDataManagers[key]?.timeOption?.optionKey }
                    isEarly = true
                    timeValue = null
                }

                UpdateTrainType.LATER -> {
                    trainDate = checkNotNull(conditionDataManager?.getSelectedOption("回程日期")?.key)
                    checkTrainDate = timeSelectorResponseMap[key]?.trainDate
                    // LATER uses the last listed detail in the same way, with isEarly false.
                    checkTimeValue = timeSelectorResponseMap[key]?.trainDataList?.last()?.departureTimeKey
                        ?.ifEmpty { timeSelectorDataManagers[key]?.timeOption?.optionKey }
                    isEarly = false
                    timeValue = null
                }
            }
            // Day and type come from the cached response and the places from the manager; a
            // missing value throws.
            val dayNo = timeSelectorResponseMap[key]?.dayNo ?: throw IllegalStateException()
            val trainType = timeSelectorResponseMap[key]?.trainType ?: throw IllegalStateException()
            val departurePlace =
                timeSelectorDataManagers[key]?.departurePlaceOption?.optionKey ?: throw IllegalStateException()
            val tourNo = checkNotNull(transportRequest).tourNo
            val tourDate = checkNotNull(transportRequest).tourDate
            val trainSeatClass = ticketTypeDataManager?.getSelectedTrainClass()?.optionValue
            val ticketCount = ticketTypeDataManager?.getTicketDataList()?.sumOf { it.count }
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

    /**
     * Runs one update request. An earlier job for the same train number is cancelled first, so
     * with repeated taps only the latest reply is bound.
     */
    private fun updateTrain(request: TripDomesticOrderSelectTransportUpdateTrainRequest) {
        val trainNo = request.trainNo
        cancelUpdateTrain(trainNo)

        lifecycleScope.launch {
            try {
                // The Deferred is stored before it is awaited, so cancelUpdateTrain and
                // cancelUpdateAllTrain can reach it and onBindTrainData can check whether other
                // jobs are still active.
                val response = async {
                    repository.updateTrain(request)
                }
                updateTrainJobMap[trainNo] = response
                onUpdateTrainSuccess(response.await())
            } catch (e: Exception) {
                // A ValroVioException restores the last snapshot before it is reported. Every
                // other failure, including cancellation of the awaited Deferred, goes only to
                // handleException.
                when (e) {
                    is ValroVioException -> onValroVioException(e)
                    else -> handleException(view, e)
                }
            }
        }
    }

    /**
     * The snapshot is taken after binding, so previousData holds the new trains; a failed bind is
     * reported instead.
     */
    private fun onUpdateTrainSuccess(response: TripDomesticOrderSelectTransportUpdateTrainResponse) {
        try {
            onBindTrainData(response)
            updatePreviousData()
        } catch (e: IllegalStateException) {
            onApiDataError(e)
        }
    }

    /**
     * Clears every loading state and rolls back before showing the error.
     */
    private fun onValroVioException(e: ValroVioException) {
        try {
            setAllTimeSelectorLoading(false)
            rollbackPreviousData()
            handleException(view, e)
        } catch (e: IllegalStateException) {
            onApiDataError(e)
        }
    }

    private fun onBindTrainData(response: TripDomesticOrderSelectTransportUpdateTrainResponse) {
        // An empty list counts as a failure: loading is cleared and the last snapshot is restored.
        if (response.trainList.isEmpty()) {
            setAllTimeSelectorLoading(false)
            rollbackPreviousData()
            return
        }

        // Confirm is enabled again only when no stored job is still active. This reply's own
        // Deferred has already completed, so it does not hold the button back.
        if (updateTrainJobMap.isEmpty() ||
            !updateTrainJobMap.values.any { it.isActive }
        ) {
            view.setConfirmButtonEnabled(true)
        }

        // Each returned train replaces its cached response and gets a new manager, which drives
        // the view through the listener registered for that train number.
        response.trainList.forEach { train ->
            val trainNo = train.trainNo

            timeSelectorResponseMap[trainNo] = train

            setTimeSelectorDataManager(trainNo, train)

            setSingleTimeSelectorLoading(trainNo, false)

            // While a restore is pending, each rebound train is compared with the saved state
            // again.
            if (restoreData != null) {
                restoreTimeSelectorData(trainNo)
            }
        }
    }

    /**
     * Moves one train one step toward its saved state. A step that changes a search option can
     * fire that option's change callback and start a new update, whose reply calls this method
     * again.
     */
    private fun restoreTimeSelectorData(key: Int) {
        val restoreData = restoreData ?: return
        val restoreTrain = restoreData.trainInfoList?.firstOrNull { it.trainNo == key }
            ?: throw IllegalStateException()
        val timeSelectorDataManager = timeSelectorDataManagers[key] ?: return

        // The saved detail is checked if the current reply contains it. Otherwise the saved time
        // is restored, then the departure place, then the arrival place, one per call. If all
        // three already match and the detail is still absent, the IllegalStateException ends the
        // restore through onApiDataError.
        if (timeSelectorDataManager.checkedDetailKey != restoreTrain.sectorRateNo) {
            val response = timeSelectorResponseMap[key] ?: throw IllegalStateException()
            val restoreDetail = response.trainDataList.firstOrNull { it.sectorRateNo == restoreTrain.sectorRateNo }
            if (restoreDetail != null) {
                // restore train detail
                timeSelectorDataManager.checkedDetailKey = restoreTrain.sectorRateNo
            } else if (timeSelectorDataManager.timeOption?.optionKey != restoreTrain.searchTime?.key) {
                // restore time
                timeSelectorDataManager.timeOption = response.timeList?.let {
                    val option =
                        it.firstByKey(
                            key = checkNotNull(restoreTrain.searchTime?.key)
                        )
                    return@let option?.toTimeSelectorDataManagerOption()
                }
            } else if (timeSelectorDataManager.departurePlaceOption.optionKey != restoreTrain.departurePlace.key) {
                // restore departure place
                timeSelectorDataManager.departurePlaceOption = response.departurePlaceList.let {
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
        checkAllTimeSelectorIsRestore()
    }

    /**
     * Ends the restore once the checked detail keys, in map order, equal the saved sectorRateNo
     * list in saved order. For example, [A, B] against [A, B] clears restoreData, but [B, A] does
     * not.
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
     * Builds the three condition items. The departure date and place come from the first train and
     * the return date from the last. firstByKey throws if a train's own date or place is not in
     * its list.
     */
    private fun createConditionDataManager(
        trainList: List<TripDomesticOrderSelectTransportTrain>
    ) {

        // first train no is departure
        val firstTrain = trainList.first()
        val lastTrain = trainList.last()

        // The departure date's only option is the current one, so the UI marks it single select.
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

        val departureDateData = TripDomesticOrderSelectTransportConditionDataManager.ItemData(
            key = KEY_CONDITION_DEPARTURE_DATE,
            value = KEY_CONDITION_DEPARTURE_DATE,
            selectedOption = departureDateOption,
            optionList = listOf(departureDateOption)
        )

        // The return date may be any date of the last train.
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

        val listener = object :
            TripDomesticOrderSelectTransportConditionDataManager.Listener {
            // Turns the manager's items into UI state. An item with exactly one option is marked
            // single select.
            override fun onInitialized(itemDataList: List<TripDomesticOrderSelectTransportConditionDataManager.ItemData>) {
                val uiStateList = itemDataList.map { itemData ->
                    TripDomesticOrderSelectTransportConditionView.ItemUiState(
                        key = itemData.key,
                        title = itemData.value,
                        selectedOptionText = itemData.selectedOption.value,
                        isSingleSelect = itemData.optionList.size == 1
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

                // Outside a rollback, a new departure place re-queries all trains, and a new
                // return date re-queries one train with TIME; a departure date change never
                // re-queries.
                if (!isRollingBack) {
                    when (itemKey) {
                        KEY_CONDITION_DEPARTURE_PLACE -> {
                            // all train
                            updateAllTrain()
                        }

                        KEY_CONDITION_DESTINATION_DATE -> {
                            // Uses the train number that comes last in timeSelectorDataManagers'
                            // insertion order.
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

    /**
     * Maps the response's ticket info into the manager's types; each default count is the
     * response's selected number.
     */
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
            maxTicketNumber = ticketInfo.maxNum,
            minTicketNumber = ticketInfo.minNum,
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
            ticketTypeData = ticketTypeInfo,
            listener = object :
                TripDomesticOrderSelectTransportTicketTypeDataManager.Listener {
                // Set only when the manager reports that init has finished. Count changes before
                // then, such as the default counts being applied, do not re-query.
                private var isInitialized = false
                override fun onTicketTypeDataInit(ticketTypeData: TripDomesticOrderSelectTransportTicketTypeDataManager.TicketTypeInfo) {
                    ticketTypeDataManagerListener?.onTicketTypeDataInit(
                        ticketTypeData = TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo(
                            ticketTitle = ticketTypeData.ticketTitle,
                            selectedTrainClass = ticketTypeData.defaultTrainClass,
                            trainClassList = ticketTypeData.trainClassList.map {
                                TripDomesticOrderSelectTransportTicketTypeView.TrainClassInfo(
                                    optionText = it.optionText,
                                    optionValue = it.optionValue
                                )
                            },
                            ticketList = ticketTypeData.ticketList.map {
                                TripDomesticOrderSelectTransportTicketTypeView.TicketInfo(
                                    key = it.key,
                                    type = it.type,
                                    name = it.name,
                                    remark = it.remark,
                                    count = it.defaultCount.toString()
                                )
                            }
                        )
                    )
                }

                override fun onTicketTypeDataInitialized() {
                    isInitialized = true
                }

                // Unlike count changes, a class change re-queries even before init is reported.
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

    /**
     * Builds or replaces one train's manager from its response. Each current option is looked up
     * by the response's selected value, and the checked detail defaults to the first listed
     * detail, so an empty detail list or an unknown selected value throws.
     */
    private fun setTimeSelectorDataManager(key: Int, option: TripDomesticOrderSelectTransportTrain) {
        val timeSelectorData = TripDomesticOrderSelectTransportTimeSelectorDataManager.TrainData(
            title = option.trainTitle,
            dateOption = option.dateList.firstByKey(option.trainDate).toTimeSelectorDataManagerOption(),
            timeOption = option.timeList?.firstByKey(option.trainTime)?.toTimeSelectorDataManagerOption(),
            departurePlaceOption = option.departurePlaceList.firstByKey(option.departurePlace).toTimeSelectorDataManagerOption(),
            arrivalPlaceOption = option.arrivalPlaceList.firstByKey(option.arrivalPlace).toTimeSelectorDataManagerOption(),
            isEarlierEnabled = option.trainMore?.earlyMark ?: false,
            isLaterEnabled = option.trainMore?.laterMark ?: false,
            checkedDetailKey = option.trainDataList.first().sectorRateNo
        )

        val timeSelectorDataManagerListener =
            object : TripDomesticOrderSelectTransportTimeSelectorDataManager.Listener {
                // Reads the response captured when this manager was built. The date is converted
                // from yyyy/MM/dd to MM/dd, place pickers are hidden for "Thsr", and a picker is
                // selectable only with more than one place.
                override fun onInit(train: TripDomesticOrderSelectTransportTimeSelectorDataManager.TrainData) {
                    timeSelectorDataManagerListeners[key]?.onInit(
                        TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData(
                            title = train.title,
                            date = DateFormat.formatDateToString(
                                DateFormat.parseStringToDate(train.dateOption.optionValue, "yyyy/MM/dd"),
                                "MM/dd"
                            ),
                            time = train.timeOption?.optionValue,
                            isPlaceVisible = vehicleType != "Thsr",
                            departurePlace = train.departurePlaceOption.optionValue,
                            isDeparturePlaceSelectable = (option.departurePlaceList.size) > 1,
                            arrivalPlace = train.arrivalPlaceOption.optionValue,
                            isArrivalPlaceSelectable = (option.arrivalPlaceList.size) > 1,
                            isMoreVisible = option.trainMore != null,
                            isEarlierEnabled = train.isEarlierEnabled,
                            isLaterEnabled = train.isLaterEnabled,
                            selectedDetailKey = train.checkedDetailKey,
                            detailList = option.trainDataList.map { detail ->
                                TripDomesticOrderSelectTransportTimeSelectorView.TrainDetail(
                                    key = detail.sectorRateNo,
                                    title = detail.trainText,
                                    subtitle = detail.trainText2,
                                    departureTime = detail.departureTimeValue,
                                    arrivalTime = detail.arrivalTimeValue,
                                    description = detail.trainDescription,
                                    isDescriptionIconVisible = detail.descriptionIcon == "Time"
                                )
                            }
                        )
                    )
                }

                // Place and time changes start a single-train update except during a rollback;
                // earlier and later requests come from the presenter methods instead.
                override fun onDeparturePlaceChanged(selectedOption: TripDomesticOrderSelectTransportTimeSelectorDataManager.Option) {
                    timeSelectorDataManagerListeners[key]?.onDeparturePlaceChanged(selectedOption.optionValue)
                    if (!isRollingBack) {
                        updateSingleTrain(key, UpdateTrainType.PLACE)
                    }
                }

                override fun onArrivalPlaceChanged(selectedOption: TripDomesticOrderSelectTransportTimeSelectorDataManager.Option) {
                    timeSelectorDataManagerListeners[key]?.onArrivalPlaceChanged(selectedOption.optionValue)
                    if (!isRollingBack) {
                        updateSingleTrain(key, UpdateTrainType.PLACE)
                    }
                }

                override fun onTimeChanged(selectedOption: TripDomesticOrderSelectTransportTimeSelectorDataManager.Option?) {
                    timeSelectorDataManagerListeners[key]?.onTimeChanged(selectedOption?.optionValue)
                    if (!isRollingBack) {
                        updateSingleTrain(key, UpdateTrainType.TIME)
                    }
                }

                override fun onEarlierEnabled(isEnabled: Boolean) {
                    timeSelectorDataManagerListeners[key]?.onEarlierEnabled(isEnabled)
                }

                override fun onLaterEnabled(isEnabled: Boolean) {
                    timeSelectorDataManagerListeners[key]?.onLaterEnabled(isEnabled)
                }

                // Snapshots the selections, so a later failed update rolls back to the detail
                // checked here.
                override fun onDetailChecked(detailKey: String) {
                    timeSelectorDataManagerListeners[key]?.onDetailChecked(detailKey)
                    updatePreviousData()
                }
            }

        timeSelectorDataManagers[key] = TripDomesticOrderSelectTransportTimeSelectorDataManager(
            train = timeSelectorData,
            listener = timeSelectorDataManagerListener
        )
    }

    /**
     * Applies to every registered listener, including trains not part of the current request.
     */
    private fun setAllTimeSelectorLoading(isLoading: Boolean) {
        timeSelectorDataManagerListeners.forEach {
            it.value.onDetailLoadingChanged(isLoading)
        }
    }

    private fun setSingleTimeSelectorLoading(key: Int, isLoading: Boolean) {
        timeSelectorDataManagerListeners[key]?.onDetailLoadingChanged(isLoading)
    }

    /**
     * Builds a car selector from one rent option. A selected time counts only if a station of the
     * selected city is open at that time.
     */
    private fun createCarSelectorDataManager(key: String, rentOption: TripDomesticOrderSelectTransportRentOption) {
        val car = TripDomesticOrderSelectTransportCarSelectorDataManager.RentalCar(
            type = KeyValue(key = rentOption.rentType, value = rentOption.rentTitle),
            optionList = rentOption.rentList.map { option ->

                val selectedCityOptionItem: TripDomesticOrderSelectTransportOptionItem? =
                    if (option.optionType == "time") {
                        val selectedCityValue =
                            rentOption.rentList.firstOrNull { it.optionType == "city" }?.optionSelected

                        val selectedDateValue =
                            option.optionSelected

                        // carSelectorResponseMap must already hold this rent type; otherwise
                        // selectedCity is null and the time is left unset.
                        val selectedCity = carSelectorResponseMap[key]?.locationInfo?.cityList?.firstOrNull { city ->
                            city.cityValue == selectedCityValue
                        }

                        // Keep the selected time if a station of the selected city is open then,
                        // otherwise fall back to the first time at which any of its stations is open.
                        if (
                            selectedCity?.locationList?.any { location ->
                                location.businessHours.map { it.optionValue }.contains(selectedDateValue)
                            } == true
                        ) {
                            option.optionList.firstOrNull { it.optionValue == option.optionSelected }
                        } else if (selectedCity != null) {
                            // Fallback example: stations open at {10:00} and {12:00}, options
                            // 09:00 to 12:00 with 09:00 selected, so 10:00 becomes the selection.
                            option.optionList.filter { optionItem ->
                                selectedCity.locationList.any { location ->
                                    location.businessHours.map { it.optionValue }.contains(optionItem.optionValue)
                                }
                            }.firstOrNull()
                        } else {
                            null
                        }

                    } else {
                        // Other options keep the response's selected value if it is in their list,
                        // and otherwise start unselected.
                        option.optionList.firstOrNull { it.optionValue == option.optionSelected }
                    }

                TripDomesticOrderSelectSingleSelectorDataManager.Option(
                    option.optionType,
                    option.optionTitle,
                    selectedCityOptionItem?.optionValue,
                    selectedCityOptionItem?.optionText
                )
            }
        )

        val carSelectorDataManagerListener = object : TripDomesticOrderSelectTransportCarSelectorDataManager.Listener {
            override fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorDataManager.RentalCar) {
                carSelectorDataManagerListeners[key]?.onInitialized(
                    rentalCar = TripDomesticOrderSelectTransportCarSelectorView.RentalCar(
                        header = rentalCar.type.value,
                        optionList = rentalCar.optionList.map {
                            // The option's key goes to key, and its title fills both title and
                            // hint.
                            TripDomesticOrderSelectSingleSelectorView.Option(
                                key = it.key,
                                title = it.title,
                                hint = it.title,
                                selectedItemText = it.selectedOptionValue
                            )
                        }
                    )
                )
            }

            // Every option change rechecks whether all car options are set, which enables or
            // disables confirm.
            override fun onRentalCarUpdated(optionKey: String, selectedItemText: String?) {
                carSelectorDataManagerListeners[key]?.onRentalCarUpdated(optionKey, selectedItemText)
                checkAllCarSelectorIsCompleted()
            }
        }

        carSelectorDataManagers[key] = TripDomesticOrderSelectTransportCarSelectorDataManager(
            rentalCar = car,
            listener = carSelectorDataManagerListener
        )
    }

    /**
     * 依據目前選擇的城市，建立該租車類型的租車站選擇資料
     */
    private fun updateRentalStationSelectionDataManager(rentType: String) {
        // Needs the car manager, the cached response, and a chosen city that has a location list;
        // any gap throws, and each caller catches it.
        val manager = carSelectorDataManagers[rentType] ?: throw IllegalStateException()
        val info = carSelectorResponseMap[rentType] ?: throw IllegalStateException()

        val cityOption = manager.getRentalCar().optionList.firstOrNull { option -> option.key == "city" }
            ?: throw IllegalStateException()
        val locationList = info.locationInfo.cityList
            .firstOrNull { city -> city.cityValue == cityOption.selectedOptionValue }
            ?.locationList
            ?: throw IllegalStateException()

        // Every station starts enabled and unselected, with its business hours as plain values. An
        // earlier station selection is lost because the manager is replaced.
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
            override fun onSelectionCleared() {
                // A station cleared because the requested time no longer fits it is cleared in the
                // car selector of the same rentType too.
                manager.update("location", null, null)
            }
        }

        // The chosen time key becomes requestedTime; it is null when no time is chosen.
        val timeOption = manager.getRentalCar().optionList.firstOrNull { option -> option.key == "time" }
            ?: throw IllegalStateException()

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
        try {
            // Fails while any car option is unselected or a checked detail is missing, and the
            // failure is reported through onApiDataError.
            previousData = getSelectedData()
        } catch (e: Exception) {
            onApiDataError(e)
        }
    }

    /**
     * 回復到上一次存下的選項，並取消所有更新火車時刻任務
     */
    private fun rollbackPreviousData() {
        // The writes below would otherwise fire change callbacks that start new updates.
        isRollingBack = true
        // Restores the ticket counter first, then the condition bar, then the time selectors. The
        // time selector step returns at once unless a restore is pending.
        previousData?.ticketInfo?.let { ticketInfo ->
            restoreTicketTypeDataManager(ticketInfo)
        }
        previousData?.trainInfoList?.let { trainInfoList ->
            restoreConditionDataManager(trainInfoList)
            restoreTimeSelectorDataManager(trainInfoList)
        }
        isRollingBack = false

        // All jobs are cancelled once the values are back, and confirm is enabled again.
        cancelUpdateAllTrain()
        view.setConfirmButtonEnabled(true)
    }

    /**
     * 取消所有更新火車時刻任務
     */
    private fun cancelUpdateAllTrain() {
        // Cancels every stored job, the per-train ones and the all-trains one alike.
        updateTrainJobMap.values.forEach { item -> item.cancel() }
    }

    /**
     * 取消指定更新火車時刻任務
     */
    private fun cancelUpdateTrain(index: Int) {
        updateTrainJobMap[index]?.cancel()
    }

    /**
     * 檢查所有租車選項是否都已選擇，全部選完才啟用確認按鈕
     */
    private fun checkAllCarSelectorIsCompleted() {
        // Counts the car selectors that have at least one option without a key or text. For
        // example, two rent types where one lacks a time give 1, which keeps confirm disabled.
        val count = carSelectorDataManagers.values.count { manager ->
            val optionList = manager.getRentalCar().optionList
            val index = optionList.indexOfFirst { option ->
                option.selectedOptionValue == null || option.selectedOptionKey == null
            }
            index != -1
        }
        view.setConfirmButtonEnabled(count == 0)
    }

    private fun getTicketInfoData(): TicketInfo? {
        // Null without a ticket manager; a missing selected class throws.
        return ticketTypeDataManager?.let { manager ->
            TicketInfo(
                trainClass = checkNotNull(manager.getSelectedTrainClass()).let { selectedTrainClass ->
                    KeyValue(
                        key = selectedTrainClass.optionValue,
                        value = selectedTrainClass.optionText,
                    )
                },
                ticketTypeList = manager.getTicketDataList().map { ticketData ->
                    TicketType(
                        ticket = KeyValue(
                            key = ticketData.ticketKey,
                            value = ticketData.ticketValue,
                        ),
                        selectedNos = ticketData.count,
                    )
                },
            )
        }
    }

    private fun getTrainInfoList(): List<TrainInfo>? {
        // Null when there are no time selectors. Entries follow the map's insertion order, which
        // checkAllTimeSelectorIsRestore relies on.
        if (timeSelectorDataManagers.isEmpty()) return null
        return timeSelectorDataManagers.entries.map { entry ->
            val key = entry.key
            val manager = entry.value

            val response = timeSelectorResponseMap[key] ?: throw IllegalStateException()
            val allTrain = response.trainDataList
            // The checked key must match one of the cached details, or IllegalStateException is
            // thrown.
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
                departurePlace = manager.departurePlaceOption.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
                arrivalPlace = manager.arrivalPlaceOption.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
                trainDate = manager.dateOption.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
                sectorRateNo = manager.checkedDetailKey,
                trainText = currentTrain.trainText,
                trainText2 = currentTrain.trainText2,
                trainDescription = currentTrain.trainDescription,
                departureTime = KeyValue(
                    key = currentTrain.departureTimeKey,
                    value = currentTrain.departureTimeValue,
                ),
                arrivalTime = KeyValue(
                    key = currentTrain.arrivalTimeKey,
                    value = currentTrain.arrivalTimeValue,
                ),
                searchTime = manager.timeOption?.let { option ->
                    KeyValue(
                        key = option.optionKey,
                        value = option.optionValue,
                    )
                },
            )
        }
    }

    private fun getRentInfoList(): List<CarRentalData>? {
        // Null when there are no car selectors; any option without a key or text throws.
        if (carSelectorDataManagers.isEmpty()) return null
        return carSelectorDataManagers.values.map { manager ->
            val rentalCar = manager.getRentalCar()
            CarRentalData(
                rentType = rentalCar.type,
                selectedInfoList = rentalCar.optionList.map { option ->
                    CarRentalInfo(
                        optionType = option.key,
                        selectedOption = KeyValue(
                            key = option.selectedOptionKey ?: throw IllegalStateException(),
                            value = option.selectedOptionValue ?: throw IllegalStateException(),
                        ),
                    )
                },
            )
        }
    }

    /**
     * Matches on optionValue; first throws NoSuchElementException when nothing matches.
     */
    private fun List<TripDomesticOrderSelectTransportOptionItem>.firstByKey(key: String): TripDomesticOrderSelectTransportOptionItem {
        return first { item -> item.optionValue == key }
    }

    private fun TripDomesticOrderSelectTransportOptionItem.toTimeSelectorDataManagerOption(): TripDomesticOrderSelectTransportTimeSelectorDataManager.Option {
        return TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(optionValue, optionText)
    }

    /**
     * 紀錄錯誤並通知畫面 API 失敗
     */
    private fun onApiDataError(exception: Exception) {
        // Logs and records the error, clears restoreData so that an unfinished restore is
        // abandoned, and shows the failure with an empty message.
        FirebaseCrashlytics.getInstance().let { crashlytics ->
            crashlytics.log("TripDomesticOrderSelectTransportPresenter onApiDataError")
            crashlytics.recordException(exception)
        }
        exception.printStackTrace()
        restoreData = null
        view.onApiFail(alertMsg = "")
    }

    /**
     * 清空所有變數與中止所有非同步請求
     */
    private fun clearAllData() {
        // Jobs are cancelled before the managers are dropped, so no running job is left behind
        // while state is cleared.
        requestJob?.cancel()
        requestJob = null

        cancelUpdateAllTrain()
        updateTrainJobMap.clear()

        // Listeners are cleared as well, so the view must register them again after
        // getTransportData.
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

        previousData = null
    }

    /**
     * Saved choices of one rent type: the type, and each option's key and text.
     */
    @Parcelize
    data class CarRentalData(
        val rentType: KeyValue,
        val selectedInfoList: List<CarRentalInfo>
    ) : Parcelable

    @Parcelize
    data class CarRentalInfo(
        val optionType: String,
        val selectedOption: KeyValue
    ): Parcelable

    @Parcelize
    data class TicketInfo(
        val trainClass: KeyValue,
        val ticketTypeList: List<TicketType>
    ): Parcelable

    @Parcelize
    data class TicketType(
        val ticket: KeyValue,
        val selectedNos: Int
    ): Parcelable

    /**
     * Pairs a rent option with its location info; it is used only inside the presenter and is
     * never parcelled.
     */
    private data class RentInfo(
        val rentOption: TripDomesticOrderSelectTransportRentOption,
        val locationInfo: TripDomesticOrderSelectTransportLocationInfo,
    )

    /**
     * Saved state of one train. Parcelling is written by hand, so writeToParcel and
     * createFromParcel must keep the same field order.
     */
    data class TrainInfo(
        val trainNo: Int,
        val dayNo: Int,
        val trainType: KeyValue,
        val departurePlace: KeyValue,
        val arrivalPlace: KeyValue,
        val trainDate: KeyValue,
        val sectorRateNo: String,
        val trainText: String,
        val trainText2: String,
        val trainDescription: String,
        val departureTime: KeyValue,
        val arrivalTime: KeyValue,
        val searchTime: KeyValue?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(trainNo)
                writeInt(dayNo)
                trainType.writeToParcel(parcel, flags)
                departurePlace.writeToParcel(parcel, flags)
                arrivalPlace.writeToParcel(parcel, flags)
                trainDate.writeToParcel(parcel, flags)
                writeString(sectorRateNo)
                writeString(trainText)
                writeString(trainText2)
                writeString(trainDescription)
                departureTime.writeToParcel(parcel, flags)
                arrivalTime.writeToParcel(parcel, flags)
                // A leading 0 or 1 marks whether searchTime follows.
                if (searchTime == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    searchTime.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * A companion named CREATOR gives the class the static CREATOR field that the platform
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<TrainInfo> {
            override fun createFromParcel(parcel: Parcel): TrainInfo {
                return with(parcel) {
                    // readString()!! expects every string field to have been written non-null.
                    TrainInfo(
                        readInt(), readInt(), KeyValue.CREATOR.createFromParcel(parcel),
                        KeyValue.CREATOR.createFromParcel(parcel),
                        KeyValue.CREATOR.createFromParcel(parcel), KeyValue.CREATOR.createFromParcel(parcel),
                        readString()!!, readString()!!, readString()!!, readString()!!,
                        KeyValue.CREATOR.createFromParcel(parcel), KeyValue.CREATOR.createFromParcel(parcel),
                        if (readInt() == 0) null else KeyValue.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            override fun newArray(size: Int): Array<TrainInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Result of the step and input for a restore. Each nullable part is written with a presence
     * flag, and each list also with its size.
     */
    data class TransportResult(
        val vehicleType: String,
        val ticketInfo: TicketInfo?,
        val trainInfoList: List<TrainInfo>?,
        val rentInfoList: List<CarRentalData>?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(vehicleType)
                if (ticketInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    ticketInfo.writeToParcel(parcel, flags)
                }
                if (trainInfoList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // For example, two trains are written as 1, then 2, then the two TrainInfo
                    // records.
                    writeInt(trainInfoList.size)
                    trainInfoList.forEach { it.writeToParcel(parcel, flags) }
                }
                if (rentInfoList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(rentInfoList.size)
                    rentInfoList.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TransportResult> {
            override fun createFromParcel(parcel: Parcel): TransportResult {
                return with(parcel) {
                    // The TicketInfo and CarRentalData parts are read with Parcelize creators,
                    // which match the writeToParcel generated for them.
                    TransportResult(
                        readString()!!,
                        if (readInt() == 0) null else parcelableCreator<TicketInfo>().createFromParcel(this),
                        if (readInt() == 0) null else List(readInt()) { TrainInfo.CREATOR.createFromParcel(this) },
                        if (readInt() == 0) null else List(readInt()) { parcelableCreator<CarRentalData>().createFromParcel(this) }
                    )
                }
            }

            override fun newArray(size: Int): Array<TransportResult?> = arrayOfNulls(size)
        }
    }
}

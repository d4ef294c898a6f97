package tw.com.valrovio.ui.trip.domestic.order.select.transport

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportRentOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorView
import tw.com.valrovio.util.DateFormat

class TripDomesticOrderSelectTransportPresenter
    : BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {

    // Data managers and view listeners share the same Int key but live in separate maps. Callbacks
    // look the view listener up when they fire, so a key without a registered listener is skipped
    // silently.
    private var timeSelectorDataManagers: MutableMap<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager> = mutableMapOf()
    private var timeSelectorDataManagerListeners: MutableMap<Int, TimeSelectorDataManagerListener> = mutableMapOf()
    // While true, place and time changes still reach the view but do not call updateSingleTrain,
    // so restoring earlier selections does not start another train update.
    private var isRollingBack = false
    private var carSelectorResponseMap: MutableMap<String, RentInfo> = mutableMapOf()
    private var carSelectorDataManagers: MutableMap<String, TripDomesticOrderSelectTransportCarSelectorDataManager> = mutableMapOf()
    private var carSelectorDataManagerListeners: MutableMap<String, CarSelectorDataManagerListener> = mutableMapOf()
    private lateinit var vehicleType: String

    interface TimeSelectorDataManagerListener {
        fun onInit(viewData: TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData)
        fun onDeparturePlaceChanged(text: String?)
        fun onArrivalPlaceChanged(text: String?)
        fun onTimeChanged(text: String?)
        fun onEarlierEnabled(isEnabled: Boolean)
        fun onLaterEnabled(isEnabled: Boolean)
        fun onDetailChecked(key: String)
        fun onDetailLoadingChanged(isLoading: Boolean)
    }

    private fun setTimeSelectorDataManager(key: Int, option: TripDomesticOrderSelectTransportTrain) {
        // trainDataList must not be empty: first() throws NoSuchElementException, and its
        // sectorRateNo becomes the initially checked detail. timeOption is null when timeList is
        // null. Earlier and later are disabled when trainMore is absent.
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
                override fun onInit(train: TripDomesticOrderSelectTransportTimeSelectorDataManager.TrainData) {
                    // vehicleType must be set before this runs, or the lateinit read throws. The
                    // date is reparsed from "yyyy/MM/dd" and shown as "MM/dd", dropping the year.
                    // Places are changeable only with more than one option, time only when
                    // trainMore exists.
                    timeSelectorDataManagerListeners[key]?.onInit(
                        TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData(
                            title = train.title,
                            dateValue = DateFormat.formatDateToString(
                                DateFormat.parseStringToDate(train.dateOption.optionValue, "yyyy/MM/dd"),
                                "MM/dd"
                            ),
                            timeValue = train.timeOption?.optionValue,
                            isTrain = vehicleType != "Thsr",
                            departurePlaceValue = train.departurePlaceOption.optionValue,
                            isDeparturePlaceChangeable = (option.departurePlaceList.size) > 1,
                            arrivalPlaceValue = train.arrivalPlaceOption.optionValue,
                            isArrivalPlaceChangeable = (option.arrivalPlaceList.size) > 1,
                            isTimeChangeable = option.trainMore != null,
                            isEarlierChangeable = train.isEarlierEnabled,
                            isLaterChangeable = train.isLaterEnabled,
                            checkedDetailKey = train.checkedDetailKey,
                            detailList = option.trainDataList.map { detail ->
                                TripDomesticOrderSelectTransportTimeSelectorView.TrainDetail(
                                    key = detail.sectorRateNo,
                                    text = detail.trainText,
                                    text2 = detail.trainText2,
                                    departureTime = detail.departureTimeValue,
                                    arrivalTime = detail.arrivalTimeValue,
                                    description = detail.trainDescription,
                                    isDescriptionChangeable = detail.descriptionIcon == "Time"
                                )
                            }
                        )
                    )
                }

                // The view is updated first, then the train for this key is refreshed by place
                // unless a rollback is in progress.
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

                // selectedOption can be null. In that case the view receives null and the train is
                // still refreshed by time.
                override fun onTimeChanged(selectedOption: TripDomesticOrderSelectTransportTimeSelectorDataManager.Option?) {
                    timeSelectorDataManagerListeners[key]?.onTimeChanged(selectedOption?.optionValue)
                    if (!isRollingBack) {
                        updateSingleTrain(key, UpdateTrainType.TIME)
                    }
                }

                // Earlier and later toggles are only forwarded to the view and trigger no refresh.
                override fun onEarlierEnabled(isEnabled: Boolean) {
                    timeSelectorDataManagerListeners[key]?.onEarlierEnabled(isEnabled)
                }

                override fun onLaterEnabled(isEnabled: Boolean) {
                    timeSelectorDataManagerListeners[key]?.onLaterEnabled(isEnabled)
                }

                // Checking a detail does not refresh the train. It only calls updatePreviousData.
                override fun onDetailChecked(detailKey: String) {
                    timeSelectorDataManagerListeners[key]?.onDetailChecked(detailKey)
                    updatePreviousData()
                }
            }

        // Replaces any data manager already stored under this key.
        timeSelectorDataManagers[key] = TripDomesticOrderSelectTransportTimeSelectorDataManager(
            data = timeSelectorData,
            listener = timeSelectorDataManagerListener
        )
    }

    // Reaches every registered view listener, whether or not a data manager exists for its key.
    private fun setAllTimeSelectorLoading(isLoading: Boolean) {
        timeSelectorDataManagerListeners.forEach {
            it.value.onDetailLoadingChanged(isLoading)
        }
    }

    private fun setSingleTimeSelectorLoading(key: Int, isLoading: Boolean) {
        timeSelectorDataManagerListeners[key]?.onDetailLoadingChanged(isLoading)
    }

    interface CarSelectorDataManagerListener {
        fun onNormalOptionsFetched(
            optionType: String,
            title: String,
            selectedOption: TripDomesticOrderSelectTransportOptionItem?,
            optionList: List<TripDomesticOrderSelectTransportOptionItem>
        )

        fun onRentalOptionsFetched(
            optionType: String,
            rentalStationList: List<TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation>
        )

        fun onRentalCarUpdated(optionType: String, selectedItemText: String?)
        fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorView.RentalCar)
    }

    // A "time" option depends on the "city" option in the same rentList and on the location info
    // stored in carSelectorResponseMap under this key. Without that response, or with no matching
    // city, the time is left unselected.
    private fun createCarSelectorDataManager(key: String, rentOption: TripDomesticOrderSelectTransportRentOption) {
        val car = TripDomesticOrderSelectTransportCarSelectorDataManager.RentalCar(
            type = KeyValue(value = rentOption.rentType, title = rentOption.rentTitle),
            optionList = rentOption.rentList.map { option ->

                val selectedCityOptionItem: TripDomesticOrderSelectTransportOptionItem? =
                    if (option.optionType == "time") {
                        val selectedCityValue =
                            rentOption.rentList.firstOrNull { it.optionType == "city" }?.optionSelected

                        val selectedDateValue =
                            option.optionSelected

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
                            // Null when optionSelected matches no entry in optionList.
                            option.optionList.firstOrNull { it.optionValue == option.optionSelected }
                        } else if (selectedCity != null) {
                            // Picks the first time in list order at which any station of the city
                            // is open. It is null when none is.
                            option.optionList.filter { optionItem ->
                                selectedCity.locationList.any { location ->
                                    location.businessHours.map { it.optionValue }.contains(optionItem.optionValue)
                                }
                            }.firstOrNull()
                        } else {
                            null
                        }

                    } else {
                        option.optionList.firstOrNull { it.optionValue == option.optionSelected }
                    }

                // Arguments are in order: option type, title, selected value, and selected text.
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
                        type = rentalCar.type.value,
                        optionList = rentalCar.optionList.map {
                            // The option's key goes to type, and its title fills both key and
                            // title.
                            TripDomesticOrderSelectSingleSelectorView.Option(
                                type = it.key,
                                key = it.title,
                                title = it.title,
                                optionData = it.selectedOptionValue
                            )
                        }
                    )
                )
            }

            // Every rental update re-checks whether all car selectors are complete, not just this
            // one.
            override fun onRentalCarUpdated(optionKey: String, selectedItemText: String?) {
                carSelectorDataManagerListeners[key]?.onRentalCarUpdated(optionKey, selectedItemText)
                checkAllCarSelectorIsCompleted()
            }
        }

        // Replaces any data manager already stored under this key. Its view listener is kept
        // separately in carSelectorDataManagerListeners.
        carSelectorDataManagers[key] = TripDomesticOrderSelectTransportCarSelectorDataManager(
            car = car,
            listener = carSelectorDataManagerListener
        )
    }

}

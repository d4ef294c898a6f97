package tw.com.valrovio.ui.trip.domestic.order.select.transport

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorDataManager

// Presenter for the domestic transport selection screen.
// The time selector and car selector callbacks read or update the loaded data
// and pass results to the listeners registered for each rent type.
class TripDomesticOrderSelectTransportPresenter(
    private val view: TripDomesticOrderSelectTransportContract.View
) : BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {

    /**
     * These maps are lateinit, so they must be assigned before any selector callback runs. Inside
     * the try blocks, an uninitialized read is caught like any other exception.
     */
    private lateinit var timeSelectorResponseMap: MutableMap<Int, TripDomesticOrderSelectTransportTrain>
    private lateinit var timeSelectorDataManagers: MutableMap<Int, TripDomesticOrderSelectTransportTimeSelectorDataManager>
    private lateinit var carSelectorResponseMap: MutableMap<String, RentInfo>
    private lateinit var carSelectorDataManagers: MutableMap<String, TripDomesticOrderSelectTransportCarSelectorDataManager>
    private lateinit var carSelectorDataManagerListeners: MutableMap<String, CarSelectorDataManagerListener>
    private lateinit var rentalStationSelectionDataManagers: MutableMap<String, TripDomesticOrderSelectTransportRentalStationSelectionDataManager>

    interface CarSelectorDataManagerListener {
        fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorView.RentalCar)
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

        fun onRentalCarUpdated(optionType: String, selectedItemText: String)
    }

    // 時間選擇器
    override fun getTimeSelectorArrivalPlaceData(
        key: Int,
        callback: (
            currentArrivalPlace: TripDomesticOrderSelectTransportOptionItem,
            arrivalPlaceList: List<TripDomesticOrderSelectTransportOptionItem>
        ) -> Unit
    ) {
        // If the data manager, its arrival place option or the loaded train for this key is
        // missing, this ends in onApiDataError and the callback is never called.
        try {
            // The option item takes the value first and the key second. The later car selector
            // items use the same order.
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
        // An unknown key is ignored without error. The stored Option holds the value and the
        // display text, not the key.
        timeSelectorDataManagers[key]?.setTimeOption(
            TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(
                option.optionValue,
                option.optionText
            )
        )
    }

    override fun selectTimeSelectorDeparturePlaceOption(
        key: Int,
        option: TripDomesticOrderSelectTransportOptionItem
    ) {
        timeSelectorDataManagers[key]?.setDeparturePlaceOption(
            TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(
                option.optionValue,
                option.optionText
            )
        )
    }

    override fun selectTimeSelectorArrivalPlaceOption(key: Int, option: TripDomesticOrderSelectTransportOptionItem) {
        timeSelectorDataManagers[key]?.setArrivalPlaceOption(
            TripDomesticOrderSelectTransportTimeSelectorDataManager.Option(
                option.optionValue,
                option.optionText
            )
        )
    }

    override fun selectTimeSelectorDetailOption(key: Int, selectedOptionKey: String) {
        timeSelectorDataManagers[key]?.setCheckedDetailKey(
            selectedOptionKey
        )
    }

    override fun getTimeSelectorEarlyData(key: Int) {
        updateSingleTrain(key, UpdateTrainType.EARLY)
    }

    override fun getTimeSelectorLaterData(key: Int) {
        updateSingleTrain(key, UpdateTrainType.LATER)
    }

    // 汽車選擇器
    override fun addCarSelectorDataManagerListener(
        rentType: String,
        listener: CarSelectorDataManagerListener
    ) {
        // Each rent type holds one listener, so adding another for the same type replaces the
        // first. With no listener registered, fetched options are dropped without error.
        carSelectorDataManagerListeners[rentType] = listener
    }

    override fun getCarSelectorOptionData(rentType: String, optionType: String) {
        try {
            val rentInfo = carSelectorDataManagers[rentType]?.rentalCar?.optionList?.firstOrNull {
                it.key == optionType
            } ?: throw IllegalStateException()
            // The lookup above runs before this branch for every optionType. An optionType missing
            // from the car's optionList ends in onApiDataError, even for location.
            when (optionType) {
                OPTION_TYPE_LOCATION -> {
                    // 租車地點
                    val rentalStationDM = rentalStationSelectionDataManagers[rentType]
                        ?: throw IllegalStateException()
                    // A rental location can only be chosen after a time has been requested. Until
                    // then the user sees a toast naming the time option's title, and no listener
                    // is called.
                    if (rentalStationDM.requestedTime == null) {
                        val title = carSelectorDataManagers[rentType]?.rentalCar?.optionList?.firstOrNull {
                            it.key == OPTION_TYPE_TIME
                        }?.title ?: throw IllegalStateException("Required value was null.")
                        view.showSelectionRequiredToast(
                            title = title
                        )
                        return
                    }
                    val items = rentalStationDM.dataList.map {
                        TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation(
                            key = it.key,
                            name = it.name,
                            businessMemo = it.businessMemo,
                            enabled = it.isEnabled,
                            selected = it.isSelected
                        )
                    }
                    carSelectorDataManagerListeners[rentType]?.onRentalOptionsFetched(
                        optionType,
                        items
                    )
                }
                OPTION_TYPE_TIME -> {
                    val title = rentInfo.title
                    // requireNotNull throws IllegalArgumentException rather than
                    // IllegalStateException. The catch below handles both the same way.
                    val optionList = requireNotNull(
                        carSelectorResponseMap[rentType]?.rentOption?.rentList
                            ?.find { it.optionType == optionType }?.optionList
                    )
                    val selectedOptionKey = rentInfo.selectedOptionKey
                    val selectedOptionValue = rentInfo.selectedOptionValue
                    // A preselected option is passed only when both its key and value are present.
                    // Otherwise the list opens with nothing selected.
                    val selectedOption = if (selectedOptionKey != null && selectedOptionValue != null)
                        TripDomesticOrderSelectTransportOptionItem(selectedOptionValue, selectedOptionKey) else null
                    val car = requireNotNull(carSelectorDataManagers[rentType])
                    val rentInfo2 = requireNotNull(carSelectorResponseMap[rentType])
                    // The city option's selected value picks which city's locations supply the
                    // business hours.
                    val rentInfoOption = requireNotNull(car.rentalCar?.optionList?.firstOrNull { it.key == OPTION_TYPE_CITY })
                    val businessList = requireNotNull(
                        rentInfo2.locationInfo?.cityList
                            ?.find { it.cityValue == rentInfoOption.selectedOptionValue }
                            ?.locationList
                    )
                    // 取得現有城市下的可選時間
                    val filteredOptionList = optionList.filter {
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
                    // Other option types are passed through without filtering.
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
     * These strings must match the option keys and optionType values in the loaded rent data.
     */
    companion object {
        private const val OPTION_TYPE_LOCATION = "location" // 租借地點
        private const val OPTION_TYPE_TIME = "time" // 選擇營業時間
        private const val OPTION_TYPE_CITY = "city" // 選擇縣市
    }
}

package tw.com.valrovio.ui.trip.domestic.order.select.transport

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportRentInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTrain
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportVehicleInfo
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeDataManager

/**
 * Presenter for the domestic transport order selection screen.
 */
class TripDomesticOrderSelectTransportPresenter constructor(
    private val view: TripDomesticOrderSelectTransportContract.View
): BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {

    private lateinit var vehicleType: String

    private var timeSelectorResponseMap: MutableMap<Int, TripDomesticOrderSelectTransportTrain> = mutableMapOf()

    private var conditionDataManager: TripDomesticOrderSelectTransportConditionDataManager? = null

    private var ticketTypeDataManager: TripDomesticOrderSelectTransportTicketTypeDataManager? = null

    private var carSelectorResponseMap: MutableMap<String, RentInfo> = mutableMapOf()

    private var carSelectorDataManagers: MutableMap<String, TripDomesticOrderSelectTransportCarSelectorDataManager> = mutableMapOf()

    private var rentalStationSelectionDataManagers: MutableMap<String, TripDomesticOrderSelectTransportRentalStationSelectionDataManager> = mutableMapOf()

    private var restoreData: TransportResult? = null

    override fun selectCarSelectorNormalOption(rentType: String, optionType: String, selectedOption: TripDomesticOrderSelectTransportOptionItem) {
        try {
            val optionList = carSelectorDataManagers[rentType]?.rentalCar?.optionList
            // Read the previous key before update() below overwrites it; read afterwards it would
            // always equal the new value and the city-change branch would never run.
            val preSelectedOptionKey = optionList?.find { it.key == optionType }?.selectedOptionKey
            carSelectorDataManagers[rentType]?.update(optionType, selectedOption.optionValue, selectedOption.optionText)
            when (optionType) {
                "city" -> {
                    // Reselecting the same city keeps the chosen time and station.
                    if (preSelectedOptionKey != selectedOption.optionValue) {
                        val cityKey = selectedOption.optionValue
                        val locationList = carSelectorResponseMap[rentType]?.locationInfo?.cityList?.find {
                            it.cityValue == cityKey
                        }?.locationList
                        // checkNotNull throws IllegalStateException when no manager exists for
                        // rentType, which the catch below reports as an API data error.
                        val timePointKey = checkNotNull(carSelectorDataManagers[rentType]?.rentalCar).optionList.let { rentalCarNormalOptions ->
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
                        // The location is always cleared on a city change and the station list is
                        // rebuilt for the new city.
                        carSelectorDataManagers[rentType]?.update("location", null, null)
                        updateRentalStationSelectionDataManager(rentType)
                    }
                }
                "time" -> {
                    rentalStationSelectionDataManagers[rentType]?.setRequestedTime(selectedOption.optionValue)
                }
            }
        } catch (exception: Exception) {
            onApiDataError(exception)
        }
    }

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

    override fun getRentalStationCoordinate(rentType: String, itemKey: String): TripDomesticOrderSelectTransportRentalStationSelectionDataManager.Coordinate? {
        return rentalStationSelectionDataManagers[rentType]?.getCoordinate(itemKey)
    }

    private fun onBindTransportData(response: TripDomesticOrderSelectTransportResponse) {
        vehicleType = response.vehicleType
        view.setPageTitle(response.pageTitle)
        view.createTourNameAndTips(response.tourName, response.tipsList)
        response.vehicleInfo?.let { vehicleInfo ->
            setVehicleInfo(vehicleInfo)
            updatePreviousData()
        }
        response.rentInfo?.let { rentInfo ->
            setRentInfo(rentInfo)
        }
        // Restore runs only after the vehicle and rent managers exist, since it writes into them.
        // Only IllegalStateException is caught here.
        if (restoreData != null) {
            try {
                restoreData()
            } catch (exception: IllegalStateException) {
                onApiDataError(exception)
            }
        }
    }

    private fun setVehicleInfo(vehicleInfo: TripDomesticOrderSelectTransportVehicleInfo) {
        // Condition and ticket-type views exist only for "Thsr"; every vehicle type still gets one
        // time selector per train.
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
            // Keyed by trainNo, so a later train with the same number replaces the earlier one in
            // the map.
            timeSelectorResponseMap[trainNo] = train
            view.createTimeSelectorView(trainNo)
            setTimeSelectorDataManager(trainNo, train)
        }
    }

    private fun setRentInfo(rentInfo: TripDomesticOrderSelectTransportRentInfo) {
        rentInfo.rentOptionList.forEach { rentOption ->
            val rentType = rentOption.rentType
            // first() throws NoSuchElementException when no location info matches this rent type.
            carSelectorResponseMap[rentType] = rentInfo.locationInfoList.first {
                it.rentType == rentOption.rentType
            }.let { locationInfo ->
                RentInfo(rentOption, locationInfo)
            }
            view.createCarSelectorView(rentType)
            createCarSelectorDataManager(rentType, rentOption)
            updateRentalStationSelectionDataManager(rentType)
        }
        // Completion is checked once, after every car selector has been built.
        checkAllCarSelectorIsCompleted()
    }

    private fun restoreData() {
        // With ticket info, restore condition and ticket type; without it, restore each train's
        // time selector instead.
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
        // The departure comes from the first train and the return date from the last. first() and
        // last() throw NoSuchElementException on an empty list, which the IllegalStateException
        // catch in onBindTransportData does not handle.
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
        ticketTypeDataManager?.checkTrainClass(ticketInfo.trainClass.key)
        ticketInfo.ticketTypeList.forEach {
            ticketTypeDataManager?.setNumberWithKey(it.ticket.key, it.selectedNos)
        }
    }

    private fun restoreTimeSelectorDataManager(trainInfoList: List<TrainInfo>) {
        trainInfoList.forEach {
            restoreTimeSelectorData(it.trainNo)
        }
    }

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
                // Rebuilt after all saved options are applied, so the station list reflects the
                // restored city.
                updateRentalStationSelectionDataManager(carRentalData.rentType.key)
            } ?: throw IllegalStateException("Required value was null.")
        }
    }

}

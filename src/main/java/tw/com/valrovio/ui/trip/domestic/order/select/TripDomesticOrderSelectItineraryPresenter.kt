/*
 * Collects the user's itinerary choices and turns them into API requests and display rows.
 * Transport and plan screens push their results in through the update and save methods, which fill
 * the mutable selection fields below. getPriceDetail and the plan request read those fields, so
 * they reflect whatever was stored when they are called. The getViewDataFor methods read the same
 * fields, or the given plan display data, and return rows of item type, content and remark.
 * Network calls run in lifecycleScope, and their results or errors go back to the view.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectCarRentalData
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectCarRentalInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTicketInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTicketType
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTourOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTrainInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectVehicleData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanPackageType
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IStringRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectItineraryRepository
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanDisplayData
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanHotelDisplay
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanSelectionData
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanTourOptionDisplay
import tw.com.valrovio.ui.trip.domestic.order.select.transport.TripDomesticOrderSelectTransportPresenter

/** 已選擇結果
 * - 包含：
 *   - 票券選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTicketInfo]
 *   - 車票選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTrainInfo]
 *   - 車輛選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectCarRentalData]
 *   - 交通方式
 *   - 飯店選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo]
 */
class TripDomesticOrderSelectItineraryPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderSelectItineraryContract.View,
    private val stringRepository: IStringRepository
) : BasePresenter(),
    TripDomesticOrderSelectItineraryContract.Presenter {

    /**
     * All network calls go through this repository, which is built on the shared
     * domestic-itinerary API from NetworkService.
     */
    private val repository: TripDomesticOrderSelectItineraryRepository =
        TripDomesticOrderSelectItineraryRepository(NetworkService.tripDomesticOrderSelectItineraryApi)

    // 預設飯店列表資料
    private var initHotelList: List<TripDomesticOrderSelectHotelInfo>? = null

    /**
     * Stays null until a getPriceDetail call succeeds. A failed call leaves the previous value in
     * place.
     */
    var tripDomesticGA4Param: TripDomesticGA4Param? = null
        private set

    // 使用者選擇的票券欄位資料
    private var selectedTicketInfo: TripDomesticOrderSelectTransportPresenter.TicketInfo? = null

    // 使用者選擇的車次欄位資料
    var selectedTrainInfoList: List<TripDomesticOrderSelectTransportPresenter.TrainInfo>? =
        null
        /**
         * Readable from outside but only written through updateTrainInfoList. A null value means
         * no train selection is stored.
         */
        private set

    // 使用者選擇的租車欄位資料
    var selectedCarRentalDataList: List<TripDomesticOrderSelectTransportPresenter.CarRentalData>? =
        null
        /**
         * Readable from outside but only written through updateCarRentalData.
         * getViewDataForCarRental returns null while this is null.
         */
        private set

    // 使用者選擇的交通方式欄位資料
    private var vehicleType: String = ""

    // 使用者選擇的飯店欄位資料
    private var selectedHotelList: List<TripDomesticOrderSelectHotelInfo>? = null

    // 套票延宿欄位資料
    private var extensionDays: Int? = null

    // 使用者選擇的玩法選擇
    private var selectedTourOptionList: List<TripDomesticOrderSelectTourOption>? = null

    /**
     * Only updateReturnDate writes this, and only with a non-null value, so a null argument never
     * clears an earlier date.
     */
    private var selectedReturnDate: String? = null

    // 從交通頁面取得的結果，重新進入交通頁面時還原選項資料
    fun getTransportRestoreData() =
        if (selectedTicketInfo != null || selectedTrainInfoList != null || selectedCarRentalDataList != null)
            /**
             * Built only when at least one of ticket, train or car rental is stored. A vehicleType
             * set on its own still yields null, and vehicleType is an empty string if it was never
             * updated.
             */
            TripDomesticOrderSelectTransportPresenter.TransportResult(
                vehicleType = vehicleType,
                ticketInfo = selectedTicketInfo,
                trainInfoList = selectedTrainInfoList,
                rentInfoList = selectedCarRentalDataList
            ) else null

    /**
     * Shows the progress bar before launching, and hides it in finally, so it hides on both
     * success and error.
     */
    override fun getInitialData(tourNo: Int, tourDate: String) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                // The repository result is passed to the view unchanged. Any exception from the
                // call or from binding goes to handleException from BasePresenter.
                val result = repository.getInitialData(tourNo = tourNo, tourDate = tourDate)
                view.onBindInitialData(result)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    /**
     * The request is built before the coroutine starts, so it captures the selections at call
     * time. Updates made while the call is in flight are not included.
     */
    override fun getPriceDetail(tourNo: Int, departureDate: String, returnDate: String) {
        val request = getPriceDetailRequest(
            tourNo = tourNo,
            departureDate = departureDate,
            returnDate = returnDate
        )
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                // The GA4 parameters are stored before the view is bound, so getter calls made
                // during onBindPriceDetail already see the new value.
                val result = repository.getPriceDetail(request = request)
                tripDomesticGA4Param = result.tripDomesticGA4Param
                view.onBindPriceDetail(result)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    /**
     * 選擇的行程內容
     * - 包含：
     *   - 票券選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTicketInfo]
     *   - 車票選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTrainInfo]
     *   - 車輛選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectCarRentalData]
     *   - 交通方式
     *   - 飯店選項 [tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo]
     */
    fun getPriceDetailRequest(
        tourNo: Int,
        departureDate: String,
        returnDate: String
    ) =
        TripDomesticOrderSelectItineraryPriceDetailRequest(
            promoCode = "",
            colaCoins = 0,
            coinsRedeemMode = "",
            tourNo = tourNo,
            departureDate = departureDate,
            returnDate = returnDate,
            extensionDays = extensionDays ?: 0,
            vehicleData = TripDomesticOrderSelectVehicleData(
                ticketInfo = getPriceDetailTicketInfoData(),
                trainInfoList = getPriceDetailTrainInfoData(),
                rentInfoList = getPriceDetailCarRentalData()
            ),
            hotelList = getHotelList(),
            tourOptionList = selectedTourOptionList.orEmpty()
        )

    /**
     * The default hotel list is used by getHotelList whenever no plan hotel list has been chosen,
     * or after clearPlanData.
     */
    fun saveInitHotelList(hotelList: List<TripDomesticOrderSelectHotelInfo>?) {
        this.initHotelList = hotelList
    }

    /**
     * vehicleType selects the branch in getViewDataForTrain. Only "Thsr" and "Pkg" produce train
     * rows.
     */
    fun updateVehicleType(vehicleType: String) {
        this.vehicleType = vehicleType
    }

    /**
     * Stores the ticket selection. It feeds the ticket rows, the Thsr train class and the
     * ticketInfo sent in requests.
     */
    fun updateTicketInfo(ticketInfo: TripDomesticOrderSelectTransportPresenter.TicketInfo?) {
        this.selectedTicketInfo = ticketInfo
    }

    /**
     * Replaces the whole train list. Passing null removes trains from requests and makes
     * getViewDataForTrain return null.
     */
    fun updateTrainInfoList(trainInfoList: List<TripDomesticOrderSelectTransportPresenter.TrainInfo>?) {
        this.selectedTrainInfoList = trainInfoList
    }

    /**
     * Null is ignored. A non-null date is stored and also pushed to the view straight away.
     */
    fun updateReturnDate(returnDate: String?) {
        if (returnDate != null) {
            this.selectedReturnDate = returnDate
            // The view is told about the date here, so it needs no separate refresh after the
            // setter.
            view.updateReturnDate(returnDate)
        }
    }

    /**
     * Returns the last non-null date given to updateReturnDate, or null if none was ever given.
     */
    fun getSelectedReturnDate(): String? {
        return selectedReturnDate
    }

    /**
     * Replaces the whole rental list. Location options are later sent by key and the other options
     * by value.
     */
    fun updateCarRentalData(carRentalData: List<TripDomesticOrderSelectTransportPresenter.CarRentalData>?) {
        this.selectedCarRentalDataList = carRentalData
    }

    /**
     * All three plan fields are overwritten together. A null hotelList in the result makes
     * getHotelList fall back to the default list.
     */
    fun updatePlanData(resultData: TripDomesticOrderSelectPlanSelectionData) {
        extensionDays = resultData.extensionDays
        selectedHotelList = resultData.hotelList
        selectedTourOptionList = resultData.tourOptionList
    }

    /**
     * Uses the same vehicle and hotel mapping as the price-detail request. Here, though,
     * extensionDays and tourOptionList are passed through as null when no plan has been chosen.
     */
    fun getSelectPlanRequest(tourNo: Int, departureDate: String, returnDate: String) =
        TripDomesticOrderSelectPlanRequest(
            tourNo = tourNo,
            departureDate = departureDate,
            returnDate = returnDate,
            vehicleData = TripDomesticOrderSelectVehicleData(
                ticketInfo = getPriceDetailTicketInfoData(),
                trainInfoList = getPriceDetailTrainInfoData(),
                rentInfoList = getPriceDetailCarRentalData()
            ),
            hotelList = getHotelList(),
            extensionDays = extensionDays,
            tourOptionList = selectedTourOptionList
        )

    /**
     * Resets the plan fields. Price requests then send 0 extension days, the default hotels and an
     * empty tour option list, while the plan request sends null for both of those fields.
     */
    fun clearPlanData() {
        extensionDays = null
        selectedHotelList = null
        selectedTourOptionList = null
    }

    /**
     * Hotel rows come first and tour option rows after them. Package types without hotels give
     * null hotel data, which orEmpty turns into no rows.
     */
    fun getViewDataForPlan(displayData: TripDomesticOrderSelectPlanDisplayData): List<TripDomesticOrderSelectItineraryResultView.ResultData> =
        getPlanHotelViewData(
            packageType = displayData.packageType,
            hotelList = displayData.hotelList,
            extensionDaysText = displayData.extensionDaysText
        ).orEmpty() + getPlanTourOptionData(
            packageType = displayData.packageType,
            tourOptionList = displayData.tourOptionList
        )

    /**
     * Each rental becomes one row with a single content. The date, location and time options are
     * looked up by their optionType string, and a missing option just drops out of the joined
     * text.
     */
    fun getViewDataForCarRental(): List<TripDomesticOrderSelectItineraryResultView.ResultData>? =
        selectedCarRentalDataList?.map { rentalData ->
            val dateTime =
                rentalData.selectedInfoList.find { info -> info.optionType == "date" }?.selectedOption?.value
            // find returns the first matching option, so if optionType values repeat, later
            // duplicates are ignored.
            val pickupLocation =
                rentalData.selectedInfoList.find { info -> info.optionType == "location" }?.selectedOption?.value
            // For example, date "A", location null and time "B" join to "A | B". If all three are
            // missing the content is "-".
            val pickupTimeRange =
                rentalData.selectedInfoList.find { info -> info.optionType == "time" }?.selectedOption?.value
            // The order of the list is the display order: date, then pickup location, then pickup
            // time range.
            val content = joinWithSeparator(
                listOf(dateTime, pickupLocation, pickupTimeRange)
            )
            // The item type is the display value of the rental type, and the remark is left empty.
            TripDomesticOrderSelectItineraryResultView.ResultData(
                itemType = rentalData.rentType.value, contentList =  listOf(
                    TripDomesticOrderSelectItineraryResultView.ResultContent(
                    content = content,
                    remark = ""
                    )
                )
            )
        }

    /**
     * Returns null when there is no ticket selection. Otherwise it returns one row per ticket type
     * whose count is not zero.
     */
    fun getViewDataForTicket(): List<TripDomesticOrderSelectItineraryResultView.ResultData>? =
        selectedTicketInfo?.ticketTypeList?.filter {
            // Ticket types with a zero count are left out of the display, but
            // getPriceDetailTicketInfoData still sends them in requests.
            it.selectedNos != 0
        }?.map {
            // The item type is empty, the content is the ticket's display value, and the remark is
            // the formatted ticket count.
            TripDomesticOrderSelectItineraryResultView.ResultData(
                itemType = "",
                contentList = listOf(
                    TripDomesticOrderSelectItineraryResultView.ResultContent(
                        content = it.ticket.value,
                        remark = stringRepository.getString(R.string.trip_domestic_number_of_ticket, it.selectedNos)
                    )
                )
            )
        }

    /**
     * Returns null without a stored train list. With a list but a vehicleType other than "Thsr" or
     * "Pkg", mapNotNull drops every entry and the result is an empty list.
     */
    fun getViewDataForTrain(): List<TripDomesticOrderSelectItineraryResultView.ResultData>? {
                    // vehicleType is read once per train, but it is the same for every train in a
                    // single call.
                    return selectedTrainInfoList?.mapNotNull {
                        // The vehicleType strings are matched exactly and are case sensitive.
                        when (vehicleType) {
                            "Thsr" -> {
                                // The route reads as the departure display value, then a hyphen,
                                // then the arrival display value.
                                val trainPlace =
                                    "${it.departurePlace.value}-${it.arrivalPlace.value}"
                                // For Thsr, the detail line uses the train class from the stored
                                // ticket selection. It is null, and dropped from the line, when no
                                // ticket is stored.
                                val trainDetail = listOf(
                                    selectedTicketInfo?.trainClass?.value,
                                    it.trainText2,
                                    getTimeRange(trainInfo = it)
                                )
                                // When the train carries its own trainText, that text replaces
                                // both the route and the detail line.
                                createResultData(
                                    trainPlace = trainPlace,
                                    trainContent = trainDetail,
                                    trainInfo = it
                                )
                            }

                            "Pkg" -> {
                                // The route is built the same way as in the Thsr branch.
                                val trainPlace =
                                    "${it.departurePlace.value}-${it.arrivalPlace.value}"
                                // For Pkg, the detail line uses the train date's display value and
                                // the description instead of the ticket class and trainText2.
                                val trainDetail = listOf(
                                    it.trainDate.value,
                                    it.trainDescription,
                                    getTimeRange(trainInfo = it)
                                )
                                // Both branches share createResultData, so the trainText override
                                // applies here as well.
                                createResultData(
                                    trainPlace = trainPlace,
                                    trainContent = trainDetail,
                                    trainInfo = it
                                )
                            }
                            else -> null
                        }
                    }
    }

    /**
     * Turns plan tour options into rows according to the package type. Passenger lists are shown
     * as count followed by value, joined with commas, so counts 2 and 1 with values "A" and "B"
     * give "2A,1B".
     */
    private fun getPlanTourOptionData(
        packageType: TripDomesticOrderSelectPlanPackageType,
        tourOptionList: List<TripDomesticOrderSelectPlanTourOptionDisplay>
    ): List<TripDomesticOrderSelectItineraryResultView.ResultData> =
        when (packageType) {
            // For the HSR_TICKET and HSR_ITINERARY types, each option becomes a separate row with
            // two contents: the option value, then its passenger summary.
            TripDomesticOrderSelectPlanPackageType.HSR_TICKET,
            TripDomesticOrderSelectPlanPackageType.HSR_ITINERARY ->
                tourOptionList.map { display ->
                    TripDomesticOrderSelectItineraryResultView.ResultData(
                        itemType = stringRepository.getString(R.string.trip_domestic_plan_type),
                        contentList = mutableListOf(
                            TripDomesticOrderSelectItineraryResultView.ResultContent(
                                content = display.optionValue,
                                remark = ""
                            ),
                            TripDomesticOrderSelectItineraryResultView.ResultContent(
                                content = display.paxList.joinToString(separator = ",") { pax ->
                                    "${pax.count}${pax.value}"
                                },
                                remark = ""
                            )
                        )
                    )
                }

            // Options are grouped by optionValue, keeping the order in which values first appear.
            // Values X, X, Y give two contents, X with a rental count of 2 and Y with a count of
            // 1, under one row.
            TripDomesticOrderSelectPlanPackageType.HSR_CAR_RENTAL -> {
                listOf(
                    TripDomesticOrderSelectItineraryResultView.ResultData(
                        itemType = stringRepository.getString(R.string.trip_domestic_plan_type),
                        contentList = tourOptionList.groupBy { it.optionValue }
                            .map { (displayName, rentCarList) ->
                                TripDomesticOrderSelectItineraryResultView.ResultContent(
                                    content = displayName,
                                    remark = stringRepository.getString(
                                        R.string.trip_domestic_number_of_car_rental,
                                        rentCarList.size
                                    )
                                )
                            }
                    )
                )
            }

            // Works the same way as car rental, but counts rooms per room type under the room-type
            // label. Values X, X, Y give X with 2 rooms and Y with 1.
            TripDomesticOrderSelectPlanPackageType.HSR_HOTEL -> {
                listOf(
                    TripDomesticOrderSelectItineraryResultView.ResultData(
                        itemType = stringRepository.getString(R.string.trip_domestic_room_type),
                        contentList = tourOptionList.groupBy { it.optionValue }
                            .map { (roomTypeValue, roomOptionList) ->
                                TripDomesticOrderSelectItineraryResultView.ResultContent(
                                    content = roomTypeValue,
                                    remark = stringRepository.getString(
                                        R.string.number_of_room3,
                                        roomOptionList.size
                                    )
                                )
                            }
                    )
                )
            }

            // Each option becomes one people-type row holding only its passenger summary. The
            // option value is not shown.
            TripDomesticOrderSelectPlanPackageType.ONE_DAY_TOUR -> {
                tourOptionList.map {
                    TripDomesticOrderSelectItineraryResultView.ResultData(
                        itemType = stringRepository.getString(R.string.trip_domestic_people_type),
                        contentList = mutableListOf(
                            TripDomesticOrderSelectItineraryResultView.ResultContent(
                                content = it.paxList.joinToString(separator = ",") { pax ->
                                    "${pax.count}${pax.value}"
                                },
                                remark = ""
                            )
                        )
                    )
                }
            }

            // For each room type, a summary row is followed by one row per room, and room numbers
            // restart at 1 for each type.
            TripDomesticOrderSelectPlanPackageType.MULTI_DAY_TOUR -> {
                // flatMap keeps the groups in order, so values X, X, Y give the rows X (2 rooms),
                // room 1, room 2, Y (1 room), room 1.
                val roomContentList = tourOptionList.groupBy { it.optionValue }.flatMap {
                        (roomTypeValue, roomOptionList) ->
                    buildList {
                        // The type summary is added before that type's room rows, so each summary
                        // appears above its own rooms.
                        add(
                            createRoomTypeResult(
                                roomType = roomTypeValue,
                                roomCount = roomOptionList.size
                            )
                        )
                        // forEachIndexed is zero-based, and createRoomDetailResult adds one to
                        // give the displayed room number.
                        roomOptionList.forEachIndexed { i, option ->
                            add(createRoomDetailResult(index = i, option = option))
                        }
                    }
                }
                // An empty option list produces no groups and therefore an empty list.
                roomContentList
            }
        }

    /**
     * Builds one room-type row whose remark is the room count, formatted with the number_of_room3
     * string.
     */
    private fun createRoomTypeResult(
        roomType: String,
        roomCount: Int
    ) =
        TripDomesticOrderSelectItineraryResultView.ResultData(
            itemType = stringRepository.getString(R.string.trip_domestic_room_type),
            contentList = mutableListOf(
                TripDomesticOrderSelectItineraryResultView.ResultContent(
                    content = roomType,
                    remark = stringRepository.getString(R.string.number_of_room3, roomCount)
                )
            )
        )

    /**
     * The label is the room number, taken from the index plus one. The content joins rentRemark
     * and rqRemark, and becomes "-" when both are blank.
     */
    private fun createRoomDetailResult(
        index: Int,
        option: TripDomesticOrderSelectPlanTourOptionDisplay
    ) =
        TripDomesticOrderSelectItineraryResultView.ResultData(
            itemType = stringRepository.getString(R.string.trip_domestic_room_number, index + 1),
            contentList =
            mutableListOf(
                TripDomesticOrderSelectItineraryResultView.ResultContent(
                    content = joinWithSeparator(listOf(option.rentRemark, option.rqRemark)),
                    remark = ""
                )
            )
        )

    /**
     * Returns null for package types that have no hotel section. Any other type, including
     * HSR_HOTEL and MULTI_DAY_TOUR, maps the hotel list, and a null hotel list also gives null.
     */
    private fun getPlanHotelViewData(
        packageType: TripDomesticOrderSelectPlanPackageType,
        hotelList: List<TripDomesticOrderSelectPlanHotelDisplay>?,
        extensionDaysText: String?
    ) = when (packageType) {
        // These four types show no hotel rows even if a hotel list is supplied.
        TripDomesticOrderSelectPlanPackageType.HSR_TICKET,
        TripDomesticOrderSelectPlanPackageType.HSR_ITINERARY,
        TripDomesticOrderSelectPlanPackageType.HSR_CAR_RENTAL,
        TripDomesticOrderSelectPlanPackageType.ONE_DAY_TOUR -> null

        else -> hotelList?.map {
            // Each hotel becomes a row whose item type is the hotel title and whose single content
            // is the hotel text.
            TripDomesticOrderSelectItineraryResultView.ResultData(
                itemType = it.title,
                contentList = mutableListOf(
                    TripDomesticOrderSelectItineraryResultView.ResultContent(
                        content = it.content,
                        remark = ""
                    )
                )
            )
        }?.toMutableList()?.also { list ->
            // 延宿文字加在最後一筆飯店資料
            if (!extensionDaysText.isNullOrBlank() && list.isNotEmpty()) {
                // The extension text is only appended when it is not blank and there is at least
                // one hotel row. An empty hotel list is returned unchanged.
                val lastIndex = list.lastIndex
                // The last row is replaced with a copy because its content list is rebuilt. The
                // other rows are left as they are.
                list[lastIndex] = list[lastIndex].let { data ->
                    data.copy(
                        contentList =
                        data.contentList.toMutableList().apply {
                            // The extension text becomes a second content under the last hotel,
                            // after that hotel's own text.
                            add(
                                TripDomesticOrderSelectItineraryResultView.ResultContent(
                                    content = extensionDaysText,
                                    remark = ""
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Builds one train row labelled with the train type's display value.
     */
    private fun createResultData(
        trainPlace: String,
        trainContent: List<String?>,
        trainInfo: TripDomesticOrderSelectTransportPresenter.TrainInfo
    ): TripDomesticOrderSelectItineraryResultView.ResultData {
        return TripDomesticOrderSelectItineraryResultView.ResultData(
            itemType = trainInfo.trainType.value,
            contentList = if (trainInfo.trainText.isNullOrBlank()) {
                // With no trainText, the row has two contents: the route, then the detail parts
                // joined with " | ". The detail is "-" when every part is blank.
                listOf(
                    TripDomesticOrderSelectItineraryResultView.ResultContent(
                        content = trainPlace,
                        remark = ""
                    ),
                    TripDomesticOrderSelectItineraryResultView.ResultContent(
                        content = joinWithSeparator(trainContent),
                        remark = ""
                    )
                )
            } else {
                // A non-blank trainText is shown alone, and the route and detail parts are not
                // used.
                listOf(
                    TripDomesticOrderSelectItineraryResultView.ResultContent(
                        content = trainInfo.trainText,
                        remark = ""
                    )
                )
            }
        )
    }


    /**
     * Formats the departure and arrival times as a range for the detail line.
     */
    private fun getTimeRange(trainInfo: TripDomesticOrderSelectTransportPresenter.TrainInfo): String? {

        // Both display values must be present. For example, 08:00 and 09:30 give "08:00-09:30".
        return if (trainInfo.departureTime.value.isNullOrBlank() || trainInfo.arrivalTime.value.isNullOrBlank()) {
            // A null result is dropped by joinWithSeparator, so a train with a missing time simply
            // has no time range in its detail line.
            null
        } else {
            "${trainInfo.departureTime.value}-${trainInfo.arrivalTime.value}"
        }
    }

    /**
    用分隔符 " | " 拼裝文字
     */
    private fun joinWithSeparator(parts: List<String?>) =
        parts.filterNot { it.isNullOrBlank() }.let { cleaned ->
            when (cleaned.isEmpty()) {
                // Every caller gets "-" instead of an empty string when there is nothing to show.
                true -> "-"
                else -> cleaned.joinToString(separator = " | ")
            }
        }

    // 已選擇的飯店列表，未選擇時使用預設飯店列表
    private fun getHotelList() =
        selectedHotelList ?: initHotelList

    /**
     * Sends keys rather than display values for both the train class and each ticket type. Ticket
     * types with a count of zero are included here too.
     */
    private fun getPriceDetailTicketInfoData() =
        selectedTicketInfo?.let { data ->
            TripDomesticOrderSelectTicketInfo(
                trainClass = data.trainClass.key,
                ticketTypeList = data.ticketTypeList.map {
                    // selectedNos is passed through unchanged, paired with the ticket type key.
                    TripDomesticOrderSelectTicketType(
                        value = it.ticket.key,
                        selectedNos = it.selectedNos
                    )
                }
            )
        }

    // 車票
    private fun getPriceDetailTrainInfoData() =
        selectedTrainInfoList?.map {
            // Each train is sent with keys for its type, places, date and times, plus its dayNo
            // and sectorRateNo, in the same order as the selection list.
            TripDomesticOrderSelectTrainInfo(
                dayNo = it.dayNo,
                trainType = it.trainType.key,
                departurePlace = it.departurePlace.key,
                arrivalPlace = it.arrivalPlace.key,
                trainDate = it.trainDate.key,
                sectorRateNo = it.sectorRateNo,
                departureTime = it.departureTime.key,
                arrivalTime = it.arrivalTime.key
            )
        }

    /**
     * Sends the rental type key and one key/value entry per selected option, where the entry key
     * is the optionType string.
     */
    private fun getPriceDetailCarRentalData() =
        // 租車：地點選項帶 key，其餘帶 value
        selectedCarRentalDataList?.map {
            // Only the "location" option sends its selected key. Date, time and any other option
            // types send their display value.
            TripDomesticOrderSelectCarRentalData(
                rentType = it.rentType.key,
                selectedInfoList = it.selectedInfoList.map { info ->
                    TripDomesticOrderSelectCarRentalInfo(
                        key = info.optionType,
                        value =
                        if (info.optionType == "location") info.selectedOption.key
                        else info.selectedOption.value
                    )
                }
            )
        }
}

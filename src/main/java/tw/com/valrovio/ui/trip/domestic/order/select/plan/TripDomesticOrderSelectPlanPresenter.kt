/*
 * Drives the plan-selection step of a domestic trip order. It loads plan data for the current
 * request, then builds a hotel data manager and one selector model chosen by package type. It also
 * keeps a people-selector manager for each room or ticket group the user opens. View actions
 * arrive as presenter calls and are applied to those managers, whose listeners push the results
 * back into view callbacks. setRequest and then getInitData must run first, since most methods
 * read the loaded response. Submission runs through checkSelection: local checks first, then a
 * price-detail call that confirms the passengers before the assembled selection goes to the view.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPaxInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTourOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanHotel
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanPackageType
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanRoomType
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectItineraryRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectPlanRepository
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleListSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel.TripDomesticOrderSelectPlanHotelDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel.TripDomesticOrderSelectPlanHotelItemView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector.TripDomesticOrderSelectPlanMultiSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector.TripDomesticOrderSelectPlanMultiSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.TripDomesticOrderSelectPlanPeopleSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.TripDomesticOrderSelectPlanPeopleSelectorView

/**
 * Presenter for the plan-selection screen; it holds the request being edited and the last loaded
 * response, and reports every outcome through the injected view, with coroutines launched in the
 * given lifecycle scope.
 */
class TripDomesticOrderSelectPlanPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderSelectPlanContract.View
) : BasePresenter(),
    TripDomesticOrderSelectPlanContract.Presenter {
    /**
     * Loads the plan data (room types, hotels, extension days, pax rules) for a request.
     */
    private val repository = TripDomesticOrderSelectPlanRepository(NetworkService.tripDomesticOrderSelectPlanApi)
    /**
     * Used only by checkPax, to send the chosen passengers to the price-detail endpoint as a
     * validation step.
     */
    private val itineraryRepository = TripDomesticOrderSelectItineraryRepository(NetworkService.tripDomesticOrderSelectItineraryApi)
    /**
     * Decides once whether the values in the incoming request may be used to preselect choices. It
     * reads both request and response, so it must first be touched after response is assigned,
     * which happens inside getInitData before any setter runs. Being lazy, the first result is
     * kept for the presenter's lifetime, including later reloads.
     */
    private val isRestoreRequired by lazy { validateSelectedDataAgainstResponse() }
    /**
     * Null until a response with a hotel list arrives; it holds the selected hotel per stay and,
     * on the last hotel, the extension-days option.
     */
    private var hotelDataManager: TripDomesticOrderSelectPlanHotelDataManager? = null
    /**
     * Set only for package types other than one-day tour and the two HSR types; null otherwise,
     * which checkSelection treats as nothing to check.
     */
    private var multiSelectorDataManager: TripDomesticOrderSelectPlanMultiSelectorDataManager? =
        null
    /**
     * Must be set through setRequest before getInitData; processNewRequest replaces it with a copy
     * when the user changes hotels.
     */
    private lateinit var request: TripDomesticOrderSelectPlanRequest
    /**
     * Assigned by getInitData; methods that read it before the first successful load throw because
     * of lateinit.
     */
    private lateinit var response: TripDomesticOrderSelectPlanResponse
    /**
     * Set only for HSR_TICKET and HSR_ITINERARY packages.
     */
    private var singleSelectorDataManager: TripDomesticOrderSelectSingleListSelectorDataManager? =
        null
    /**
     * Maps an option key (thsrRoomId or roomTypeKey, see getKeyByPackageType) to its
     * people-selector managers, where list position equals the sub-option (room) index under that
     * key.
     */
    private var peopleSelectorDataManagerMap =
        mutableMapOf<String, MutableList<TripDomesticOrderSelectPlanPeopleSelectorDataManager>>()

    override fun setRequest(request: TripDomesticOrderSelectPlanRequest) {
        this.request = request
    }

    override fun getRequest(): TripDomesticOrderSelectPlanRequest = request

    /**
     * Resets all selector state before loading so that a reload, such as after a hotel change,
     * starts from empty managers. isInitialized stays false until the whole build succeeds; any
     * exception leaves it false and is passed to handleException, and loading always stops in
     * finally.
     */
    override fun getInitData() {
        view.isInitialized = false
        hotelDataManager = null
        multiSelectorDataManager = null
        singleSelectorDataManager = null
        peopleSelectorDataManagerMap = mutableMapOf()
        view.startLoading()
        lifecycleScope.launch {
            try {
                response = repository.getPlanInitData(request)
                // Package type is normalized before the branch below reads it.
                response.convertPackageType()
                // The hotel manager is built before the selectors; both read isRestoreRequired, so
                // the validation runs against this response.
                response.hotelList?.let { setHotelDataManager(it) }
                // One-day tours get a single people selector, HSR packages a single-choice list,
                // and every other type a multi-room selector.
                when (response.packageType) {
                    TripDomesticOrderSelectPlanPackageType.ONE_DAY_TOUR -> {
                        setSinglePeopleSelectorDataManager(response.roomTypeList)
                    }

                    TripDomesticOrderSelectPlanPackageType.HSR_TICKET,
                    TripDomesticOrderSelectPlanPackageType.HSR_ITINERARY -> {
                        setSingleListSelectorDataManager(response.roomTypeList)
                    }

                    else -> {
                        setMultiSelectorDataManager(response.roomTypeList)
                    }
                }
                // Publishes the remaining pax count and submit state for any selections restored
                // above.
                updateAndValidatePeopleCount()
                view.isInitialized = true
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: every multi-selector sub-option
     * must be filled, then the car-rental rule must hold, and only then is the network pax check
     * started.
     */
    override fun checkSelection() {
        if (multiSelectorDataManager != null && !multiSelectorDataManager!!.isAllSubOptionAreSelected()) {
            view.onSelectionError(response.packageType)
        } else if (!checkCarRentalSelection()) {
            view.onCarRentalSelectionRequired()
        } else {
            checkPax()
        }
    }

    /**
     * Option index 0 is the hotel choice for the given hotel; any other index means the
     * extension-days list, which setHotelDataManager only puts on the last hotel.
     */
    override fun getHotelOptionList(
        hotelIndex: Int,
        optionIndex: Int
    ): List<KeyValue>? = when (optionIndex) {
        0 -> {
            response.hotelList?.get(hotelIndex)?.optionKeyValueList
        }

        else -> {
            response.extensionInfo?.optionList
        }
    }

    /**
     * Reads the key stored in the hotel manager and looks up the matching KeyValue in the same
     * lists getHotelOptionList uses, so the returned object comes from the response; null when
     * nothing matches.
     */
    override fun getSelectedHotelOption(
        hotelIndex: Int,
        optionIndex: Int
    ): KeyValue? {
        val selectedOption = hotelDataManager?.getOption(hotelIndex, optionIndex)
        return when (optionIndex) {
            0 -> {
                response.hotelList?.get(hotelIndex)?.optionKeyValueList?.firstOrNull { it.key == selectedOption?.key }
            }

            else -> {
                response.extensionInfo?.optionList?.firstOrNull { it.key == selectedOption?.key }
            }
        }
    }

    /**
     * Opens the people selector for a sub-option, creating its manager on first use and reusing
     * the cached one later.
     */
    override fun notifyItemClicked(optionKey: String, childIndex: Int) {
        bindPeopleSelector(
            optionKey = optionKey,
            subOptionIndex = childIndex,
            dataManager = setOrGetPeopleSelectorDataManager(optionKey, childIndex)
        )
    }

    /**
     * Only records the choice; the hotel manager's onOptionChange listener decides whether this
     * triggers a full reload.
     */
    override fun updateHotelOption(
        hotelIndex: Int,
        optionIndex: Int,
        hotelOptionKey: String,
        hotelOptionValue: String
    ) {
        hotelDataManager?.setOption(hotelIndex, optionIndex, hotelOptionKey, hotelOptionValue)
    }

    override fun addSubOption(itemKey: String) {
        multiSelectorDataManager?.addSubOption(itemKey)
    }

    /**
     * Drops the last people-selector manager for the key, then recounts so the remaining-pax and
     * submit state exclude the removed room.
     */
    override fun deleteSubOption(itemKey: String) {
        multiSelectorDataManager?.deleteSubOption(itemKey)
        peopleSelectorDataManagerMap[itemKey]?.let {
            if (it.isNotEmpty()) {
                it.removeAt(it.lastIndex)
            }
        }
        updateAndValidatePeopleCount()
    }

    /**
     * childIndex must be a valid position in the key's manager list; the safe call only covers a
     * missing key, not an index out of range.
     */
    override fun addPeople(
        itemKey: String,
        childIndex: Int,
        peopleOptionKey: String
    ) {
        peopleSelectorDataManagerMap[itemKey]?.get(childIndex)?.plus(peopleOptionKey)
    }

    override fun deletePeople(
        itemKey: String,
        childIndex: Int,
        peopleOptionKey: String
    ) {
        peopleSelectorDataManagerMap[itemKey]?.get(childIndex)?.minus(peopleOptionKey)
    }

    /**
     * Flips the car-rental flag of that selector; its listener reports the new price state to the
     * view.
     */
    override fun updatePeoplePrice(
        itemKey: String,
        childIndex: Int
    ) {
        peopleSelectorDataManagerMap[itemKey]?.get(childIndex)?.toggleIsCarRentalChecked()
    }

    /**
     * Commits the selector's pending counts, refreshes the summary text on the selector row, and
     * recounts totals. The car-rental flag is passed on only when the rental option is visible,
     * otherwise null.
     */
    override fun savePeopleSelection(itemKey: String, childIndex: Int) {
        val dataManager = peopleSelectorDataManagerMap[itemKey]?.get(childIndex)
        dataManager?.saveData()
        // 更新 UI 上的選項數字，一日遊略過
        if (response.packageType != TripDomesticOrderSelectPlanPackageType.ONE_DAY_TOUR) {
            updatePeopleSelectionDisplay(
                optionKey = itemKey,
                subOptionIndex = childIndex,
                isCarRentalChecked = dataManager?.isCarRentalChecked.takeIf {
                    dataManager?.isCarRentalOptionVisible() == true
                }
            )
        }
        updateAndValidatePeopleCount()
    }

    /**
     * Reverts the selector's uncommitted changes, used when the user cancels the people dialog.
     */
    override fun restorePeopleSelection(itemKey: String, childIndex: Int) {
        peopleSelectorDataManagerMap[itemKey]?.get(childIndex)?.restoreData()
    }

    /**
     * Builds the summary items for a room: zero-count passenger types are dropped, and each
     * remaining one is paired with the short title of the matching pax in the response. If the key
     * or pax is missing from the response, the IllegalArgumentException is handed to
     * handleException and the display is not updated.
     */
    private fun updatePeopleSelectionDisplay(
        optionKey: String,
        subOptionIndex: Int,
        isCarRentalChecked: Boolean?
    ) {
        try {
            // For example, committed counts A=2, B=0, C=1 become two items, (A, 2, title of A) and
            // (C, 1, title of C).
            val optionDataList = peopleSelectorDataManagerMap[optionKey]?.get(subOptionIndex)?.getOptionDataList()?.filter { it.count != 0 }?.map {
                val roomType = response.roomTypeList.firstOrNull { roomType ->
                    if (response.isThsr) roomType.thsrRoomId == optionKey else roomType.roomTypeKey == optionKey
                } ?: throw IllegalArgumentException("Invalid key")
                val pax = roomType.paxList.firstOrNull { pax -> pax.key == it.key } ?: throw IllegalArgumentException("Invalid key")
                TripDomesticOrderSelectPlanMultiSelectorDataManager.Item(pax.key, it.count, pax.simpleTitle)
            }
            // HSR packages update the single-choice list, while all others update the matching
            // sub-option in the multi selector.
            optionDataList?.let {
                if (response.packageType == TripDomesticOrderSelectPlanPackageType.HSR_TICKET ||
                    response.packageType == TripDomesticOrderSelectPlanPackageType.HSR_ITINERARY
                ) {
                    singleSelectorDataManager?.update(optionKey, it)
                } else {
                    multiSelectorDataManager?.updateSubOption(
                        itemKey = optionKey,
                        subOptionIndex = subOptionIndex,
                        itemList = it,
                        isCarRentalChecked = isCarRentalChecked
                    )
                }
            }
        } catch (e: IllegalArgumentException) {
            handleException(view, e)
        }
    }

    /**
     * 集中管理全域狀態（統計人數與提交按鈕）。
     */
    private fun updateAndValidatePeopleCount() {
        // Totals come from every people-selector manager, including unopened defaults created
        // during restore.
        val dataManagers = peopleSelectorDataManagerMap.values.flatten()
        val selectionList = dataManagers.flatMap { manager ->
            manager.getOptionDataList()
        }

        // 依 Quote Type 分組所有選項統計人數
        val quoteTypeCountMap = selectionList
            .groupBy { option -> option.quoteType } // 以訂房類型分類
            .mapValues { (_, options) -> options.sumOf { it.count } }

        // 核對人數
        val checkPaxInfo = response.checkPaxInfo
        // Example: a detail with paxNos 4 and 3 selected leaves 1; with 5 selected the negative
        // remainder is clamped to 0, so overfilling one quote type never offsets shortfalls in
        // another.
        if (checkPaxInfo != null) {
            var totalRemainingCount = 0
            checkPaxInfo.detailList.forEach { detail ->
                val currentCount = quoteTypeCountMap[detail.quoteType] ?: 0
                val remaining = detail.paxNos - currentCount
                totalRemainingCount += remaining.coerceAtLeast(0)
            }
            view.onPeopleCountUpdated(totalRemainingCount)
        }

        // 送出狀態：任一訂房類型人數大於 0 即可送出
        val isSubmitEnabled = quoteTypeCountMap.values.any { quantity -> quantity > 0 }
        view.onSubmitStatusChanged(isSubmitEnabled)
    }

    /**
     * Sends the current hotels, extension days and tour options to the price-detail endpoint. The
     * response body is ignored: a call that returns without throwing counts as a valid passenger
     * mix, while an error goes to handleException and the selection is not passed on.
     */
    private fun checkPax() {
        val hotelList = request.hotelList
        val extensionOption = getExtensionDaysOption()
        // The extension option key is parsed as a day count; 0 is sent when there is no extension
        // option.
        val extensionDays = extensionOption?.key?.toInt()
        val tourOptionList = getSelectedPlanList()
        // The promo and coin fields are blank because this call only checks the chosen pax
        // against the price service.
        val query = TripDomesticOrderSelectItineraryPriceDetailRequest(
            promoCode = "",
            colaCoins = 0,
            coinsRedeemMode = "",
            tourNo = request.tourNo,
            departureDate = request.departureDate,
            returnDate = request.returnDate,
            extensionDays = extensionDays ?: 0,
            vehicleData = request.vehicleData,
            hotelList = hotelList,
            tourOptionList = tourOptionList
        )
        // A transparent loading overlay keeps the current screen visible during the check.
        view.startLoading(backgroundColor = BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                itineraryRepository.getPriceDetail(query)
                // The same hotel, extension and tour option lists that were priced are the ones
                // passed on, together with their display form.
                view.onPaxValidationSuccessful(
                    TripDomesticOrderSelectPlanSelectionData(
                        hotelList,
                        extensionDays,
                        tourOptionList,
                        getDisplayData(extensionOption, hotelList, tourOptionList)
                    )
                )
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * 核對 checkbox 是否有選。
     * 以租車選項可見性及勾選狀態來判斷：
     * 選項可見且有勾選 或 選項不可見，則通過核對；反之則否。
     */
    private fun checkCarRentalSelection(): Boolean {
        // The result is true when no selector shows the rental option, or when at least one
        // selector shows it and at least one selector has it checked; the two conditions are
        // evaluated across all selectors, not per selector.
        val selectorList = peopleSelectorDataManagerMap.values.flatten()
        val isCarRentalOptionVisible =
            selectorList.any { selector -> selector.isCarRentalOptionVisible() }
        val isCarRentalChecked = selectorList.any { selector -> selector.isCarRentalChecked }
        return (isCarRentalOptionVisible && isCarRentalChecked) || !isCarRentalOptionVisible
    }

    /**
     * Builds one row per hotel: option 0 is the hotel's current selection and, for the last hotel
     * only, option 1 is the extension-days choice. That position is what getExtensionDaysOption
     * reads back.
     */
    private fun setHotelDataManager(hotelList: List<TripDomesticOrderSelectPlanHotel>) {
        // Prepares each hotel's key-value list, which getHotelOptionList and
        // getSelectedHotelOption rely on.
        hotelList.forEach { it.convertToKeyValueList() }
        val extensionDataDetail = response.extensionInfo?.let { response ->
            // 只有在 isRestoreRequired == true 時才選到原本的加住天數，否則一律選第一個
            val restoredOption = if (isRestoreRequired) response.optionList else null
            // Example: a request with extensionDays 2 and a restorable request picks the option
            // keyed "2"; otherwise the first option is used.
            val extensionDays = request.extensionDays
            val option = restoredOption?.firstOrNull { roomType ->
                roomType.key == extensionDays?.toString()
            } ?: response.optionList.first()
            TripDomesticOrderSelectPlanHotelDataManager.OptionData(
                note = response.note,
                key = option.key,
                value = option.value
            )
        }
        val data = mutableListOf<TripDomesticOrderSelectPlanHotelDataManager.ViewData>()
        hotelList.forEachIndexed { index, item ->
            val selectedOption = item.optionList.firstOrNull { it.key == item.selectedKey }
            data.add(
                TripDomesticOrderSelectPlanHotelDataManager.ViewData(
                    title = item.title,
                    optionList = listOf(
                        TripDomesticOrderSelectPlanHotelDataManager.OptionData(
                            note = "",
                            key = selectedOption?.key ?: "",
                            value = selectedOption?.value ?: ""
                        ),
                        if (index == hotelList.lastIndex) extensionDataDetail else null
                    ).filterNotNull()
                )
            )
        }
        hotelDataManager = TripDomesticOrderSelectPlanHotelDataManager(
            data,
            object : TripDomesticOrderSelectPlanHotelDataManager.Listener {
                override fun onDataInit(dataList: List<TripDomesticOrderSelectPlanHotelDataManager.ViewData>) {
                    view.onBindHotelData(dataList.map { item ->
                        TripDomesticOrderSelectPlanHotelItemView.ViewData(
                            title = item.title,
                            optionList = item.optionList.map { option ->
                                TripDomesticOrderSelectPlanHotelItemView.OptionData(
                                    content = option.value,
                                    note = option.note
                                )
                            }
                        )
                    })
                }

                // Changing the hotel itself (index 0) rewrites the request and reloads the whole
                // plan, which discards every current selection; other indices only refresh that
                // row in the view.
                override fun onOptionChange(
                    hotelIndex: Int,
                    optionIndex: Int,
                    key: String,
                    value: String,
                    note: String
                ) {
                    // 如果更換飯店，則取代原本選的飯店後重新取得資料
                    if (optionIndex == 0) {
                        processNewRequest(hotelIndex, key)
                        getInitData()
                    } else {
                        view.onHotelOptionChanged(
                            hotelIndex = hotelIndex,
                            optionIndex = optionIndex,
                            hotelOption = TripDomesticOrderSelectPlanHotelItemView.OptionData(
                                content = value,
                                note = note
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * 一日遊與高鐵以外的方案使用: 房型多選選擇器。
     */
    private fun setMultiSelectorDataManager(optionList: List<TripDomesticOrderSelectPlanRoomType>) {
        val data = mutableListOf<TripDomesticOrderSelectPlanMultiSelectorDataManager.Option>()

        // Each room type becomes one Option; when restoration is allowed, every request tour
        // option with the same key becomes a sub-option in request order.
        optionList.forEach { item ->
            // 只有在 isRestoreRequired == true 時才還原選項
            val restoredOption = request.tourOptionList?.takeIf { isRestoreRequired }
            val subOptionList =
                restoredOption?.filter {
                    if (response.isThsr) it.thsrRoomId == item.thsrRoomId else it.roomTypeKey == item.roomTypeKey
                }
                    ?.mapIndexed { index, roomOption ->
                        TripDomesticOrderSelectPlanMultiSelectorDataManager.SubOption(
                            keyList = roomOption.paxList.groupBy { it.key }.map { tripPaxInfo ->
                                setOrGetPeopleSelectorDataManager(
                                    optionKey = getKeyByPackageType(item),
                                    subOptionIndex = index,
                                    selectedOption = roomOption
                                )
                                TripDomesticOrderSelectPlanMultiSelectorDataManager.Item(
                                    key = tripPaxInfo.key,
                                    count = tripPaxInfo.value.size,
                                    title = item.paxList.firstOrNull { pax ->
                                        pax.key == tripPaxInfo.key
                                    }?.simpleTitle.orEmpty()
                                )
                            },
                            rqRemark = item.rqRemarkHtml,
                            rentRemark = item.rentRemarkHtml,
                            isRqRemarkShowing = item.availableNos != null && index + 1 > item.availableNos &&
                                item.rqRemark.isNotEmpty(),
                            isRentRemarkShowing = roomOption.isCarRental && item.rentRemark.isNotEmpty()
                        )
                    }?.toMutableList() ?: mutableListOf()

            data.add(
                TripDomesticOrderSelectPlanMultiSelectorDataManager.Option(
                    key = getKeyByPackageType(item),
                    title = item.title,
                    rqRemark = item.rqRemarkHtml,
                    rentRemark = item.rentRemarkHtml,
                    label = item.unit,
                    maxCount = item.sellNos,
                    availableCount = item.availableNos,
                    subOptionList = subOptionList
                )
            )
        }

        multiSelectorDataManager = TripDomesticOrderSelectPlanMultiSelectorDataManager(
            data,
            object : TripDomesticOrderSelectPlanMultiSelectorDataManager.Listener {
                override fun onInitialized(
                    optionList: MutableList<TripDomesticOrderSelectPlanMultiSelectorDataManager.Option>
                ) {
                    // Sub-option text is each item's count followed by its title, comma-joined;
                    // for example count 2 with title X and count 1 with title Y gives "2X,1Y".
                    view.onBindOptionData(optionList.map { tripDomesticOrderSelectPlanOption ->
                        TripDomesticOrderSelectPlanMultiSelectorView.OptionData(
                            key = tripDomesticOrderSelectPlanOption.key,
                            title = tripDomesticOrderSelectPlanOption.title,
                            count = tripDomesticOrderSelectPlanOption.subOptionList.size,
                            subOptionList = tripDomesticOrderSelectPlanOption.subOptionList.map { subOption ->
                                TripDomesticOrderSelectPlanMultiSelectorView.SubOptionData(
                                    label = tripDomesticOrderSelectPlanOption.label,
                                    selectedItemText = subOption.keyList?.joinToString(",") { item -> "${item.count}${item.title}" }
                                        .orEmpty(),
                                    remarkList = subOption.getRemarkList()
                                )
                            }.toMutableList()
                        )
                    })
                }

                // Creates the people-selector manager for the new sub-option before the view adds
                // its row, so later people calls find it at that index.
                override fun onSubOptionAdded(
                    itemKey: String,
                    index: Int,
                    label: String,
                    remarkList: List<String>
                ) {
                    setOrGetPeopleSelectorDataManager(itemKey, index)
                    view.onAddSubOption(itemKey, index, label, remarkList)
                }

                override fun onLastSubOptionRemoved(
                    itemKey: String,
                    updatedCount: Int
                ) {
                    view.onLastSubOptionRemoved(itemKey, updatedCount)
                }

                override fun onSubOptionUpdated(
                    itemKey: String,
                    subOptionIndex: Int,
                    selectedItemText: String,
                    remarkList: List<String>
                ) {
                    view.onSubOptionUpdated(
                        itemKey,
                        subOptionIndex,
                        selectedItemText,
                        remarkList
                    )
                }

                override fun onPlusButtonStatusChanged(itemKey: String, isEnabled: Boolean) {
                    view.onPlusButtonStatusChanged(itemKey, isEnabled)
                }

                override fun onMinusButtonStatusChanged(itemKey: String, isEnabled: Boolean) {
                    view.onMinusButtonStatusChanged(itemKey, isEnabled)
                }

                override fun onSubOptionNotSelected(subOptionLabel: String) {
                    view.onSubOptionNotSelected(subOptionLabel)
                }
            }
        )
    }

    /**
     * 高鐵方案使用: 單選列表選擇器。
     */
    private fun setSingleListSelectorDataManager(optionList: List<TripDomesticOrderSelectPlanRoomType>) {
        val data = mutableListOf<TripDomesticOrderSelectSingleListSelectorDataManager.Option>()
        optionList.forEachIndexed { index, item ->
            val key = if (response.isThsr) item.thsrRoomId else item.roomTypeKey
            val restoredOption = request.tourOptionList?.takeIf { isRestoreRequired }
                ?.firstOrNull { option ->
                    val newKey = if (response.isThsr) option.thsrRoomId else option.roomTypeKey
                    newKey == key
                }
            data.add(
                TripDomesticOrderSelectSingleListSelectorDataManager.Option(
                    key = getKeyByPackageType(item),
                    title = item.title,
                    selectedItemList = restoredOption?.paxList?.groupBy { it.key }?.also {
                        setOrGetPeopleSelectorDataManager(
                            key,
                            index,
                            restoredOption
                        )
                    }?.map {
                        TripDomesticOrderSelectPlanMultiSelectorDataManager.Item(
                            key = it.key,
                            count = it.value.size,
                            title = item.paxList.firstOrNull { pax -> pax.key == it.key }?.simpleTitle.orEmpty()
                        )
                    }
                )
            )
        }
        // Option text uses the same count-then-title, comma-joined format as the multi selector,
        // with an empty string in the third field.
        singleSelectorDataManager =
            TripDomesticOrderSelectSingleListSelectorDataManager(
                data,
                object :
                    TripDomesticOrderSelectSingleListSelectorDataManager.Listener {
                    override fun onInitialized(optionList: List<TripDomesticOrderSelectSingleListSelectorDataManager.Option>) {
                        view.onBindSingleOptionData(optionList.map { option ->
                            TripDomesticOrderSelectSingleSelectorView.Option(
                                option.key,
                                option.title,
                                "",
                                option.selectedItemList?.joinToString(",") { item ->
                                    "${item.count}${item.title}"
                                }.orEmpty()
                            )
                        })
                    }

                    override fun onOptionUpdated(
                        optionKey: String,
                        selectedItemText: String?
                    ) {
                        view.onOptionUpdated(optionKey, selectedItemText.orEmpty())
                    }
                }
            )
    }

    /**
     * 一日遊使用: 只有一組人。
     */
    private fun setSinglePeopleSelectorDataManager(optionList: List<TripDomesticOrderSelectPlanRoomType>) {
        // Only the first room type is used, under sub-option index 0; when restoration is allowed,
        // it is seeded from the first request tour option.
        val packageKey = optionList.first().roomTypeKey
        bindPeopleSelector(
            optionKey = packageKey,
            subOptionIndex = 0,
            dataManager = setOrGetPeopleSelectorDataManager(
                optionKey = packageKey,
                subOptionIndex = 0,
                selectedOption = request.tourOptionList?.takeIf { isRestoreRequired }?.firstOrNull()
            )
        )
    }

    /**
     * 取得或建立人數選擇器資料。
     * 有 selectedOption 時依其還原各旅客人數及租車選項。
     */
    private fun setOrGetPeopleSelectorDataManager(
        optionKey: String,
        subOptionIndex: Int,
        selectedOption: TripDomesticOrderSelectTourOption? = null
    ): TripDomesticOrderSelectPlanPeopleSelectorDataManager {
        // Returns the cached manager when the index is already in the list; otherwise it builds a
        // new one and appends it. The new one therefore sits at subOptionIndex only when that
        // index equals the current list size.
        val peopleSelectorDataManagerList =
            peopleSelectorDataManagerMap.getOrPut(optionKey) { mutableListOf() }

        if (subOptionIndex in peopleSelectorDataManagerList.indices) {
            return peopleSelectorDataManagerList[subOptionIndex]
        }

        // Keys are matched by thsrRoomId for HSR responses and roomTypeKey otherwise; an unknown
        // key throws IllegalArgumentException.
        val roomType = response.roomTypeList.firstOrNull { roomType ->
            if (response.isThsr) roomType.thsrRoomId == optionKey else roomType.roomTypeKey == optionKey
        } ?: throw IllegalArgumentException("Invalid option key: $optionKey")
        val dataManager = TripDomesticOrderSelectPlanPeopleSelectorDataManager(
            title = roomType.title,
            paxNumber = roomType.standardOccupancy,
            minNumber = roomType.minOccupancy,
            maxNumber = roomType.maxOccupancy,
            isCarRentalOptionVisible = roomType.isRentable,
            optionDataList = roomType.paxList.sortedWith(PeopleSelectorPaxComparator()).map { pax ->
                TripDomesticOrderSelectPlanPeopleSelectorDataManager.OptionData(
                    key = pax.key,
                    quoteType = pax.quoteType,
                    title = pax.title,
                    priceWithRent = pax.paxPrice,
                    priceWithoutRent = pax.paxPriceNoRent,
                    isCountable = pax.isOccupied,
                    isAdditional = pax.isAddable,
                    maxNumber = pax.maxNos
                ).also {
                    // Restored counts are the number of entries per pax key in the selected
                    // option, so a restored list of B, B sets B's count to 2 and leaves other
                    // types at their defaults.
                    selectedOption?.paxList?.groupBy { it.key }
                        ?.get(pax.key)
                        ?.let { selectedData ->
                            it.count = selectedData.size
                        }
                }
            }
        ).apply {
            // 如果有還原選項且不需要租車，則將租車選項關閉
            if (selectedOption?.isCarRental == false) {
                // Flips the rental flag and commits it at once, so a later restoreData call does
                // not bring back the unflipped value.
                toggleIsCarRentalChecked()
                saveData()
            }
        }
        dataManager.setListener(
            object : TripDomesticOrderSelectPlanPeopleSelectorDataManager.Listener {
                override fun onCountChange(key: String, count: Int) {
                    view.onPeopleOptionCountChanged(key, count)
                }

                override fun onPriceChange(key: String, price: String) {
                    view.onPeoplePriceChanged(key, price)
                }

                override fun onIsMinusEnableChange(
                    key: String,
                    isMinusEnable: Boolean
                ) {
                    view.onPeopleMinusButtonStatusChanged(key, isMinusEnable)
                }

                override fun onIsPlusEnableChange(
                    key: String,
                    isPlusEnable: Boolean
                ) {
                    view.onPeoplePlusButtonStatusChanged(key, isPlusEnable)
                }

                override fun onIsShowChange(
                    key: String,
                    isShow: Boolean
                ) {
                    view.onPeopleAdditionalOptionStatusChanged(key, isShow)
                }

                override fun onIsCarRentalCheckedChange(isCarRentalChecked: Boolean) {
                    view.onRoomOptionRequireCarRental(isCarRentalChecked)
                }

                override fun onIsConfirmEnableChange(isConfirmEnable: Boolean) {
                    view.onPeopleSelectorConfirmButtonStatusChanged(isConfirmEnable)
                }
            })
        // Only appended after the listener is set, so a manager found in the map always reports
        // back to the view.
        peopleSelectorDataManagerList.add(dataManager)
        return dataManager
    }

    /**
     * 將人數選擇器資料綁定至畫面。
     */
    private fun bindPeopleSelector(
        optionKey: String,
        subOptionIndex: Int,
        dataManager: TripDomesticOrderSelectPlanPeopleSelectorDataManager
    ) = view.onBindPeopleOptionData(
        packageType = response.packageType,
        itemKey = optionKey,
        childIndex = subOptionIndex,
        title = dataManager.getTitle(),
        optionDataList = dataManager.getOptionDataList().map { item ->
            TripDomesticOrderSelectPlanPeopleSelectorView.OptionData(
                key = item.key,
                title = item.title,
                price = if (dataManager.isCarRentalChecked) item.priceWithRent else item.priceWithoutRent,
                count = item.count.toString(),
                isMinusEnable = item.isMinusEnable,
                isPlusEnable = item.isPlusEnable,
                isShow = item.isShow
            )
        },
        isCarRentalOptionVisible = dataManager.isCarRentalOptionVisible(),
        isCarRentalChecked = dataManager.isCarRentalChecked,
        remarkList = response.roomRemarkList?.map { it.text }.orEmpty(),
        isConfirmEnable = dataManager.isConfirmEnable()
    )

    /**
     * Reads option index 1 of the last hotel, where setHotelDataManager places the extension-days
     * choice; null when the response has no extension info or no hotels.
     */
    private fun getExtensionDaysOption(): TripDomesticOrderSelectPlanHotelDataManager.OptionData? {
        if (response.extensionInfo == null) return null
        val hotelCount = response.hotelList?.lastIndex ?: return null
        return hotelDataManager?.getOption(hotelCount, 1)
    }

    /**
     * Converts the current UI state into request tour options, using whichever selector the
     * package type built.
     */
    private fun getSelectedPlanList(): List<TripDomesticOrderSelectTourOption> {
        val selectedOptionList = mutableListOf<TripDomesticOrderSelectTourOption>()
        when (response.packageType) {
            TripDomesticOrderSelectPlanPackageType.ONE_DAY_TOUR -> {
                val roomType = response.roomTypeList.first()
                // One-day tours read the single manager at index 0. All passenger types are
                // mapped, including those at count 0, which getTourOption expands to no
                // passengers.
                val selectedPaxList = peopleSelectorDataManagerMap[roomType.roomTypeKey]
                    ?.first()?.getOptionDataList()?.map { data ->
                        TripDomesticOrderSelectPlanMultiSelectorDataManager.Item(
                            key = data.key,
                            count = data.count,
                            title = roomType.paxList.firstOrNull { pax ->
                                pax.key == data.key
                            }?.simpleTitle.orEmpty()
                        )
                    }
                selectedPaxList?.let { safeSelectedPaxList ->
                    selectedOptionList.add(
                        getTourOption(
                            option = roomType,
                            isCarRental = false,
                            selectedPaxList = safeSelectedPaxList
                        )
                    )
                }
            }

            TripDomesticOrderSelectPlanPackageType.HSR_TICKET,
            TripDomesticOrderSelectPlanPackageType.HSR_ITINERARY -> {
                // Only HSR options with at least one selected item are included; options are
                // matched to room types by thsrRoomId.
                singleSelectorDataManager?.optionList?.forEach { option ->
                    val selectedItemList = option.selectedItemList
                    if (!selectedItemList.isNullOrEmpty()) {
                        response.roomTypeList.firstOrNull { it.thsrRoomId == option.key }
                            ?.let { roomType ->
                                selectedOptionList.add(
                                    getTourOption(
                                        option = roomType,
                                        isCarRental = false,
                                        selectedPaxList = selectedItemList
                                    )
                                )
                            }
                    }
                }
            }

            else -> {
                // Each filled sub-option becomes one tour option. Its rental flag comes from the
                // sub-option's isRentRemarkShowing, and empty sub-options are skipped.
                multiSelectorDataManager?.getOptionList()?.forEach { optionData ->
                    response.roomTypeList.firstOrNull { roomType ->
                        getKeyByPackageType(roomType) == optionData.key
                    }?.let { roomType ->
                        optionData.subOptionList.forEach { subOption ->
                            subOption.keyList?.let { selectedPaxList ->
                                if (selectedPaxList.isNotEmpty()) {
                                    selectedOptionList.add(
                                        getTourOption(
                                            option = roomType,
                                            isCarRental = subOption.isRentRemarkShowing,
                                            selectedPaxList = selectedPaxList
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        return selectedOptionList
    }

    /**
     * Expands counted items into one pax entry per person, so an item with key A and count 3
     * becomes three pax entries keyed A with the other fields blank or zero.
     */
    private fun getTourOption(
        option: TripDomesticOrderSelectPlanRoomType,
        isCarRental: Boolean,
        selectedPaxList: List<TripDomesticOrderSelectPlanMultiSelectorDataManager.Item>
    ): TripDomesticOrderSelectTourOption {
        val paxList = mutableListOf<TripDomesticOrderSelectPaxInfo>()
        selectedPaxList.forEach { pax ->
            repeat(pax.count) {
                val newPax = TripDomesticOrderSelectPaxInfo(0, pax.key, "")
                paxList.add(newPax)
            }
        }
        return TripDomesticOrderSelectTourOption(
            isCarRental = isCarRental,
            roomTypeKey = option.roomTypeKey,
            roomPax = option.standardOccupancy,
            thsrRoomId = option.thsrRoomId,
            paxList = paxList
        )
    }

    /**
     * Builds the summary shown after validation. HSR_HOTEL packages list each response hotel with
     * its first option's text; other packages pair each request hotel, by index, with the response
     * hotel title at the same index.
     */
    private fun getDisplayData(
        extensionOption: TripDomesticOrderSelectPlanHotelDataManager.OptionData?,
        hotelList: List<TripDomesticOrderSelectHotelInfo>?,
        tourOptionList: List<TripDomesticOrderSelectTourOption>
    ) = TripDomesticOrderSelectPlanDisplayData(
        packageType = response.packageType,
        extensionDaysText = extensionOption?.value.orEmpty(),
        hotelList = if (response.packageType == TripDomesticOrderSelectPlanPackageType.HSR_HOTEL) {
            response.hotelList?.map { hotel: TripDomesticOrderSelectPlanHotel ->
                TripDomesticOrderSelectPlanHotelDisplay(
                    title = hotel.title,
                    content = hotel.optionList.first().value
                )
            }
        } else {
            hotelList?.mapIndexed { index, item ->
                TripDomesticOrderSelectPlanHotelDisplay(
                    title = response.hotelList?.get(index)?.title.orEmpty(),
                    content = item.optionText
                )
            }
        },
        tourOptionList = tourOptionList.mapIndexed { index, option ->
            val roomType = response.roomTypeList.firstOrNull {
                if (response.isThsr) it.thsrRoomId == option.thsrRoomId else it.roomTypeKey == option.roomTypeKey
            }
                ?: throw IllegalArgumentException("Invalid key: roomTypeKey = ${option.roomTypeKey}, thsrRoomId = ${option.thsrRoomId}")
            // roomIndex counts earlier options of the same room, so the third room of a type has
            // roomIndex 2. With availableNos 2, 2 + 1 > 2 and the request remark is shown, the
            // same rule the multi selector uses.
            val roomIndex = tourOptionList.take(index).count { prev ->
                if (response.isThsr) prev.thsrRoomId == option.thsrRoomId else prev.roomTypeKey == option.roomTypeKey
            }
            TripDomesticOrderSelectPlanTourOptionDisplay(
                optionValue = roomType.title,
                rqRemark = if (roomType.availableNos != null && (roomIndex + 1) > roomType.availableNos &&
                    roomType.rqRemark.isNotEmpty()
                ) roomType.rqRemark else "",
                rentRemark = if (option.isCarRental && roomType.rentRemark.isNotEmpty()) roomType.rentRemark else "",
                paxList = option.paxList.groupBy { it.key }.map {
                    TripDomesticOrderSelectPlanPaxDisplay(
                        key = it.key,
                        value = roomType.paxList.firstOrNull { pax -> pax.key == it.key }?.simpleTitle.orEmpty(),
                        count = it.value.size
                    )
                }
            )
        }
    )

    /**
     * Replaces the request's hotel at hotelIndex with the chosen option converted to a hotel
     * request. It returns without changes when the hotel or option key is not found; a null
     * request hotel list stays null.
     */
    private fun processNewRequest(hotelIndex: Int, key: String) {
        val hotel = response.hotelList
        val option = hotel?.get(hotelIndex)?.optionList ?: return
        val selectedOption = option.firstOrNull { it.key == key } ?: return
        val updatedList = request.hotelList?.toMutableList()
        updatedList?.set(hotelIndex, selectedOption.toHotelRequest())
        val updatedRequest = request.copy(hotelList = updatedList)
        request = updatedRequest
    }

    /**
     * Restoration is allowed only when both the extension days and every tour option in the
     * request still fit the new response.
     */
    private fun validateSelectedDataAgainstResponse(): Boolean {
        return validateExtensionDays() && validateTourOptions()
    }

    /**
     * 驗證加住天數是否符合回應資料。
     */
    private fun validateExtensionDays(): Boolean {
        // A request without extension days passes, while a request with days fails when the
        // response offers no extension option; otherwise the day count must appear among the
        // option keys.
        val requestExtensionDays = request.extensionDays ?: return true
        val responseExtensionInfo = response.extensionInfo ?: return false
        val responseOptionList = responseExtensionInfo.optionList ?: return false

        return responseOptionList.any { it.key == requestExtensionDays.toString() }
    }

    /**
     * 驗證行程選項是否符合回應資料及人數設定。
     */
    private fun validateTourOptions(): Boolean {
        // A request without tour options passes. Otherwise every option must match a room type by
        // the HSR or non-HSR key rule; any unmatched option fails the whole check.
        val requestTourOptions = request.tourOptionList ?: return true

        val validPackageList = requestTourOptions.filter { option ->
            if (response.isThsr) {
                response.roomTypeList.any { it.thsrRoomId == option.thsrRoomId }
            } else {
                response.roomTypeList.any { it.roomTypeKey == option.roomTypeKey }
            }
        }

        if (validPackageList.size != requestTourOptions.size) {
            return false
        }

        // 房型人數上限 Data Structure: Map<房型ID, Map<旅客類型, 最大人數>>
        val roomTypePaxMaxCountMap = response.roomTypeList.associate { roomType ->
            getKeyByPackageType(roomType) to roomType.paxList.associate { pax ->
                pax.key to pax.maxNos
            }
        }

        // Example: a room whose pax A has maxNos 2 accepts a requested list A, A but rejects A, A,
        // A. A pax key the room does not list also fails.
        return validPackageList.all { requestPackage ->
            val key = if (response.isThsr) {
                requestPackage.thsrRoomId
            } else {
                requestPackage.roomTypeKey
            }
            val allowedPaxForRoom = roomTypePaxMaxCountMap[key] ?: return@all false

            val requestedPaxCounts = requestPackage.paxList.groupBy { it.key }
            requestedPaxCounts.all { (paxKey, requestedList) ->
                val maxAllowed = allowedPaxForRoom[paxKey]
                maxAllowed != null && requestedList.size <= maxAllowed
            }
        }
    }

    /**
     * The key is chosen by response.isThsr: thsrRoomId for HSR responses, roomTypeKey otherwise.
     * It is the key used for selector options and people-selector map entries.
     */
    private fun getKeyByPackageType(option: TripDomesticOrderSelectPlanRoomType): String {
        if (response.isThsr) {
            return option.thsrRoomId
        }
        return option.roomTypeKey
    }
}

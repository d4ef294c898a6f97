/*
 * Runs a passenger-details form that has one section per passenger and checks the entries with the
 * server before returning them. initData builds one data manager per passenger, and each manager's
 * listener pushes its initial and changed field states to the view under that passenger's index.
 * sendFieldTypeUiEvent routes each UI event to the manager at that index. Every index-based method
 * reads paxInfoDetailList directly, so initData must run first. checkData stops at the first error
 * already on the form; otherwise it posts all passengers in lifecycleScope and either marks the
 * returned errors or finishes with the data.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPaxInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPaxInfoRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillMyPaxData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillMyPaxInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPaxInfoResponse
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.FieldTypeUiEvent
import tw.com.valrovio.model.trip.domestic.toUiState
import tw.com.valrovio.repository.StringRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderFillPaxInfoRepository
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TelephoneType
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildView

class TripDomesticOrderFillPaxInfoDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderFillPaxInfoDetailContract.View,
    private val config: Config,
    private val stringRepository: StringRepository
) : BasePresenter(), TripDomesticOrderFillPaxInfoDetailContract.Presenter {

    /**
     * Input for the screen: tourNo and both dates are copied into the check request, productIndex
     * and itemIndex are handed back unchanged in view.finish, and commonPaxList feeds the
     * saved-passenger selector.
     */
    data class Config(
        val tourNo: Int,
        val departureDate: String,
        val returnDate: String,
        val productIndex: Int,
        val itemIndex: Int,
        val commonPaxList: List<TripDomesticOrderFillMyPaxData>
    )

    private val repository = TripDomesticOrderFillPaxInfoRepository(NetworkService.tripDomesticOrderFillPaxInfoApi)

    /**
     * Holds one manager per passenger in the same order as the dataList given to initData, so a
     * paxIndex is simply a position in this list.
     */
    private val paxInfoDetailList = mutableListOf<TripDomesticOrderFillPaxInfoDetailChildDataManager>()

    override fun initData(dataList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>) {
        /**
         * Creates the detail views before any manager exists, so every listener callback that
         * targets a paxIndex has a view to update.
         */
        view.createDetailViewList(dataList.size)

        /**
         * Without this clear, a second initData call would append after the old managers and shift
         * every paxIndex.
         */
        paxInfoDetailList.clear()

        /**
         * Each listener captures its own paxIndex, so callbacks from one manager only ever update
         * that passenger's section.
         */
        dataList.forEachIndexed { paxIndex, data ->
            paxInfoDetailList.add(
                TripDomesticOrderFillPaxInfoDetailChildDataManager(
                    data = data,
                    listener = object : TripDomesticOrderFillPaxInfoDetailChildDataManager.Listener {
                        override fun onInitialized(data: TripDomesticOrderFillPaxInfoDetailChildDataManager.Data) {
                            view.initializeDetailView(
                                paxIndex = paxIndex,
                                uiState = TripDomesticOrderFillPaxInfoDetailChildView.UiState(
                                    title = data.paxLabel + " / " + data.quoteType,
                                    fieldList = data.fieldList.map {
                                        it.toUiState()
                                    }
                                )
                            )
                        }

                        override fun onFieldChanged(index: Int, fieldType: FieldTypeModel) {
                            view.updateField(
                                paxIndex = paxIndex,
                                fieldIndex = index,
                                fieldUiState = fieldType.toUiState()
                            )
                        }
                    }
                )
            )
        }

        /**
         * When some passenger has a Driver_Mark field but none is checked, the first passenger
         * owning the field is checked and all others are cleared. For example, if only passengers
         * 1 and 2 have the field and neither is checked, passenger 1 is checked and passengers 0
         * and 2 are cleared.
         */
        if (isContainDriverRemark() && isNoneDriverSelected()) {
            val driverDataManager = paxInfoDetailList.firstOrNull {
                it.fieldList.any { field -> field.key == "Driver_Mark" }
            }
            driverDataManager?.checkRadioButtonField("Driver_Mark")
            paxInfoDetailList
                .filter { it != driverDataManager }
                .forEach {
                    it.clearRadioButtonField("Driver_Mark")
                }
        }
    }

    override fun sendFieldTypeUiEvent(paxIndex: Int, fieldIndex: Int, uiEvent: FieldTypeUiEvent) {
        // paxIndex is not range-checked here, and an out-of-range index throws
        // IndexOutOfBoundsException, which the handler below does not catch.
        val dataManager = paxInfoDetailList[paxIndex]
        try {
            when (uiEvent) {
                is FieldTypeUiEvent.TextChange -> {
                    dataManager.updateTextField(fieldIndex, uiEvent.content, false)
                }

                is FieldTypeUiEvent.OptionSelect -> {
                    dataManager.updateOptionField(fieldIndex, uiEvent.selectedOption)
                }

                is FieldTypeUiEvent.OptionClick -> {
                    // OptionClick and DateClick change no data; they only ask the view to open a
                    // picker.
                    fetchOptionData(dataManager, paxIndex, fieldIndex)
                }

                is FieldTypeUiEvent.DateTextChange -> {
                    dataManager.updateDateField(fieldIndex, uiEvent.content, uiEvent.isNotifyRequired)
                }

                is FieldTypeUiEvent.DateClick -> {
                    fetchDateData(dataManager, paxIndex, fieldIndex)
                }

                is FieldTypeUiEvent.CheckboxClick -> {
                    dataManager.toggleCheckboxField(fieldIndex)
                }

                is FieldTypeUiEvent.RadioButtonClick -> {
                    // Goes through setSingleSelectedRadio so the same radio key is unchecked in
                    // every other passenger.
                    setSingleSelectedRadio(dataManager, paxIndex, fieldIndex)
                }

                is FieldTypeUiEvent.TelephoneAreaCodeChange -> {
                    dataManager.updateTelephoneField(
                        fieldIndex,
                        TelephoneType.AREA_CODE,
                        uiEvent.content,
                        false
                    )
                }

                is FieldTypeUiEvent.TelephoneNumberChange -> {
                    dataManager.updateTelephoneField(
                        fieldIndex,
                        TelephoneType.NUMBER,
                        uiEvent.content,
                        false
                    )
                }

                is FieldTypeUiEvent.TelephoneExtensionChange -> {
                    dataManager.updateTelephoneField(
                        fieldIndex,
                        TelephoneType.EXTENSION,
                        uiEvent.content,
                        false
                    )
                }
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException raised by a manager update is printed and recorded in
            // Crashlytics, then shown to the user as a generic network-error string.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().also {
                it.log("TripDomesticOrderFillPaxInfoDetailPresenter sendFieldTypeUiEvent $e")
                it.recordException(e)
            }
            view.onApiFail(
                stringRepository.getString(R.string.networkError_noApi2)
            )
        }
    }

    override fun loadCommonPaxList(paxIndex: Int) {
        val dataManager = paxInfoDetailList[paxIndex]

        // Turns the current field values into name/value pairs so they can be compared with each
        // saved passenger.
        val onViewPaxInfoList = dataManager.fieldList.toRequestList().map {
            TripDomesticOrderFillMyPaxInfo(it.dataName, it.dataValue)
        }

        view.showCommonPaxSelector(
            paxIndex = paxIndex,
            title = dataManager.data.paxLabel + " / " + dataManager.data.quoteType,
            selectedPax = config.commonPaxList.firstOrNull { commonPax ->
                onViewPaxInfoList.containsAll(commonPax.dataList)
            },
            commonPaxList = config.commonPaxList
        )
    }

    override fun selectCommonPax(paxIndex: Int, commonPax: TripDomesticOrderFillMyPaxData) {
        val dataManager = paxInfoDetailList[paxIndex]
        commonPax.dataList.forEach {
            // Copies each saved name/value into the field with that key; updateFieldByKey decides
            // what happens to names the form lacks.
            dataManager.updateFieldByKey(
                key = it.name,
                content = it.value
            )
        }
    }

    override fun checkData() {
        // Local errors win: if any visible field already shows error text, the view scrolls there
        // and nothing is sent.
        if (findFirstErrorField()) {
            return
        }

        // Built before launching, so the request holds the form as it was when checkData was
        // called.
        val request = TripDomesticOrderFillPaxInfoRequest(
            tourNo = config.tourNo,
            departureDate = config.departureDate,
            returnDate = config.returnDate,
            paxList = paxInfoDetailList.map {
                it.data.toRequest()
            }
        )

        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                onBindCheckPaxInfo(
                    paxInfoResponse = repository.checkPaxInfo(request)
                )
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs on success and on failure, so the loading indicator never stays up.
                view.stopLoading()
            }
        }
    }

    private fun onBindCheckPaxInfo(paxInfoResponse: TripDomesticOrderFillPaxInfoResponse) {
        if (paxInfoResponse.errorMark) {
            // Each returned error passenger is matched by paxLineNo, entries with no matching
            // manager are skipped, and each message is written to the field named by dataName.
            paxInfoResponse.errorPaxList.forEach { errorPax ->
                paxInfoDetailList.firstOrNull {
                    it.data.paxLineNo == errorPax.paxLineNo
                }?.also { dataManager ->
                    errorPax.errorInfo.forEach { errorInfo ->
                        dataManager.updateErrorText(
                            key = errorInfo.dataName,
                            errorText = errorInfo.errorMsg
                        )
                    }
                }
            }
            // Scrolls to the first visible error; if the server only flagged hidden fields, no
            // scroll happens and the screen stays open.
            findFirstErrorField()
        } else {
            view.finish(
                productIndex = config.productIndex,
                itemIndex = config.itemIndex,
                dataList = paxInfoDetailList.map { it.data }
            )
        }
    }

    /**
     * Scans passengers in order and fields in order, and the first visible field with non-empty
     * errorText is the result. Because forEachIndexed is inline, the return inside it exits this
     * function at once. Example: passenger 0 is clean and passenger 1 has an error at field 3, so
     * scrollToPosition(1, 3) is called and true is returned.
     */
    private fun findFirstErrorField(): Boolean {
        paxInfoDetailList.forEachIndexed { paxIndex, data ->
            data.fieldList.firstOrNull {
                it.isVisible && it.errorText.isNotEmpty()
            }?.also { field ->
                view.scrollToPosition(
                    paxIndex = paxIndex,
                    fieldIndex = data.fieldList.indexOf(field)
                )
                return true
            }
        }
        return false
    }

    private fun fetchOptionData(
        dataManager: TripDomesticOrderFillPaxInfoDetailChildDataManager,
        paxIndex: Int,
        fieldIndex: Int
    ) {
        // Requires the field at fieldIndex to be an Option; any other type throws
        // ClassCastException here.
        val field = (dataManager.fieldList[fieldIndex] as FieldTypeModel.Option)

        // 選項少於兩個時不顯示選擇器
        if (field.optionList.size < 2) {
            return
        }

        view.showOptionSelector(
            paxIndex = paxIndex,
            fieldIndex = fieldIndex,
            title = field.label,
            selectedOption = field.selectedOption,
            optionList = field.optionList
        )
    }

    private fun fetchDateData(
        dataManager: TripDomesticOrderFillPaxInfoDetailChildDataManager,
        paxIndex: Int,
        fieldIndex: Int
    ) {
        val field = (dataManager.fieldList[fieldIndex] as FieldTypeModel.Date)
        // Field content is expected as year/month/day with a four-digit year and two-digit month
        // and day.
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        try {
            val date = LocalDate.parse(field.content, formatter)
            view.showDatePicker(
                paxIndex = paxIndex,
                fieldIndex = fieldIndex,
                year = date.year,
                month = date.monthValue - 1,
                day = date.dayOfMonth
            )
        } catch (e: Exception) {
            // Any parse failure, such as empty or differently formatted content, falls back to
            // today's date, where Calendar.MONTH is already zero-based.
            val calendar = Calendar.getInstance()
            view.showDatePicker(
                paxIndex = paxIndex,
                fieldIndex = fieldIndex,
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    private fun setSingleSelectedRadio(
        dataManager: TripDomesticOrderFillPaxInfoDetailChildDataManager,
        expectedPaxIndex: Int,
        fieldIndex: Int
    ) {
        // Checks the clicked radio and gets back its key, then unchecks that key for every other
        // passenger, so at most one passenger holds each radio key.
        val key = dataManager.checkRadioButtonField(fieldIndex)
        paxInfoDetailList.withIndex().forEach {
            if (it.index != expectedPaxIndex) {
                it.value.clearRadioButtonField(key)
            }
        }
    }

    /**
     * 是否有任一旅客含 Driver_Mark 欄位
     */
    private fun isContainDriverRemark(): Boolean {
        paxInfoDetailList.forEach {
            it.fieldList.forEach { field ->
                if (field.key == "Driver_Mark") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true when no Driver_Mark field is checked, including when no passenger has the
     * field; a Driver_Mark field that is not a RadioButton never counts as checked.
     */
    private fun isNoneDriverSelected(): Boolean {
        paxInfoDetailList.forEach {
            it.fieldList.forEach { field ->
                if (field.key == "Driver_Mark") {
                    val radioButton = (field as? FieldTypeModel.RadioButton)
                    if (radioButton?.isChecked == true) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Only visible fields go into paxData, so hidden fields are never sent to the server.
     */
    private fun TripDomesticOrderFillPaxInfoDetailChildDataManager.Data.toRequest() = TripDomesticOrderFillPaxInfo(
        paxLineNo = paxLineNo,
        paxKey = paxKey,
        paxData = fieldList.filter { it.isVisible }.toRequestList()
    )
}

/*
 * Lets the user choose transport options for a domestic trip order and returns the choice to the
 * caller as an activity result. The activity is the passive view of a presenter. It reads a
 * required request and an optional earlier result from the launching intent, gives the earlier
 * result to the presenter, then asks the presenter to load data. The presenter builds the page by
 * calling the create methods. Each one appends a section to contentLayout and registers a
 * data-manager listener so the presenter can push later updates into that section, while user
 * actions in the section go straight to the presenter. Option lists open through one generic
 * bottom-sheet helper, and the confirm button packs the presenter's selected data into the result
 * intent.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTip
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderSelectTransportBinding
import tw.com.valrovio.databinding.ItemTipsListBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectTransportTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.trip.domestic.order.select.transport.TripDomesticOrderSelectTransportPresenter.TransportResult
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorView

class TripDomesticOrderSelectTransportActivity : BaseActivity(), TripDomesticOrderSelectTransportContract.View {
    private lateinit var viewBinding: ActivityTripDomesticOrderSelectTransportBinding
    /**
     * Set once in onCreate and reused on every reload, so each retry sends the same request.
     */
    private lateinit var transportRequest: TripDomesticOrderSelectTransportRequest
    /**
     * Null on a first visit. When present, it reaches the presenter before the first load starts.
     */
    private var resultData: TransportResult? = null
    /**
     * Built at construction with this activity's lifecycleScope, so the presenter's coroutines
     * follow this activity's lifecycle. It is also released explicitly in onDestroy.
     */
    private val presenter = TripDomesticOrderSelectTransportPresenter(lifecycleScope, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticOrderSelectTransportBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Animates height changes of contentLayout's children, so sections resize smoothly when
        // their content changes.
        viewBinding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // requireNotNull throws IllegalArgumentException if the extra is missing. getIntent always
        // puts this extra.
        transportRequest = requireNotNull(intent.getParcelableExtra<TripDomesticOrderSelectTransportRequest>(TRANSPORT_REQUEST_DATA))
        resultData = intent.getParcelableExtra(TRANSPORT_RESULT_DATA)

        // Must run before getApiData below, so the presenter already holds the restore data when
        // the first load starts.
        resultData?.let {
            presenter.setRestoreData(it)
        }

        viewBinding.toolBar.setOnNavigationClickListener { finish() }
        // Returns the presenter's current selection under RESULT_DATA with RESULT_OK and closes.
        // Callers read the result with the public RESULT_DATA key.
        viewBinding.confirm.setOnClickListener {
            try {
                val intent = Intent()
                intent.putExtra(RESULT_DATA, presenter.getSelectedData())
                setResult(Activity.RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("TripDomesticOrderSelectTransportActivity getSelectedData exception")
                    recordException(e)
                }
                onApiFail("")
            }
        }

        getApiData()
    }

    override fun onDestroy() {
        // Releases the presenter before the activity tears down.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Each call sets a new listener on the error view, replacing the previous one, so only one
     * reload action is bound at a time.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    /**
     * Behaves like onNetWorkError but with API_FAIL mode. Both reload paths end in getApiData
     * through onReLoad.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onReLoad() {
        getApiData()
    }

    /**
     * The single place that starts a load, used by both onCreate and reload.
     */
    private fun getApiData() {
        presenter.getTransportData(transportRequest)
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }

    override fun setPageTitle(pageTitle: String) {
        viewBinding.toolBar.setTitle(pageTitle)
    }

    /**
     * Inflates the title row attached directly to contentLayout, then one tip row per tip inside
     * its tipsLayout. Each call appends rows, so the title is not replaced.
     */
    override fun createTourNameAndTips(tourName: String, tipsList: List<TripDomesticOrderSelectTransportTip>) {
        val titleBinding = ItemTripDomesticOrderSelectTransportTitleBinding.inflate(layoutInflater, viewBinding.contentLayout, true)
        titleBinding.title.text = tourName
        titleBinding.tipsLayout.setIsShow(tipsList != null)
        tipsList?.let {
            it.forEach { tip ->
                ItemTipsListBinding.inflate(layoutInflater, titleBinding.tipsLayout, true).content.let {
                    it.text = tip.tip
                }
            }
        }
    }

    /**
     * Round trip for conditions. A row click asks the presenter for a title, the current option
     * and the option list. That data opens the bottom sheet, and the chosen option goes back
     * through selectConditionOption. The presenter reports the change through onItemSelected,
     * which updates the row text.
     */
    override fun createConditionView() {
        viewBinding.contentLayout.addView(
            TripDomesticOrderSelectTransportConditionView(this@TripDomesticOrderSelectTransportActivity).apply {
                setListener(object : TripDomesticOrderSelectTransportConditionView.Listener {
                    override fun onItemClicked(itemKey: String) {
                        // itemKey is captured in both lambdas, so the chosen option is applied to
                        // the row that was clicked.
                        presenter.getConditionOptionData(itemKey) { title, selectedOption, optionList ->
                            showFillDocumentBottomSheet(
                                title = title,
                                optionList = optionList,
                                selectedOption = selectedOption,
                                itemTextSelector = { it.value },
                            ) {
                                presenter.selectConditionOption(itemKey, it)
                            }
                        }
                    }
                })

                // Registered with set and no key, whereas time and car sections register with add
                // under a key.
                presenter.setConditionDataManagerListener(object : TripDomesticOrderSelectTransportPresenter.ConditionDataManagerListener {
                    override fun onInitialized(searchData: List<TripDomesticOrderSelectTransportConditionView.ItemUiState>) {
                        // toMutableList builds a new list, so the view does not share the
                        // presenter's list instance.
                        setInitData(searchData.toMutableList())
                    }

                    override fun onItemSelected(itemKey: String, optionText: String) {
                        setSelectedData(itemKey, optionText)
                    }

                })
            })
    }

    /**
     * Button listeners only forward to the presenter by ticket key. The counts, train class and
     * enabled state of the minus and plus buttons reach the view only through the data-manager
     * callbacks, using the same key.
     */
    override fun createTicketTypeView() {
        viewBinding.contentLayout.addView(
            TripDomesticOrderSelectTransportTicketTypeView(this).apply {
                setListener(object : TripDomesticOrderSelectTransportTicketTypeView.Listener {
                    override fun onRadioButtonClick(value: String) {
                        presenter.selectTicketTypeTrainClass(value)
                    }

                    override fun onMinusClick(key: String) {
                        presenter.minusTicketTypePax(key)
                    }

                    override fun onPlusClick(key: String) {
                        presenter.plusTicketTypePax(key)
                    }
                })
                presenter.setTicketTypeDataManagerListener(object : TripDomesticOrderSelectTransportPresenter.TicketTypeDataManagerListener {
                    override fun onTicketTypeDataInit(ticketTypeData: TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo) {
                        initView(ticketTypeData)
                    }

                    override fun onTrainClassChange(selectedTrainClass: String) {
                        updateTrainClass(selectedTrainClass)
                    }

                    override fun onCountChange(key: String, count: Int) {
                        updateTicketCount(key, count)
                    }

                    override fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean) {
                        updateMinusEnable(key, isMinusEnable)
                    }

                    override fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean) {
                        updatePlusEnable(key, isPlusEnable)
                    }
                })
            }
        )
    }

    /**
     * key identifies this time selector among others. Every presenter call and the listener
     * registration use it, so updates reach the matching view.
     */
    override fun createTimeSelectorView(key: Int) {
        viewBinding.contentLayout.addView(
            TripDomesticOrderSelectTransportTimeSelectorView(this@TripDomesticOrderSelectTransportActivity).apply {
                setListener(object : TripDomesticOrderSelectTransportTimeSelectorView.Listener {
                    // detailKey names the detail radio option that was clicked, and it is applied
                    // to this selector's key.
                    override fun onRadioButtonClick(detailKey: String) = presenter.selectTimeSelectorDetailOption(key, detailKey)
                    override fun onDeparturePlaceSelectorClick() {
                        // Opens the departure place list, titled from resources. The selection is
                        // sent back with the same selector key.
                        presenter.getTimeSelectorDeparturePlaceData(key) { selectedOption, optionList ->
                            showFillDocumentBottomSheet(
                                title = getString(R.string.departure_place),
                                optionList = optionList,
                                selectedOption = selectedOption,
                                itemTextSelector = { it.optionText },
                            ) {
                                presenter.selectTimeSelectorDeparturePlaceOption(key, it)
                            }
                        }
                    }

                    override fun onArrivalPlaceSelectorClick() {
                        // Same flow as departure, but for the destination, and it is applied
                        // through selectTimeSelectorArrivalPlaceOption.
                        presenter.getTimeSelectorArrivalPlaceData(key) { selectedOption, optionList ->
                            showFillDocumentBottomSheet(
                                title = getString(R.string.destination),
                                optionList = optionList,
                                selectedOption = selectedOption,
                                itemTextSelector = { it.optionText },
                            ) {
                                presenter.selectTimeSelectorArrivalPlaceOption(key, it)
                            }
                        }
                    }

                    // Earlier and later only ask the presenter to fetch. Results and button states
                    // come back through onInit, onEarlierEnabled, onLaterEnabled and
                    // onDetailLoadingChanged.
                    override fun onEarlierButtonClick() = presenter.getTimeSelectorEarlyData(key)
                    override fun onLaterButtonClick() = presenter.getTimeSelectorLaterData(key)
                    override fun onDepartureTimeSelectorClick() {
                        // Opens the departure time list. The chosen time returns to the presenter,
                        // which reports it through onTimeChanged.
                        presenter.getTimeSelectorTimeData(key) { selectedOption, optionList ->
                            showFillDocumentBottomSheet(
                                title = getString(R.string.departure_time),
                                optionList = optionList,
                                selectedOption = selectedOption,
                                itemTextSelector = { it.optionText },
                            ) {
                                presenter.selectTimeSelectorTimeOption(key, it)
                            }
                        }
                    }
                })

                presenter.addTimeSelectorDataManagerListener(key, object : TripDomesticOrderSelectTransportPresenter.TimeSelectorDataManagerListener {
                    override fun onInit(viewData: TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData) {
                        init(viewData)
                    }

                    override fun onDeparturePlaceChanged(text: String) {
                        setDeparturePlace(text)
                    }

                    override fun onArrivalPlaceChanged(text: String) {
                        setArrivalPlace(text)
                    }

                    // text is nullable, so the presenter can pass null to setTime.
                    override fun onTimeChanged(text: String?) {
                        setTime(text)
                    }

                    override fun onEarlierEnabled(isEnabled: Boolean) {
                        setEarlierEnabled(isEnabled)
                    }

                    override fun onLaterEnabled(isEnabled: Boolean) {
                        setLaterEnabled(isEnabled)
                    }

                    // The parameter key here is the String detail key. It shadows the Int selector
                    // key of createTimeSelectorView.
                    override fun onDetailChecked(key: String) {
                        checkRadioButton(key)
                    }

                    override fun onDetailLoadingChanged(isLoading: Boolean) {
                        setLoadingProgress(isLoading)
                    }

                })
            }
        )
    }

    /**
     * rentType keys this car section in the presenter. The view receives its click listener only
     * in onInitialized, through set. A selector click only triggers a fetch, and the presenter
     * answers with either onNormalOptionsFetched or onRentalOptionsFetched.
     */
    override fun createCarSelectorView(rentType: String) {
        viewBinding.contentLayout.addView(
            TripDomesticOrderSelectTransportCarSelectorView(this).apply {
                val viewListener = object : TripDomesticOrderSelectTransportCarSelectorView.Listener {
                    override fun onSelectorClick(type: String, rentalCarKey: String) {
                        // Only rentType and rentalCarKey go to the presenter.
                        presenter.getCarSelectorOptionData(rentType, rentalCarKey)
                    }
                }

                presenter.addCarSelectorDataManagerListener(rentType, object : TripDomesticOrderSelectTransportPresenter.CarSelectorDataManagerListener {
                    override fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorView.RentalCar) {
                        set(rentalCar, viewListener)
                    }

                    override fun onRentalCarUpdated(optionType: String, selectedItemText: String?) {
                        update(optionType, selectedItemText)
                    }

                    override fun onNormalOptionsFetched(
                        optionType: String,
                        title: String,
                        selectedOption: TripDomesticOrderSelectTransportOptionItem?,
                        optionList: List<TripDomesticOrderSelectTransportOptionItem>
                    ) {
                        // Normal options use the shared list sheet. The selection is sent back
                        // with both rentType and optionType, so the presenter can locate the
                        // field.
                        showFillDocumentBottomSheet(
                            title = title,
                            optionList = optionList,
                            selectedOption = selectedOption,
                            itemTextSelector = { it.optionText },
                        ) {
                            presenter.selectCarSelectorNormalOption(rentType, optionType, it)
                        }
                    }

                    override fun onRentalOptionsFetched(
                        optionType: String,
                        rentalStationList: List<TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation>
                    ) {
                        // A new station fragment is created for each fetch. Its list is filled
                        // only in the fragment's onViewCreated callback, since its views do not
                        // exist before then.
                        TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment().apply {
                            setListener(object : TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.Listener {
                                override fun onViewCreated() = initView(rentalStationList)

                                override fun onViewTheMapClicked(itemKey: String) {
                                    // If the presenter has no coordinate for this station key, the
                                    // click does nothing.
                                    val rentalStationCoordinate =
                                        presenter.getRentalStationCoordinate(rentType, itemKey) ?: return
                                    // Standard geo URI with a query at the coordinate. For
                                    // example, latitude 25.03 and longitude 121.56 give
                                    // "geo:0,0?q=25.03,121.56".
                                    val mapUri =
                                        Uri.parse("geo:0,0?q=${rentalStationCoordinate.latitude},${rentalStationCoordinate.longitude}")

                                    // setPackage limits the view intent to the one package named
                                    // here.
                                    this@TripDomesticOrderSelectTransportActivity.startActivity(
                                        Intent(Intent.ACTION_VIEW, mapUri).apply { setPackage("com.google.android.apps.maps") })
                                }

                                override fun onSubmitClicked(selectedItemKey: String) {
                                    // Sends the submitted station key with rentType and
                                    // optionType, matching how normal options are returned.
                                    presenter.selectCarSelectorRentalOption(
                                        rentType,
                                        optionType,
                                        selectedItemKey,
                                    )
                                }
                            })
                            // The tag is passed to supportFragmentManager when the station sheet
                            // is shown.
                            show(supportFragmentManager, "TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment")
                        }
                    }

                })
            }
        )
    }

    /**
     * target is inserted into the please_select_first format string.
     */
    override fun showSelectionRequiredToast(target: String) {
        showToast(getString(R.string.please_select_first, target))
    }

    /**
     * The presenter decides when confirming is allowed.
     */
    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        viewBinding.confirm.isEnabled = isEnabled
    }

    /**
     * The create methods only append to contentLayout, and removeAllViews removes every section at
     * once.
     */
    override fun clearAllView() {
        viewBinding.contentLayout.removeAllViews()
    }

    /**
     * Generic list picker. T is the option type, itemTextSelector supplies each row's text, and
     * onItemSelected receives the chosen item. For example, conditions display it.value, while
     * time and car options display it.optionText.
     */
    private fun <T> showFillDocumentBottomSheet(
        title: String,
        optionList: List<T>,
        selectedOption: T?,
        itemTextSelector: (T) -> String,
        onItemSelected: (T) -> Unit,
    ) {
        // A new dialog and sheet are built on each call, so no picker state carries over between
        // openings.
        BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme).let { bottomSheetDialog ->
            FillDocumentBottomSheet(context()).let { fillDocumentBottomSheet ->
                fillDocumentBottomSheet.setDocumentDataList(
                    itemList = optionList,
                    defaultTextColor = "#333333",
                    selectedTextColor = "#84329b",
                    isSelectedItem = selectedOption,
                    titleText = title,
                    itemTextSelector = itemTextSelector,
                )

                fillDocumentBottomSheet.setListener(object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                    // The sheet's listener is generic in S, so the item is cast back to T. Because
                    // of erasure, the cast is not checked at runtime. It holds because the sheet
                    // was given a List<T>.
                    override fun <S> onDocumentTypeSelected(documentType: S) {
                        @Suppress("UNCHECKED_CAST")
                        (documentType as T).let { onItemSelected(it) }
                        // Dismisses the dialog only after the callback has handed the choice to
                        // the presenter.
                        bottomSheetDialog.dismiss()
                    }
                })
                // The content is set after the list and listener are configured, then the dialog
                // is shown.
                bottomSheetDialog.setContentView(fillDocumentBottomSheet)
                bottomSheetDialog.show()
            }
        }
    }

    companion object {
        /**
         * Public so the launching screen can read the returned data from the result intent.
         */
        const val RESULT_DATA = "result_Data"
        private const val TRANSPORT_REQUEST_DATA = "transportRequest_TripDomesticOrderSelectTransportActivity"
        private const val TRANSPORT_RESULT_DATA = "transportRestoreData_TripDomesticOrderSelectTransportActivity"

        /**
         * restoreData may be null. The extra is still put, and onCreate then reads it back as
         * null, so no restore happens.
         */
        fun getIntent(
            context: Context,
            transportRequest: TripDomesticOrderSelectTransportRequest,
            restoreData: TransportResult?,
        ): Intent {
            return Intent(context, TripDomesticOrderSelectTransportActivity::class.java).apply {
                putExtra(TRANSPORT_REQUEST_DATA, transportRequest)
                putExtra(TRANSPORT_RESULT_DATA, restoreData)
            }
        }
    }
}

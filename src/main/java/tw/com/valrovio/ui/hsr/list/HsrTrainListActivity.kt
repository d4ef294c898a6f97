/*
 * Shows the train results for a search request carried in its intent and sends a picked ticket
 * card on to the next screen. onCreate unpacks the request and search data, then asks
 * HsrTrainListPresenter to load; the presenter answers through the contract View methods:
 * progress, error views, result binding, price and search check. trainListRequest is the shared
 * state: the search popup writes its fields, and reloads, the popup and ticket picks read them. A
 * picked ticket either opens HsrOrderConfirmDetailActivity or, for one journey type on the first
 * leg, relaunches this activity for the second leg with the chosen ticket carried along.
 */
package tw.com.valrovio.ui.hsr.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.hsr.HsrSearchData
import tw.com.valrovio.api.response.hsr.HsrSelectedTitle
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import tw.com.valrovio.api.response.hsr.HsrTrainPrice
import tw.com.valrovio.api.response.hsr.HsrTrainTimeTableSearchData
import tw.com.valrovio.api.response.hsr.HsrTrainTitle
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrTrainListBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hsr.order.step1.HsrOrderConfirmDetailActivity

class HsrTrainListActivity : BaseActivity(), HsrTrainListContract.View,
    HsrTicketCardCustomView.HsrTicketCardCustomViewListener,
    HsrTrainListButtonCustomView.HsrTrainListButtonCustomViewListener,
    HsrTrainListSearchCustomView.HsrTrainListSearchCustomViewListener {
    companion object {
        /**
         * Each extra key ends with the class name, which keeps it distinct from extras set by
         * other screens.
         */
        private const val HSR_TRAIN_LIST_REQUEST = "hsrTrainListRequest_HsrTrainListActivity"
        private const val HSR_SEARCH_DATA = "hsrSearchData_HsrTrainListActivity"
        private const val SELECTED_TICKET_LIST = "selectedTicketList_HsrTrainListActivity"
        /**
         * These are the values of HsrTrainListRequest.sequentialSearch that onTicketCardSelected
         * switches on; any other value makes a ticket pick finish the activity.
         */
        private const val ONE_WAY_OF_SEARCH = "3"
        private const val ROUND_OF_SECOND_SEARCH = "2"
        private const val ROUND_OF_FIRST_SEARCH = "1"

        /**
         * The request is wrapped with Parceler inside a Bundle, while the search data and selected
         * tickets go in directly as lists; onCreate, onTicketCardSelected and
         * createHsrSearchPopupWindow read them back under the same keys. selectedTicketList may be
         * null, and then no earlier ticket is carried.
         */
        fun getIntent(
            context: Context, hsrSearchData: ArrayList<HsrSearchData>,
            hsrTrainListRequest: HsrTrainListRequest,
            selectedTicketList: ArrayList<HsrTicketDetail>?
        ): Intent {
            val intent = Intent(context, HsrTrainListActivity::class.java)
            val bundle = Bundle()
            val parcelable =
                Parcels.wrap<HsrTrainListRequest>(hsrTrainListRequest)
            bundle.putParcelable(HSR_TRAIN_LIST_REQUEST, parcelable)
            intent.putExtra(HSR_SEARCH_DATA, hsrSearchData)
            intent.putExtra(SELECTED_TICKET_LIST, selectedTicketList)
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var presenter: HsrTrainListPresenter
    private lateinit var binding: ActivityHsrTrainListBinding
    private lateinit var hsrSearchData: ArrayList<HsrSearchData>
    private lateinit var trainListRequest: HsrTrainListRequest
    private lateinit var trainTitle: HsrTrainTitle
    /**
     * A new popup and content view are built each time the search popup opens; onBindTotalPrice
     * writes to searchCustomView, so it needs the popup to have been created first.
     */
    private var popupWindow: PopupWindow? = null
    private var searchCustomView: HsrTrainListSearchCustomView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsrTrainListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        presenter = HsrTrainListPresenter(lifecycleScope, this)

        // getIntent always puts this extra, so a missing list throws here.
        hsrSearchData = intent.getParcelableArrayListExtra(HSR_SEARCH_DATA)!!

        // This unwraps the Parceler wrapper that getIntent stored in the bundle.
        trainListRequest =
            Parcels.unwrap<HsrTrainListRequest>(intent.getParcelableExtra<Parcelable?>(HSR_TRAIN_LIST_REQUEST))

        binding.swipeRefreshLayout.apply {
            // The refresh spinner is cleared as soon as the reload starts, not when the results
            // come back.
            setOnRefreshListener {
                presenter.getTrainListSearchData(trainListRequest)
                isRefreshing = false
            }
        }

        binding.search.setOnClickListener {
            showSearchPopupWindow()
        }

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // This is the first load; the presenter reports back through the View callbacks below.
        presenter.getTrainListSearchData(trainListRequest)
    }

    /**
     * The empty click listener makes the overlay take taps, so views behind it can't be pressed;
     * reLoad retries the current trainListRequest.
     */
    override fun onNetWorkError() {
        binding.errorView.also {
            it.show()
            it.setOnClickListener { }
            it.setErrorMode(ErrorMode.NO_INTERNET)
            it.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@HsrTrainListActivity.onReLoad()
                }
            })
        }
    }

    /**
     * This uses the same overlay and retry as onNetWorkError, switched to API_FAIL mode.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.also {
            it.show()
            it.setOnClickListener { }
            it.setErrorMode(ErrorMode.API_FAIL)
            it.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@HsrTrainListActivity.onReLoad()
                }
            })
        }
    }

    override fun onReLoad() {
        presenter.getTrainListSearchData(trainListRequest)
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.invisible()
    }

    /**
     * trainTitle is stored first because setTitle and the search popup read it; until this runs,
     * showSearchPopupWindow returns without doing anything.
     */
    override fun onBindTrainListSearchData(searchData: HsrTrainTimeTableSearchData) {
        trainTitle = searchData.trainTitle
        setTitle()
        updateSearchList(searchData.searchTicketList)
        updateSelectedTitle(searchData.trainTitle.selectedTitle, searchData.selectedTrain)

        // The earlier/later buttons come back on every bind and show the time window sent with the
        // results.
        binding.listButton.apply {
            show()
            setListener(this@HsrTrainListActivity)
            setTime(searchData.earlierTime, searchData.laterTime)
        }
    }

    /**
     * This answers onUpdatePrice. An empty errorMessage shows the price in the popup, and any
     * other value shows the message instead.
     */
    override fun onBindTotalPrice(priceType: HsrTrainPrice) {
        if (priceType.errorMessage.isEmpty())
            searchCustomView!!.setPrice(priceType)
        else
            searchCustomView!!.setPriceErrorMessage(priceType.errorMessage)
    }

    /**
     * This is the popup's search action. It sends the check, then copies source, detail and
     * sequentialSearch into trainListRequest, so the reload in onBindCheckResult and later ticket
     * picks use the new search.
     */
    override fun onSearchTrainClick(
        source: String,
        searchData: HsrSearchData,
        searchDetail: SearchDetail,
        sequentialSearch: String
    ) {
        presenter.checkSearchRequest(HsrCheckSearchRequest(source, searchDetail))
        trainListRequest.source = source
        trainListRequest.searchDetail = searchDetail
        trainListRequest.sequentialSearch = sequentialSearch
    }

    override fun onTicketCardSelected(selected: HsrTicketDetail) {
        // The passenger counts are rebuilt from the key/value entries of
        // searchDetail.ticketNosList for the order request.
        val ticketNoList = ArrayList<HsrTicketNos>().apply {
            trainListRequest.searchDetail.ticketNosList.forEach {
                add(
                    HsrTicketNos(it.key, it.value)
                )
            }
        }

        // These are tickets chosen on earlier legs and passed through getIntent; the list may be
        // null.
        val oldList =
            intent.getParcelableArrayListExtra<HsrTicketDetail>(
                SELECTED_TICKET_LIST
            )
        val newList = ArrayList<HsrTicketDetail>()
        val onlyTargetTicket = arrayListOf(selected)

        oldList?.forEach {
            newList.add(it)
        }
        newList.add(selected)

        // Keep at most the outbound and return tickets
        if (newList.size > 2) {
            // For example, an old list [A, B] plus pick C gives [A, B, C], and removing index 0
            // leaves [B, C].
            newList.removeAt(0)
        }

        // One request holds the accumulated tickets and the other holds only the pick;
        // sequentialSearch decides which one is sent.
        val findTicketRequest = HsrOrderInitialRequest(trainListRequest.source, ticketNoList, newList)
        val onlyTargetTicketRequest = HsrOrderInitialRequest(trainListRequest.source, ticketNoList, onlyTargetTicket)

        when (trainListRequest.sequentialSearch) {
            // A one-way search confirms only the ticket just picked, ignoring any carried tickets.
            ONE_WAY_OF_SEARCH -> {
                startActivity(
                    HsrOrderConfirmDetailActivity.getIntent(
                        this,
                        onlyTargetTicketRequest,
                        trainListRequest.searchDetail
                    )
                )
            }
            // The second leg confirms the carried first-leg ticket together with this pick.
            ROUND_OF_SECOND_SEARCH -> {
                startActivity(
                    HsrOrderConfirmDetailActivity.getIntent(
                        this,
                        findTicketRequest,
                        trainListRequest.searchDetail
                    )
                )
            }
            ROUND_OF_FIRST_SEARCH -> {
                // For this journey type the first leg reopens this screen as the second-leg
                // search, with the pick as selectedTicket and newList carried as the selection.
                // The local findTicketRequest is an HsrTrainListRequest that hides the outer order
                // request of the same name.
                if (trainListRequest.searchDetail.journeyType == "來回") {
                    val findTicketRequest =
                        HsrTrainListRequest(
                            trainListRequest.source,
                            ROUND_OF_SECOND_SEARCH,
                            trainListRequest.searchDetail,
                            selected
                        )
                    startActivity(
                        getIntent(
                            this,
                            hsrSearchData,
                            findTicketRequest,
                            newList
                        )
                    )
                } else {
                    // For any other journey type the first leg goes straight to confirmation with
                    // newList.
                    startActivity(
                        HsrOrderConfirmDetailActivity.getIntent(
                            this,
                            findTicketRequest,
                            trainListRequest.searchDetail
                        )
                    )
                }
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * The popup asks for a price, and the result arrives in onBindTotalPrice.
     */
    override fun onUpdatePrice(hsrSearchPriceRequest: HsrSearchPriceRequest) {
        presenter.getTotalPrice(hsrSearchPriceRequest)
    }

    /**
     * A null or empty errorMessage passes the check: results reload with a new request copied from
     * trainListRequest's current fields and the popup closes. Otherwise the message is shown as a
     * toast and the popup stays open for correction.
     */
    override fun onBindCheckResult(checkResult: HsrTrainPrice) {
        if (checkResult.errorMessage.isNullOrEmpty()) {
            presenter.getTrainListSearchData(
                HsrTrainListRequest(
                    trainListRequest.source,
                    trainListRequest.sequentialSearch,
                    trainListRequest.searchDetail,
                    trainListRequest.selectedTicket
                )
            )
            popupWindow!!.dismiss()
        } else {
            Toast.makeText(this, checkResult.errorMessage.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSelectionUnfinished() {
        Toast.makeText(this, getString(R.string.options_not_completed_alert), Toast.LENGTH_SHORT).show()
    }

    override fun onSearchViewBackClick() {
        popupWindow!!.dismiss()
    }

    override fun onSearchViewCancelClick() {
        popupWindow!!.dismiss()
    }

    override fun onChangeTimeButtonClick(newTime: String) {
        // The progress bar shows at once, although the request itself only starts after the delay
        // below.
        showProgressBar()

        val oldSearchDetail = trainListRequest.searchDetail
        // On the return-trip search the new time replaces the end time, otherwise the start time
        val searchDetail = if (trainListRequest.sequentialSearch == ROUND_OF_SECOND_SEARCH) {
            SearchDetail(
                oldSearchDetail.journeyType,
                oldSearchDetail.searchLocationList,
                oldSearchDetail.startDate,
                oldSearchDetail.startTime,
                oldSearchDetail.endDate,
                newTime,
                oldSearchDetail.ticketNosList,
                oldSearchDetail.serviceClassKey
            )
        } else {
            SearchDetail(
                oldSearchDetail.journeyType,
                oldSearchDetail.searchLocationList,
                oldSearchDetail.startDate,
                newTime,
                oldSearchDetail.endDate,
                oldSearchDetail.endTime,
                oldSearchDetail.ticketNosList,
                oldSearchDetail.serviceClassKey
            )
        }

        // The reload is posted 500 ms later on this thread's looper. The changed searchDetail
        // lives only in this request and trainListRequest keeps the old times, so a
        // pull-to-refresh or retry searches the earlier window again.
        Handler().postDelayed({
            presenter.getTrainListSearchData(
                HsrTrainListRequest(
                    trainListRequest.source,
                    trainListRequest.sequentialSearch,
                    searchDetail,
                    trainListRequest.selectedTicket
                )
            )
        }, 500)
    }

    /**
     * This fills the bar and column headers from trainTitle and must run after trainTitle is
     * assigned.
     */
    private fun setTitle() {
        binding.bar.setTitle(trainTitle.title)
        binding.bar.setSubtitle(trainTitle.date)
        binding.classTitle.text = trainTitle.className
        binding.ticketTitle.text = trainTitle.ticketNosString
        binding.priceTitle.text = trainTitle.price.specialPrice
    }

    /**
     * The selected-ticket banner shows when any listed field of selected is non-null, and hides,
     * with separationLine2 shown in its place, when all of them are null. selected itself must be
     * non-null, or the first check throws.
     */
    private fun updateSelectedTitle(
        selectedTitle: HsrSelectedTitle,
        selected: HsrTicketDetail?
    ) {
        if (
            selected!!.journeyType != null ||
            selected.departureStation != null ||
            selected.destinationStation != null ||
            selected.trainNo != null ||
            selected.startDate != null ||
            selected.startTime != null ||
            selected.endDate != null ||
            selected.endTime != null ||
            selected.duration != null ||
            selected.trainClassName != null
        ) {
            binding.selectedLayout.show()
            binding.separationLine2.invisible()
            binding.selectedTitle.text = selectedTitle.selectedJourneyType
            binding.selectedDetail.text = selectedTitle.selectedDesc
        } else {
            binding.selectedLayout.gone()
            binding.separationLine2.show()
        }
    }

    /**
     * Old cards are removed before one HsrTicketCardCustomView is added per ticket, so repeated
     * loads don't stack cards. A null or empty list shows the failed layout, whose search-again
     * button reruns trainListRequest.
     */
    private fun updateSearchList(searchList: List<HsrTicketDetail>?) {
        if (!searchList.isNullOrEmpty()) {
            binding.searchSuccessfulLayout.show()
            binding.searchFailedLayout.gone()

            binding.searchSuccessfulLayout.removeAllViews()
            searchList.forEach {
                HsrTicketCardCustomView(this).apply {
                    setData(it)
                    setListener(this@HsrTrainListActivity)
                    binding.searchSuccessfulLayout.addView(this)
                }
            }
        } else {
            binding.searchFailedLayout.show()
            binding.searchSuccessfulLayout.gone()

            binding.listButton.show()
            binding.searchAgainButton.setOnClickListener {
                presenter.getTrainListSearchData(trainListRequest)
            }
        }
    }

    /**
     * This needs trainTitle from a completed load. A new popup is built only when none exists or
     * the last one is no longer showing, so repeated taps don't open a second popup.
     */
    private fun showSearchPopupWindow() {
        if (!::trainTitle.isInitialized) return
        if (popupWindow == null)
            createHsrSearchPopupWindow()
        else {
            if (!popupWindow!!.isShowing)
                createHsrSearchPopupWindow()
        }
    }

    private fun createHsrSearchPopupWindow() {
        searchCustomView = HsrTrainListSearchCustomView(this)

        popupWindow = PopupWindow(this).apply {
            contentView = searchCustomView
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The popup is anchored below the bar and pulled up by getDp(-55), so it overlaps the
            // bar.
            showAsDropDown(binding.bar, 0, getDp(-55))
            // The window dims to 0.6 alpha while the popup is open, and the dismiss listener sets
            // it back to 1.0.
            setDarkBackground(0.6f)
            setOnDismissListener {
                setDarkBackground(1.0f)
            }
        }

        // The search data extra is read again here, and only its first element goes to the popup,
        // so an empty list throws at first().
        val searchData = intent.getParcelableArrayListExtra<HsrSearchData>(HSR_SEARCH_DATA)
            ?: emptyList()

        searchCustomView!!.apply {
            setListener(this@HsrTrainListActivity)
            setSearchData(
                searchData.first(),
                trainListRequest.source,
                trainListRequest.sequentialSearch
            )
            setBarTitle(trainTitle)
            setSearchDetail(
                trainListRequest.searchDetail,
                trainListRequest.sequentialSearch
            )
        }
    }

    /**
     * This sets the whole activity window's alpha and adds FLAG_DIM_BEHIND; reassigning
     * window.attributes applies the change, with 1.0 fully opaque and lower values more
     * transparent.
     */
    private fun setDarkBackground(backgroundColor: Float) {
        val attributes = window.attributes
        attributes.alpha = backgroundColor
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = attributes
    }
}

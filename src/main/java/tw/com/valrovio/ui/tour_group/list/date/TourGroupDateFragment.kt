/*
 * Shows tour-group departures grouped by month in a RecyclerView, with a month tag bar that jumps
 * to each month title and follows the scroll, and handles adding and removing products from the
 * user's trace list. The presenter does the fetching and trace calls and answers through the View
 * callbacks, which feed the adapter, the tag filter and the host listener. titlePositionList maps
 * tag index to adapter position, and allPatternNoList and traceMap hold trace numbers by pattern
 * number. patternNo, tourCode and tourDate keep an action started while logged out, and
 * updateListData replays it. setListener must be called before any callback runs, since listener
 * is lateinit.
 */
package tw.com.valrovio.ui.tour_group.list.date

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.abs
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.Destination
import tw.com.valrovio.api.response.tour_group.TourGroupDateList
import tw.com.valrovio.api.response.tour_group.TourGroupListByDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSelectedDestination
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupDateBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4AddToCartEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TourGroupEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.tour_group.list.common.TourGroupTagFilterCustomView
import tw.com.valrovio.ui.tour_group.list.theme.TourGroupTag
import tw.com.valrovio.ui.tour_group.order.step1.TourGroupOrderConfirmDetailActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity
import tw.com.valrovio.util.Validation.CommonValidate

class TourGroupDateFragment : BaseFragment(), TourGroupTagFilterCustomView.TourGroupFilterTagCustomViewListener,
    TourGroupDateAdapter.TourGroupDateAdapterListener, TourGroupDateContract.View {

    /**
     * Callbacks to the host; every call goes through the lateinit listener, so none may happen
     * before setListener.
     */
    interface TourGroupDateFragmentListener {
        fun loadFail(apiFail: ErrorMode)
        fun goToLoginFromList()
        fun contactCustomerServiceBtnHide(isTagViewOpen: Boolean, isTheme: Boolean)
        fun contactCustomerServiceBtnShow(isTagViewOpen: Boolean, isTheme: Boolean)
        fun errorLayoutScrollDown()
        fun deleteTraceToTheme(patternNo: String)
        fun onFragmentIsOK(isTheme: Boolean)
        fun addTraceToTheme(patternNo: String, traceNo: String)
        fun onDetailLayoutClick(tourCode: String, tourDate: String)
        fun updateDateListStatus(accountType: String?, isSearchResultEmpty: Boolean)
        fun updateSelectedFilter(isTheme: Boolean, selectedDestination: TourGroupSelectedDestination?)
        fun updateBarRegion(selectedRegion: Destination)
        fun onSearchResultEmptyButtonClick()
        fun onFilterResultEmptyButtonClick()
    }

    companion object {
        /**
         * Speed used by the tag-jump scroller: 24 ms per inch divided by densityDpi gives ms per
         * pixel, e.g. at 480 dpi 0.05 ms per pixel, so 1000 px take about 50 ms.
         */
        private const val MILLISECONDS_PER_INCH = 24f
    }

    private lateinit var binding: FragmentTourGroupDateBinding
    private lateinit var listener: TourGroupDateFragmentListener
    private lateinit var presenter: TourGroupDatePresenter
    private lateinit var adapter: TourGroupDateAdapter
    private lateinit var tourGroupDateLayoutManager: LinearLayoutManager
    /**
     * Pattern number of a trace tap made while logged out; updateListData sends it as an add
     * request and then clears it.
     */
    private var patternNo: String? = null
    private var productName: String? = null
    /**
     * tourCode and tourDate keep an order attempt that needed login; they are cleared once the
     * order screen is started.
     */
    private var tourCode: String? = null
    private var tourDate: String? = null
    /**
     * Icon of the last tapped trace button; traceAnimation dereferences it with !!, so it must be
     * set before a trace result reaches that method.
     */
    private var traceButton: ImageView? = null
    /**
     * Index is the tag index and value is the adapter position of that month's title row, as
     * supplied by setTitleHolderPositionList.
     */
    private var titlePositionList: List<Int> = ArrayList()
    /**
     * One entry per product across all month groups, appended by setPatternNoList each time a
     * non-empty list is bound.
     */
    private val allPatternNoList: MutableList<TourGroupPatternNo> = ArrayList()
    /**
     * Pattern number to trace number from successful adds; a delete uses this entry before the
     * item's own traceNo.
     */
    private var traceMap: HashMap<String, String> = HashMap()
    private var accountType: String? = null
    /**
     * False while a tag-click smooth scroll runs; set back to true when scrolling goes idle.
     */
    private var isUserDrivenScroll = true
    /**
     * Kept so that re-binding a list removes the previous scroll listener before adding a new one,
     * leaving only one active.
     */
    private var scrollDownOrUpListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTourGroupDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setRecycleView must run before updateTitlePosition, which reads the lateinit
        // tourGroupDateLayoutManager.
        presenter = TourGroupDatePresenter(lifecycleScope, this)
        setRecycleView()
        updateTitlePosition(tourGroupDateLayoutManager)
        initSearchLoadingAnimation()
    }

    override fun onLoginSuccess() {
        listener.goToLoginFromList()
    }

    override fun onLoginFail() {
        Toast.makeText(context(), getString(R.string.login_to_add_trace), Toast.LENGTH_SHORT).show()
    }

    /**
     * The alert text is not used; the host only receives the API_FAIL mode.
     */
    override fun onApiFail(alertMsg: String) {
        listener.loadFail(ErrorMode.API_FAIL)
    }

    override fun onNetWorkError() {
        listener.loadFail(ErrorMode.NO_INTERNET)
    }

    override fun onBackgroundBlackViewShowing() {
        listener.contactCustomerServiceBtnHide(isTagViewOpen = true, isTheme = false)
    }

    override fun onBackgroundBlackViewClosing() {
        listener.contactCustomerServiceBtnShow(isTagViewOpen = false, isTheme = false)
    }

    /**
     * Jumps to the title row of the clicked month. tagPosition must be a valid index of
     * titlePositionList.
     */
    override fun onClickFilterTag(tagPosition: Int) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        val targetPosition = titlePositionList[tagPosition]
        // Example: first visible 3 and title at 40 give distance 37, which the adapter uses in
        // FAST mode to size its items for the jump.
        val distance = abs(targetPosition - currentPosition)
        adapter.setScrollMode(ScrollMode.FAST)
        adapter.calculateItemsPerNormalView(distance)
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            // SNAP_TO_START stops the scroll with the month title at the top of the list.
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = targetPosition
        // Marks the scroll as programmatic so the tag bar is told it is not user driven; the idle
        // handler in setRecycleScrollDownOrUp restores NORMAL mode.
        isUserDrivenScroll = false
        (binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }

    override fun setTitleHolderPositionList(titleHolderPositionList: MutableList<Int>) {
        titlePositionList = titleHolderPositionList
    }

    override fun onDetailLayoutClick(tourCode: String, tourDate: String) {
        listener.onDetailLayoutClick(tourCode, tourDate)
    }

    /**
     * isTraced true sends an insert request and false sends a delete. A delete takes the trace
     * number from traceMap if there is one, removing that entry, else from traceNo. When logged
     * out, the pattern number is kept and the host is sent to login.
     */
    override fun setTraceClickButton(favoriteClickButton: ImageView?, patternNo: String, traceNo: String?, productCode: String, isTraced: Boolean) {
        val isLoginSuccess = CommonValidate().checkLogin()
        if (isLoginSuccess) {
            if (isTraced) {
                val addToTraceData = ProductTraceInsertRequest("團體旅遊", patternNo)
                presenter.addToTrace(addToTraceData, patternNo)
            } else {
                val productTraceRequest = if (traceMap.containsKey(patternNo)) {
                    val noData = traceMap[patternNo]
                    val intData = noData?.toInt()
                    val requestTraceNoList = listOf(ProductTraceListItem(intData))
                    traceMap.remove(patternNo)
                    ProductTraceDeleteRequest(requestTraceNoList)
                } else {
                    // Here traceNo must be non-null text that parses as an Int, otherwise this
                    // line throws.
                    val noData = traceNo!!.toInt()
                    val requestTraceNoList = listOf(ProductTraceListItem(noData))
                    ProductTraceDeleteRequest(requestTraceNoList)
                }
                presenter.deleteTraceItem(productTraceRequest, patternNo)
            }
        } else {
            this.patternNo = patternNo
            listener.goToLoginFromList()
        }
        traceButton = favoriteClickButton
    }

    private fun setFirebaseEventForGoToOrderPage(tourCode: String?) {
        val itemName = tourCode ?: ""
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        bundle.putString("item_type", "依日期")
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_GROUP_GO_TO_ORDER_PAGE)
    }

    /**
     * Logs the analytics events first. The GA4 call is wrapped so a failure, such as a price that
     * is not an integer, goes to Crashlytics instead of stopping navigation.
     */
    override fun goToTourGroupOrder(product: TourGroupDateListProduct) {
        setFirebaseEventForGoToOrderPage(product.tourCode)
        try {
            logGA4AddToCartEvent(product)
        } catch (e: Exception) {
            val sb = "[GA4] TourGroupDateFragment logGA4AddToCartEvent -> $e"
            FirebaseCrashlytics.getInstance().apply {
                log(sb)
                recordException(e)
            }
        }
        tourCode = product.tourCode
        tourDate = product.tourDate
        val isLoginSuccess = CommonValidate().checkLogin()
        // Both a login and a non-empty accountType from the last bound list are needed; otherwise
        // tourCode and tourDate stay set so updateListData can open the order after login.
        if (isLoginSuccess && accountType.isNotNullAndNotEmpty()) {
            startActivity(TourGroupOrderConfirmDetailActivity.getIntent(context(),
                product.tourCode, product.tourDate, accountType!!, "依日期"))
            tourCode = null
            tourDate = null
        } else {
            listener.goToLoginFromList()
        }
    }

    /**
     * The schedule request's source label joins the activity's and fragment's simple class names
     * with a fixed list label.
     */
    override fun goToTourGroupSchedule(tourCode: String, tourDate: String, price: String) {
        val intent = TourGroupScheduleActivity.getIntent(context(), TourGroupScheduleRequest(
            "", tourCode, tourDate, price, null, null), "${baseActivity::class.simpleName}::${this::class.simpleName} 團體列表依日期")
        startActivity(intent)
    }

    /**
     * The isAdded check skips responses that arrive after the fragment is detached, when binding
     * and getString could not be used. Empty and error layouts are hidden before the data is
     * shown, and the host is notified last.
     */
    override fun onBindDateList(listResponse: TourGroupListByDateResponse) {
        if (isAdded) {
            accountType = listResponse.accountType
            binding.apply {
                resultEmptyLayout.gone()
                errorScrollView.gone()
            }
            setData(listResponse)
            setRecycleScrollDownOrUp()
            // A non-empty isNoData text is passed to the host as an empty-search flag, even though
            // list data was bound.
            val isNoData = listResponse.isNoData.isNotNullAndNotEmpty()
            listener.updateDateListStatus(listResponse.accountType, isNoData)
            listener.updateSelectedFilter(false, listResponse.selectedDestination)
            listResponse.selectedRegion?.let {
                listener.updateBarRegion(it)
            }
        }
    }

    /**
     * Search-empty reports true to the host and its button runs a new search; onFilterResultEmpty
     * reports false and offers a re-filter.
     */
    override fun onSearchResultEmpty(noDataMsg: String?, accountType: String?) {
        listener.updateDateListStatus(accountType, true)
        binding.resultEmptyLayout.apply {
            show()
            setButtonText(getString(R.string.search_again))
            setMsg(noDataMsg ?: "")
            setImage(R.mipmap.searching_none)
            button().setOnClickListener {
                listener.onSearchResultEmptyButtonClick()
            }
        }
        setErrorScrollView()
    }

    override fun onFilterResultEmpty(noDataMsg: String?, accountType: String?) {
        listener.updateDateListStatus(accountType, false)
        binding.resultEmptyLayout.apply {
            show()
            setButtonText(getString(R.string.re_filter))
            setMsg(noDataMsg ?: "")
            setImage(R.mipmap.searching_none)
            button().setOnClickListener {
                listener.onFilterResultEmptyButtonClick()
            }
        }
        setErrorScrollView()
    }

    /**
     * An empty message shows a generic error. One specific server message is treated as already
     * traced and plays the traced animation. Any other message is shown as it is.
     */
    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        when {
            errorMsg == "" -> Toast.makeText(context, getString(R.string.error_occurred5), Toast.LENGTH_LONG).show()
            errorMsg == "此產品已經在收藏清單中" -> traceAnimation(true)
            else -> Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    override fun onBindDeleteTraceSuccess(patternNo: String) {
        traceAnimation(false)
        deleteAllPatternNoList(patternNo)
    }

    /**
     * traceMap is updated first so that a later delete of this pattern uses the new trace number.
     */
    override fun onBindAddTraceSuccess(traceNo: String, patternNo: String) {
        traceMap[patternNo] = traceNo
        traceAnimation(true)
        addAllPatternNoList(patternNo, traceNo)
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    override fun showSearchLoadingAnimation() {
        binding.apply {
            searchLoadingLayout.show()
            animationCustomView.show()
            animationCustomView.start()
        }
    }

    override fun hideSearchLoadingAnimation() {
        binding.apply {
            searchLoadingLayout.gone()
            animationCustomView.gone()
            animationCustomView.stop()
        }
    }

    fun updateSearchData(cityText: String, rangeDate: String) {
        binding.apply {
            loadingCityText.text = cityText
            loadingDateText.text = rangeDate
        }
    }

    /**
     * The list request and onFragmentIsOK are posted 300 ms later on the main looper. The pending
     * trace add and pending order run right away, and the order check uses the accountType from
     * the previous bind.
     */
    fun updateListData(listRequest: TourGroupListRequest) {
        Handler(Looper.getMainLooper()).postDelayed({
            presenter.getDateList(listRequest)
            listener.onFragmentIsOK(false)
        }, 300L)
        if (patternNo != null) {
            updateAddOrDeleteTrace()
            patternNo = null
        }
        // Opens the order that was kept before login, then clears all three fields so it is not
        // opened again.
        if (tourCode != null && tourDate != null && accountType.isNotNullAndNotEmpty()) {
            startActivity(TourGroupOrderConfirmDetailActivity.getIntent(context(),
                tourCode!!, tourDate!!, accountType!!, "依日期"))
            tourCode = null
            tourDate = null
            accountType = null
        }
    }

    fun getFilteredList(filteredListRequest: TourGroupListFilterRequest) {
        Handler(Looper.getMainLooper()).postDelayed({
            presenter.getFilteredDateList(filteredListRequest)
        }, 300L)
    }

    fun setListener(listener: TourGroupDateFragmentListener) {
        this.listener = listener
    }

    /**
     * Does nothing for a null or empty list. Scrolls to the top before swapping the data, so the
     * first month title is in view.
     */
    fun setData(listResponse: TourGroupListByDateResponse) {
        if (listResponse.list.isNotNullAndNotEmpty()) {
            binding.recyclerView.scrollToPosition(0)
            adapter.setData(listResponse)
            adapter.setListener(this)
            // One tag per month group, taken from yearMonth, with null shown as an empty string.
            val list: MutableList<String> = ArrayList()
            listResponse.list!!.forEach {
                list.add(it.yearMonth.orEmpty())
            }
            setTagFilterLayout(TourGroupDateTagData(getString(R.string.departure_month), list))
            setPatternNoList(listResponse.list!!)
        }
    }

    /**
     * Flattens every product of every month group into allPatternNoList with its current trace
     * number.
     */
    private fun setPatternNoList(titleList: List<TourGroupDateList>) {
        titleList.forEach { parent ->
            parent.list.forEach {
                allPatternNoList.add(TourGroupPatternNo(it.patternNo, it.traceNo))
            }
        }
    }

    fun closeTagExpandView() {
        binding.tagFilter.closeTagExpandView()
    }

    fun addTraceToDate(patternNo: String, traceNo: String) {
        adapter.addTraceProduct(patternNo, traceNo)
    }

    fun deleteTraceToDate(patternNo: String) {
        adapter.deleteTraceProduct(patternNo)
    }

    /**
     * The tag bar is shown only for two or more months. The loop sets it up on the first non-null
     * entry and returns, so setup runs once; in all other cases the bar and divider are hidden,
     * e.g. a single month.
     */
    private fun setTagFilterLayout(tagData: TourGroupDateTagData) {
        val isTagDataListNotEmpty = tagData.tagList.isNotNullAndNotEmpty()
        if (tagData.tagList.size > 1 && isTagDataListNotEmpty) {
            tagData.tagList.forEach {
                if (it != null) {
                    binding.dividerLayout.show()
                    // The whole month list goes in as one TourGroupTag with an empty title.
                    val list = listOf(TourGroupTag("", tagData.tagList))
                    binding.tagFilter.apply {
                        show()
                        setData(tagData.title, list, false)
                        setBackgroundBlackView(binding.blackView)
                        setBlackViewClick()
                        setListener(this@TourGroupDateFragment)
                    }
                    return
                }
            }
        }
        binding.apply {
            tagFilter.gone()
            dividerLayout.gone()
        }
    }

    private fun setRecycleScrollDownOrUp() {
        scrollDownOrUpListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy greater than 0 hides the customer-service button. dy of 0 or less shows it
                // and turns off adapter analytics events.
                if (dy > 0) {
                    listener.contactCustomerServiceBtnHide(isTagViewOpen = false, isTheme = false)
                } else {
                    listener.contactCustomerServiceBtnShow(isTagViewOpen = false, isTheme = false)
                    adapter.setFirebaseEventEnabled(false)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adapter analytics events stay enabled only while the user drags; flings,
                // settling and idle turn them off.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.setFirebaseEventEnabled(true)
                } else {
                    adapter.setFirebaseEventEnabled(false)
                }
                // When a tag-driven scroll comes to rest, the adapter goes back to NORMAL mode and
                // rebinds all rows, so rows laid out in FAST mode are redrawn.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isUserDrivenScroll) {
                    isUserDrivenScroll = true
                    adapter.setScrollMode(ScrollMode.NORMAL)
                    adapter.notifyDataSetChanged()
                }
            }
        }.also { scrollDownOrUpListener = it })
    }

    private fun setRecycleView() {
        adapter = TourGroupDateAdapter(context())
        adapter.setListener(this)
        tourGroupDateLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = tourGroupDateLayoutManager
            adapter = this@TourGroupDateFragment.adapter
        }
    }

    /**
     * Registered once from onViewCreated and reads titlePositionList on every scroll, so it
     * follows whichever list was bound last.
     */
    private fun updateTitlePosition(layoutManager: LinearLayoutManager) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val totalScrollRange = binding.recyclerView.computeVerticalScrollRange()
                val currentScrollY = binding.recyclerView.computeVerticalScrollOffset()
                val heightDiff = currentScrollY + binding.recyclerView.computeVerticalScrollExtent()
                // Select the tag of the last month title at or above the reference position
                val curPosition = when {
                    // offset plus extent at or past the range means the list is at its bottom. The
                    // last visible row is then used, so the last month can be selected even if its
                    // title never reaches the top. Example: titles [0, 12, 30], last visible 35
                    // gives index 2.
                    heightDiff >= totalScrollRange -> {
                        titlePositionList.indexOfLast { it <= lastCompletelyVisiblePosition }
                    }
                    // Example: titles [0, 12, 30] and first visible 15 give index 1. indexOfLast
                    // returns -1 when no title is at or above the position.
                    firstCompletelyVisiblePosition != 0 -> {
                        titlePositionList.indexOfLast { it <= firstCompletelyVisiblePosition }
                    }
                    else -> 0
                }
                binding.tagFilter.updateTagOnScroll(curPosition, isUserDrivenScroll)
            }
        })
    }

    /**
     * Four single-frame steps, each shown for 6000 ms with a delay of 0.
     */
    private fun initSearchLoadingAnimation() {
        val drawableIdList = listOf(
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_01),
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_02),
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_03),
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_04),
        )
        binding.animationCustomView.init(
            drawableIdList,
            0,
            listOf(6000L, 6000L, 6000L, 6000L),
            listOf(0L, 0L, 0L, 0L)
        )
    }

    /**
     * The same pattern can appear in several month groups, so every matching entry loses its trace
     * number. Theme and adapter are updated only when contains finds an equal entry with a null
     * trace number.
     */
    private fun deleteAllPatternNoList(patternNo: String) {
        allPatternNoList.forEach {
            if (it.patternNo == patternNo) it.TraceNo = null
        }
        if (allPatternNoList.contains(TourGroupPatternNo(patternNo, null))) {
            listener.deleteTraceToTheme(patternNo)
            adapter.deleteTraceProduct(patternNo)
        }
    }


    /**
     * Same as the delete case, but sets the new trace number and then tells the theme list and
     * this adapter.
     */
    private fun addAllPatternNoList(patternNo: String, traceNo: String) {
        allPatternNoList.forEach {
            if (it.patternNo == patternNo) it.TraceNo = traceNo
        }
        if (allPatternNoList.contains(TourGroupPatternNo(patternNo, traceNo))) {
            listener.addTraceToTheme(patternNo, traceNo)
            adapter.addTraceProduct(patternNo, traceNo)
        }
    }

    /**
     * patternNo must be non-null here; updateListData checks it before calling.
     */
    private fun updateAddOrDeleteTrace() {
        val addToTraceData = ProductTraceInsertRequest("團體旅遊", patternNo!!)
        presenter.addToTrace(addToTraceData, patternNo!!)
    }

    /**
     * The icon and toast change only when the 150 ms scale animation ends, on the button stored in
     * traceButton.
     */
    private fun traceAnimation(isTraced: Boolean) {
        val animation = scaleAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {}
            override fun onAnimationRepeat(anim: Animation?) {}
            override fun onAnimationEnd(anim: Animation?) {
                if (isTraced) {
                    traceButton!!.setImageResource(R.drawable.vc_favorite)
                    Toast.makeText(context, getString(R.string.added_product_trace), Toast.LENGTH_SHORT).show()
                } else {
                    traceButton!!.setImageResource(R.drawable.vc_no_favorite_trans)
                    Toast.makeText(context, getString(R.string.success_to_delete), Toast.LENGTH_SHORT).show()
                }
            }
        })
        traceButton!!.startAnimation(animation)
    }

    /**
     * Grows from 100% to 110% about the view's centre in 150 ms, with no reverse step.
     */
    private fun scaleAnimation(): ScaleAnimation {
        return ScaleAnimation(
            1.0f, 1.1f,
            1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 150
        }
    }

    /**
     * scrollY smaller than oldScrollY means the user moved back toward the top, and only then is
     * the host notified. Each call replaces the earlier scroll listener.
     */
    private fun setErrorScrollView() {
        binding.errorScrollView.apply {
            show()
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY < oldScrollY) {
                    listener.errorLayoutScrollDown()
                }
            })
        }
    }

    /**
     * Slashes are removed from the date, giving one run of digits. Commas are removed from the
     * price, e.g. 12,900 becomes 12900. toInt throws on any other non-digit text, and
     * goToTourGroupOrder catches it.
     */
    private fun logGA4AddToCartEvent(product: TourGroupDateListProduct) {
        GA4AddToCartEvent(
            null,
            product.currency,
            listOf(
                GA4TourGroupEventItem(
                    product.patternNo,
                    product.tourName,
                    product.itemBrand,
                    product.itemCategory,
                    product.lineCodeAndName,
                    product.regionCodeAndName,
                    product.departureCity,
                    product.tourDate.replace("/", ""),
                    null,
                    product.itemType,
                    null,
                    product.price.replace(",", "").toInt(),
                    product.tourCode,
                    null,
                    null,
                    null,
                    null
                )
            )
        ).logEvent(requireContext().applicationContext)
    }
}

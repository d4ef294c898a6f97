/*
 * A fragment that shows tour products grouped by region and theme, with a tag filter that jumps to
 * sections and a heart button on each product that adds or removes a trace through the presenter.
 * The host calls setListener first, then updateListData or getFilteredList. These start presenter
 * requests after a short delay, and the presenter answers through the View callbacks here, which
 * fill the adapter and tag filter or show empty and error layouts. State shared across calls
 * includes traceMap (trace numbers from adds made here), traceButton (the last heart tapped, which
 * receives the animation) and patternNo (a trace held back until login). Header row positions come
 * from the adapter through setTitleHolderPositionList and tie tag clicks and scrolling together.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.Destination
import tw.com.valrovio.api.response.tour_group.TourGroupByTheme
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSelectedDestination
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupThemeBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.HeaderItemDecoration
import tw.com.valrovio.ui.tour_group.list.common.TourGroupTagFilterCustomView
import tw.com.valrovio.ui.tour_group.list.date.TourGroupPatternNo
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Serves as the hub between three parties: the tag filter view and the adapter call in as
 * listeners, and the presenter calls in through the contract's View side.
 */
class TourGroupThemeFragment : BaseFragment(), TourGroupTagFilterCustomView.TourGroupFilterTagCustomViewListener, TourGroupThemeAdapter.TourGroupThemeAdapterListener, TourGroupThemeContract.View {
    /**
     * Every call made from this fragment passes true for the isTheme arguments and for
     * updateSelectedFilter's first argument.
     */
    interface TourGroupThemeFragmentListener {
        fun loadFail(apiFail: ErrorMode)
        fun contactCustomerServiceBtnHide(isTagViewOpen: Boolean, isTheme: Boolean)
        fun contactCustomerServiceBtnShow(isTagViewOpen: Boolean, isTheme: Boolean)
        fun onFilterResultEmptyButtonClick()
        fun onSearchResultEmptyButtonClick()
        fun onMoreButtonClick(patternNo: String)
        fun goToLoginFromList()
        fun onFragmentIsOK(isTheme: Boolean)
        fun updateBarRegion(selectedRegion: Destination)
        fun errorLayoutScrollDown()
        fun updateThemeListStatus(accountType: String?, isSearchResultEmpty: Boolean)
        fun updateSelectedFilter(isTheme: Boolean, selectedDestination: TourGroupSelectedDestination?)
        fun deleteTraceToDate(patternNo: String)
        fun addTraceToDate(patternNo: String, traceNo: String)
    }
    /**
     * Holds a product whose trace was asked for while logged out; updateListData replays the add
     * and then clears it.
     */
    private var patternNo: String? = null
    private var productName: String? = null
    /**
     * Kept so the next bind can remove this listener before adding a new one.
     */
    private var scrollDownOrUpListener: RecyclerView.OnScrollListener? = null
    lateinit var v: FragmentTourGroupThemeBinding
    lateinit var adapter: TourGroupThemeAdapter
    private lateinit var presenter: TourGroupThemeContract.Presenter
    private lateinit var tourGroupThemeLayoutManager: LinearLayoutManager
    /**
     * The heart most recently tapped; traceAnimation always animates this button, whichever
     * request the presenter is answering.
     */
    var traceButton: ImageView? = null
    private lateinit var listener: TourGroupThemeFragmentListener
    /**
     * Maps patternNo to the traceNo returned by adds made in this fragment; a delete checks it
     * before the adapter's traceNo.
     */
    private val traceMap = HashMap<String, String>()
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Appended to on every bind by setPatternNoList; nothing here clears it.
     */
    private val allPatternNoList: MutableList<TourGroupPatternNo> = ArrayList()
    /**
     * Adapter positions of header rows; entry i belongs to tag i in the filter.
     */
    var titlePositionList: List<Int> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        v = FragmentTourGroupThemeBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets lifecycleScope, so its coroutines stop with the fragment.
        // setRecycleView must run before updateTitlePosition because it creates the layout
        // manager, and setStartForResult registers here, before the fragment starts, as AndroidX
        // requires.
        presenter = TourGroupThemePresenter(lifecycleScope, this)
        initSearchLoadingAnimation()
        setRecycleView()
        updateTitlePosition(tourGroupThemeLayoutManager)
        setStartForResult()
    }

    /**
     * After login the host is asked to continue its login flow from the list.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        listener.goToLoginFromList()
    }

    override fun onLoginFail() {
        super.onLoginFail()
        Toast.makeText(context(), getString(R.string.login_to_add_trace), Toast.LENGTH_SHORT).show()
    }

    /**
     * The alert text is dropped, and the host shows its own API error layout.
     */
    override fun onApiFail(alertMsg: String) {
        listener.loadFail(ErrorMode.API_FAIL)
    }

    override fun onNetWorkError() {
        listener.loadFail(ErrorMode.NO_INTERNET)
    }

    /**
     * Reports true for isSearchResultEmpty, and the button starts a new search; unlike
     * onFilterResultEmpty, the progress bar is left as it is.
     */
    override fun onSearchResultEmpty(noDataMsg: String?, accountType: String?) {
        listener.updateThemeListStatus(accountType, true)
        v.resultEmptyLayout.apply {
            show()
            setButtonText(getString(R.string.search_again))
            setImage(R.mipmap.searching_none)
            setMsg(noDataMsg ?: "")
            button().setOnClickListener {
                listener.onSearchResultEmptyButtonClick()
            }
        }
        setErrorScrollView()
    }

    /**
     * Reports false for isSearchResultEmpty, and the button sends the user back to the filter.
     */
    override fun onFilterResultEmpty(noDataMsg: String?, accountType: String?) {
        listener.updateThemeListStatus(accountType, false)
        v.resultEmptyLayout.apply {
            show()
            setButtonText(getString(R.string.re_filter))
            setMsg(noDataMsg ?: "")
            setImage(R.mipmap.searching_none)
            button().setOnClickListener {
                listener.onFilterResultEmptyButtonClick()
            }
        }
        setErrorScrollView()
        hideProgressBar()
    }

    /**
     * The isAdded check skips replies that arrive after the fragment is detached, when getString
     * and the binding can't be used. Empty and error layouts are hidden before the new data and
     * scroll listeners are set.
     */
    override fun onBindThemeData(listResponse: TourGroupKeywordAndThemeListResponse) {
        if (isAdded) {
            v.resultEmptyLayout.gone()
            v.errorScrollView.gone()
            setData(listResponse)
            setRecycleScrollDownOrUp()

            // isSearchResultEmpty is true when the response carries a non-empty noData message.
            listener.updateThemeListStatus(listResponse.accountType, listResponse.noData.isNotNullAndNotEmpty())

            updateTitlePosition(tourGroupThemeLayoutManager)

            listener.updateSelectedFilter(true, listResponse.selectedDestination)
            // The bar region is only updated when the response names one.
            if (listResponse.selectedRegion != null) {
                listener.updateBarRegion(listResponse.selectedRegion!!)
            }
        }
    }

    /**
     * An empty message gives a generic error toast. The one fixed server text compared here is
     * treated as already traced, so the heart fills as if the add had worked. Any other message is
     * shown as it is.
     */
    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        if (errorMsg == "") {
            Toast.makeText(context, getString(R.string.error_occurred5), Toast.LENGTH_LONG).show()
        } else if (errorMsg == "此產品已經在收藏清單中") {
            traceAnimation(true)
        } else {
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The traceMap entry was already removed when the delete was sent, so this only animates and
     * tells the host to mirror the change in the date list.
     */
    override fun onBindDeleteTraceSuccess(patternNo: String) {
        traceAnimation(false)
        listener.deleteTraceToDate(patternNo)
    }

    /**
     * Storing the traceNo lets a later delete of the same product in this session use the number
     * the server just gave.
     */
    override fun onBindAddTraceSuccess(patternNo: String, traceNo: String) {
        traceMap[patternNo] = traceNo
        traceAnimation(true)
        listener.addTraceToDate(patternNo, traceNo)
    }

    override fun showProgressBar() {
        v.progressBar.show()
    }

    override fun hideProgressBar() {
        v.progressBar.gone()
    }

    /**
     * The animation view is shown before start is called so its frames are visible.
     */
    override fun showSearchLoadingAnimation() {
        v.searchLoadingLayout.show()
        v.animationCustomView.show()
        v.animationCustomView.start()
    }

    override fun hideSearchLoadingAnimation() {
        v.searchLoadingLayout.gone()
        v.animationCustomView.gone()
        v.animationCustomView.stop()
    }

    override fun onMoreButtonClick(patternNo: String) {
        listener.onMoreButtonClick(patternNo)
    }

    /**
     * Called by the adapter once it knows where its header rows sit.
     */
    override fun setTitleHolderPositionList(titleHolderPositionList: MutableList<Int>) {
        this.titlePositionList = titleHolderPositionList
    }

    /**
     * isTraced is the state the user wants: true adds, false removes. The analytics event is
     * logged before the login check, so it is logged when logged out too. A delete takes its
     * traceNo from traceMap first and falls back to the adapter's traceNo; with neither, no
     * request is sent and no animation plays. For example, after adding P1 here with traceNo 55,
     * tapping again sends a delete for 55 and drops P1 from the map. traceButton is stored in
     * every case.
     */
    override fun setTraceClickButton(
        favoriteClickButton: ImageView,
        patternNo: String,
        traceNo: String?,
        productName: String,
        isTraced: Boolean,
    ) {
        setFirebaseEventForHeartClick(patternNo, isTraced)
        val isLogin = CommonValidate().checkLogin()
        if (isLogin) {
            if (isTraced) {
                val dataRequestValue =
                    ProductTraceInsertRequest("團體旅遊", patternNo)
                presenter.addToTrace(dataRequestValue, patternNo)
            } else {
                var request: ProductTraceDeleteRequest? = null
                if (traceMap.containsKey(patternNo)) {
                    val traceKey = traceMap[patternNo]
                    request = ProductTraceDeleteRequest(productTraceList = listOf(ProductTraceListItem(traceKey?.toInt())))
                    traceMap.remove(patternNo)
                } else if (traceNo != null) {
                    request = ProductTraceDeleteRequest(productTraceList = listOf(ProductTraceListItem(traceNo.toInt())))
                }
                request?.let { presenter.deleteTraceItem(it, patternNo) }
            }
        } else {
            // Remembered so updateListData can add this trace once the list reloads after login.
            this.patternNo = patternNo
            listener.goToLoginFromList()
        }
        this.traceButton = favoriteClickButton
    }

    /**
     * Opens the schedule screen with only patternNo and price filled in. The visit label joins the
     * activity's class name, this fragment's class name and a fixed label, and the screen's result
     * comes back to the launcher set in setStartForResult.
     */
    override fun onTourProductClick(patternNo: String, price: String) {
        val dataRequest = TourGroupScheduleRequest(patternNo, "", "", price, null, null)
        val screenName = this::class.simpleName
        val visitScreen = "${baseActivity::class.simpleName}::$screenName 團體列表依主題"
        val intent = TourGroupScheduleActivity.getIntent(context(), dataRequest, visitScreen)
        startForResult.launch(intent)
    }

    /**
     * The black overlay appears while the tag view is open, so the host hides the contact button
     * with isTagViewOpen true.
     */
    override fun onBackgroundBlackViewShowing() {
        listener.contactCustomerServiceBtnHide(true, true)
    }

    override fun onBackgroundBlackViewClosing() {
        listener.contactCustomerServiceBtnShow(false, true)
    }

    /**
     * The tag index picks a header row from titlePositionList, and the offset of one title height
     * puts that row just below the sticky header. Example: with [0, 7, 15], tag 1 scrolls row 7 to
     * getTitleHeight() pixels from the top. tagPosition must be below the list's size.
     */
    override fun onClickFilterTag(tagPosition: Int) {
        val recyclerPosition: Int = titlePositionList[tagPosition]
        val linearLayoutManager = v.recyclerView.layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(recyclerPosition, adapter.getTitleHeight())
    }

    /**
     * The request is posted 300 ms later on the main looper, but a pending trace is sent at once.
     * patternNo is cleared only after updateAddOrDeleteTrace reads it, so the trace is sent once.
     */
    fun updateListData(listRequest: TourGroupListRequest) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            presenter.getThemeList(listRequest)
            listener.onFragmentIsOK(true)
        }, 300)
        if (patternNo != null) {
            updateAddOrDeleteTrace()
            patternNo = null
        }
    }

    fun updateSearchData(city: String, date: String) {
        v.loadingCityText.text = city
        v.loadingDateText.text = date
    }

    /**
     * Uses the same 300 ms delay as updateListData but doesn't call onFragmentIsOK.
     */
    fun getFilteredList(filteredListRequest: TourGroupListFilterRequest) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            presenter.getFilteredThemeList(filteredListRequest)
        }, 300)
    }

    /**
     * Must be called before any list request or user action, since listener is lateinit and every
     * callback uses it.
     */
    fun setListener(listener: TourGroupThemeFragmentListener) {
        this.listener = listener
    }

    fun closeTagExpandView() {
        v.tagFilter.closeTagExpandView()
    }

    /**
     * Keeps this list's hearts in step with trace changes made elsewhere.
     */
    fun addTraceProduct(patternNo: String, traceNo: String) {
        adapter.addTraceProduct(patternNo, traceNo)
    }

    fun deleteTraceToTheme(patternNo: String) {
        adapter.deleteTraceProduct(patternNo)
    }

    /**
     * The event type follows isTraced, and item_name carries the patternNo.
     */
    private fun setFirebaseEventForHeartClick(itemName: String, isTraced: Boolean) {
        val event =
            if (isTraced) OtherEvent.APP_GROUP_TRACE_CLICK else OtherEvent.APP_GROUP_TRACE_CLICK_CANCEL
        val payload = Bundle()
        payload.putString("item_name", itemName)
        payload.putString("item_type", "依主題")
        FirebaseAnalyticManager.setLogEvent(requireContext(), payload, event)
    }

    /**
     * Runs only when both noData and themeList are non-null; if not, the list and tags keep their
     * old content. It scrolls to the top before the new data is set, then builds one tag group per
     * region from the theme names of its subjects. Example: region A with themes x and y and
     * region B with theme z give groups A:[x, y] and B:[z].
     */
    private fun setData(listResponse: TourGroupKeywordAndThemeListResponse) {
        if (listResponse.noData != null) {
            if (listResponse.themeList != null) {
                v.recyclerView.scrollToPosition(0)
                adapter.setListener(this)
                adapter.setData(listResponse)
                val tagTitle = getString(R.string.trip_theme)
                val tagThemeList: MutableList<TourGroupTag> = ArrayList()
                val tagList: MutableList<MutableList<String>> = ArrayList()
                for ((index, value) in listResponse.themeList.withIndex()) {
                    val themeTagNameList: MutableList<String> = ArrayList()
                    for (subject in value.subjectList) {
                        themeTagNameList.add(subject.theme)
                    }
                    // The index always equals the list's current size, so this add appends.
                    tagList.add(index, themeTagNameList)
                    val tagName = value.regionName
                    tagThemeList.add(index, TourGroupTag(tagName, tagList[index]))
                }
                setTagFilterLayout(TourGroupThemeTagData(tagTitle, tagThemeList))
                setPatternNoList(listResponse.themeList)
            }
        }
    }

    /**
     * Flattens region, subject, departure and tour into one patternNo and traceNo entry per tour.
     */
    private fun setPatternNoList(themeList: List<TourGroupByTheme>) {
        for (region in themeList) {
            for (subject in region.subjectList) {
                for (departure in subject.departureList) {
                    for (tour in departure.tourList) {
                        allPatternNoList.add(TourGroupPatternNo(
                            patternNo = tour.patternNo.toString(),
                            TraceNo = tour.traceNo,
                        ))
                    }
                }
            }
        }
    }

    /**
     * The old listener is removed first so only one direction listener is attached. A dy above
     * zero hides the contact button; zero or below shows it and turns adapter analytics off. Only
     * the dragging state turns analytics on, and every other state turns them off.
     */
    private fun setRecycleScrollDownOrUp() {
        scrollDownOrUpListener?.let { v.recyclerView.removeOnScrollListener(it) }
        v.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    listener.contactCustomerServiceBtnHide(false, true)
                } else {
                    listener.contactCustomerServiceBtnShow(false, true)
                    adapter.setFirebaseEventEnabled(false)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        adapter.setFirebaseEventEnabled(true)
                    }
                    else -> {
                        adapter.setFirebaseEventEnabled(false)
                    }
                }
            }
        }.also { scrollDownOrUpListener = it })
    }

    /**
     * The icon and toast change only in onAnimationEnd, so the heart switches after the 150 ms
     * pulse. traceButton must already be set by setTraceClickButton.
     */
    private fun traceAnimation(isTraced: Boolean) {
        val scaleAnimation = scaleAnimation()
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (isTraced) {
                    traceButton!!.setImageResource(R.drawable.vc_favorite)
                    Toast.makeText(context, getString(R.string.added_product_trace), Toast.LENGTH_SHORT).show()
                } else {
                    traceButton!!.setImageResource(R.drawable.vc_no_favorite_trans)
                    Toast.makeText(context, getString(R.string.success_to_delete), Toast.LENGTH_SHORT).show()
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        traceButton!!.startAnimation(scaleAnimation)
    }

    /**
     * Grows from 1.0 to 1.1 on both axes around the view's centre (pivot 0.5 relative to itself);
     * with no fill-after, the view goes back to its normal size afterwards.
     */
    private fun scaleAnimation(): ScaleAnimation {
        val animationTime: Long = 150
        val scaleAnimation = ScaleAnimation(
            (1).toFloat(),
            1.1f,
            (1).toFloat(),
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = animationTime
        return scaleAnimation
    }

    /**
     * Counts theme names across all regions, and the filter shows only when there are more than
     * one. Example: one region with one theme gives 1, so the filter and divider are hidden; two
     * regions with one theme each give 2, so both show.
     */
    private fun setTagFilterLayout(tagData: TourGroupThemeTagData) {
        val themeList: MutableList<String> = ArrayList()
        for (cityTags in tagData.tagList) {
            for (themeName in cityTags.tag) {
                themeList.add(themeName)
            }
        }
        val tagSize = themeList.size
        if (tagSize > 1 && tagData.tagTitle.isNotNullAndNotEmpty() && tagData.tagList.isNotNullAndNotEmpty()) {
            v.dividerLayout.show()
            v.tagFilter.apply {
                show()
                setData(
                    tagTitle = tagData.tagTitle,
                    tagGroupList = tagData.tagList,
                    isNeedTitle = true,
                )
                // The filter gets the shared black overlay and reports to this fragment, which
                // forwards overlay changes and tag clicks.
                setBackgroundBlackView(this@TourGroupThemeFragment.v.blackView)
                setBlackViewClick()
                setListener(this@TourGroupThemeFragment)
            }
        } else {
            v.tagFilter.gone()
            v.dividerLayout.gone()
        }
    }

    /**
     * Rows of view type 1 are drawn as sticky headers by the decoration, without fading.
     */
    private fun setRecycleView() {
        adapter = TourGroupThemeAdapter(context())
        tourGroupThemeLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        v.recyclerView.layoutManager = tourGroupThemeLayoutManager
        v.recyclerView.adapter = adapter

        v.recyclerView.run {
            addItemDecoration(
                HeaderItemDecoration(
                    parent = this,
                    shouldFadeOutHeader = false,
                ) { itemPosition: Int ->
                    this@TourGroupThemeFragment.adapter.getItemViewType(itemPosition) == 1
                }
            )
        }
    }

    /**
     * Works out which header the top of the list belongs to and moves the tag selection to match.
     * When the first visible row's bottom is within title height plus 50 px, that row is nearly
     * gone, so the next row counts. Example: title height 100 and row 6 with bottom 120 (at most
     * 150) give 7; with [0, 7, 15] that selects tag 1.
     */
    private fun updateTitlePosition(layoutManager: LinearLayoutManager) {
        v.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleViewPosition = layoutManager.findFirstVisibleItemPosition()
                val view: View? = layoutManager.getChildAt(0)
                val bottom: Int = view?.bottom ?: 0
                val totalItemCount = v.recyclerView.computeVerticalScrollRange()
                val firstVisibleItemPosition = v.recyclerView.computeVerticalScrollOffset()
                val lastVisibleItemCount = v.recyclerView.computeVerticalScrollExtent()
                val headerPosition = if (bottom <= adapter.getTitleHeight() + 50) {
                    firstVisibleViewPosition + 1
                } else {
                    firstVisibleViewPosition
                }
                // Only header rows appear in titlePositionList. When the chosen row is not a
                // header, the tag selection stays as it was unless the list is at its end.
                val index = titlePositionList.indexOf(headerPosition)
                if (index == -1 && !(firstVisibleItemPosition + lastVisibleItemCount >= totalItemCount && titlePositionList.isNotEmpty())) {
                    return
                }
                // When offset plus extent reaches the scroll range, the last tag is selected even
                // if its header never reached the top.
                if (firstVisibleItemPosition + lastVisibleItemCount >= totalItemCount) { // 到底部
                    v.tagFilter.updateTagOnScroll(titlePositionList.lastIndex)
                } else {
                    v.tagFilter.updateTagOnScroll(index)
                }
            }
        })
    }

    /**
     * Adds the trace held back during login; it reads patternNo with !!, so only call it while
     * patternNo is set.
     */
    private fun updateAddOrDeleteTrace() {
        val dataRequestValue =
            ProductTraceInsertRequest("團體旅遊", patternNo!!)
        presenter.addToTrace(dataRequestValue, patternNo!!)
    }

    /**
     * The host is told each time the error layout's scroll offset goes down.
     */
    private fun setErrorScrollView() {
        v.errorScrollView.show()
        v.errorScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY < oldScrollY) {
                listener.errorLayoutScrollDown()
            }
        })
    }

    /**
     * Four one-image frames, each with a 6000 delay and a mixed delay of 0.
     */
    private fun initSearchLoadingAnimation() {
        val imageList = listOf(
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_01),
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_02),
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_03),
            listOf(R.drawable.vc_mp_booking_loading_all_luggage_04),
        )
        val framesDelay = listOf<Long>(6000, 6000, 6000, 6000)
        val mixedDelay = listOf<Long>(0, 0, 0, 0)
        v.animationCustomView.init(imageList, 0, framesDelay, mixedDelay)
    }

    /**
     * With code 1, a patternNo and a traceNo mark the product as traced, a patternNo alone unmarks
     * it, and a missing patternNo changes nothing.
     */
    private fun setStartForResult() {
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // result code 1 carries the trace change made on the schedule screen
            if (result.resultCode == 1) {
                result.data?.let {
                    val patternNo_TourDestinationActivity = it.getStringExtra("patternNo_TourDestinationActivity")
                    val traceNo_TourDestinationActivity = it.getStringExtra("traceNo_TourDestinationActivity")
                    if (traceNo_TourDestinationActivity != null && patternNo_TourDestinationActivity != null) {
                        adapter.addTraceProduct(patternNo_TourDestinationActivity, traceNo_TourDestinationActivity)
                    } else if (patternNo_TourDestinationActivity != null) {
                        adapter.deleteTraceProduct(patternNo_TourDestinationActivity)
                    }
                }
            }
        }
    }
}

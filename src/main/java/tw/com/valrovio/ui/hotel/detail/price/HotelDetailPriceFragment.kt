/*
 * Shows a hotel's room price list inside a host activity, cast to HotelDetailPriceFragmentListener
 * in onAttach, and keeps that host told about layout heights, filter state and the progress
 * dialog. The host calls setHotelRoomData, setPriceDetail and onBindPriceList, and onBindPriceList
 * hands the response to HotelDetailPriceFilterManager and binds it into HotelDetailPriceAdapter
 * after a short delay. Filter taps show the progress dialog, log an analytics event and delegate
 * to the filter manager, and filtered lists come back through onBindFilteredPriceList. Each bind
 * first registers a one-shot global-layout listener, which reports heights and dismisses the
 * dialog. The show/hide view methods switch the screen between loading, content, empty, expired
 * and error states by toggling visibility.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelPriceDetailKey
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.NormalPrice
import tw.com.valrovio.api.response.hotel.SpecialPrice
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentHotelDetailPriceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.hotel.detail.HotelDetailPrice

class HotelDetailPriceFragment : BaseFragment(), HotelDetailPriceAdapter.HotelDetailPriceAdapterListener,
    HotelDetailPriceFilterManager.HotelDetailPriceFilterManagerListener {

    /**
     * Property
     */
    private lateinit var listener: HotelDetailPriceFragmentListener
    /**
     * Bound in onCreateView, so every method that touches views needs onCreateView to have run
     * first.
     */
    private lateinit var viewBinding: FragmentHotelDetailPriceBinding
    private lateinit var adapter: HotelDetailPriceAdapter
    private lateinit var filterManager: HotelDetailPriceFilterManager
    /**
     * Kept so that checkIsNeedToLoadPriceList can bind this response later when the first bind was
     * deferred.
     */
    private lateinit var priceDetailResponse: HotelRoomPriceDetailResponse
    /**
     * Shared by every click handler that goes through isClick(), so one accepted tap blocks the
     * others as well for the next second.
     */
    private var isClick = false
    private lateinit var hotelNo: String
    private lateinit var hotelName: String
    /**
     * Epoch milliseconds of the latest filter tap, read by the layout listener; it starts at 0, so
     * a bind with no filter tap measures a very large elapsed time and takes the 300 ms dismissal
     * branch.
     */
    private var filterClickTime: Long = 0
    /**
     * Child index of the view whose top is reported as the filter layout height: the number of
     * special prices when both lists are non-empty, 0 when only normal prices exist, and otherwise
     * the previous value (initially -1).
     */
    private var filterLayoutPosition = -1
    /**
     * Set by onBindPriceList when binding a large list is put off while the fragment is not on
     * screen, and consumed once by checkIsNeedToLoadPriceList.
     */
    private var isNeedToLoadPriceList = false

    /**
     * Listener
     */
    interface HotelDetailPriceFragmentListener {
        /**
         * Implemented by the host activity; every call from the fragment to its host goes through
         * this interface.
         */
        fun showProgressDialog()
        fun dismissProgressDialog()

        fun onPriceFragmentViewCreated()
        fun onViewCreateFinish(roomTypeLayoutTop: Int)

        fun onExpiredReload()
        fun onStateDescriptionViewClick()
        fun onHotelSearchViewClick()
        fun onHotelDetailPriceEmpty()

        fun updateLayoutHeight()
        fun updateFilterLayoutViewHeight(filterLayoutViewHeight: Int)
        fun updateFilterState(filterState: HotelDetailPriceFilterButtonState)

        fun setNormalPriceType()
        fun setSpecialPriceType()
        fun scrollToSpecialPrice()
        fun scrollToNormalPrice()

        fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice)
        fun goToMemberPromoActivity()
        fun goToHotelPriceDetailActivity(
            priceDetailRequest: HotelPriceDetailRequest,
            hotelDetailPrice: HotelDetailPrice
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the host does not implement the interface, the cast failure is logged and
            // recorded to Crashlytics instead of being thrown, and listener stays unassigned.
            listener = activity as HotelDetailPriceFragmentListener
        } catch (exception: ClassCastException) {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.log("HotelDetailPriceFragment: onAttach -> $exception")
            firebaseCrashlytics.recordException(exception)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hotel_detail_price, container, false)
        viewBinding = FragmentHotelDetailPriceBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creating the adapter before showLoadingView is required, because showLoadingView calls
        // adapter.setLoading(); the host is notified last, once the loading state is visible.
        retainInstance = true
        adapter = HotelDetailPriceAdapter(context(), this)
        filterManager = HotelDetailPriceFilterManager(this)
        viewBinding.scrollView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.apply {
            adapter = this@HotelDetailPriceFragment.adapter
        }
        viewBinding.recyclerView.isFocusable = false
        showLoadingView()
        listener.onPriceFragmentViewCreated()
    }

    override fun onFilterIsHasBreakfastClick() {
        // Every filter handler shows the progress dialog, which is dismissed only from the
        // global-layout listener in setRecyclerViewFinishListener, and stamps the tap time that
        // listener uses to decide how long to keep it.
        listener.showProgressDialog()
        filterClickTime = Date().time

        val bundle = Bundle()
        // hotelNo and hotelName are lateinit and are assigned only on the non-empty path of
        // onBindPriceList, so this handler relies on that path having run.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        bundle.putString("item_type", "\u98ef\u5e97\u65e9\u9910")
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_HOTEL_DETAIL_PRICE_FILTER)
        filterManager.onFilterIsHasBreakfastClick()
    }

    override fun onFilterIsNoBreakfastClick() {
        // Same sequence as the breakfast filter: dialog, timestamp, analytics event with a
        // different item_type, then delegation to the filter manager.
        listener.showProgressDialog()
        filterClickTime = Date().time

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        bundle.putString("item_type", "\u4e0d\u542b\u65e9\u9910")
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_HOTEL_DETAIL_PRICE_FILTER)
        filterManager.onFilterIsNoBreakfastClick()
    }

    override fun onFilterIsImmediatelyConfirmClick() {
        // Same sequence as the other filter handlers, differing only in the logged item_type and
        // the filter manager method called.
        listener.showProgressDialog()
        filterClickTime = Date().time

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        bundle.putString("item_type", "\u7acb\u5373\u78ba\u8a8d")
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_HOTEL_DETAIL_PRICE_FILTER)
        filterManager.onFilterIsImmediatelyConfirmClick()
    }

    override fun onFilterIsFreeCancel() {
        // Same sequence as the other filter handlers, differing only in the logged item_type and
        // the filter manager method called.
        listener.showProgressDialog()
        filterClickTime = Date().time

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        bundle.putString("item_type", "\u514d\u8cbb\u53d6\u6d88")
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_HOTEL_DETAIL_PRICE_FILTER)
        filterManager.onFilterIsFreeCancel()
    }

    override fun onOrderBtnClick(hotelDetailPrice: HotelDetailPrice) {
        // Copies each key/value pair of the selected price into HotelPriceDetailKey objects,
        // because the request takes its own key type rather than the price's key list.
        val keyList = ArrayList<HotelPriceDetailKey>()
        for (key in hotelDetailPrice.keyList) {
            keyList.add(HotelPriceDetailKey(key.key, key.value))
        }
        listener.goToHotelPriceDetailActivity(HotelPriceDetailRequest(keyList, "", 0), hotelDetailPrice)
    }

    override fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice) {
        listener.onDetailPriceCardClick(hotelDetailPrice)
    }

    override fun updateLayoutHeight() {
        // Registers a fresh one-shot layout listener so that the next layout pass reports heights
        // to the host and dismisses the progress dialog.
        setRecyclerViewFinishListener()
    }

    override fun onBindFilteredPriceList(
        priceList: List<NormalPrice>,
        specialPriceList: List<SpecialPrice>,
        isDoubleMode: Boolean,
        filterButtonState: HotelDetailPriceFilterButtonState
    ) {
        listener.updateFilterState(filterButtonState)
        // The listener is registered before adapter.onBind so that the layout pass triggered by
        // the new data is the one it observes.
        setRecyclerViewFinishListener()
        adapter.onBind(priceList, specialPriceList, isDoubleMode, filterButtonState)
    }

    override fun onLoginFail() {

    }

    /**
     * SetHotelRoomData
     */
    fun setHotelRoomData(
        checkInDate: String,
        checkOutDate: String,
        nightCount: String,
        roomCount: String,
        adultCount: String,
        childCount: String
    ) {
        // Both dates must be in yyyy/MM/dd form, since transferStringTimeToDate parses with that
        // pattern.
        viewBinding.checkInDateText.text = transferStringTimeToMonthAndDayAndWeek(checkInDate)
        viewBinding.checkOutDateText.text = transferStringTimeToMonthAndDayAndWeek(checkOutDate)
        viewBinding.nightCountText.text = nightCount

        // The room count is compared as a string, so only exactly "1" selects the one-room layout;
        // any other value, including "01", takes the multi-room branch, where childCount is not
        // shown.
        if (roomCount == "1") {
            viewBinding.oneRoomLayout.show()
            viewBinding.multiRoomLayout.gone()
            viewBinding.roomCountTextOneRoom.text = roomCount
            viewBinding.adultCountTextOneRoom.text = adultCount
            viewBinding.childCountTextOneRoom.text = childCount
        } else {
            viewBinding.oneRoomLayout.gone()
            viewBinding.multiRoomLayout.show()
            viewBinding.roomCountTextMultiRoom.text = roomCount
            viewBinding.adultCountTextMultiRoom.text = adultCount
        }
    }

    fun checkIsNeedToLoadPriceList() {
        // Clearing the flag first makes this a one-time bind: repeated calls after the deferred
        // list has been bound do nothing.
        if (isNeedToLoadPriceList) {
            isNeedToLoadPriceList = false
            listener.showProgressDialog()
            // After 300 ms the stored response is bound using the filter manager's current mode
            // and button state; the layout listener registered here dismisses the dialog shown
            // above.
            Handler().postDelayed({
                setRecyclerViewFinishListener()
                adapter.onBind(
                    priceDetailResponse.normalPriceList,
                    priceDetailResponse.specialPriceList,
                    filterManager.getIsDoubleMode(),
                    filterManager.getFilterButtonState()
                )
            }, 300)
        }
    }

    /**
     * OnBindPriceList
     */
    fun onBindPriceList(
        priceDetailResponse: HotelRoomPriceDetailResponse,
        hotelNo: String,
        hotelName: String,
        isNowAtPriceFragment: Boolean
    ) {
        this.priceDetailResponse = priceDetailResponse
        viewBinding.recyclerView.show()
        viewBinding.promotionCodeLayout.show()
        viewBinding.valrovioExceptionView.gone()
        viewBinding.memoLayout.show()

        val priceList = priceDetailResponse.normalPriceList
        val specialPriceList = priceDetailResponse.specialPriceList

        // With no normal and no special prices, the empty view is shown and the host is told after
        // 300 ms; returning here skips filterManager.set and leaves hotelNo and hotelName
        // unassigned.
        if (priceList.isNullOrEmpty() && specialPriceList.isNullOrEmpty()) {
            showEmptyView()
            Handler().postDelayed({
                listener.onHotelDetailPriceEmpty()
            }, 300)
            return
        }

        filterManager.set(priceDetailResponse)

        // Example: with the host not on the price page and 20 or more normal prices, binding waits
        // for checkIsNeedToLoadPriceList; with 19 prices, or when the price page is visible, it
        // binds after 100 ms.
        if (isNowAtPriceFragment.not() && priceDetailResponse.normalPriceList.size >= 20) {
            isNeedToLoadPriceList = true
        } else {
            Handler().postDelayed({
                setRecyclerViewFinishListener()
                adapter.onBind(
                    priceDetailResponse.normalPriceList,
                    priceDetailResponse.specialPriceList,
                    filterManager.getIsDoubleMode(),
                    filterManager.getFilterButtonState()
                )
                // performFilter runs after the unfiltered bind, so the filter manager's current
                // selection is applied to the freshly set data.
                filterManager.performFilter()
            }, 100)
        }

        this.hotelNo = hotelNo
        this.hotelName = hotelName

        viewBinding.promotionCodeLayout.show()
        viewBinding.memoLayout.show()

        hideEmptyView()
        hideLoadingView()

        // When both lists have entries the filter row follows the special prices, so with 3
        // special prices filterLayoutPosition becomes 3; the room-type switch is shown and its top
        // is reported after layout via post.
        if (specialPriceList.isNotEmpty() && priceList.isNotEmpty()) {
            filterLayoutPosition = specialPriceList.size

            viewBinding.roomTypeLayout.show()
            viewBinding.roomTypeLayout.post {
                listener.onViewCreateFinish(viewBinding.roomTypeLayout.top)
            }

            viewBinding.specialPrice.setOnClickListener {
                listener.scrollToSpecialPrice()
            }

            viewBinding.normalPrice.setOnClickListener {
                listener.scrollToNormalPrice()
            }
        } else {
            if (priceList.isNotEmpty()) {
                filterLayoutPosition = 0
            }
            viewBinding.roomTypeLayout.gone()
            // With only one kind of price the switch is hidden and 0 is reported as its top;
            // filterLayoutPosition is left unchanged when only special prices exist.
            listener.onViewCreateFinish(0)
        }
    }

    fun setSpecialPriceType() {
        // Highlights the special-price segment and greys out the normal-price segment;
        // setNormalPriceType applies the opposite styling.
        viewBinding.specialPrice.setBackgroundResource(R.drawable.bg_9a56d3_top_left_bottom_left_radius_4dp)
        viewBinding.specialPrice.setTextColor(Color.parseColor("#FFFFFF"))

        viewBinding.normalPrice.setBackgroundResource(R.drawable.bg_f2f2f2_top_right_bottom_right_radius_4dp)
        viewBinding.normalPrice.setTextColor(Color.parseColor("#6e6e6e"))
    }

    fun setNormalPriceType() {
        viewBinding.specialPrice.setBackgroundResource(R.drawable.bg_f2f2f2_top_left_bottom_left_radius_4dp)
        viewBinding.specialPrice.setTextColor(Color.parseColor("#6e6e6e"))

        viewBinding.normalPrice.setBackgroundResource(R.drawable.bg_9a56d3_top_left_bottom_left_radius_4dp)
        viewBinding.normalPrice.setTextColor(Color.parseColor("#FFFFFF"))
    }

    fun getHeight(): Int {
        // Height of layout_2 in pixels, which is 0 until the view has been laid out.
        return viewBinding.layout_2.height
    }

    /**
     * Set Price Detail
     */
    fun setPriceDetail(response: HotelDetailResponse) {
        viewBinding.creditCardTitle.text = response.creditCardTitle
        // These handlers capture this response, so the web pages opened later use the links from
        // the latest call; every handler is debounced through isClick().
        viewBinding.stateDescriptionLayout.setOnClickListener {
            if (isClick()) listener.onStateDescriptionViewClick()
        }
        viewBinding.promotionCodeLayout.setOnClickListener {
            if (isClick()) listener.goToMemberPromoActivity()
        }
        viewBinding.creditCardDescriptionLayout.setOnClickListener {
            if (isClick()) {
                startActivity(
                    WebViewActivity.getIntent(context(), response.bankNoRateLink, response.creditCardTitle)
                )
            }
        }
        viewBinding.roomDescriptionLayout.setOnClickListener {
            if (isClick()) {
                startActivity(
                    WebViewActivity.getIntent(context(), response.roomStyleLink, "\u623f\u578b\u8aaa\u660e")
                )
            }
        }
    }

    /**
     * ShowExpiredView
     */
    fun showExpiredView() {
        // Hides the price content and shows the expired view, whose button asks the host to
        // reload.
        viewBinding.promotionCodeLayout.gone()
        viewBinding.lineBetweenSearchViewAndPromotionCode.gone()
        viewBinding.lineBetweenPromotionCodeAndMemoLayout.gone()
        viewBinding.recyclerViewTopLine.gone()
        viewBinding.roomTypeLayout.gone()
        viewBinding.recyclerView.gone()
        viewBinding.memoLayout.gone()
        viewBinding.expiredView.show()
        viewBinding.expiredButton.setOnClickListener {
            listener.onExpiredReload()
        }
    }

    /**
     * ShowValrovioExceptionView
     */
    fun showValrovioExceptionView(alertMsg: String?) {
        viewBinding.emptyView.gone()
        viewBinding.promotionCodeLayout.gone()
        viewBinding.recyclerView.gone()
        viewBinding.valrovioExceptionView.show()
        viewBinding.lineBetweenSearchViewAndPromotionCode.gone()
        viewBinding.lineBetweenPromotionCodeAndMemoLayout.gone()
        viewBinding.recyclerViewTopLine.gone()
        viewBinding.memoLayout.gone()
        viewBinding.roomTypeLayout.gone()
        viewBinding.loadingView.gone()
        viewBinding.loadingView.stopShimmer()
        // A null or empty message falls back to the generic API failure string.
        viewBinding.valrovioExceptionMsg.text =
            if (alertMsg.isNullOrEmpty()) getString(R.string.api_fail_alert) else alertMsg
        // Both the search view and the retry button call the host's search callback directly,
        // without going through isClick().
        viewBinding.searchView.setOnClickListener {
            listener.onHotelSearchViewClick()
        }
        viewBinding.searchAgainButton.setOnClickListener {
            listener.onHotelSearchViewClick()
        }
    }

    /**
     * ShowLoadingView
     */
    fun showLoadingView() {
        viewBinding.emptyView.gone()
        viewBinding.promotionCodeLayout.gone()
        viewBinding.recyclerView.gone()
        viewBinding.valrovioExceptionView.gone()
        viewBinding.lineBetweenSearchViewAndPromotionCode.gone()
        viewBinding.lineBetweenPromotionCodeAndMemoLayout.gone()
        viewBinding.recyclerViewTopLine.gone()
        viewBinding.memoLayout.gone()
        viewBinding.roomTypeLayout.gone()
        viewBinding.expiredView.gone()
        viewBinding.loadingView.show()
        viewBinding.loadingView.showShimmer()
        // The search view gets a no-op listener so that taps do nothing while loading;
        // hideLoadingView installs the debounced handler again.
        adapter.setLoading()
        viewBinding.searchView.setOnClickListener { }
    }

    fun hideLoadingView() {
        viewBinding.promotionCodeLayout.show()
        viewBinding.recyclerView.show()
        viewBinding.valrovioExceptionView.gone()
        viewBinding.lineBetweenSearchViewAndPromotionCode.show()
        viewBinding.lineBetweenPromotionCodeAndMemoLayout.show()
        viewBinding.recyclerViewTopLine.show()
        viewBinding.memoLayout.show()
        viewBinding.roomTypeLayout.show()
        viewBinding.expiredView.gone()
        viewBinding.loadingView.gone()
        viewBinding.loadingView.stopShimmer()
        // Search taps become active again, debounced through isClick().
        viewBinding.searchView.setOnClickListener {
            if (isClick()) listener.onHotelSearchViewClick()
        }
    }

    /**
     * SetRecyclerViewFinishListener
     */
    private fun setRecyclerViewFinishListener() {
        // Each call adds a new listener that removes itself after its first callback, so it reacts
        // to exactly one layout pass.
        viewBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                listener.updateLayoutHeight()
                // view.top is relative to the RecyclerView; for index 0 the RecyclerView's own top
                // is added so that the reported height is measured from the parent instead.
                viewBinding.recyclerView.layoutManager?.getChildAt(filterLayoutPosition)?.let { view ->
                    if (filterLayoutPosition == 0) {
                        listener.updateFilterLayoutViewHeight(view.top + viewBinding.recyclerView.top)
                    } else {
                        listener.updateFilterLayoutViewHeight(view.top)
                    }

                }

                // Keep the progress dialog up until at least 1.6 s after the last filter click
                val completeTime = Date().time
                // Example: a layout 400 ms after a filter tap waits 1500 − 400 + 100 = 1200 ms
                // before dismissing; a layout 2000 ms after the tap waits only 300 ms.
                val useTime = completeTime - filterClickTime
                if (useTime > 1500) {
                    Handler().postDelayed({
                        listener.dismissProgressDialog()
                    }, 300)
                } else {
                    Handler().postDelayed({
                        listener.dismissProgressDialog()
                    }, (1500 - useTime + 100))
                }
                viewBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * ShowEmptyView
     */
    private fun showEmptyView() {
        viewBinding.emptyView.show()
        viewBinding.recyclerView.gone()
        viewBinding.lineBetweenSearchViewAndPromotionCode.gone()
        viewBinding.lineBetweenPromotionCodeAndMemoLayout.gone()
        viewBinding.recyclerViewTopLine.gone()
        viewBinding.loadingView.gone()
        viewBinding.promotionCodeLayout.gone()
        viewBinding.valrovioExceptionView.gone()
    }

    /**
     * HideEmptyView
     */
    private fun hideEmptyView() {
        viewBinding.emptyView.gone()
        viewBinding.recyclerView.show()
        viewBinding.lineBetweenSearchViewAndPromotionCode.show()
        viewBinding.lineBetweenPromotionCodeAndMemoLayout.show()
        viewBinding.recyclerViewTopLine.show()
        viewBinding.loadingView.show()
        viewBinding.promotionCodeLayout.show()
        viewBinding.valrovioExceptionView.gone()
    }

    /**
     * Debounces clicks: returns true at most once per second.
     * @return Boolean
     */
    private fun isClick(): Boolean {
        // Returns false while the flag is set; otherwise it sets the flag, schedules its reset
        // 1000 ms later and returns true.
        return if (isClick) {
            false
        } else {
            isClick = true
            Handler().postDelayed({
                isClick = false
            }, 1000)
            true
        }
    }

    /**
     * TransferStringTimeToMonthAndDayAndWeek
     * @param time String
     * @return String
     */
    private fun transferStringTimeToMonthAndDayAndWeek(time: String): String {
        val date = transferStringTimeToDate(time)
        // The calendar is fixed to GMT+08:00, matching the zone used for parsing, so the day shown
        // does not depend on the device's time zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        calendar.time = date
        val weekStringList = listOf(
            getString(R.string.calendar_sunday),
            getString(R.string.calendar_monday),
            getString(R.string.calendar_tuesday),
            getString(R.string.calendar_wednesday),
            getString(R.string.calendar_thursday),
            getString(R.string.calendar_friday),
            getString(R.string.calendar_saturday)
        )
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the list
        // that starts with Sunday; for example, 1 gives index 0.
        val weekInt = calendar.get(Calendar.DAY_OF_WEEK)
        val week = weekStringList[weekInt - 1]
        // Calendar.MONTH is zero-based, hence the +1; the result has no leading zeros, so month
        // index 2 and day 5 give "3/5" followed by the weekday in parentheses.
        return "${calendar.get(Calendar.MONTH)+1}/${calendar.get(Calendar.DAY_OF_MONTH)} ($week)"
    }

    /**
     * TransferStringTimeToDate
     * @param time String
     * @return Date
     */
    private fun transferStringTimeToDate(time: String): Date {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).apply {
            timeZone = TimeZone.getTimeZone("GMT+08:00")
        }
        // SimpleDateFormat.parse throws ParseException when the text does not match yyyy/MM/dd;
        // the value is midnight GMT+08:00 of that day, and setting it on the calendar and reading
        // it back returns the same instant.
        calendar.time = dateFormat.parse(time)
        return calendar.time
    }
}

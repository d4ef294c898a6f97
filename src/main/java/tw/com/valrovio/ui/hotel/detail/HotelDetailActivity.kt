/*
 * Shows the detail screen for one hotel: photos, a four-page pager (information, prices, traffic,
 * notices) inside a custom scroll view, popups for search, state description and room detail, and
 * a Compose bottom action bar. The intent supplies either a hotel number with a check-in date and
 * a night count, or a wrapped price request. That request is stored in hotelDetailPriceRequest,
 * and getApiData sends it to the presenter. Results come back through the View callbacks such as
 * onBindHotelDetail and onBindHotelDetailPrice. The price fragment reports layout offsets, which
 * the scroll listener uses to pin the tab row and the room type and filter bars. Login, favourite
 * and price-detail flows leave through launched activities and resume in onActivityResult or
 * onLoginSuccess, with apiStatus recording which action to resume.
 */
package tw.com.valrovio.ui.hotel.detail

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.api.response.hotel.HotelGA4Param
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.extension.forceToInt
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4AddToCartEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4SelectItemEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4HotelEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.hotel.HotelSearchValue
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.component.BottomActionBar
import tw.com.valrovio.ui.component.BottomActionBarMode
import tw.com.valrovio.ui.component.SingleModeType
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.notice.HotelDetailNoticeFragment
import tw.com.valrovio.ui.hotel.detail.photo.HotelPhotoType
import tw.com.valrovio.ui.hotel.detail.photo.PhotoActivity
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFilterButtonState
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.price.detail.HotelPriceDetailActivity
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.detail.traffic.HotelDetailTrafficFragment
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.promo.MemberPromoActivity
import tw.com.valrovio.ui.ticket.home.ShowViewPager
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Acts as the View of HotelDetailContract and also as the listener for the pager, the search view,
 * the price and information fragments, and the state description and room detail custom views. All
 * of these callbacks land in this activity and share its fields.
 */
class HotelDetailActivity : BaseActivity(),
    HotelDetailContract.View,
    ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener,
    HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {
    /**
     * View binding inflated first in onCreate. Every view access below goes through it.
     */
    private lateinit var v: ActivityHotelDetailBinding

    /**
     * Assigned only inside createHotelDetailFragment or restoreHotelDetailFragment. Because it is
     * lateinit, anything that reads it before createFragment runs throws.
     */
    private lateinit var viewPager: ShowViewPager

    private var hotelName = ""
    /**
     * Passed to HotelPriceDetailActivity.getIntent as the confirmation argument.
     */
    private var hotelConfirmation = ""
    /**
     * String form of the request's hotel number, set near the end of
     * getHotelDetailRequestFromIntent. It feeds analytics bundles, the trace insert request, the
     * customer service intent and onBindPriceList.
     */
    private var hotelNo = ""
    /**
     * Copied from the detail response as a string. clickTraceBtn converts it with toInt when
     * deleting a favourite, so it must hold digits by then.
     */
    private var traceNo = ""
    /**
     * The one request object that every detail and price reload reads. onSearch writes the new
     * dates and room into it in place, so later reloads (onExpiredReload, onReLoad, the
     * price-detail reload result) use the latest search.
     */
    private lateinit var hotelDetailPriceRequest: HotelDetailPriceRequest
    /**
     * Holds the last request handed to goToHotelPriceDetailActivity.
     */
    private var hotelPriceDetailRequest: HotelPriceDetailRequest? = null
    /**
     * Records which action to resume after a successful login: promo page or favourite toggle. It
     * is lateinit, so onLoginSuccess must only run after goToMemberPromoActivity or
     * handleFavoriteClick has set it.
     */
    private lateinit var apiStatus: ApiStatus
    /**
     * Epoch milliseconds of the last price card tap. onBindRoomDetail measures the time elapsed
     * since then to decide how long to delay the room detail popup.
     */
    private var hotelPriceCardClickTime = 0L

    private lateinit var searchViewPopupWindow: PopupWindow
    private lateinit var stateDescriptionPopUpWindow: PopupWindow
    private lateinit var roomDetailPopupWindow: PopupWindow

    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var informationFragment: HotelDetailInformationFragment
    private lateinit var trafficFragment: HotelDetailTrafficFragment
    private lateinit var noticeFragment: HotelDetailNoticeFragment

    private lateinit var presenter: HotelDetailContract.Presenter
    /**
     * Debounce flag owned by isClick(). It is true for one second after an accepted tap.
     */
    private var isClick = false
    /**
     * True only while page 1 (prices) is selected, as set in onPageSelected. It decides whether
     * the progress dialog appears on a price bind and whether updateLayoutHeight resizes the
     * pager.
     */
    private var isNowAtPriceFragment = false

    /**
     * Latest price response. Its hotelGA4Param is the source for the select-item and add-to-cart
     * analytics events, so those events use whatever price data was bound last.
     */
    private var hotelRoomDetailPriceResponse: HotelRoomPriceDetailResponse? = null

    /**
     * Set after a login refresh. The back callback turns it into
     * HOTEL_DETAIL_ORDER_REFRESH_RESULT_CODE once and then clears it.
     */
    private var isNeedToReloadHotelList = false
    /**
     * Gates the one-time delayed measuring block in onBindHotelDetail. onReLoad sets it back to
     * true so that block runs again after a retry.
     */
    private var isFirstInit = true
    /**
     * Compose state read by BottomActionBar. Assigning it from any callback recomposes the bar's
     * favourite icon.
     */
    private var bottomActionBarFavorite by mutableStateOf(false)
    /**
     * Starts false, so the bottom bar icons stay disabled until onBindHotelDetail receives a
     * non-null response.
     */
    private var bottomActionBarIconsEnabled by mutableStateOf(false)
    private var hotelShareLink: String = ""
    /**
     * Scroll offset, in pixels, of the tab row container's top inside the scroll view. It is
     * measured after layout and is the base for every pin and shortcut scroll threshold below.
     */
    private var distanceBetweenBarBottomAndViewPagerBtnTop = 0

    private var isTraced = false

    /**
     * True when the last price response had both special and normal prices. Only then does
     * scrolling track the room type bar and switch the special/normal highlight.
     */
    private var isNeedToShowRoomTypeLayout = false
    /**
     * True when the last price response had normal prices. This enables the pinned filter bar and
     * its buttons.
     */
    private var isNeedToShowFilterLayout = false
    /**
     * Set while a special/normal shortcut is animating the scroll. It stops the scroll listener
     * from flipping the highlight mid-animation. A finger-down or the end of the shortcut scroll
     * clears it.
     */
    private var isScrollByClickingShortCutButton = false
    private var isScrollToRoomTypeLayoutPosition = false
    private var isScrollToFilterLayoutPosition = false
    /**
     * Distance from the tab row to the price fragment's room type bar, as reported by
     * onViewCreateFinish.
     */
    private var distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop: Int = 0
    /**
     * Reported by updateFilterLayoutViewHeight. Added on top of the two offsets above, it gives
     * the scroll position where the filter bar pins.
     */
    private var distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop: Int = 0


    /**
     * Shared by price loading and room detail loading. Each caller sets its own message before
     * showing it.
     */
    private var progressDialog: ProgressDialog? = null

    private lateinit var searchView: HotelSearchView
    private lateinit var stateDescriptionCustomView: HotelDetailStateDescriptionCustomView
    private lateinit var roomDetailCustomView: HotelRoomDetailCustomView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        v = ActivityHotelDetailBinding.inflate(layoutInflater)
        setContentView(v.root)
        // Must run first: it assigns viewPager and the four fragments that the rest of onCreate
        // uses.
        createFragment(savedInstanceState)
        // Needed on both paths, because a fragment restored from saved state did not pass through
        // createHotelDetailFragment, where the listener is otherwise set.
        informationFragment.apply {
            setListener(this@HotelDetailActivity)
        }
        presenter= HotelDetailPresenter(
            lifecycleScope,
            this
        )

        // The popups are built before the intent is parsed, because
        // getHotelDetailRequestFromIntent writes the search values into searchView.
        createStateDescriptionView()
        createSearchView()
        createRoomDetailView()

        // Swiping stays off until the first-init block in onBindHotelDetail enables it, after the
        // fragments have been measured.
        viewPager.setPagingEnabled(false)

        v.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Runs once: it optionally sets the refresh result, disables itself and dispatches back
        // again, so the next handler in the chain performs the normal back action.
        onBackPressedDispatcher.addCallback(this) {
            if(isNeedToReloadHotelList){
                isNeedToReloadHotelList = false
                setResult(HOTEL_DETAIL_ORDER_REFRESH_RESULT_CODE)
            }
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }

        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.order_check_note9))
            setCancelable(false)
        }

        // Deferred to after the first layout pass, because before layout the top reads as 0 and
        // every threshold would be wrong.
        v.viewPagerBtnLinear.post(object :Runnable{
            override fun run() {
                distanceBetweenBarBottomAndViewPagerBtnTop = v.viewPagerBtnLinear.top
            }
        })

        // An empty listener still makes the block view clickable, so it swallows taps aimed at the
        // pager until the first-init block hides it.
        v.detailViewPagerBlockView.setOnClickListener {

        }

        // A finger-down cancels any running shortcut scroll and hands control back to the user, so
        // the highlight follows the manual scroll again.
        v.scrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.scrollView.shortCutScrollEventStop()
                isScrollByClickingShortCutButton = false
            }
            // Returning false lets the scroll view still process the touch as a normal scroll.
            false
        }

        // Pins the view pager buttons to the top once scrolled past them and shows the locked room type / filter layouts
        v.scrollView.setListener(object : CustomScrollView.CustomScrollViewListener{
            override fun onShortCutButtonScrollEventEnd(y: Int) {
                isScrollByClickingShortCutButton = false
                onScrollChanged(y)
            }

            override fun onScrollChanged(y: Int) {
                // The tab row moves between its in-content container and the top bar, so it stays
                // visible once the scroll passes its original position. For example, with the
                // threshold at 600 the row is pinned for y of 600 or more.
                if(y >= distanceBetweenBarBottomAndViewPagerBtnTop){
                    // The parent checks prevent repeated reparenting on every scroll tick. A view
                    // must be removed from one parent before it can be added to another.
                    if(v.viewPagerBtnLayout.parent != v.topFixLinear){
                        v.viewPagerBtnLinear.removeView(v.viewPagerBtnLayout)
                        v.topFixLinear.addView(v.viewPagerBtnLayout)
                    }
                }else{
                    if(v.viewPagerBtnLayout.parent != v.viewPagerBtnLinear){
                        v.topFixLinear.removeView(v.viewPagerBtnLayout)
                        v.viewPagerBtnLinear.addView(v.viewPagerBtnLayout)
                    }
                }

                // Example: with a tab threshold of 600 and a room type offset of 200, the room
                // type bar pins at y of 800 or more, but only becomes visible while the price page
                // is current.
                if(isNeedToShowRoomTypeLayout){
                    if(y >= (distanceBetweenBarBottomAndViewPagerBtnTop + distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop)){
                        this@HotelDetailActivity.isScrollToRoomTypeLayoutPosition = true
                        if(viewPager.currentItem == 1){
                            v.roomTypeLayoutLock.show()
                        }
                    }else{
                        this@HotelDetailActivity.isScrollToRoomTypeLayoutPosition = false
                        v.roomTypeLayoutLock.gone()
                    }
                }

                if(isNeedToShowFilterLayout){
                    // Continuing the example with a filter height of 900, the filter bar pins at y
                    // of 1700 or more. Above that line the normal-price highlight is applied;
                    // below it the special-price highlight is applied. Both apply only when both
                    // price lists exist and no shortcut scroll is running.
                    if(y >= (distanceBetweenBarBottomAndViewPagerBtnTop + distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop + distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop)){
                        this@HotelDetailActivity.isScrollToFilterLayoutPosition = true
                        if(viewPager.currentItem == 1){
                            v.filterLayoutLock.show()

                            if(isNeedToShowRoomTypeLayout && !isScrollByClickingShortCutButton){
                                setNormalPriceType()
                                priceFragment.setNormalPriceType()
                            }
                        }

                    }else{
                        this@HotelDetailActivity.isScrollToFilterLayoutPosition = false
                        v.filterLayoutLock.gone()

                        if(isNeedToShowRoomTypeLayout && !isScrollByClickingShortCutButton){
                            // This branch does not check the current page, so a scroll below the
                            // filter threshold resets the highlight whatever tab is shown.
                            setSpecialPriceType()
                            priceFragment.setSpecialPriceType()
                        }
                    }
                }
            }
        })

        v.specialPrice.setOnClickListener {
            scrollToSpecialPrice()
        }

        v.normalPrice.setOnClickListener {
            scrollToNormalPrice()
        }

        // Parses the intent, seeds the search view and starts the first API calls. It may finish
        // the activity early, in which case getApiData is skipped.
        getHotelDetailRequestFromIntent()

        // The bottom bar can be set up last, because its callbacks read viewPager and the fields
        // only when tapped.
        setupBottomActionBar()
    }

    /**
     * Called by the price fragment once its view exists. It re-reads the tab row top, which by
     * this time has a laid-out value, and stores the room type offset.
     */
    override fun onViewCreateFinish(roomTypeLayoutTop: Int) {
        distanceBetweenBarBottomAndViewPagerBtnTop = v.viewPagerBtnLinear.top
        distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop = roomTypeLayoutTop
    }

    /**
     * Called by the price fragment whenever its filter area height changes, so the filter pin
     * threshold and scrollToNormalPrice's target stay current.
     */
    override fun updateFilterLayoutViewHeight(filterLayoutViewHeight: Int) {
        distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop = filterLayoutViewHeight
    }

    /**
     * Safe to call repeatedly: it acts only when a dialog exists and is showing.
     */
    override fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Resets the message because onDetailPriceCardClick shows the same dialog with a different
     * text.
     */
    override fun showProgressDialog() {
        progressDialog?.let {
            if (!it.isShowing) {
                it.setMessage(getString(R.string.order_check_note9))
                it.show()
            }
        }
    }

    /**
     * Resumes the action that required login. TRACE first toggles the favourite, then reloads
     * detail and prices and marks the hotel list for refresh.
     */
    override fun onLoginSuccess() {
        when (apiStatus) {
            ApiStatus.PROMO_CODE -> startActivity(MemberPromoActivity.getIntent(context(), 0, ""))
            ApiStatus.TRACE -> {
                clickTraceBtn()
                refreshPriceOnLoginSuccess()
            }
            ApiStatus.ELSE -> {}
        }
    }

    /**
     * Retry path shared by the error view and the auto-reload result. It puts both fragments back
     * into loading state and repeats both API calls.
     */
    override fun onReLoad() {
        isFirstInit = true
        informationFragment.setLoadingView()
        priceFragment.showLoadingView()
        getApiData()
    }

    /**
     * isClickable keeps taps from reaching the content underneath. The retry listener routes back
     * into onReLoad.
     */
    override fun onNetWorkError() {
        v.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener { override fun reLoad() { onReLoad() } })
        }
        dismissProgressDialog()
    }

    /**
     * Same error overlay as the network case, in API failure mode. The message argument is not
     * shown.
     */
    override fun onApiFail(alertMsg: String) {
        v.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener { override fun reLoad() { onReLoad() } })
        }
        dismissProgressDialog()
    }

    /**
     * Fills the header, favourite state, share link, photos, remark and all four fragments from
     * one detail response. A null response only reveals the empty view, but the first-init block
     * below still runs.
     */
    override fun onBindHotelDetail(response: HotelDetailResponse?) {
        when {
            response == null -> v.emptyView.show()
            else -> {
                v.bar.setTitle(response.hotelInformation.hotelName)
                searchView.setSearchLocationName(response.hotelInformation.hotelName)
                isTraced = response.isTraced
                traceNo = response.traceNo.toString()
                hotelName = response.hotelInformation.hotelName
                hotelShareLink = response.hotelShareLink
                bottomActionBarFavorite = response.isTraced
                bottomActionBarIconsEnabled = true
                // Passes the hotel name along for the photo-click analytics bundle.
                setHotelPhoto(response.imageUrlList, response.hotelInformation.hotelName)

                // The price remark row appears only for a non-empty remark.
                if (response.priceRemark.isEmpty()) {
                    v.priceRemarkLayout.gone()
                } else {
                    v.priceRemarkLayout.show()
                    v.remark.text = response.priceRemark
                }

                priceFragment.setPriceDetail(response)
                trafficFragment.setTrafficDetail(
                        response.hotelInformation.hotelAddress,
                        response.hotelInformation.locationName,
                        response.hotelInformation.trafficInfo,
                        response.hotelInformation.hotelCoordinates.hotelLatitude,
                        response.hotelInformation.hotelCoordinates.hotelLongitude)
                informationFragment.setHotelInformation(response.hotelInformation, response.promotionList)
                // The notice page shows only the first entry of remarkList.
                noticeFragment.setContent(response.remarkList[0].remark)
            }
        }

        if (isFirstInit) {
            isFirstInit = false
            // Wait for the fragments to lay out before measuring and enabling paging
            Handler().postDelayed({
                // Any exception here is swallowed, so a failure leaves paging disabled and the tab
                // buttons unwired, because setFragmentButton is called only from this block.
                try {
                    updateScrollViewHeight(informationFragment.getHeight())
                    v.detailViewPagerBlockView.gone()
                    setFragmentButton()
                    viewPager.setPagingEnabled(true)
                    v.bigImageViewShimmer.setShimmer(null)
                    v.smallImageView1Shimmer.setShimmer(null)
                    v.smallImageView2Shimmer.setShimmer(null)
                    informationFragment.stopHotelInformationLoading()
                } catch (e: Exception) { }
            }, 1000)
        }

        // A failure while logging analytics is recorded to Crashlytics and does not interrupt
        // v.
        try {
            response?.hotelGA4Param?.let { logGA4ViewItemEvent(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] HotelDetailActivity logGA4ViewItemEvent exception -> $e")
                recordException(e)
            }
        }
    }

    /**
     * Branch order matters: request code 2 with the reload result is caught by the second branch
     * before the third, which handles every other result for codes 2 and 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The photo screen's check-price result switches to the price page and scrolls the tab
            // row to the top.
            requestCode == HOTEL_DETAIL_TO_PHOTO_ACTIVITY_REQUEST_CODE && resultCode == PhotoActivity.HOTEL_PHOTO_ACTIVITY_CHECK_PRICE_RESULT_CODE -> {
                viewPager.currentItem = 1
                v.scrollView.scrollTo(0, distanceBetweenBarBottomAndViewPagerBtnTop)
            }
            // Same jump to the prices, plus a fresh price fetch with the current request.
            requestCode == HOTEL_DETAIL_TO_PRICE_DETAIL_ACTIVITY_REQUEST_CODE && resultCode == HotelPriceDetailActivity.HOTEL_PRICE_DETAIL_ACTIVITY_RESULT_CODE_RELOAD_PRICE_DETAIL -> {
                viewPager.currentItem = 1
                v.scrollView.scrollTo(0, distanceBetweenBarBottomAndViewPagerBtnTop)
                priceFragment.showLoadingView()
                presenter.getHotelDetailPrice(hotelDetailPriceRequest)
            }
            requestCode == HOTEL_DETAIL_TO_OTHER_BY_LINK_TYPE_REQUEST_CODE || requestCode == HOTEL_DETAIL_TO_PRICE_DETAIL_ACTIVITY_REQUEST_CODE -> {
                // A finished order is passed up to this activity's caller, and this screen closes.
                if (resultCode == HotelPriceDetailActivity.HOTEL_PRICE_DETAIL_ACTIVITY_ORDER_SUCCESS_RESULT_CODE) {
                    setResult(HOTEL_DETAIL_ORDER_SUCCESS_RESULT_CODE)
                    finish()
                }
                if (resultCode == HotelPriceDetailActivity.HOTEL_PRICE_DETAIL_AUTO_RELOAD_RESULT_CODE) {
                    onReLoad()
                }
            }
            // Login launched from goToHotelPriceDetailActivity. On success, data is reloaded
            // rather than reopening the price detail.
            requestCode == HOTEL_DETAIL_TO_LOGIN_ACTIVITY_REQUEST_CODE && resultCode == LoginActivity.LOGIN_SUCCESS_RESULT_CODE -> refreshPriceOnLoginSuccess()
        }
    }

    /**
     * Pushes the current dates, night count and room/adult/child counts into the price fragment's
     * summary as soon as its view exists.
     */
    override fun onPriceFragmentViewCreated() {
        hotelDetailPriceRequest.apply {
            priceFragment.setHotelRoomData(checkInDate, checkOutDate,
                    searchView.getNight(checkInDate, checkOutDate),
                    room.roomNumber.toString(), room.adultsNumber.toString(), room.childNumber.toString())
        }
    }

    /**
     * Records PROMO_CODE first, so a login that follows through onApiDeny can reopen the promo
     * page in onLoginSuccess.
     */
    override fun goToMemberPromoActivity() {
        apiStatus = ApiStatus.PROMO_CODE

        if (CommonValidate().checkLogin()) {
            startActivity(MemberPromoActivity.getIntent(context(), 0, ""))
        } else {
            onApiDeny("")
        }
    }

    override fun showValrovioExceptionView(alertMsg: String?) {
        priceFragment.showValrovioExceptionView(alertMsg)
        dismissProgressDialog()
    }

    /**
     * An empty message gets a generic toast. One specific server message is treated as "already a
     * favourite": the state is synced and the detail is refetched, which refreshes traceNo. Any
     * other message is shown as is.
     */
    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        if (errorMsg == "") {
            Toast.makeText(this, getString(R.string.error_occurred5), Toast.LENGTH_LONG).show()
        } else {
            if (errorMsg == "此產品已經在收藏清單中") {
                isTraced = true
                bottomActionBarFavorite = isTraced
                presenter.getHotelDetail(
                    hotelDetailPriceRequest.hotelNo,
                    hotelDetailPriceRequest.checkInDate,
                    hotelDetailPriceRequest.checkOutDate
                )
                traceAnimation()
            } else {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The new traceNo replaces the old one, so a later delete uses the server's fresh number.
     */
    override fun onBindAddTraceSuccess(traceNo: String) {
        isTraced = true
        bottomActionBarFavorite = isTraced
        this.traceNo = traceNo
        traceAnimation()
    }

    override fun onBindDeleteTraceSuccess() {
        isTraced = false
        bottomActionBarFavorite = isTraced
        traceAnimation()
    }

    /**
     * Logged-in users go to price detail and an add-to-cart event is logged. Other users are sent
     * to login with request code 4, which onActivityResult answers with a data reload.
     */
    override fun goToHotelPriceDetailActivity(request: HotelPriceDetailRequest, hotelDetailPrice: HotelDetailPrice) {
        this.hotelPriceDetailRequest = request
        this.hotelConfirmation = hotelConfirmation

        if (CommonValidate().checkLogin()) {
            launchActivityForResult(HotelPriceDetailActivity.getIntent(context(), request, hotelConfirmation), HOTEL_DETAIL_TO_PRICE_DETAIL_ACTIVITY_REQUEST_CODE)
            try {
                hotelRoomDetailPriceResponse?.hotelGA4Param?.let {
                    logGA4AddToCartEvent(params = it, hotelDetailPrice = hotelDetailPrice)
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("[GA4] HotelDetailActivity logGA4AddToCartEvent exception -> $e")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            launchActivityForResult(LoginActivity.getIntentByLogin(this), HOTEL_DETAIL_TO_LOGIN_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Sets the shortcut flag before scrolling, so the scroll listener does not overwrite the
     * special highlight mid-animation. The target is the room type bar position, for example 600 +
     * 200 = 800.
     */
    override fun scrollToSpecialPrice() {
        isScrollByClickingShortCutButton = true

        priceFragment.setSpecialPriceType()
        setSpecialPriceType()
        v.scrollView.startShortCutButtonScroll(
            distanceBetweenBarBottomAndViewPagerBtnTop +
                distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop,
        )
        v.scrollView.smoothScrollTo(
            0,
            distanceBetweenBarBottomAndViewPagerBtnTop + distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop,
        )
    }

    /**
     * Targets the filter bar position instead. With the example offsets this is 600 + 200 + 900 =
     * 1700.
     */
    override fun scrollToNormalPrice() {
        isScrollByClickingShortCutButton = true

        priceFragment.setNormalPriceType()
        setNormalPriceType()
        v.scrollView.startShortCutButtonScroll(
            distanceBetweenBarBottomAndViewPagerBtnTop +
                distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop +
                distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop,
        )
        v.scrollView.smoothScrollTo(
            0,
            distanceBetweenBarBottomAndViewPagerBtnTop +
                distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop + distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop,
        )
    }

    /**
     * Stores the response, decides which pinned bars apply, refreshes the fragment's stay summary
     * and hands the lists to the fragment.
     */
    override fun onBindHotelDetailPrice(response: HotelRoomPriceDetailResponse) {
        hotelRoomDetailPriceResponse = response
        // Example: normal prices present and special prices empty gives no room type bar but a
        // filter bar. Both lists present gives both bars.
        isNeedToShowRoomTypeLayout = response.normalPriceList.isNotEmpty() && response.specialPriceList.isNotEmpty()
        isNeedToShowFilterLayout = response.normalPriceList.isNotEmpty()
        priceFragment.setHotelRoomData(
            hotelDetailPriceRequest.checkInDate,
            hotelDetailPriceRequest.checkOutDate,
            searchView.getNight(
                hotelDetailPriceRequest.checkInDate,
                hotelDetailPriceRequest.checkOutDate,
            ),
            hotelDetailPriceRequest.room.roomNumber.toString(),
            hotelDetailPriceRequest.room.adultsNumber.toString(),
            hotelDetailPriceRequest.room.childNumber.toString(),
        )
        priceFragment.hideLoadingView()
        // The dialog is shown only on the price page and only when there is something to render.
        // Dismissing it is left to a later dismissProgressDialog call.
        if (isNowAtPriceFragment) {
            if (response.specialPriceList.isNotEmpty() ||
                response.normalPriceList.isNotEmpty()
            ) {
                showProgressDialog()
            }
        }
        priceFragment.onBindPriceList(response, hotelNo, hotelName, isNowAtPriceFragment)

        // Listeners are reattached on every bind that has normal prices. Each call replaces the
        // previous click listeners.
        if (isNeedToShowFilterLayout) {
            setFilterLayoutButton()
        }
    }

    /**
     * With no prices the room type and filter offsets stop mattering. The tab row top is re-read
     * and the pager is resized if the price page is current.
     */
    override fun onHotelDetailPriceEmpty() {
        distanceBetweenBarBottomAndViewPagerBtnTop = v.viewPagerBtnLinear.top
        updateLayoutHeight()
    }

    /**
     * Ignored unless the price page is selected, because the other pages set their own height in
     * onPageSelected.
     */
    override fun updateLayoutHeight() {
        if (isNowAtPriceFragment) updateScrollViewHeight(priceFragment.getHeight())
    }

    /**
     * Page indices follow the adapter: 0 information, 1 prices, 2 traffic, 3 notice. Each branch
     * highlights one tab, resizes the pager to that fragment's height and sets the bottom bar and
     * pinned bars.
     */
    override fun onPageSelected(position: Int) {
        when {
            position == 0 -> {
                v.hotelPrice.setTextColor(Color.parseColor("#333333"))
                v.hotelTraffic.setTextColor(Color.parseColor("#333333"))
                v.hotelInformation.setTextColor(Color.parseColor("#84329b"))
                v.hotelNotice.setTextColor(Color.parseColor("#333333"))

                v.hotelPrice.setTypeface(null, Typeface.NORMAL)
                v.hotelTraffic.setTypeface(null, Typeface.NORMAL)
                v.hotelInformation.setTypeface(null, Typeface.BOLD)
                v.hotelNotice.setTypeface(null, Typeface.NORMAL)

                v.priceFocusLine.gone()
                v.trafficFocusLine.gone()
                v.informationFocusLine.show()
                v.noticeFocusLine.gone()

                updateScrollViewHeight(informationFragment.getHeight())

                v.bottomActionBarView.show()
                v.roomTypeLayoutLock.gone()
                v.filterLayoutLock.gone()

                isNowAtPriceFragment = false
            }
            position == 1 -> {
                v.hotelPrice.setTextColor(Color.parseColor("#84329b"))
                v.hotelTraffic.setTextColor(Color.parseColor("#333333"))
                v.hotelInformation.setTextColor(Color.parseColor("#333333"))
                v.hotelNotice.setTextColor(Color.parseColor("#333333"))

                v.hotelPrice.setTypeface(null, Typeface.BOLD)
                v.hotelTraffic.setTypeface(null, Typeface.NORMAL)
                v.hotelInformation.setTypeface(null, Typeface.NORMAL)
                v.hotelNotice.setTypeface(null, Typeface.NORMAL)

                v.priceFocusLine.show()
                v.trafficFocusLine.gone()
                v.informationFocusLine.gone()
                v.noticeFocusLine.gone()

                // Only the price page hides the bottom action bar. It restores the pinned bars
                // from the flags the scroll listener last set.
                updateScrollViewHeight(priceFragment.getHeight())

                v.bottomActionBarView.gone()
                if (isScrollToRoomTypeLayoutPosition) {
                    v.roomTypeLayoutLock.show()
                }
                if (isScrollToFilterLayoutPosition) {
                    v.filterLayoutLock.show()
                }
                isNowAtPriceFragment = true


                // Runs after isNowAtPriceFragment is set, so any bind it triggers sees the price
                // page as current.
                priceFragment.checkIsNeedToLoadPriceList()
            }
            position == 2 -> {
                v.hotelPrice.setTextColor(Color.parseColor("#333333"))
                v.hotelTraffic.setTextColor(Color.parseColor("#84329b"))
                v.hotelInformation.setTextColor(Color.parseColor("#333333"))
                v.hotelNotice.setTextColor(Color.parseColor("#333333"))

                v.hotelPrice.setTypeface(null, Typeface.NORMAL)
                v.hotelTraffic.setTypeface(null, Typeface.BOLD)
                v.hotelInformation.setTypeface(null, Typeface.NORMAL)
                v.hotelNotice.setTypeface(null, Typeface.NORMAL)

                v.priceFocusLine.gone()
                v.trafficFocusLine.show()
                v.informationFocusLine.gone()
                v.noticeFocusLine.gone()

                updateScrollViewHeight(trafficFragment.height)

                v.bottomActionBarView.show()
                v.roomTypeLayoutLock.gone()
                v.filterLayoutLock.gone()

                isNowAtPriceFragment = false
            }
            position == 3 -> {
                v.hotelPrice.setTextColor(Color.parseColor("#333333"))
                v.hotelTraffic.setTextColor(Color.parseColor("#333333"))
                v.hotelInformation.setTextColor(Color.parseColor("#333333"))
                v.hotelNotice.setTextColor(Color.parseColor("#84329b"))

                v.hotelPrice.setTypeface(null, Typeface.NORMAL)
                v.hotelTraffic.setTypeface(null, Typeface.NORMAL)
                v.hotelInformation.setTypeface(null, Typeface.NORMAL)
                v.hotelNotice.setTypeface(null, Typeface.BOLD)

                v.priceFocusLine.gone()
                v.trafficFocusLine.gone()
                v.informationFocusLine.gone()
                v.noticeFocusLine.show()

                updateScrollViewHeight(noticeFragment.height)

                v.bottomActionBarView.show()
                v.roomTypeLayoutLock.gone()
                v.filterLayoutLock.gone()

                isNowAtPriceFragment = false
            }
        }
    }

    /**
     * Uses the cached room detail when present. Otherwise it shows the expired view and resizes
     * the pager to the fragment's new height after 100 ms.
     */
    override fun onBindRoomDetail(
        response: HotelRoomDetailResponse,
        hotelDetailPrice: HotelDetailPrice
    ){
        if(response.isCacheExist)
        {
            roomDetailCustomView.setRoomDetail(response, hotelDetailPrice)

            // Keep the popup from appearing less than about a second after the card click
            val timeDiff = Date().time - hotelPriceCardClickTime
            // Example: if the response arrives 400 ms after the tap, the popup appears 100 + 600 =
            // 700 ms later (1100 ms after the tap) and the dialog closes at 800 ms. At 1500 ms the
            // delays are a flat 300 and 400 ms.
            if(timeDiff > 1000){
                Handler().postDelayed(
                    {
                        roomDetailPopupWindow.showAtLocation(roomDetailCustomView, Gravity.BOTTOM, 0,0)
                        searchView.showBackgroundBlack(300)
                    },
                    300
                )

                Handler().postDelayed({ dismissProgressDialog() }, 400)
            }
            else{
                Handler().postDelayed(
                    {
                        roomDetailPopupWindow.showAtLocation(roomDetailCustomView, Gravity.BOTTOM, 0,0)
                        searchView.showBackgroundBlack(300)
                    },
                    100 + (1000 - timeDiff)
                )

                Handler().postDelayed({ dismissProgressDialog() }, 200+(1000 - timeDiff))
            }

        }
        else{
            priceFragment.showExpiredView()

            Handler().postDelayed({
                updateScrollViewHeight(priceFragment.getHeight())
                dismissProgressDialog()
            },100)
        }
    }

    /**
     * Reloads only prices, with the unchanged request, after the fragment's expired view asks for
     * it.
     */
    override fun onExpiredReload() {
        priceFragment.showLoadingView()
        presenter.getHotelDetailPrice(hotelDetailPriceRequest)
    }

    override fun onBindHotelSearchViewRoomTypeRule(rule: HotelSearchViewRoomTypeRuleResponse) {
        searchView.showRoomTypeView(rule)
    }

    /**
     * Copies dates and room from the search view into the shared request, refreshes the summary,
     * refetches prices and closes the popup.
     */
    override fun onSearch() {
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_HOTEL_DETAIL_CHANGE_SEARCH)
        priceFragment.showLoadingView()

        val hotelListRequest: HotelListRequest = searchView.getHotelListRequest()
        hotelDetailPriceRequest.checkInDate = hotelListRequest.checkInDate
        hotelDetailPriceRequest.checkOutDate = hotelListRequest.checkOutDate
        hotelDetailPriceRequest.room = hotelListRequest.room

        priceFragment.setHotelRoomData(hotelDetailPriceRequest.checkInDate, hotelDetailPriceRequest.checkOutDate, searchView.getNight(hotelDetailPriceRequest.checkInDate, hotelDetailPriceRequest.checkOutDate).toString(), hotelDetailPriceRequest.room.roomNumber.toString(), hotelDetailPriceRequest.room.adultsNumber.toString(), hotelDetailPriceRequest.room.childNumber.toString())
        presenter.getHotelDetailPrice(hotelDetailPriceRequest)

        searchViewPopupWindow.dismiss()
        // A fixed 800 px while loading. updateScrollViewHeight raises it to the minimum visible
        // height when that is larger.
        updateScrollViewHeight(800)

        // GA4 事件紀錄
        try {
            // Logged with the GA4 parameters of the previous price response, because the new one
            // has not arrived yet.
            hotelRoomDetailPriceResponse?.hotelGA4Param?.let {
                logGA4SelectItemEvent(it)
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().let { crashlytics ->
                crashlytics.log("[GA4] HotelDetailActivity logGA4SelectItemEvent -> $e")
                crashlytics.recordException(e)
            }
        }
    }

    override fun onRoomDetailCloseBtnClick() {
        roomDetailPopupWindow.dismiss()
    }

    /**
     * Shows the loading dialog with the room-detail message and stamps the tap time before
     * requesting the room detail.
     */
    override fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice) {

        if(progressDialog != null && progressDialog!!.isShowing.not()) {
            progressDialog!!.setMessage(getString(R.string.order_check_note10))
            progressDialog!!.show()
        }
        hotelPriceCardClickTime = Date().time
        presenter.getRoomDetail(hotelDetailPrice)
    }

    override fun onCloseSearchViewClick() {
        searchViewPopupWindow.dismiss()
    }

    override fun onSelectRoomTypeViewClick() {
        presenter.getHotelSearchViewRoomTypeRule()
    }

    override fun onHotelSearchViewClick() {
        showSearchView()
        searchView.showCloseBtn()
    }

    override fun onPromotionListViewDismiss() {
        searchView.hideBackgroundBlack(300)
    }

    override fun onPromotionListViewShow() {
        searchView.showBackgroundBlack(300)
    }

    /**
     * Dims the background with a 150 ms fade. The popup's dismiss listener fades it back.
     */
    override fun onStateDescriptionViewClick() {
        stateDescriptionPopUpWindow.showAtLocation(stateDescriptionCustomView, Gravity.BOTTOM, 0, 0)
        searchView.showBackgroundBlack(150)
    }

    override fun stateDescriptionCustomViewClose() {
        stateDescriptionPopUpWindow.dismiss()
    }

    /**
     * Colours the segmented pair so the left (special) segment is selected. setNormalPriceType is
     * its mirror image.
     */
    override fun setSpecialPriceType() {
        v.specialPrice.setBackgroundResource(R.drawable.bg_9a56d3_top_left_bottom_left_radius_4dp)
        v.specialPrice.setTextColor(Color.parseColor("#FFFFFF"))
        v.normalPrice.setBackgroundResource(R.drawable.bg_f2f2f2_top_right_bottom_right_radius_4dp)
        v.normalPrice.setTextColor(Color.parseColor("#6e6e6e"))
    }

    override fun setNormalPriceType() {
        v.specialPrice.setBackgroundResource(R.drawable.bg_f2f2f2_top_left_bottom_left_radius_4dp)
        v.specialPrice.setTextColor(Color.parseColor("#6e6e6e"))
        v.normalPrice.setBackgroundResource(R.drawable.bg_9a56d3_top_right_bottom_right_radius_4dp)
        v.normalPrice.setTextColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Mirrors the price fragment's filter state onto the pinned filter buttons, one button per
     * flag.
     */
    override fun updateFilterState(filterState: HotelDetailPriceFilterButtonState) {
        setFilterBtnBackground(v.hasBreakfastBtn, filterState.isHasBreakfast)
        setFilterBtnBackground(v.noBreakfastBtn, filterState.isNoBreakfast)
        setFilterBtnBackground(v.confirmRightNowBtn, filterState.isImmediatelyConfirm)
        setFilterBtnBackground(v.freeCancelBtn, filterState.isFreeCancel)
    }

    override fun onPhotosClick(imageUrlList: List<ImageUrl>) {
        goToPhotoActivity(imageUrlList,HotelPhotoType.ROOM_DETAIL)
    }

    /**
     * The pinned bar's buttons only forward to the price fragment, which owns the filter state and
     * reports back through updateFilterState.
     */
    private fun setFilterLayoutButton() {
        v.hasBreakfastBtn.setOnClickListener { priceFragment.onFilterIsHasBreakfastClick() }
        v.noBreakfastBtn.setOnClickListener { priceFragment.onFilterIsNoBreakfastClick() }
        v.confirmRightNowBtn.setOnClickListener { priceFragment.onFilterIsImmediatelyConfirmClick() }
        v.freeCancelBtn.setOnClickListener { priceFragment.onFilterIsFreeCancel() }
    }

    /**
     * Selected buttons get the tinted background, purple bold text. Unselected buttons get the
     * grey background, black normal text.
     */
    private fun setFilterBtnBackground(filterBtn: TextView, isClick: Boolean) {
        if (isClick) {
            filterBtn.setBackgroundResource(R.drawable.bg_ebe3ff_radius_25dp)
            filterBtn.setTextColor(Color.parseColor("#84329b"))
            filterBtn.setTypeface(null, Typeface.BOLD)
        } else {
            filterBtn.setBackgroundResource(R.drawable.special_bg_f2f2f2_radius_25dp)
            filterBtn.setTextColor(Color.parseColor("#000000"))
            filterBtn.setTypeface(null,Typeface.NORMAL)
        }
    }

    private fun goToPhotoActivity(imageUrlList: List<ImageUrl>, type:HotelPhotoType) {
        // The list is copied into an ArrayList to match the parameter type getIntent takes.
        launchActivityForResult(PhotoActivity.getIntent(this, ArrayList(imageUrlList), type), HOTEL_DETAIL_TO_PHOTO_ACTIVITY_REQUEST_CODE)
    }

    /**
     * Two entry paths: a hotel number (with an optional check-in date and night count) or a
     * Parceler-wrapped request. Any exception on either path shows a toast and closes the screen.
     */
    private fun getHotelDetailRequestFromIntent() {
        try {
            // These literal keys match the companion object's HOTEL_NO, PRICE_REQUEST_PARCELABLE,
            // CHECK_IN_DATE and NIGHTS constants, so getIntent and this reader must change
            // together.
            val getHotelNo = intent.getStringExtra("hotelNo_HotelDetailActivity")
            val parcelableReq = intent.getParcelableExtra<Parcelable>("priceRequestParcelable_HotelDetailActivity")
            val getPriceRequest = Parcels.unwrap<HotelDetailPriceRequest>(parcelableReq)
            val firebaseAnalyticsData:String

            // A hotel number takes precedence; the wrapped request is then ignored.
            if (getHotelNo != null) {
                // A non-numeric hotel number throws here, and control goes to the catch below.
                val hotelNo = Integer.parseInt(getHotelNo)
                var checkInDate = intent.getStringExtra("HotelDetailActivity_checkInDate")
                val nights = intent.getStringExtra("HotelDetailActivity_nights")
                val checkOutDate: String?


                if (checkInDate != null && nights != null) {
                    // The check-out date is check-in plus nights in the same yyyy/MM/dd pattern.
                    // For example, 2 nights gives the date two days after check-in. A date in
                    // another format makes parse throw.
                    val dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                    checkOutDate =
                        LocalDate.parse(checkInDate, dtf).plusDays(nights.forceToInt().toLong())
                            .format(dtf)
                } else {
                    // Without a date or night count, the default date pair from HotelUtil is used.
                    checkInDate = HotelUtil().getDefaultDateString().first
                    checkOutDate = HotelUtil().getDefaultDateString().second
                }
                hotelDetailPriceRequest =
                    HotelDetailPriceRequest(
                        checkInDate = checkInDate,
                        checkOutDate = checkOutDate!!,
                        hotelNo = hotelNo,
                        room = HotelUtil().getDefaultRoom()
                    )
                // The hotel number is placed between two comma pairs in the search value's
                // analytics field.
                firebaseAnalyticsData = ",,$hotelNo,,"
            } else {
                // Neither a hotel number nor a request: show a toast, open the main screen and
                // finish.
                if (getPriceRequest == null) {
                    Toast.makeText(context(), getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
                    startActivity(MainActivity.getIntentToFragment(this, 0))
                    FirebaseCrashlytics.getInstance().log("HotelDetailActivity  linkValue fail")
                    finish()
                    return
                }
                hotelDetailPriceRequest = getPriceRequest
                firebaseAnalyticsData = ",,${hotelDetailPriceRequest.hotelNo},,"
            }

            val checkInDate = hotelDetailPriceRequest.checkInDate
            val checkOutDate = hotelDetailPriceRequest.checkOutDate
            val roomNumber = hotelDetailPriceRequest.room.roomNumber
            val adultsNumber = hotelDetailPriceRequest.room.adultsNumber
            val childNumber = hotelDetailPriceRequest.room.childNumber
            val childAgeList = hotelDetailPriceRequest.room.childAgeList
            // Seeds the search popup with the values the first API calls use, so the popup and the
            // data agree.
            searchView.setSearchValue(
                HotelSearchValue(
                    "",
                    firebaseAnalyticsData,
                    checkInDate,
                    checkOutDate,
                    roomNumber,
                    adultsNumber,
                    childNumber,
                    childAgeList
                )
            )
            hotelNo = hotelDetailPriceRequest.hotelNo.toString()
            getApiData()

            // The source extra may be absent, in which case a null string is put in the bundle.
            val bundle = Bundle().apply { putString("source",intent.getStringExtra("FirebaseEventSource_HotelDetailActivity"))}
            FirebaseAnalyticManager.setLogEvent(
                this,
                bundle,
                OtherEvent.APP_HOTEL_DETAIL_VIEW
            )
        } catch (e: Exception) {
            Toast.makeText(context(), getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
            FirebaseCrashlytics.getInstance().log("HotelDetailActivity  linkValue fail")
            finish()
        }
    }

    /**
     * Fires the detail and price requests back to back with the same hotel number and dates.
     */
    private fun getApiData() {
        presenter.getHotelDetail(
            hotelDetailPriceRequest.hotelNo,
            hotelDetailPriceRequest.checkInDate,
            hotelDetailPriceRequest.checkOutDate
        )
        presenter.getHotelDetailPrice(hotelDetailPriceRequest)
    }

    /**
     * Sets the pager height to the fragment's height, but never lower than the space left on
     * screen. If measuring throws, the fragment height is used as given.
     */
    private fun updateScrollViewHeight(fragmentHeight: Int) {
        var height = fragmentHeight
        try {
            // 整個螢幕的高度 - actionBar高度 - 確認命與聯絡飯店bottomView - viewPagerBtnLayout高度 - status_bar_height
            val barHeight = v.bar.height
            val bottomViewHeight = v.bottomActionBarView.height
            val viewPagerBtnHeight = v.viewPagerBtnLayout.height
            val screenHeight = resources.displayMetrics.heightPixels

            // Looks up the platform status bar dimension and falls back to 20 px when it is not
            // found.
            val statusId = resources.getIdentifier("status_bar_height", "dimen", "android")

            val statusBarHeight = if (statusId > 0) {
                resources.getDimensionPixelSize(statusId)
            } else 20

            // Example: screen 2000, bar 150, bottom bar 180, tab row 120, status bar 60 gives a
            // minimum of 1490, so a 900 px fragment is stretched to 1490.
            val minHeight = screenHeight-barHeight-bottomViewHeight-viewPagerBtnHeight-statusBarHeight

            if(height<minHeight) {
                height = minHeight
            }
        } catch (e: Exception) { }

        val layoutParams = v.detailViewPager.layoutParams
        layoutParams.height = height
        // The width follows the scroll view, so the pager fills the row after the height change.
        layoutParams.width = v.scrollView.width
        v.detailViewPager.layoutParams = layoutParams
    }

    /**
     * Builds the search popup once and reuses it. Dismissing it marks the search view as hidden
     * and fades the dimmed background.
     */
    private fun createSearchView() {
        searchView = HotelSearchView(this)
        searchView.setInitial(this,v.blackView, true)
        searchView.setSearchLocationClickable(false)
        searchViewPopupWindow = PopupWindow(
            searchView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        searchViewPopupWindow!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context(),
                R.drawable.bg_ffffff_radius_8dp
            )
        )
        searchViewPopupWindow!!.isFocusable = true
        searchViewPopupWindow!!.isOutsideTouchable = true
        searchViewPopupWindow!!.isTouchable = true
        searchViewPopupWindow!!.animationStyle = R.style.pop_show_from_bottom_anim_style
        searchViewPopupWindow!!.setOnDismissListener {
            searchView.setSearchViewIsNotShowing()
            searchView.hideBackgroundBlack(300)
        }
    }

    /**
     * Fades in the dim before showing the popup at the bottom, then records that the search view
     * is showing.
     */
    private fun showSearchView() {
        searchView.showBackgroundBlack(150)
        searchViewPopupWindow.showAtLocation(searchView,
            Gravity.BOTTOM,
            0,
            0)
        searchView.setSearchViewIsShowing()
    }

    /**
     * Reuses the search view's dim for its background, so closing this popup also fades that dim.
     */
    private fun createStateDescriptionView() {
        stateDescriptionCustomView = HotelDetailStateDescriptionCustomView(this)
        stateDescriptionCustomView.listener = this
        stateDescriptionPopUpWindow =
            PopupWindow(stateDescriptionCustomView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ContextCompat.getDrawable(context(), R.drawable.bg_ffffff_radius_8dp))
                isFocusable = true
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.pop_show_from_bottom_anim_style
                setOnDismissListener { searchView.hideBackgroundBlack(300) }
            }
    }

    private fun createRoomDetailView() {
        roomDetailCustomView = HotelRoomDetailCustomView(this)
        roomDetailCustomView.setListener(this)
        roomDetailPopupWindow =
            PopupWindow(roomDetailCustomView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // A transparent background lets the custom view draw its own shape.
                setBackgroundDrawable(ContextCompat.getDrawable(context(), R.color.transparent))
                isFocusable = true
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.pop_show_from_bottom_anim_style
                setOnDismissListener { searchView.hideBackgroundBlack(300) }
            }
    }

    /**
     * A fresh start builds new fragments. After recreation, the fragment manager's existing
     * fragments are reused instead of duplicated. A failure on the fresh path shows a toast and
     * finishes; on the restore path it only finishes.
     */
    private fun createFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            try {
                createHotelDetailFragment()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("HotelDetailActivity createHotelDetailFragment Fail $e")
                    recordException(e)
                    Toast.makeText(this@HotelDetailActivity,
                        "${getString(R.string.start_list_fail12)}，" +
                                getString(R.string.get_data_error),
                        Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        } else {
            try {
                // Assumes the manager lists the fragments in pager order: information, price,
                // traffic, notice. Each one is taken only if it has the expected type.
                supportFragmentManager.fragments.let { fragmentList ->
                    fragmentList[0].let {
                        if (it is HotelDetailInformationFragment) {
                            informationFragment = it
                        }
                    }
                    fragmentList[1].let {
                        if (it is HotelDetailPriceFragment) {
                            priceFragment = it
                        }
                    }
                    fragmentList[2].let {
                        if (it is HotelDetailTrafficFragment) {
                            trafficFragment = it
                        }
                    }
                    fragmentList[3].let {
                        if (it is HotelDetailNoticeFragment) {
                            noticeFragment = it
                        }
                    }
                    restoreHotelDetailFragment()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("HotelDetailActivity restoreHotelDetailFragment Fail $e")
                    recordException(e)
                    finish()
                }
            }
        }
    }

    /**
     * Deletes by traceNo when the hotel is a favourite, otherwise inserts by hotel number and logs
     * a like event. The UI state changes only in the success or fail callbacks.
     */
    private fun clickTraceBtn() {
        if (isTraced) {
            presenter.deleteTraceItem(ProductTraceDeleteRequest(listOf(ProductTraceListItem(traceNo.toInt()))))
        } else {
            presenter.addToTrace(ProductTraceInsertRequest("國際訂房-收藏", hotelNo))
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
                putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
            }.let {
                FirebaseAnalyticManager.setLogEvent(this, it, OtherEvent.APP_HOTEL_DETAIL_LIKE)
            }
        }
    }

    /**
     * Only adding gives feedback: a short toast. Removing is silent.
     */
    private fun traceAnimation() {
        when {
            isTraced -> Toast.makeText(context(), getString(R.string.added_product_trace), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Positions 0 to 2 map to the big image and the two small images. Other positions are ignored.
     */
    private fun setTopPic(position: Int, imageUrl: String) {
        when (position) {
            0 -> Glide.with(this)
                .load(imageUrl)
                .into(v.bigImageView)
            1 -> Glide.with(this)
                .load(imageUrl)
                .into(v.smallImageView1)
            2 -> Glide.with(this)
                .load(imageUrl)
                .into(v.smallImageView2)
        }
    }

    /**
     * Up to three images go into the header slots. Tapping the photo area logs an event and opens
     * the photo screen with the full list.
     */
    private fun setHotelPhoto(imageUrlList: List<ImageUrl>?, hotelName: String) {
        if (!imageUrlList.isNullOrEmpty()) {
            imageUrlList.forEachIndexed { index, imageUrl ->
                if (index < 3) {
                    setTopPic(index, imageUrl.url)
                }
            }
            // Example: 5 images gives the label "+ 3", which is size minus 2. The label appears
            // only for more than three images.
            if (imageUrlList.size > 3) {
                val content = "+ " + (imageUrlList.size - 2).toString()
                v.moreImageLayout.show()
                v.moreImageCount.text = content
            }
            v.photoLayout.setOnClickListener {
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
                }.let {
                    FirebaseAnalyticManager.setLogEvent(context(), it, OtherEvent.APP_HOTEL_DETAIL_PHOTO_VIEW)
                }
                goToPhotoActivity(imageUrlList, HotelPhotoType.PRICE_DETAIL)
            }
            v.noPhotoImageView.gone()
            v.photoLayout.show()
        } else {
            v.noPhotoImageView.show()
            v.photoLayout.gone()
        }
    }

    /**
     * Rebuilds the pager adapter around the restored fragments.
     */
    private fun restoreHotelDetailFragment() {
        // The bundle is created once, so it holds hotelNo and hotelName as they are when this
        // runs, which is before the intent is read.
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
            putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        }.let {
            viewPager = v.detailViewPager
            viewPager.addOnPageChangeListener(this)
            viewPager.adapter =
                object : FragmentPagerAdapter(supportFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    // The adapter calls getItem only when it creates a page's fragment, so each
                    // analytics event here fires on creation rather than on every visit.
                    override fun getItem(position: Int): Fragment {
                        return when (position) {
                            0 -> informationFragment
                            1 -> {
                                FirebaseAnalyticManager.setLogEvent(context(), it, OtherEvent.APP_HOTEL_DETAIL_PRICE_LIST)
                                priceFragment
                            }
                            2 -> {
                                FirebaseAnalyticManager.setLogEvent(context(), it, OtherEvent.APP_HOTEL_DETAIL_TRAFFIC_VIEW)
                                trafficFragment
                            }
                            3 -> {
                                FirebaseAnalyticManager.setLogEvent(context(), it, OtherEvent.APP_HOTEL_DETAIL_NOTICE_VIEW)
                                noticeFragment
                            }
                            else -> throw Exception("HotelDetailActivity " +
                                    "restoreHotelDetailFragment Fail position -> $position")
                        }
                    }

                    override fun getCount(): Int {
                        return 4
                    }
                }
        }
    }

    /**
     * The tab buttons change only the current item. onPageSelected does the styling and resizing.
     */
    private fun setFragmentButton() {
        v.hotelInformation.setOnClickListener { viewPager.currentItem = 0 }
        v.hotelPrice.setOnClickListener { viewPager.currentItem = 1 }
        v.hotelTraffic.setOnClickListener { viewPager.currentItem = 2 }
        v.hotelNotice.setOnClickListener { viewPager.currentItem = 3 }
    }

    /**
     * The composition is disposed with the view tree's lifecycle. Reading the two state fields
     * inside setContent makes the bar recompose when they change.
     */
    private fun setupBottomActionBar() {
        v.bottomActionBarView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        v.bottomActionBarView.setContent {
            BottomActionBar(
                isFavorite = bottomActionBarFavorite,
                isIconsEnabled = bottomActionBarIconsEnabled,
                mode = BottomActionBarMode.Single(
                    text = getString(R.string.check_hotel_price),
                    type = SingleModeType.PURPLE,
                    onClick = {
                        viewPager.currentItem = 1
                        scrollToPriceTop()
                    }
                ),
                onCustomerServiceClick = {
                    if (isClick()) {
                        startActivity(
                            MemberCustomerServiceActivity.getIntent(
                                this,
                                hotelNo,
                                "",
                                "國際訂房",
                                "Hotel",
                                null
                            )
                        )
                    }
                },
                onFavoriteClick = {
                    handleFavoriteClick()
                },
                onShareClick = {
                    handleShareClick()
                }
            )
        }
    }

    /**
     * Logged-out users go to login with TRACE recorded, and onLoginSuccess then performs the
     * toggle.
     */
    private fun handleFavoriteClick() {
        if (isClick()) {
            if (CommonValidate().checkLogin()) {
                clickTraceBtn()
            } else {
                apiStatus = ApiStatus.TRACE
                goToLogin()
            }
        }
    }

    /**
     * Shares plain text made of the hotel name, a space and the share link, through the system
     * chooser.
     */
    private fun handleShareClick() {
        if (isClick()) {
            val analyticBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
                putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
            }
            FirebaseAnalyticManager.setLogEvent(this, analyticBundle, OtherEvent.APP_HOTEL_DETAIL_SHARE)
            val textToShare = "$hotelName $hotelShareLink"
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, hotelName)
                putExtra(Intent.EXTRA_TEXT, textToShare)
            }
            startActivity(Intent.createChooser(intent, hotelName))
        }
    }

    /**
     * Scrolls back up to the tab row only if the view is already below it. Above it, the position
     * is kept.
     */
    private fun scrollToPriceTop() {
        if (v.scrollView.scrollY >= distanceBetweenBarBottomAndViewPagerBtnTop) {
            v.scrollView.scrollTo(0, distanceBetweenBarBottomAndViewPagerBtnTop)
        }
    }

    private fun createHotelDetailFragment() {
        // A local function, so each analytics event reads the current hotelNo and hotelName at the
        // time it fires.
        fun analyticBundle() = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
            putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        }

        priceFragment = HotelDetailPriceFragment()
        trafficFragment = HotelDetailTrafficFragment()
        informationFragment = HotelDetailInformationFragment()
        noticeFragment = HotelDetailNoticeFragment()

        informationFragment.setListener(this)

        viewPager = v.detailViewPager.apply {
            addOnPageChangeListener(this@HotelDetailActivity)
            // With a limit of 3, all four pages stay created, so their heights can be read
            // whenever a tab is selected.
            offscreenPageLimit = 3
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> informationFragment
                        1 -> {
                            FirebaseAnalyticManager.setLogEvent(context(), analyticBundle(), OtherEvent.APP_HOTEL_DETAIL_PRICE_LIST)
                            priceFragment
                        }
                        2 -> {
                            FirebaseAnalyticManager.setLogEvent(context(), analyticBundle(), OtherEvent.APP_HOTEL_DETAIL_TRAFFIC_VIEW)
                            trafficFragment
                        }
                        3 -> {
                            FirebaseAnalyticManager.setLogEvent(context(), analyticBundle(), OtherEvent.APP_HOTEL_DETAIL_NOTICE_VIEW)
                            noticeFragment
                        }
                        else -> throw Exception("HotelDetailActivity createHotelDetailFragment Fail position -> $position")
                    }
                }

                override fun getCount(): Int {
                    return 4
                }
            }
        }
    }

    // Guards against repeated clicks: returns true at most once per second
    private fun isClick(): Boolean {
        if (isClick) return false
        isClick = true
        // The reset is posted on the handler of the thread that called, which for click callbacks
        // is the main thread.
        Handler().postDelayed({ isClick = false }, 1000)
        return true
    }

    /**
     * Marks the list for refresh on back, reloads detail and prices (their prices may change after
     * login), and closes an open room detail popup.
     */
    private fun refreshPriceOnLoginSuccess() {
        isNeedToReloadHotelList = true
        getApiData()
        if (roomDetailCustomView.isShown) {
            roomDetailPopupWindow.dismiss()
        }
    }

    private fun logGA4ViewItemEvent(params: HotelGA4Param) {
        // Quantity, price and guest count come from the local request and intent, not from the
        // server's item. The other item fields are copied.
        val logEvent = GA4ViewItemEvent(
            transactionId = params.ecommerce?.transactionId,
            currency = params.ecommerce?.currency,
            items = params.ecommerce?.items?.map { item ->
                GA4HotelEventItem(
                    itemId = item.itemId,
                    itemName = item.itemName,
                    itemBrand = item.itemBrand,
                    itemCategory = item.itemCategory,
                    itemCategory2 = item.itemCategory2,
                    itemCategory3 = item.itemCategory3,
                    itemCategory4 = item.itemCategory4,
                    itemCategory5 = item.itemCategory5,
                    itemVariant = item.itemVariant,
                    itemType = item.itemType,
                    itemQuantity = getRoomCount(),
                    itemPrice = calculatePricePerRoom(),
                    itemPaxNo = getPaxNumbers(),
                    itemStayNights = item.itemStayNights,
                    itemProjectTag = item.itemProjectTag,
                    itemBookingTerm = item.itemBookingTerm
                )
            },
            previousScreen = null
        )
        logEvent.logEvent(applicationContext)
    }

    /**
     * Room count from the current request, which onSearch may have changed.
     */
    private fun getRoomCount(): Int {
        return hotelDetailPriceRequest.room.roomNumber
    }

    /**
     * Divides the intent's price by the room count. For example, 3000.0 with 2 rooms gives 1500. A
     * missing price or 0.0 gives null.
     */
    private fun calculatePricePerRoom(): Int? {
        val intentHotelPrice = intent.getDoubleExtra("HotelDetailActivity_hotelPrice", 0.0)
        val roomCount = hotelDetailPriceRequest.room.roomNumber
        val numberPerRoom = if (intentHotelPrice == 0.0) {
            null
        } else {
            (intentHotelPrice / roomCount).toInt()
        }
        return numberPerRoom
    }

    /**
     * Example: 2 adults and 1 child gives "大人2_小孩1". With no adults, the result starts with the
     * underscore part.
     */
    private fun getPaxNumbers(): String {
        val stringBuilder = StringBuilder()
        val adultsNumber = hotelDetailPriceRequest.room.adultsNumber
        val childNumber = hotelDetailPriceRequest.room.childNumber
        if (adultsNumber > 0) {
            stringBuilder.append("大人$adultsNumber")
        }
        if (childNumber > 0) {
            stringBuilder.append("_小孩$childNumber")
        }
        return stringBuilder.toString()
    }

    override fun onSearchLocationViewClick() {
        // nop
    }

    override fun onSelectDateViewClick() {
        // nop
    }

    override fun onLoginFail() {
        // nop
    }

    private fun logGA4SelectItemEvent(params: HotelGA4Param) {
        // Copies every item field by position into the event item, unchanged.
        val event = GA4SelectItemEvent(params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            params.ecommerce?.items?.map {
                GA4HotelEventItem(
                    it.itemId,
                    it.itemName,
                    it.itemBrand,
                    it.itemCategory,
                    it.itemCategory2,
                    it.itemCategory3,
                    it.itemCategory4,
                    it.itemCategory5,
                    it.itemVariant,
                    it.itemType,
                    it.itemQuantity,
                    it.itemPrice,
                    it.itemPaxNo,
                    it.itemStayNights,
                    it.itemProjectTag,
                    it.itemBookingTerm
                )
            })
        event.logEvent(applicationContext)
    }

    private fun logGA4AddToCartEvent(params: HotelGA4Param, hotelDetailPrice: HotelDetailPrice) {
        // Same positional copy, except that the variant, price, project tag and booking term slots
        // are filled from the tapped price card: its room description, lowest price, title and
        // booking term.
        val event = GA4AddToCartEvent(params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            params.ecommerce?.items?.map {
                GA4HotelEventItem(
                    it.itemId,
                    it.itemName,
                    it.itemBrand,
                    it.itemCategory,
                    it.itemCategory2,
                    it.itemCategory3,
                    it.itemCategory4,
                    it.itemCategory5,
                    hotelDetailPrice.roomDescription,
                    it.itemType,
                    it.itemQuantity,
                    hotelDetailPrice.lowestPrice,
                    it.itemPaxNo,
                    it.itemStayNights,
                    hotelDetailPrice.title,
                    hotelDetailPrice.bookingTerm
                )
            })
        event.logEvent(applicationContext)
    }

    private var hotelPrice by BundleLateinit()

    override fun onSelectRoomTypeViewShow() {
        // nop
    }

    override fun onSelectRoomTypeViewDismiss() {
        // nop
    }

    override fun onSelectDateViewShow() {
        // nop
    }

    override fun onSelectDateViewDismiss() {
        // nop
    }

    // region ViewPager.OnPageChangeListener
    override fun onPageScrollStateChanged(state: Int) {
        // nop
    }

    override fun onPageScrolled(position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int) {
        // nop
    }

    companion object {
        private const val FIREBASE_EVENT_SOURCE = "FirebaseEventSource_HotelDetailActivity"

        private const val CHECK_IN_DATE = "HotelDetailActivity_checkInDate"
        private const val NIGHTS = "HotelDetailActivity_nights"
        private const val HOTEL_NO = "hotelNo_HotelDetailActivity"
        private const val PRICE_REQUEST_PARCELABLE = "priceRequestParcelable_HotelDetailActivity"
        private const val HOTEL_PRICE = "HotelDetailActivity_hotelPrice"

        /**
         * Request codes identify which launched screen is returning in onActivityResult.
         */
        private const val HOTEL_DETAIL_TO_PHOTO_ACTIVITY_REQUEST_CODE = 1
        private const val HOTEL_DETAIL_TO_PRICE_DETAIL_ACTIVITY_REQUEST_CODE = 2
        private const val HOTEL_DETAIL_TO_OTHER_BY_LINK_TYPE_REQUEST_CODE = 3
        private const val HOTEL_DETAIL_TO_LOGIN_ACTIVITY_REQUEST_CODE = 4
        /**
         * Result codes this screen returns to its caller: an order was placed, or the list needs
         * refreshing.
         */
        const val HOTEL_DETAIL_ORDER_SUCCESS_RESULT_CODE = 1
        const val HOTEL_DETAIL_ORDER_REFRESH_RESULT_CODE = 2

        /**
         * Entry by hotel number. A non-null hotelNo makes the reader take the hotel-number path,
         * building dates from checkInDate and nights.
         */
        fun getIntent(context: Context,
                      hotelNo: String?,
                      source: String?,
                      checkInDate: String?,
                      nights: String?,
                      hotelPrice: Double? = null): Intent {
            return Intent(context, HotelDetailActivity::class.java).apply {
                putExtra(HOTEL_NO, hotelNo)
                putExtra(CHECK_IN_DATE, checkInDate)
                putExtra(NIGHTS, nights)
                putExtra(FIREBASE_EVENT_SOURCE, source)
                putExtra(HOTEL_PRICE, hotelPrice)
            }
        }

        /**
         * This overload carries the request instead of the hotel number, date and nights. The
         * request is wrapped with Parceler, so a reader must unwrap it from PRICE_REQUEST_PARCELABLE with
         * Parcels.unwrap.
         */
        fun getIntent(context: Context,
                      hotelDetailPriceRequest: HotelDetailPriceRequest,
                      source: String,
                      price: Double? = null): Intent {
            // No hotel number extra is added, so the reader falls through to the wrapped request.
            return Intent(context, HotelDetailActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    putParcelable(PRICE_REQUEST_PARCELABLE, Parcels.wrap(hotelDetailPriceRequest))
                })
                putExtra(FIREBASE_EVENT_SOURCE, source)
                putExtra(HOTEL_PRICE, price)
            }
        }

        private val INSTANCE_STATE_CHECK_IN_DATE = "instance" + "_" + CHECK_IN_DATE
        private val INSTANCE_STATE_NIGHTS = "instance" + "_" + NIGHTS

        private val INSTANCE_STATE_HOTEL_DETAIL_PRICE = "instance" + "_" + "hotelDetailPrice"

        private val INSTANCE_STATE_HOTEL_DETAIL_PRICE_REQ = "instance" + "_" + "hotelDetailPrice"

    }

}

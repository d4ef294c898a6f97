package tw.com.valrovio.ui.hotel.detail

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.notice.HotelDetailNoticeFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.detail.traffic.HotelDetailTrafficFragment
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.ticket.home.ShowViewPager

class HotelDetailActivity : BaseActivity(),
    HotelDetailContract.View,
    ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener,
    HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {
    private lateinit var v: ActivityHotelDetailBinding

    private lateinit var viewPager: ShowViewPager

    private var hotelName = ""
    private var hotelConfirmation = ""
    private var hotelNo = ""
    private var traceNo = ""
    private var hotelDetailPriceRequest: HotelDetailPriceRequest? = null
    private var hotelPriceDetailRequest: HotelPriceDetailRequest? = null
    private var apiStatus: ApiStatus? = null
    private var hotelPriceCardClickTime = 0L

    private var searchViewPopupWindow: PopupWindow? = null
    private var stateDescriptionPopUpWindow: PopupWindow? = null
    private var roomDetailPopupWindow: PopupWindow? = null

    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var informationFragment: HotelDetailInformationFragment
    private var trafficFragment: HotelDetailTrafficFragment? = null
    private var noticeFragment: HotelDetailNoticeFragment? = null

    private lateinit var presenter: HotelDetailContract.Presenter
    private var isClick = false
    private var isNowAtPriceFragment = false

    private var hotelRoomDetailPriceResponse: HotelRoomPriceDetailResponse? = null

    private var isNeedToReloadHotelList = false
    private var isFirstInit = true
    /**
     * Compose state, so the bottom action bar recomposes when these change.
     */
    private var bottomActionBarFavorite by mutableStateOf(false)
    private var bottomActionBarIconsEnabled by mutableStateOf(false)
    private var hotelShareLink: String = ""
    private var distanceBetweenBarBottomAndViewPagerBtnTop = 0

    private var isTraced = false

    private var isNeedToShowRoomTypeLayout = false
    private var isNeedToShowFilterLayout = false
    private var isScrollByClickingShortCutButton = false
    private var isScrollToRoomTypeLayoutPosition = false
    private var isScrollToFilterLayoutPosition = false
    private var distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop: Int = 0
    private var distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop: Int = 0


    private var progressDialog: ProgressDialog? = null

    private var searchView:HotelSearchView? = null
    private var stateDescriptionCustomView: HotelDetailStateDescriptionCustomView? = null
    private var roomDetailCustomView:HotelRoomDetailCustomView? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        v = ActivityHotelDetailBinding.inflate(layoutInflater)
        setContentView(v.root)
        // Must run before informationFragment is touched, since it is lateinit.
        createFragment(savedInstanceState)
        informationFragment.apply {
            setListener(this@HotelDetailActivity)
        }
        presenter= HotelDetailPresenter(
            lifecycleScope,
            this
        )

        createStateDescriptionView()
        createSearchView()
        createRoomDetailView()

        viewPager.setPagingEnabled(false)

        v.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Sets the refresh result only once, then disables itself and re-dispatches, so the
        // default back handling finishes the activity instead of calling this callback again.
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
            // The dialog cannot be dismissed with back and must be closed in code.
            setCancelable(false)
        }

        // Posted so it runs after layout; before that the row's top is still 0. The stored top is
        // the scroll offset at which the buttons get pinned.
        v.viewPagerBtnLinear.post(object :Runnable{
            override fun run() {
                distanceBetweenBarBottomAndViewPagerBtnTop = v.viewPagerBtnLinear.top
            }
        })

        // A click listener makes the view clickable, so taps on it do not reach the views
        // underneath.
        v.detailViewPagerBlockView.setOnClickListener {

        }

        // A finger down cancels any shortcut-driven scroll and clears the flag, so manual
        // scrolling drives the price type again. Returning false leaves the touch to the scroll
        // view.
        v.scrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.scrollView.shortCutScrollEventStop()
                isScrollByClickingShortCutButton = false
            }
            false
        }

        // Pins the view pager buttons to the top once scrolled past them and shows the locked room type / filter layouts
        v.scrollView.setListener(object : CustomScrollView.CustomScrollViewListener{
            override fun onShortCutButtonScrollEventEnd(y: Int) {
                // Clears the shortcut flag first so that the replayed scroll position can update
                // the price type.
                isScrollByClickingShortCutButton = false
                onScrollChanged(y)
            }

            override fun onScrollChanged(y: Int) {
                // The button row is moved between containers only when its parent differs. It must
                // be removed before it is added, because a view that already has a parent cannot
                // be added elsewhere.
                if(y >= distanceBetweenBarBottomAndViewPagerBtnTop){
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

                if(isNeedToShowRoomTypeLayout){
                    // Thresholds add up down the page: pinned-bar offset, then room type offset,
                    // then filter offset. With 300, 120 and 80 the room type lock appears at y 420
                    // and the filter lock at y 500.
                    if(y >= (distanceBetweenBarBottomAndViewPagerBtnTop + distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop)){
                        this@HotelDetailActivity.isScrollToRoomTypeLayoutPosition = true
                        // The lock is shown only while the pager is on item 1, but it is hidden on
                        // any page.
                        if(viewPager.currentItem == 1){
                            v.roomTypeLayoutLock.show()
                        }
                    }else{
                        this@HotelDetailActivity.isScrollToRoomTypeLayoutPosition = false
                        v.roomTypeLayoutLock.gone()
                    }
                }

                if(isNeedToShowFilterLayout){
                    if(y >= (distanceBetweenBarBottomAndViewPagerBtnTop + distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop + distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop)){
                        this@HotelDetailActivity.isScrollToFilterLayoutPosition = true
                        if(viewPager.currentItem == 1){
                            v.filterLayoutLock.show()

                            // Price type follows scroll position only on manual scrolls. During a
                            // shortcut scroll the type chosen by the button is kept.
                            if(isNeedToShowRoomTypeLayout && !isScrollByClickingShortCutButton){
                                setNormalPriceType()
                                priceFragment.setNormalPriceType()
                            }
                        }

                    }else{
                        this@HotelDetailActivity.isScrollToFilterLayoutPosition = false
                        v.filterLayoutLock.gone()

                        if(isNeedToShowRoomTypeLayout && !isScrollByClickingShortCutButton){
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

        // Runs after every view and listener is set up, so the request it reads can drive the UI.
        getHotelDetailRequestFromIntent()

        setupBottomActionBar()
    }

    companion object {
        private const val FIREBASE_EVENT_SOURCE = "FirebaseEventSource_HotelDetailActivity"

        private const val CHECK_IN_DATE = "HotelDetailActivity_checkInDate"
        private const val NIGHTS = "HotelDetailActivity_nights"
        private const val HOTEL_NO = "hotelNo_HotelDetailActivity"
        private const val PRICE_REQUEST_PARCELABLE = "priceRequestParcelable_HotelDetailActivity"
        private const val HOTEL_PRICE = "HotelDetailActivity_hotelPrice"

        private const val HOTEL_DETAIL_TO_PHOTO_ACTIVITY_REQUEST_CODE = 1
        private const val HOTEL_DETAIL_TO_PRICE_DETAIL_ACTIVITY_REQUEST_CODE = 2
        private const val HOTEL_DETAIL_TO_OTHER_BY_LINK_TYPE_REQUEST_CODE = 3
        private const val HOTEL_DETAIL_TO_LOGIN_ACTIVITY_REQUEST_CODE = 4
        /**
         * Public result codes are read by the calling screen. REFRESH is set on back when the
         * hotel list needs reloading.
         */
        const val HOTEL_DETAIL_ORDER_SUCCESS_RESULT_CODE = 1
        const val HOTEL_DETAIL_ORDER_REFRESH_RESULT_CODE = 2
    }

}

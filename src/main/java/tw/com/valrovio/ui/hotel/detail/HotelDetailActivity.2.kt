package tw.com.valrovio.ui.hotel.detail

import android.app.ProgressDialog
import android.content.Intent
import android.os.Handler
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.notice.HotelDetailNoticeFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.detail.traffic.HotelDetailTrafficFragment
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.member.promo.MemberPromoActivity
import tw.com.valrovio.ui.ticket.home.ShowViewPager

class HotelDetailActivity : BaseActivity(), HotelDetailContract.View, ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener, HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {
    private var isTraced: Boolean = false
    private var hotelName: String = ""
    private var hotelShareLink: String? = null
    private var traceNo: String = ""
    private var isFirstInit = true
    private var distanceBetweenBarBottomAndViewPagerBtnTop = 0
    private var distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop = 0
    private var distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop = 0

    private lateinit var apiStatus: ApiStatus
    private lateinit var presenter: HotelDetailContract.Presenter
    private lateinit var binding: ActivityHotelDetailBinding
    private lateinit var viewPager: ShowViewPager
    private lateinit var hotelDetailPriceRequest: HotelDetailPriceRequest
    private lateinit var searchView: HotelSearchView
    private var progressDialog: ProgressDialog? = null
    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var informationFragment: HotelDetailInformationFragment
    private lateinit var noticeFragment: HotelDetailNoticeFragment
    private lateinit var trafficFragment: HotelDetailTrafficFragment

    /**
     * These offsets are captured after the fragment has laid out. Until then they stay 0, so an
     * earlier scroll in onActivityResult goes to the top.
     */
    override fun onViewCreateFinish(roomTypeLayoutTop: Int) {
        distanceBetweenBarBottomAndViewPagerBtnTop = binding.viewPagerBtnLinear.top
        distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop = roomTypeLayoutTop
    }

    override fun updateFilterLayoutViewHeight(filterLayoutViewHeight: Int) {
        distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop = filterLayoutViewHeight
    }

    /**
     * With no dialog created, this and showProgressDialog do nothing. The isShowing checks keep
     * repeated calls from dismissing or showing twice.
     */
    override fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun showProgressDialog() {
        progressDialog?.let {
            if (!it.isShowing) {
                it.setMessage(getString(R.string.order_check_note9))
                it.show()
            }
        }
    }

    /**
     * apiStatus records which action required login. It must be assigned before login completes,
     * because reading an unassigned lateinit throws.
     */
    override fun onLoginSuccess() {
        when (apiStatus) {
            ApiStatus.PROMO_CODE -> startActivity(MemberPromoActivity.getIntent(context(), 0, ""))
            ApiStatus.TRACE -> {
                // The trace action that needed login is repeated, then prices are reloaded for the
                // logged-in user.
                clickTraceBtn()
                refreshPriceOnLoginSuccess()
            }
            ApiStatus.ELSE -> {}
        }
    }

    override fun onReLoad() {
        isFirstInit = true
        informationFragment.setLoadingView()
        priceFragment.showLoadingView()
        getApiData()
    }

    override fun onNetWorkError() {
        binding.errorView.apply {
            // A clickable view consumes touches, so the content underneath cannot be tapped while
            // the error is shown.
            isClickable = true
            show(this)
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener { override fun reLoad() { onReLoad() } })
        }
        dismissProgressDialog()
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.apply {
            isClickable = true
            show(this)
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener { override fun reLoad() { onReLoad() } })
        }
        dismissProgressDialog()
    }

    override fun onBindHotelDetail(response: HotelDetailResponse?) {
        when {
            response == null -> show(binding.emptyView)
            else -> {
                binding.bar.title = response.hotelInformation.hotelName
                searchView.setSearchLocationName(response.hotelInformation.hotelName)
                isTraced = response.isTraced
                traceNo = response.traceNo.toString()
                hotelName = response.hotelInformation.hotelName
                hotelShareLink = response.hotelShareLink
                setBottomActionBarFavorite(response.isTraced)
                setBottomActionBarIconsEnabled(true)
                setHotelPhoto(response.imageUrlList, response.hotelInformation.hotelName)

                // An empty remark hides the whole remark layout instead of showing a blank block.
                if (response.priceRemark.isEmpty()) {
                    gone(binding.priceRemarkLayout)
                } else {
                    show(binding.priceRemarkLayout)
                    binding.remark.text = response.priceRemark
                }

                priceFragment.setPriceDetail(response)
                trafficFragment.setTrafficDetail(
                        response.hotelInformation.hotelAddress,
                        response.hotelInformation.locationName,
                        response.hotelInformation.trafficInfo,
                        response.hotelInformation.hotelCoordinates.hotelLatitude,
                        response.hotelInformation.hotelCoordinates.hotelLongitude)
                informationFragment.setHotelInformation(response.hotelInformation, response.promotionList)
                noticeFragment.setContent(response.remarkList[0].remark)
            }
        }

        // The delayed layout setup runs once per load. It also runs when the response is null.
        // onReLoad sets the flag back to true, so a reload measures again after fresh data
        // arrives.
        if (isFirstInit) {
            isFirstInit = false
            // Wait for the fragments to lay out before measuring and enabling paging
            Handler().postDelayed({
                try {
                    updateScrollViewHeight(informationFragment.height)
                    gone(binding.detailViewPagerBlockView)
                    setFragmentButton()
                    viewPager.setPagingEnabled(true)
                    binding.bigImageViewShimmer.setShimmer(null)
                    binding.smallImageView1Shimmer.setShimmer(null)
                    binding.smallImageView2Shimmer.setShimmer(null)
                    informationFragment.stopHotelInformationLoading()
                } catch (e: Exception) { }
            }, 1000)
        }

        // A failure while logging analytics is recorded to Crashlytics and does not interrupt
        // binding.
        try {
            response?.hotelGA4Param?.let { logGA4ViewItemEvent(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] HotelDetailActivity logGA4ViewItemEvent exception -> $e")
                recordException(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Selects page index 1 and scrolls so the tab buttons sit just below the bar.
            requestCode == 1 && resultCode == 1 -> {
                viewPager.currentItem = 1
                binding.scrollView.scrollTo(0, distanceBetweenBarBottomAndViewPagerBtnTop)
            }
            requestCode == 2 && resultCode == 1 -> {
                viewPager.currentItem = 1
                binding.scrollView.scrollTo(0, distanceBetweenBarBottomAndViewPagerBtnTop)
                priceFragment.showLoadingView()
                // Request 2 also refetches prices with the same request object, so
                // hotelDetailPriceRequest must already be initialized.
                presenter.getHotelDetailPrice(hotelDetailPriceRequest)
            }
            // A `when` takes only its first matching branch, so request 2 with result 1 is handled
            // above. This branch sees request 2 only with other result codes. Result 2 passes
            // result 1 back to the caller and closes this screen; result 3 reloads everything.
            requestCode == 3 || requestCode == 2 -> {
                if (resultCode == 2) {
                    setResult(1)
                    finish()
                }
                if (resultCode == 3) {
                    onReLoad()
                }
            }
            requestCode == 4 && resultCode == 1 -> refreshPriceOnLoginSuccess()
        }
    }

    /**
     * Nights are derived from the two dates. For example, a check-in on day 1 and a check-out on
     * day 3 would normally give 2.
     */
    override fun onPriceFragmentViewCreated() {
        hotelDetailPriceRequest.apply {
            priceFragment.setHotelRoomData(checkInDate, checkOutDate,
                    searchView.getNight(checkInDate, checkOutDate),
                    room.roomNumber.toString(), room.adultsNumber.toString(), room.childNumber.toString())
        }
    }
}

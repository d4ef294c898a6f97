package tw.com.valrovio.ui.hotel.detail

import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.price.detail.HotelPriceDetailActivity
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.promo.MemberPromoActivity
import tw.com.valrovio.util.Validation.CommonValidate

class HotelDetailActivity :
    BaseActivity(),
    HotelDetailContract.View,
    ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener,
    HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {

    private lateinit var searchView: HotelSearchView

    private lateinit var binding: ActivityHotelDetailBinding

    private lateinit var apiStatus: ApiStatus

    private var hotelName: String = ""

    private var hotelNo: String = ""

    private var isTraced: Boolean = false

    private var traceNo: String = ""

    private var hotelConfirmation: String = ""

    private var distanceBetweenBarBottomAndViewPagerBtnTop: Int = 0
    private var distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop: Int = 0
    private var distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop: Int = 0

    private var isScrollByClickingShortCutButton: Boolean = false

    private var isNowAtPriceFragment: Boolean = false

    private var isNeedToShowRoomTypeLayout: Boolean = false

    private var isNeedToShowFilterLayout: Boolean = false

    private lateinit var hotelDetailPriceRequest: HotelDetailPriceRequest
    private lateinit var hotelPriceDetailRequest: HotelPriceDetailRequest

    private var hotelRoomDetailPriceResponse: HotelRoomPriceDetailResponse? = null

    private lateinit var priceFragment: HotelDetailPriceFragment

    override fun goToMemberPromoActivity() {
        // Recorded before the login check, so it holds PROMO_CODE on both branches.
        apiStatus = ApiStatus.PROMO_CODE

        if (CommonValidate().checkLogin()) {
            startActivity(MemberPromoActivity.getIntent(context(), 0, ""))
        } else {
            onApiDeny("")
        }
    }

    override fun showValrovioExceptionView(alertMsg: String?) {
        // The fragment shows the error first, then the dialog opened while loading is closed.
        priceFragment.showValrovioExceptionView(alertMsg)
        dismissProgressDialog()
    }

    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        // An empty message falls back to the generic error text.
        if (errorMsg == "") {
            Toast.makeText(this, getString(R.string.error_occurred5), Toast.LENGTH_LONG).show()
        } else {
            // This server message means the product is already in the trace list, so it counts as
            // traced instead of being shown as an error.
            if (errorMsg == "此產品已經在收藏清單中") {
                isTraced = true
                traceAnimation()
            } else {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBindAddTraceSuccess(traceNo: String) {
        isTraced = true
        setBottomActionBarFavorite(isTraced)
        this.traceNo = traceNo
        traceAnimation()
    }

    override fun onBindDeleteTraceSuccess() {
        isTraced = false
        setBottomActionBarFavorite(isTraced)
        traceAnimation()
    }

    override fun goToHotelPriceDetailActivity(request: HotelPriceDetailRequest, hotelDetailPrice: HotelDetailPrice) {
        this.hotelPriceDetailRequest = request
        this.hotelConfirmation = hotelConfirmation

        if (CommonValidate().checkLogin()) {
            // Request codes 2 and 4 tell the price-detail result apart from the login result.
            launchActivityForResult(HotelPriceDetailActivity.getIntent(context(), request, hotelConfirmation), 2)
            // Analytics runs after the launch. Any exception is logged to Crashlytics and never
            // blocks the flow.
            try {
                // Nothing is logged until a price response carrying GA4 params has been bound.
                hotelRoomDetailPriceResponse?.hotelGA4Param?.let {
                    logGA4AddToCartEvent(params = it, hotelDetailPrice = hotelDetailPrice)
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("[GA4] HotelDetailActivity logGA4AddToCartEvent exception -> $e")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            launchActivityForResult(LoginActivity.getIntentByLogin(this), 4)
        }
    }

    override fun scrollToSpecialPrice() {
        // Set before scrolling so the coming scroll is known to come from a shortcut button.
        isScrollByClickingShortCutButton = true

        priceFragment.setSpecialPriceType()
        setSpecialPriceType()
        // The shortcut scroll target is the sum of the measured gaps above the room-type layout.
        // With gaps of 120 and 80 px, the scroll goes to y = 200.
        binding.scrollView.startShortCutButtonScroll(
            distanceBetweenBarBottomAndViewPagerBtnTop +
                distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop,
        )
        binding.scrollView.smoothScrollTo(
            0,
            distanceBetweenBarBottomAndViewPagerBtnTop + distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop,
        )
    }

    override fun scrollToNormalPrice() {
        isScrollByClickingShortCutButton = true

        priceFragment.setNormalPriceType()
        setNormalPriceType()
        // Normal prices sit below the filter layout, so the third gap is added. Gaps of 120, 80
        // and 60 px give y = 260.
        binding.scrollView.startShortCutButtonScroll(
            distanceBetweenBarBottomAndViewPagerBtnTop +
                distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop +
                distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop,
        )
        binding.scrollView.smoothScrollTo(
            0,
            distanceBetweenBarBottomAndViewPagerBtnTop +
                distanceBetweenViewPagerBtnBottomAndRoomTypeLayoutTop + distanceBetweenRoomTypeLayoutBottomAndFilterLayoutViewHeightTop,
        )
    }

    override fun onBindHotelDetailPrice(response: HotelRoomPriceDetailResponse) {
        hotelRoomDetailPriceResponse = response
        // The room-type switch is needed only when both special and normal prices exist. The
        // filter depends only on normal prices.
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
        // The progress dialog is shown only while the price tab is visible and at least one list
        // has entries.
        if (isNowAtPriceFragment) {
            if (response.specialPriceList.isNotEmpty() ||
                response.normalPriceList.isNotEmpty()
            ) {
                showProgressDialog()
            }
        }
        priceFragment.onBindPriceList(response, hotelNo, hotelName, isNowAtPriceFragment)

        if (isNeedToShowFilterLayout) {
            setFilterLayoutButton()
        }
    }

    override fun onHotelDetailPriceEmpty() {
        // With no prices, only the top gap is re-measured from the current layout.
        distanceBetweenBarBottomAndViewPagerBtnTop = binding.viewPagerBtnLinear.top
        updateLayoutHeight()
    }

    override fun updateLayoutHeight() {
        // Height follows the price fragment only while that tab is shown.
        if (isNowAtPriceFragment) updateScrollViewHeight(priceFragment.height)
    }
}

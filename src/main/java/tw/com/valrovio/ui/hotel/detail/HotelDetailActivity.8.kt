package tw.com.valrovio.ui.hotel.detail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.PopupWindow
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.response.hotel.HotelGA4Param
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4HotelEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.component.BottomActionBar
import tw.com.valrovio.ui.component.BottomActionBarMode
import tw.com.valrovio.ui.component.SingleModeType
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.notice.HotelDetailNoticeFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.detail.traffic.HotelDetailTrafficFragment
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.ticket.home.ShowViewPager
import tw.com.valrovio.util.Validation.CommonValidate

class HotelDetailActivity : BaseActivity(),
    HotelDetailContract.View,
    ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener,
    HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {
    companion object {

    }

    private var apiStatus: ApiStatus? = null
    /**
     * This is the scrollY at which the pager's tab row reaches the bottom of the top bar.
     * scrollToPriceTop uses it as the target offset.
     */
    private var distanceBetweenBarBottomAndViewPagerBtnTop = 0
    private lateinit var hotelDetailPriceRequest: HotelDetailPriceRequest
    private var isNeedToReloadHotelList = false
    private lateinit var roomDetailCustomView: HotelRoomDetailCustomView
    private lateinit var roomDetailPopupWindow: PopupWindow
    private var hotelName = ""
    private var hotelNo = ""

    //region ===== UI =====
    private lateinit var binding: ActivityHotelDetailBinding

    private lateinit var viewPager: ShowViewPager
    private var hotelShareLink: String? = null

    private fun setupBottomActionBar() {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view detaches.
        binding.bottomActionBarView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.bottomActionBarView.setContent {
            BottomActionBar(
                favorite = getBottomActionBarFavorite(),
                showFavorite = getBottomActionBarIconsEnabled(),
                mode = BottomActionBarMode.Single(
                    priceText = getString(R.string.check_hotel_price),
                    type = SingleModeType.PURPLE,
                    onActionBvClick = {
                        viewPager.currentItem = 1
                        scrollToPriceTop()
                    }
                ),
                onServiceClick = {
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

    private fun handleFavoriteClick() {
        if (isClick()) {
            if (CommonValidate().checkLogin()) {
                clickTraceBtn()
            } else {
                // Records TRACE before sending the user to log in, so the pending favorite action
                // is known afterwards.
                apiStatus = ApiStatus.TRACE
                goToLogin()
            }
        }
    }

    private fun handleShareClick() {
        if (isClick()) {
            val analyticBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
                putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
            }
            FirebaseAnalyticManager.setLogEvent(this, analyticBundle, OtherEvent.APP_HOTEL_DETAIL_SHARE)
            // A null hotelShareLink is interpolated as the text "null".
            val textToShare = "$hotelName $hotelShareLink"
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, hotelName)
                putExtra(Intent.EXTRA_TEXT, textToShare)
            }
            startActivity(Intent.createChooser(intent, hotelName))
        }
    }

    private fun scrollToPriceTop() {
        // Scrolls only when the view is already below the tab top, moving it back up to that
        // offset. A position above it is left as is.
        if (binding.scrollView.scrollY >= distanceBetweenBarBottomAndViewPagerBtnTop) {
            binding.scrollView.scrollTo(0, distanceBetweenBarBottomAndViewPagerBtnTop)
        }
    }
    //endregion

    //region ===== viewPager =====
    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var trafficFragment: HotelDetailTrafficFragment
    private lateinit var informationFragment: HotelDetailInformationFragment
    private lateinit var noticeFragment: HotelDetailNoticeFragment

    private fun createHotelDetailFragment() {
        val analyticBundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
            putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        }

        priceFragment = HotelDetailPriceFragment()
        trafficFragment = HotelDetailTrafficFragment()
        informationFragment = HotelDetailInformationFragment()
        noticeFragment = HotelDetailNoticeFragment()

        informationFragment.setListener(this)

        viewPager = binding.detailViewPager.apply {
            addOnPageChangeListener(this@HotelDetailActivity)
            // With four pages, a limit of 3 keeps every page alive, so all four fragments are
            // created together when the adapter is set.
            offscreenPageLimit = 3
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // FragmentPagerAdapter calls getItem only when it has to create a fragment, not on
                // every page switch. Each analytics event here therefore fires once per fragment
                // creation, which the offscreen limit makes happen up front.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> informationFragment
                        1 -> {
                            FirebaseAnalyticManager.setLogEvent(context(), analyticBundle, OtherEvent.APP_HOTEL_DETAIL_PRICE_LIST)
                            priceFragment
                        }
                        2 -> {
                            FirebaseAnalyticManager.setLogEvent(context(), analyticBundle, OtherEvent.APP_HOTEL_DETAIL_TRAFFIC_VIEW)
                            trafficFragment
                        }
                        3 -> {
                            FirebaseAnalyticManager.setLogEvent(context(), analyticBundle, OtherEvent.APP_HOTEL_DETAIL_NOTICE_VIEW)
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
    //endregion

    private var isClick = false

    // Guards against repeated clicks: returns true at most once per second
    private fun isClick(): Boolean {
        if (isClick) return false
        isClick = true
        // Handler() binds to the calling thread's looper, so the flag is cleared on the UI thread
        // 1000 ms later. The service, favorite and share actions all share this one flag, so a tap
        // on any of them blocks the others for that second.
        Handler().postDelayed({ isClick = false }, 1000)
        return true
    }

    private fun refreshPriceOnLoginSuccess() {
        // Set before reloading so the hotel list is flagged for refresh as well.
        isNeedToReloadHotelList = true
        getHotelDetailRequestFromIntent()
        // The popup is dismissed only while the room detail view is shown, because the prices it
        // displays are being reloaded.
        if (roomDetailCustomView.isShown) {
            roomDetailPopupWindow.dismiss()
        }
    }

    /**
     * Room count, price per room and pax come from the request, not from the item, so every item
     * carries the same values. A null ecommerce leaves id, currency and items null.
     */
    private fun logGA4ViewItemEvent(params: HotelGA4Param) {
        val logEvent = GA4ViewItemEvent(
            transactionId = params.ecommerce?.transactionId,
            currency = params.ecommerce?.currency,
            items = params.ecommerce?.items?.map { item ->
                GA4HotelEventItem(
                    id = item.itemId,
                    name = item.itemName,
                    brand = item.itemBrand,
                    category = item.itemCategory,
                    category2 = item.itemCategory2,
                    category3 = item.itemCategory3,
                    category4 = item.itemCategory4,
                    category5 = item.itemCategory5,
                    variant = item.itemVariant,
                    type = item.itemType,
                    roomCount = getRoomCount(),
                    pricePerRoom = calculatePricePerRoom(),
                    paxNumbers = getPaxNumbers(),
                    stayNights = item.itemStayNights,
                    projectTag = item.itemProjectTag,
                    priceFirstStart = item.itemBookingTerm
                )
            },
            value = null
        )
        logEvent.logEvent(applicationContext)
    }

    private fun getRoomCount(): Int {
        // hotelDetailPriceRequest is lateinit, so it must be assigned before any GA4 logging.
        return hotelDetailPriceRequest.room.roomNumber
    }

    /**
     * Returns null when the intent carries no price or 0.0. Otherwise the result is truncated,
     * e.g. 10000.0 over 3 rooms gives 3333.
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
     * Adults 2 and children 1 give "大人2_小孩1". Adults 0 and children 1 give "_小孩1". Both zero give
     * "".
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

}

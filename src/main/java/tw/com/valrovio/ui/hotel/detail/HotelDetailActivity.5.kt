package tw.com.valrovio.ui.hotel.detail

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView

class HotelDetailActivity : BaseActivity(), HotelDetailContract.View, ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener, HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {
    private lateinit var presenter: HotelDetailContract.Presenter
    private lateinit var binding: ActivityHotelDetailBinding
    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var hotelDetailPriceRequest: HotelDetailPriceRequest
    private lateinit var searchView: HotelSearchView
    private lateinit var searchViewPopupWindow: PopupWindow
    private lateinit var roomDetailCustomView: HotelRoomDetailCustomView
    private lateinit var roomDetailPopupWindow: PopupWindow
    private lateinit var stateDescriptionCustomView: HotelDetailStateDescriptionCustomView
    private lateinit var stateDescriptionPopUpWindow: PopupWindow
    private var progressDialog: ProgressDialog? = null
    /**
     * This holds epoch milliseconds from Date().time. It stays 0 until the first card click.
     */
    private var hotelPriceCardClickTime:Long = 0L
    private var hotelRoomDetailPriceResponse: HotelRoomPriceDetailResponse? = null

    override fun onBindRoomDetail(
        response: HotelRoomDetailResponse,
        hotelDetailPrice: HotelDetailPrice
    ){
        if(response.isCacheExist)
        {
            roomDetailCustomView.setRoomDetail(response, hotelDetailPrice)

            // Keep the popup from appearing less than about a second after the card click
            val timeDiff = Date().time - hotelPriceCardClickTime
            // The popup is always shown 100 ms before the progress dialog is dismissed. A timeDiff
            // of exactly 1000 takes the else branch, so the delays there become 100 and 200 ms.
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
            // When no cache exists, the expired view is shown instead of the popup. The height
            // update is delayed 100 ms so that getHeight() measures the swapped view.
            priceFragment.showExpiredView()

            Handler().postDelayed({
                updateScrollViewHeight(priceFragment.getHeight())
                dismissProgressDialog()
            },100)
        }
    }

    /**
     * This reuses the last request, so a reload after an expiry queries the same dates and room.
     */
    override fun onExpiredReload() {
        priceFragment.showLoadingView()
        presenter.getHotelDetailPrice(hotelDetailPriceRequest)
    }

    override fun onBindHotelSearchViewRoomTypeRule(rule: HotelSearchViewRoomTypeRuleResponse) {
        searchView.showRoomTypeView(rule)
    }

    override fun onSearch() {
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_HOTEL_DETAIL_CHANGE_SEARCH)
        priceFragment.showLoadingView()

        // Only the dates and room come from the search view. Other fields of
        // hotelDetailPriceRequest are kept, and onExpiredReload resends this same request.
        val hotelListRequest: HotelListRequest = searchView.hotelListRequest
        hotelDetailPriceRequest.checkInDate = hotelListRequest.checkInDate
        hotelDetailPriceRequest.checkOutDate = hotelListRequest.checkOutDate
        hotelDetailPriceRequest.room = hotelListRequest.room

        priceFragment.setHotelRoomData(hotelDetailPriceRequest.checkInDate, hotelDetailPriceRequest.checkOutDate, searchView.getNight(hotelDetailPriceRequest.checkInDate, hotelDetailPriceRequest.checkOutDate).toString(), hotelDetailPriceRequest.room.roomNumber.toString(), hotelDetailPriceRequest.room.adultsNumber.toString(), hotelDetailPriceRequest.room.childNumber.toString())
        presenter.getHotelDetailPrice(hotelDetailPriceRequest)

        searchViewPopupWindow.dismiss()
        updateScrollViewHeight(800)

        // GA4 事件紀錄
        try {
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

    override fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice) {

        // The dialog may be null, and it is only shown if it is not already showing, so repeated
        // card clicks do not call show() twice.
        if(progressDialog != null && progressDialog!!.isShowing.not()) {
            progressDialog!!.setMessage(getString(R.string.order_check_note10))
            progressDialog!!.show()
        }
        // This must be set before getRoomDetail, because onBindRoomDetail measures elapsed time
        // from it. It is set even when the dialog was not shown.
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

    override fun onStateDescriptionViewClick() {
        stateDescriptionPopUpWindow.showAtLocation(stateDescriptionCustomView, Gravity.BOTTOM, 0, 0)
        searchView.showBackgroundBlack(150)
    }

    override fun stateDescriptionCustomViewClose() {
        stateDescriptionPopUpWindow.dismiss()
    }


    override fun setSpecialPriceType() {
        binding.specialPrice.setBackgroundResource(R.drawable.bg_9a56d3_top_left_bottom_left_radius_4dp)
        binding.specialPrice.setTextColor(Color.parseColor("#FFFFFF"))
        binding.normalPrice.setBackgroundResource(R.drawable.bg_f2f2f2_top_right_bottom_right_radius_4dp)
        binding.normalPrice.setTextColor(Color.parseColor("#6e6e6e"))
    }
}

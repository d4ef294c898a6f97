package tw.com.valrovio.ui.hotel.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.extension.forceToInt
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.hotel.HotelSearchValue
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.photo.HotelPhotoType
import tw.com.valrovio.ui.hotel.detail.photo.PhotoActivity
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFilterButtonState
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.hotel.util.HotelUtil

class HotelDetailActivity : BaseActivity(), HotelDetailContract.View, ViewPager.OnPageChangeListener, HotelSearchView.HotelSearchViewListener, HotelDetailPriceFragment.HotelDetailPriceFragmentListener, HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener, HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {

    private lateinit var binding: ActivityHotelDetailBinding
    private lateinit var presenter: HotelDetailContract.Presenter
    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var searchView : HotelSearchView
    private var searchViewPopupWindow :PopupWindow?=null
    private var hotelNo = ""
    private lateinit var hotelDetailPriceRequest: HotelDetailPriceRequest

    override fun setNormalPriceType() {
        binding.specialPrice.setBackgroundResource(R.drawable.bg_f2f2f2_top_left_bottom_left_radius_4dp)
        binding.specialPrice.setTextColor(Color.parseColor("#6e6e6e"))
        binding.normalPrice.setBackgroundResource(R.drawable.bg_9a56d3_top_right_bottom_right_radius_4dp)
        binding.normalPrice.setTextColor(Color.parseColor("#FFFFFF"))
    }

    override fun updateFilterState(filterState: HotelDetailPriceFilterButtonState) {
        setFilterBtnBackground(binding.hasBreakfastBtn, filterState.isHasBreakfast)
        setFilterBtnBackground(binding.noBreakfastBtn, filterState.isNoBreakfast)
        setFilterBtnBackground(binding.confirmRightNowBtn, filterState.isImmediatelyConfirm)
        setFilterBtnBackground(binding.freeCancelBtn, filterState.isFreeCancel)
    }

    override fun onPhotosClick(imageUrlList: MutableList<ImageUrl>) {
        goToPhotoActivity(imageUrlList,HotelPhotoType.ROOM_DETAIL)
    }

    private fun setFilterLayoutButton() {
        binding.hasBreakfastBtn.setOnClickListener { priceFragment.onFilterIsHasBreakfastClick() }
        binding.noBreakfastBtn.setOnClickListener { priceFragment.onFilterIsNoBreakfastClick() }
        binding.confirmRightNowBtn.setOnClickListener { priceFragment.onFilterIsImmediatelyConfirmClick() }
        binding.freeCancelBtn.setOnClickListener { priceFragment.onFilterIsFreeCancel() }
    }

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

    private fun goToPhotoActivity(imageUrlList: MutableList<ImageUrl>, type:HotelPhotoType) {
        // Request code 1 identifies the photo screen's result. The list is copied into an
        // ArrayList to match the parameter type getIntent takes.
        launchActivityForResult(PhotoActivity.getIntent(this, ArrayList(imageUrlList), type), 1)
    }

    /**
     * Two entry paths: a bare hotel number string (dates built from check-in plus nights) or a
     * parcelled price request. Any exception below, such as a non-numeric hotel number, a
     * malformed date or a search view not yet created, lands in the catch, which shows a toast and
     * closes the page.
     */
    private fun getHotelDetailRequestFromIntent() {
        try {
            val getHotelNo = intent.getStringExtra("hotelNo_HotelDetailActivity")
            val parcelableReq = intent.getParcelableExtra<Parcelable>("priceRequestParcelable_HotelDetailActivity")
            // The parcel is unwrapped on both paths, but it is only used when no hotel number
            // extra is present.
            val getPriceRequest = Parcels.unwrap<HotelDetailPriceRequest>(parcelableReq)
            val firebaseAnalyticsData:String

            if (getHotelNo != null) {
                // Throws NumberFormatException for non-numeric input, which the catch handles by
                // closing the page.
                val hotelNo = Integer.parseInt(getHotelNo)
                var checkInDate = intent.getStringExtra("HotelDetailActivity_checkInDate")
                val nights = intent.getStringExtra("HotelDetailActivity_nights")
                val checkOutDate: String?


                if (checkInDate != null && nights != null) {
                    // Check-in must match yyyy/MM/dd. Check-out is check-in plus nights in the
                    // same format, and LocalDate rolls over month and year ends.
                    val dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                    checkOutDate =
                        LocalDate.parse(checkInDate, dtf).plusDays(nights.forceToInt().toLong())
                            .format(dtf)
                } else {
                    checkInDate = HotelUtil().defaultDateString.first
                    checkOutDate = HotelUtil().defaultDateString.second
                }
                hotelDetailPriceRequest =
                    HotelDetailPriceRequest(
                        checkInDate = checkInDate,
                        checkOutDate = checkOutDate!!,
                        hotelNo = hotelNo,
                        room = HotelUtil().defaultRoom
                    )
                // The hotel number sits in the third of five comma-separated fields; the other
                // fields stay empty.
                firebaseAnalyticsData = ",,$hotelNo,,"
            } else {
                // Without either input there is nothing to show, so the user is sent to
                // MainActivity fragment 0 before this page closes.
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
            // searchView is lateinit, so createSearchView must run before this method.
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
            // Mirrored into the string field so it matches the request actually used, whichever
            // path supplied it.
            hotelNo = hotelDetailPriceRequest.hotelNo.toString()
            getApiData()

            // The source extra may be absent; then the bundle holds a null string under "source".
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

    private fun getApiData() {
        presenter.getHotelDetail(
            hotelDetailPriceRequest.hotelNo,
            hotelDetailPriceRequest.checkInDate,
            hotelDetailPriceRequest.checkOutDate
        )
        presenter.getHotelDetailPrice(hotelDetailPriceRequest)
    }

    /**
     * Stretches the pager so short pages still fill the space between the top bar and the bottom
     * actions. Example: screen 2000, bar 150, bottom view 120, button row 100, status bar 60 gives
     * a minimum of 1570, so a fragment of 800 is raised to 1570.
     */
    private fun updateScrollViewHeight(fragmentHeight: Int) {
        var height = fragmentHeight
        try {
            // 整個螢幕的高度 - actionBar高度 - 確認命與聯絡飯店bottomView - viewPagerBtnLayout高度 - status_bar_height
            val barHeight = binding.bar.height
            val bottomViewHeight = binding.bottomActionBarView.height
            val viewPagerBtnHeight = binding.viewPagerBtnLayout.height
            val screenHeight = resources.displayMetrics.heightPixels

            val statusId = resources.getIdentifier("status_bar_height", "dimen", "android")

            // Falls back to 20 px when the platform exposes no status_bar_height dimen.
            val statusBarHeight = if (statusId > 0) {
                resources.getDimensionPixelSize(statusId)
            } else 20

            val minHeight = screenHeight-barHeight-bottomViewHeight-viewPagerBtnHeight-statusBarHeight

            if(height<minHeight) {
                height = minHeight
            }
        } catch (e: Exception) { }

        val layoutParams = binding.detailViewPager.layoutParams
        layoutParams.height = height
        // Width follows the scroll view so the pager is not sized wider or narrower than its
        // container.
        layoutParams.width = binding.scrollView.width
        binding.detailViewPager.layoutParams = layoutParams
    }

    private fun createSearchView() {
        searchView = HotelSearchView(this)
        searchView.setInitial(this,binding.blackView, true)
        // The location field is made unclickable, so the user can change dates and rooms but not
        // the place.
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
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        searchViewPopupWindow!!.isFocusable = true
        searchViewPopupWindow!!.isOutsideTouchable = true
        searchViewPopupWindow!!.isTouchable = true
        searchViewPopupWindow!!.animationStyle = R.style.pop_show_from_bottom_anim_style
        // Dismissal by any route resets the search view's showing flag and fades the black
        // overlay, so the two stay in step with the popup.
        searchViewPopupWindow!!.setOnDismissListener {
            searchView.setSearchViewIsNotShowing()
            searchView.hideBackgroundBlack(300)
        }
    }
}

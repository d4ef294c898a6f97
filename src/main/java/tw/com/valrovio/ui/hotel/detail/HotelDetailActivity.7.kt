package tw.com.valrovio.ui.hotel.detail

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.notice.HotelDetailNoticeFragment
import tw.com.valrovio.ui.hotel.detail.photo.HotelPhotoType
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.detail.traffic.HotelDetailTrafficFragment
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.ticket.home.ShowViewPager

class HotelDetailActivity : BaseActivity(), HotelDetailContract.View,
    ViewPager.OnPageChangeListener,
    HotelSearchView.HotelSearchViewListener,
    HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
    HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
    HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
    HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {

    private lateinit var binding: ActivityHotelDetailBinding

    private lateinit var presenter: HotelDetailContract.Presenter

    private lateinit var informationFragment: HotelDetailInformationFragment
    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var trafficFragment: HotelDetailTrafficFragment
    private lateinit var noticeFragment: HotelDetailNoticeFragment

    private lateinit var viewPager: ShowViewPager

    private lateinit var searchView: HotelSearchView

    private lateinit var searchViewPopupWindow: PopupWindow

    private lateinit var stateDescriptionPopUpWindow: PopupWindow
    private lateinit var stateDescriptionCustomView: HotelDetailStateDescriptionCustomView

    private lateinit var roomDetailPopupWindow: PopupWindow
    private lateinit var roomDetailCustomView: HotelRoomDetailCustomView

    private var isTraced = false
    private var hotelNo = ""
    private var hotelName = ""
    private var traceNo = ""

    private fun showSearchView() {
        // The background is dimmed before the popup is shown, and the dismiss listeners on the
        // other popups undo the dim over 300 ms.
        searchView.showBackgroundBlack(150)
        searchViewPopupWindow.showAtLocation(searchView,
            Gravity.BOTTOM,
            0,
            0)
        searchView.setSearchViewIsShowing()
    }

    private fun createStateDescriptionView() {
        stateDescriptionCustomView = HotelDetailStateDescriptionCustomView(this)
        stateDescriptionCustomView.setListener(this)
        stateDescriptionPopUpWindow =
            PopupWindow(stateDescriptionCustomView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ContextCompat.getDrawable(context(), R.drawable.bg_ffffff_radius_8dp))
                // Focusable plus outside-touchable lets a tap outside the popup, or the back key,
                // dismiss it, which runs the dismiss listener.
                isFocusable = true
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.pop_show_from_bottom_anim_style
                // Every path that closes this popup clears the dim background set by the search
                // view.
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
                setBackgroundDrawable(ContextCompat.getDrawable(context(), R.color.transparent))
                isFocusable = true
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.pop_show_from_bottom_anim_style
                setOnDismissListener { searchView.hideBackgroundBlack(300) }
            }
    }

    private fun createFragment(savedInstanceState: Bundle?) {
        // Without saved state the fragments are created fresh. With saved state they already exist
        // in the fragment manager and are picked up instead of being created again.
        if (savedInstanceState == null) {
            try {
                createHotelDetailFragment()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("HotelDetailActivity createHotelDetailFragment Fail $e")
                    recordException(e)
                    // A failed first creation shows a toast and closes the screen. A failed
                    // restore below closes it with no toast.
                    Toast.makeText(this@HotelDetailActivity,
                        "${getString(R.string.start_list_fail12)}，" +
                                getString(R.string.get_data_error),
                        Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        } else {
            try {
                // Restoring relies on the fragment manager listing the four pages in adapter
                // order: information, price, traffic, notice. Fewer than four entries throws
                // IndexOutOfBoundsException, which the catch below turns into finish(); a type
                // mismatch just leaves that lateinit field unset.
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

    private fun clickTraceBtn() {
        if (isTraced) {
            // traceNo must hold an integer string, since toInt() throws NumberFormatException
            // otherwise.
            presenter.deleteTraceItem(ProductTraceDeleteRequest(listOf(ProductTraceListItem(traceNo.toInt()))))
        } else {
            // The like event is logged only when adding to the trace list, never when removing.
            presenter.addToTrace(ProductTraceInsertRequest("國際訂房-收藏", hotelNo))
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
                putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
            }.let {
                FirebaseAnalyticManager.setLogEvent(this, it, OtherEvent.APP_HOTEL_DETAIL_LIKE)
            }
        }
    }

    private fun traceAnimation() {
        // A toast appears only once isTraced is true, and removal from the trace list shows
        // nothing.
        when {
            isTraced -> Toast.makeText(context(), getString(R.string.added_product_trace), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setTopPic(position: Int, imageUrl: String) {
        when (position) {
            0 -> Glide.with(this)
                .load(imageUrl)
                .into(binding.bigImageView)
            1 -> Glide.with(this)
                .load(imageUrl)
                .into(binding.smallImageView1)
            2 -> Glide.with(this)
                .load(imageUrl)
                .into(binding.smallImageView2)
        }
    }

    /**
     * The hotelName parameter shadows the field, so the photo click logs this argument while
     * ITEM_ID still comes from the hotelNo field.
     */
    private fun setHotelPhoto(imageUrlList: List<ImageUrl>?, hotelName: String) {
        if (!imageUrlList.isNullOrEmpty()) {
            // Only indexes 0–2 have an image view, and setTopPic ignores any other position.
            imageUrlList.forEachIndexed { index, imageUrl ->
                if (index < 3) {
                    setTopPic(index, imageUrl.url)
                }
            }
            if (imageUrlList.size > 3) {
                // Worked example: 5 images fill the three top views and show "+ 3", because the
                // count is size minus 2, not size minus 3.
                val content = "+ " + (imageUrlList.size - 2).toString()
                binding.moreImageLayout.show()
                binding.moreImageCount.text = content
            }
            // The listener captures this imageUrlList, so the photo screen opens with the list
            // passed here.
            binding.photoLayout.setOnClickListener {
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
                }.let {
                    FirebaseAnalyticManager.setLogEvent(context(), it, OtherEvent.APP_HOTEL_DETAIL_PHOTO_VIEW)
                }
                goToPhotoActivity(imageUrlList, HotelPhotoType.PRICE_DETAIL)
            }
            binding.noPhotoImageView.gone()
            binding.photoLayout.show()
        } else {
            binding.noPhotoImageView.show()
            binding.photoLayout.gone()
        }
    }

    private fun restoreHotelDetailFragment() {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, hotelNo)
            putString(FirebaseAnalytics.Param.ITEM_NAME, hotelName)
        }.let {
            // The analytics bundle is built once here, so the pages log the hotelNo and hotelName
            // held at this moment, not any later values.
            viewPager = binding.detailViewPager
            viewPager.addOnPageChangeListener(this)
            viewPager.adapter =
                object : FragmentPagerAdapter(supportFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    // FragmentPagerAdapter calls getItem only when it has to create a page's
                    // fragment, so each analytics event fires once per creation, not on every
                    // swipe to that page.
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

                    // Must match the positions 0–3 handled in getItem and the four tab buttons;
                    // any other position throws.
                    override fun getCount(): Int {
                        return 4
                    }
                }
        }
    }

    /**
     * These indexes must match the adapter positions in restoreHotelDetailFragment.
     */
    private fun setFragmentButton() {
        binding.hotelInformation.setOnClickListener { viewPager.currentItem = 0 }
        binding.hotelPrice.setOnClickListener { viewPager.currentItem = 1 }
        binding.hotelTraffic.setOnClickListener { viewPager.currentItem = 2 }
        binding.hotelNotice.setOnClickListener { viewPager.currentItem = 3 }
    }
}

package tw.com.valrovio.ui.hotel.detail

import android.graphics.Color
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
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

/**
 * Host for a four-page ViewPager and its tab headers. It also receives callbacks from the search
 * view, the price fragment and the room views.
 */
class HotelDetailActivity :
        BaseActivity(),
        HotelDetailContract.View,
        ViewPager.OnPageChangeListener,
        HotelSearchView.HotelSearchViewListener,
        HotelDetailPriceFragment.HotelDetailPriceFragmentListener,
        HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener,
        HotelDetailInformationFragment.HotelDetailInformationFragmentListener,
        HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {

    private lateinit var binding: ActivityHotelDetailBinding
    private lateinit var priceFragment: HotelDetailPriceFragment
    private lateinit var trafficFragment: HotelDetailTrafficFragment
    private lateinit var informationFragment: HotelDetailInformationFragment
    private lateinit var noticeFragment: HotelDetailNoticeFragment


    /**
     * True only while page 1 (price) is selected. Every branch of onPageSelected rewrites it.
     */
    private var isNowAtPriceFragment = false
    /**
     * These two flags only decide whether the matching lock view is shown again on returning to
     * page 1. Nothing in onPageSelected changes them.
     */
    private var isScrollToRoomTypeLayoutPosition = false
    private var isScrollToFilterLayoutPosition = false

    /**
     * Page order is 0 information, 1 price, 2 traffic, 3 notice, which differs from the order of
     * the tab fields. Each branch restyles all four headers, so exactly one ends up purple, bold
     * and underlined. Positions outside 0..3 change nothing.
     */
    override fun onPageSelected(position: Int) {
        when {
            position == 0 -> {
                binding.hotelPrice.setTextColor(Color.parseColor("#333333"))
                binding.hotelTraffic.setTextColor(Color.parseColor("#333333"))
                binding.hotelInformation.setTextColor(Color.parseColor("#84329b"))
                binding.hotelNotice.setTextColor(Color.parseColor("#333333"))

                binding.hotelPrice.setTypeface(null, Typeface.NORMAL)
                binding.hotelTraffic.setTypeface(null, Typeface.NORMAL)
                binding.hotelInformation.setTypeface(null, Typeface.BOLD)
                binding.hotelNotice.setTypeface(null, Typeface.NORMAL)

                binding.priceFocusLine.gone()
                binding.trafficFocusLine.gone()
                binding.informationFocusLine.show()
                binding.noticeFocusLine.gone()

                // The scroll view is resized to the selected fragment's own height. Otherwise it
                // would keep the previous page's height.
                updateScrollViewHeight(informationFragment.height)

                binding.bottomActionBarView.show()
                binding.roomTypeLayoutLock.gone()
                binding.filterLayoutLock.gone()

                isNowAtPriceFragment = false
            }
            position == 1 -> {
                binding.hotelPrice.setTextColor(Color.parseColor("#84329b"))
                binding.hotelTraffic.setTextColor(Color.parseColor("#333333"))
                binding.hotelInformation.setTextColor(Color.parseColor("#333333"))
                binding.hotelNotice.setTextColor(Color.parseColor("#333333"))

                binding.hotelPrice.setTypeface(null, Typeface.BOLD)
                binding.hotelTraffic.setTypeface(null, Typeface.NORMAL)
                binding.hotelInformation.setTypeface(null, Typeface.NORMAL)
                binding.hotelNotice.setTypeface(null, Typeface.NORMAL)

                binding.priceFocusLine.show()
                binding.trafficFocusLine.gone()
                binding.informationFocusLine.gone()
                binding.noticeFocusLine.gone()

                updateScrollViewHeight(priceFragment.height)

                // The bottom action bar is shown on every page except price.
                binding.bottomActionBarView.gone()
                // The locks are never hidden here. They stay hidden from leaving another page
                // unless their scroll flag is already set.
                if (isScrollToRoomTypeLayoutPosition) {
                    binding.roomTypeLayoutLock.show()
                }
                if (isScrollToFilterLayoutPosition) {
                    binding.filterLayoutLock.show()
                }
                isNowAtPriceFragment = true


                // This runs on every visit to the price page, after the layout is updated. The
                // fragment decides whether a load is actually needed.
                priceFragment.checkIsNeedToLoadPriceList()
            }
            position == 2 -> {
                binding.hotelPrice.setTextColor(Color.parseColor("#333333"))
                binding.hotelTraffic.setTextColor(Color.parseColor("#84329b"))
                binding.hotelInformation.setTextColor(Color.parseColor("#333333"))
                binding.hotelNotice.setTextColor(Color.parseColor("#333333"))

                binding.hotelPrice.setTypeface(null, Typeface.NORMAL)
                binding.hotelTraffic.setTypeface(null, Typeface.BOLD)
                binding.hotelInformation.setTypeface(null, Typeface.NORMAL)
                binding.hotelNotice.setTypeface(null, Typeface.NORMAL)

                binding.priceFocusLine.gone()
                binding.trafficFocusLine.show()
                binding.informationFocusLine.gone()
                binding.noticeFocusLine.gone()

                updateScrollViewHeight(trafficFragment.height)

                binding.bottomActionBarView.show()
                // Both locks are hidden on non-price pages, whatever the scroll flags say.
                binding.roomTypeLayoutLock.gone()
                binding.filterLayoutLock.gone()

                isNowAtPriceFragment = false
            }
            position == 3 -> {
                binding.hotelPrice.setTextColor(Color.parseColor("#333333"))
                binding.hotelTraffic.setTextColor(Color.parseColor("#333333"))
                binding.hotelInformation.setTextColor(Color.parseColor("#333333"))
                binding.hotelNotice.setTextColor(Color.parseColor("#84329b"))

                binding.hotelPrice.setTypeface(null, Typeface.NORMAL)
                binding.hotelTraffic.setTypeface(null, Typeface.NORMAL)
                binding.hotelInformation.setTypeface(null, Typeface.NORMAL)
                binding.hotelNotice.setTypeface(null, Typeface.BOLD)

                binding.priceFocusLine.gone()
                binding.trafficFocusLine.gone()
                binding.informationFocusLine.gone()
                binding.noticeFocusLine.show()

                updateScrollViewHeight(noticeFragment.height)

                binding.bottomActionBarView.show()
                binding.roomTypeLayoutLock.gone()
                binding.filterLayoutLock.gone()

                isNowAtPriceFragment = false
            }
        }
    }


}

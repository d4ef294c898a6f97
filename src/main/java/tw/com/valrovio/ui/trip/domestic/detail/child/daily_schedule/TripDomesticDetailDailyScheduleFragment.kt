/*
 * Shows one domestic trip's daily schedule from an itinerary passed in the fragment arguments: it
 * derives place data from the detailed itinerary, fills a spot bar, a tip and a vertical stack of
 * per-day route, hotel, memo and add-on views, or shows an error view when the arguments hold no
 * itinerary. Taps on the spot bar or on a single spot in a route view open a full-screen popup of
 * all points. The point view is created on first use and then reused, while a new popup window is
 * created whenever none is showing.
 */
package tw.com.valrovio.ui.trip.domestic.detail.child.daily_schedule

import android.animation.LayoutTransition
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.AllPlaceData
import tw.com.valrovio.api.response.tour_group.RouteImage
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProduct
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailHotel
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSimplifiedItinerary
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSpotContent
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSpotImage
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSpotMemoCatalog
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailTravelItineraryData
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.CustomViewTourGroupFeatureImageBinding
import tw.com.valrovio.databinding.FragmentTripDomesticDetailDailyScheduleBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.tour_group.schedule.child.all_point_view.TourGroupAllPointView
import tw.com.valrovio.ui.tour_group.schedule.common.album.adapter.TourGroupScheduleFeaturesImageAdapter
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailDataManager
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailSpotBar

/**
 * Each route view gets this fragment as its listener, so spot taps inside it come back to
 * onSingleSpotClick.
 */
class TripDomesticDetailDailyScheduleFragment : BaseFragment(), TripDomesticDetailMainRouteView.TripDomesticDetailMainRouteViewListener {
    private lateinit var binding: FragmentTripDomesticDetailDailyScheduleBinding
    /**
     * Read lazily from the arguments set by newInstance; it is null if the fragment was created
     * without them.
     */
    private val data by lazy {
        arguments?.getParcelable<TripDomesticDetailTravelItineraryData>(
            KEY_ITINERARY_DATA
        )
    }

    /**
     * Both stay null until the first tap; the point view is then kept, while the popup reference
     * holds the most recently created window.
     */
    private var allPointView: TourGroupAllPointView? = null
    private var allPointViewPopupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripDomesticDetailDailyScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without itinerary data no content is built; only the error view appears, in API_FAIL
        // mode and with an empty button title.
        data?.let { itineraryData ->
            val allPlaceData = TripDomesticDetailDataManager.getMappedAllPlaceData(itineraryData.detailedItinerary)
            setSpotBarData(itineraryData, allPlaceData)
            setTipMessage(itineraryData.tip)
            setRouteView(itineraryData.simplifiedItinerary, allPlaceData)
        } ?: binding.errorView.apply {
            setErrorMode(ErrorMode.API_FAIL)
            setBtnTitle("")
            show()
        }
    }

    /**
     * The place data is rebuilt on each tap but only used if the point view does not exist yet;
     * otherwise just the selection moves to selectedIndex.
     */
    override fun onSingleSpotClick(selectedIndex: Int) {
        data?.let { itineraryData ->
            updateAllPointView(
                allPlaceData = TripDomesticDetailDataManager.getMappedAllPlaceData(itineraryData.detailedItinerary),
                selectedItemPosition = selectedIndex
            )
            showAllPointViewPopupWindow()
        } ?: showToast(requireContext().getString(R.string.error_occurred5))
    }

    /**
     * Views are appended in a fixed order for each day (route, then hotels, memo and add-ons), so
     * the stack reads day by day.
     */
    private fun setRouteView(simplifiedItinerary: List<TripDomesticDetailSimplifiedItinerary>, allSpotData: AllPlaceData) {
        binding.spotLayout.removeAllViews()
        simplifiedItinerary.forEach { simplifiedItinerary ->
            setSpotContentView(simplifiedItinerary.title, simplifiedItinerary.spotContentList, allSpotData)
            setHotelContentView(simplifiedItinerary.hotelContentList)
            setMemoCatalogView(simplifiedItinerary.memoCatalog)
            simplifiedItinerary.additionalProductList?.also {
                setAdditionalProductView(it)
            }
        }
        // Set after all views are added, so the initial additions are not animated; CHANGING
        // animates later layout changes of the children.
        binding.spotLayout.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    private fun setSpotContentView(title: String?, spotContentList: List<TripDomesticDetailSpotContent>, allSpotData: AllPlaceData) {
        TripDomesticDetailMainRouteView(requireContext()).also {
            // A null title becomes an empty string; passing this routes spot taps back to
            // onSingleSpotClick.
            it.set(title.orEmpty(), spotContentList, TripDomesticDetailDataManager.getFlatSpotList(allSpotData), this)
            binding.spotLayout.addView(it)
        }
    }

    private fun setHotelContentView(hotelContentList: List<TripDomesticDetailHotel>) {
        hotelContentList.forEachIndexed { index, hotel ->
            TripDomesticDetailHotelContentView(requireContext()).also {
                // Only the last hotel gets true; with three hotels lastIndex is 2, so indexes 0
                // and 1 get false.
                it.set(hotel, hotelContentList.lastIndex == index)
                binding.spotLayout.addView(it)
            }
        }
    }

    private fun setMemoCatalogView(memoCatalog: TripDomesticDetailSpotMemoCatalog) {
        // An empty memo list adds no view.
        if (memoCatalog.memoList.isEmpty()) return
        TripDomesticDetailMemoView(requireContext()).also {
            it.set(memoCatalog)
            binding.spotLayout.addView(it)
        }
    }

    private fun setAdditionalProductView(additionalProductList: List<TripDomesticDetailAdditionalProduct>) {
        if (additionalProductList.isEmpty()) return
        // A divider precedes each non-empty add-on section; an empty list adds neither divider nor
        // section.
        addDividerView()
        TripDomesticDetailAdditionalProductView(requireContext()).also {
            it.set(requireContext().getString(R.string.great_value_add_on), additionalProductList)
            binding.spotLayout.addView(it)
        }
    }

    private fun setAlbum(imageList: List<TripDomesticDetailSpotImage>) {
        if (imageList.isEmpty()) return

        val viewBinding = CustomViewTourGroupFeatureImageBinding.inflate(layoutInflater, binding.spotLayout, false)
        val featureImageList = imageList.map { RouteImage(it.url, it.text) }
        val adapter = TourGroupScheduleFeaturesImageAdapter(context())
        adapter.setImageList(featureImageList)
        viewBinding.viewPager.adapter = adapter
        if (featureImageList.size > 1) {
            viewBinding.tabLayout.show()
            TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, _ ->
                tab.view.isEnabled = false
            }.attach()
        } else viewBinding.tabLayout.gone()
        viewBinding.root.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply { setMargins(0, 0, 0, 0) }
        }
        binding.spotLayout.addView(viewBinding.root)
    }

    /**
     * The divider is DIVIDER_HEIGHT dp tall and spans the full width minus MARGIN_SPACING dp on
     * each side, that is 1dp high with 16dp insets.
     */
    private fun addDividerView() {
        val divider = View(requireContext()).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DIVIDER_HEIGHT.dp).apply {
                marginStart = MARGIN_SPACING.dp
                marginEnd = MARGIN_SPACING.dp
            }
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_light_background))
        }
        binding.spotLayout.addView(divider)
    }

    private fun setTipMessage(tip: String) {
        // An empty tip hides the tip view instead of showing blank text.
        if (tip.isNotEmpty()) {
            binding.tip.show()
            binding.tip.text = tip
        } else {
            binding.tip.gone()
        }
    }

    private fun setSpotBarData(itineraryData: TripDomesticDetailTravelItineraryData, allSpotData: AllPlaceData) {
        val listener = object : TripDomesticDetailSpotBar.Listener {
            override fun onSpotBarClick() {
                // A bar tap opens the popup with no point index, unlike a single spot tap.
                updateAllPointView(
                    allPlaceData = allSpotData,
                    selectedItemPosition = null
                )
                showAllPointViewPopupWindow()
            }
        }

        // The bar is told whether any places exist; an empty placesList gives false.
        val isAllSpotDataReady = allSpotData.placesList.isNotEmpty()

        binding.spotBar.listener = listener
        binding.spotBar.setData(itineraryData.markIcon, itineraryData.spotText, isAllSpotDataReady)
    }

    private fun updateAllPointView(allPlaceData: AllPlaceData, selectedItemPosition: Int?) {
        // The first call builds the view with this place data; later calls ignore allPlaceData and
        // only change the selected point.
        allPointView?.also {
            it.setPointItemClick(selectedItemPosition)
        } ?: createAllPointView(allPlaceData, selectedItemPosition)
    }

    private fun showAllPointViewPopupWindow() {
        // A new popup window is built each time none is showing, reusing the same point view as
        // content; a popup that is showing is left alone.
        allPointViewPopupWindow?.also {
            if (!it.isShowing) createAllPointViewPopupWindow()
        } ?: createAllPointViewPopupWindow()
    }

    private fun dismissAllPointViewPopupWindow() {
        // Reached from the point view's close button, which sits inside the popup's content.
        allPointViewPopupWindow!!.also {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun createAllPointView(allPlaceData: AllPlaceData, selectedItemPosition: Int?) {
        val listener = object : TourGroupAllPointView.TourGroupAllPointViewListener {
            // Close only dismisses the popup; the point view is kept for the next tap.
            override fun onCloseClick() = dismissAllPointViewPopupWindow()
        }
        allPointView = TourGroupAllPointView(requireContext()).also {
            it.setData(allPlaceData, listener)
            // Receives null from the spot bar path and the tapped index from onSingleSpotClick.
            it.setPointItemClick(selectedItemPosition)
        }
    }

    private fun createAllPointViewPopupWindow() {
        allPointViewPopupWindow = PopupWindow(requireContext()).also {
            it.contentView = allPointView
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Focusable lets the popup take key events and outside touches, so the back key
            // dismisses it.
            it.isFocusable = true
            it.animationStyle = R.style.pop_show_from_bottom_anim_style
            // ColorDrawable(0) gives a fully transparent background.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        // Called right after construction, so each window built here is shown immediately.
        allPointViewPopupWindow!!.showAtLocation(allPointView, Gravity.END, 0, 0)
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the itinerary; data reads only this key.
         */
        private const val KEY_ITINERARY_DATA = "TripDomesticDetailDailyScheduleFragment_itineraryData"
        /**
         * Both values are in dp and converted with the dp extension where used.
         */
        private const val MARGIN_SPACING = 16
        private const val DIVIDER_HEIGHT = 1

        fun newInstance(data: TripDomesticDetailTravelItineraryData): TripDomesticDetailDailyScheduleFragment {
            return TripDomesticDetailDailyScheduleFragment().apply {
                arguments = bundleOf(KEY_ITINERARY_DATA to data)
            }
        }
    }
}

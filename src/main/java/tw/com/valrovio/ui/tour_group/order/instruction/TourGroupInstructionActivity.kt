/*
 * Shows the instructions for one tour group, either a foreign or a domestic tour, which arrive as
 * Parceler-wrapped intent extras. onCreate unwraps both extras and uses the foreign data when it
 * is present; otherwise it uses the domestic data. The foreign path fills the title, detail rows,
 * guide grid, day-by-day schedule and warning. The domestic path clears domInfoLayout and then
 * appends flight cards, hotel cards, the hotel remark and emergency-contact cards in that order,
 * so the order of those calls sets the order on screen. Grid-like rows get a fixed pixel width:
 * the screen width minus 32dp, divided by a column count.
 */
package tw.com.valrovio.ui.tour_group.order.instruction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.Contact
import tw.com.valrovio.api.response.tour_group.DomHotel
import tw.com.valrovio.api.response.tour_group.DomHotelDetail
import tw.com.valrovio.api.response.tour_group.DomTourInfo
import tw.com.valrovio.api.response.tour_group.EmergencyContactData
import tw.com.valrovio.api.response.tour_group.Flight
import tw.com.valrovio.api.response.tour_group.FlightInfo
import tw.com.valrovio.api.response.tour_group.ForeignTourInfo
import tw.com.valrovio.api.response.tour_group.TourDetail
import tw.com.valrovio.api.response.tour_group.TravelInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupInstructionBinding
import tw.com.valrovio.databinding.CustomViewTourGroupInstructionInfoLayoutBinding
import tw.com.valrovio.databinding.CustomViewTourGroupInstructionScheduleItemBinding
import tw.com.valrovio.databinding.EmptyHorizontalLinearLayoutBinding
import tw.com.valrovio.databinding.ItemHorizontalTitleAndTextBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.TextViewWithIcon

class TourGroupInstructionActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys for the two wrapped tour objects; getIntent writes both and onCreate reads
         * both.
         */
        private const val KEY_DOM_TOUR = "domTour_TourGroupInstructionActivity"
        private const val KEY_FOREIGN_TOUR = "foreignTour_TourGroupInstructionActivity"

        /**
         * Both tours are put into the bundle whatever their values, so a caller may pass one and
         * leave the other null; onCreate decides which one is shown.
         */
        fun getIntent(
            context: Context,
            foreignTourInfo: ForeignTourInfo?,
            domTourInfo: DomTourInfo?,
        ): Intent {
            return Intent(context, TourGroupInstructionActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(
                    KEY_FOREIGN_TOUR,
                    Parcels.wrap(foreignTourInfo)
                )
                bundle.putParcelable(
                    KEY_DOM_TOUR,
                    Parcels.wrap(domTourInfo)
                )
                putExtras(bundle)
            }
        }
    }

    private lateinit var viewBinding: ActivityTourGroupInstructionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTourGroupInstructionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each extra is unwrapped from the Parcelable that getIntent stored under the same key.
        val foreignTourInfo = Parcels.unwrap<ForeignTourInfo>(intent.getParcelableExtra(KEY_FOREIGN_TOUR))
        val domTourInfo = Parcels.unwrap<DomTourInfo>(intent.getParcelableExtra(KEY_DOM_TOUR))
        // The foreign tour wins whenever it is non-null, even if a domestic tour was also passed;
        // only otherwise is the domestic tour, possibly null, handed to showDomestic.
        foreignTourInfo?.let {
            showForeign(it)
        } ?: kotlin.run {
            showDomestic(domTourInfo)
        }
    }

    /**
     * Binds the foreign sections in a fixed order: title and details, then the schedule, then the
     * warning.
     */
    private fun showForeign(
        instructionData: ForeignTourInfo
    ) {
        val travelList = instructionData.travelList
        val warningInfoList = instructionData.warningInfoList
        bindMainOrderInfoLayout(instructionData = instructionData)
        bindTravelListLayout(travelList = travelList)
        bindWarningLayout(warningList = warningInfoList)
    }

    private fun showDomestic(
        instructionData: DomTourInfo?
    ) {
        // With no domestic data, only domInfoLayout is hidden and the method returns early, so the
        // title, detail rows and warning keep their layout defaults.
        instructionData ?: kotlin.run {
            viewBinding.domInfoLayout.gone()
            return
        }

        val orderInfoList = instructionData.orderInfoList
        val flightInfo = instructionData.flight
        val hotelDetailInfo = instructionData.domHotelDetail
        val emergencyInfo = instructionData.emergencyContact
        val warningInfoList = instructionData.warningInfoList

        viewBinding.title.text = instructionData.title
        // Each order detail is added as a full-width title/description item, because scale is
        // null.
        orderInfoList?.let {
            it.forEach { tourDetail ->
                bindVerticalTextItem(
                    tourDetail = tourDetail,
                    parent = viewBinding.tourOrderDetailLayout,
                    scale = null,
                )
            }
        }
        // Sales details fill gridLayout two per row width, for example (1080px − 96px for 32dp at
        // density 3) / 2 = 492px each. Unlike the guide grid, an empty list still reaches the
        // helper, which clears gridLayout.
        instructionData.salesDetailList?.let {
            bindVerticalTextItemWithScale(tourDetail = it, viewGroup = viewBinding.gridLayout, scale = 2)
        }
        viewBinding.domInfoLayout.show()
        // The layout is cleared before the section binders run, because each of them only appends.
        viewBinding.domInfoLayout.removeAllViews()
        bindFlightLayout(flightInfo = flightInfo)
        bindHotelLayout(hotelDetailInfo = hotelDetailInfo)
        bindEmergencyLayout(emergencyInfo = emergencyInfo)
        bindWarningLayout(warningList = warningInfoList)
    }

    private fun bindMainOrderInfoLayout(
        instructionData: ForeignTourInfo
    ) {
        val tourDetailList = instructionData.tourDetailList
        viewBinding.title.text = instructionData.title

        tourDetailList?.let {
            it.forEach { tourDetail ->
                bindVerticalTextItem(
                    tourDetail = tourDetail,
                    parent = viewBinding.tourOrderDetailLayout,
                    scale = null
                )
            }
        }
        // Guide details go into gridLayout only when the list has entries; otherwise gridLayout
        // keeps its inflated content.
        instructionData.guideDetailList?.let {
            if (it.isNotEmpty()) {
                bindVerticalTextItemWithScale(tourDetail = it, viewGroup = viewBinding.gridLayout, scale = 2)
            }
        }
    }

    private fun bindTravelListLayout(
        travelList: List<TravelInfo>?
    ) {
        // A null or empty schedule hides the whole schedule container; otherwise it is cleared and
        // rebuilt.
        if (travelList.isNullOrEmpty()) {
            viewBinding.foreignInfoLayout.gone()
        } else {
            viewBinding.foreignInfoLayout.show()
            viewBinding.foreignInfoLayout.removeAllViews()
            bindForeignInfoLayout(travelList)
        }
    }

    private fun bindForeignInfoLayout(
        travelList: List<TravelInfo>
    ) {
        // Each travel day inflates one schedule item holding its day count, date and weekday, plus
        // one icon row for each of its details.
        travelList.forEach {
            val customBinding = CustomViewTourGroupInstructionScheduleItemBinding.inflate(layoutInflater)
            customBinding.daysText.text = it.tourDays
            customBinding.dateText.text = it.date
            customBinding.weekDayText.text = it.weekDay
            val travelDetailList = it.travelDetail
            travelDetailList?.let {
                travelDetailList.forEach { detail ->
                    val textViewWithIcon = TextViewWithIcon(this)
                    // The detail's title is passed as the icon URL and its content as the row
                    // text.
                    textViewWithIcon.setIconFromUrl(detail.title)
                    textViewWithIcon.setTextView(detail.content)
                    customBinding.scheduleInfoLayout.addView(textViewWithIcon)
                }
            }
            viewBinding.foreignInfoLayout.addView(customBinding.root)
        }
    }

    private fun bindWarningLayout(
        warningList: List<TourDetail>?
    ) {
        // Only the first warning entry is shown. Its title fills waringTitle and its content is
        // loaded into the WebView as UTF-8 HTML.
        if (warningList.isNullOrEmpty()) {
            viewBinding.waringLayout.gone()
        } else {
            viewBinding.waringLayout.show()
            try {
                warningList.firstOrNull()?.let { data ->
                    viewBinding.waringTitle.text = data.title
                    viewBinding.waringWebView.loadData(data.content, "text/html; charset=UTF-8", null)
                }
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("TourGroupInstructionActivity WebView Activated Fail -> $exception")
                    recordException(exception)
                }
            }
        }
    }

    private fun bindVerticalTextItem(
        tourDetail: TourDetail,
        parent: ViewGroup,
        scale: Int?,
    ) {
        // The view is inflated with no parent, so it has no layout params of its own. When a scale
        // is given, it gets a LinearLayout width of (screen width − 32dp) / scale with zero
        // margins.
        val view = View.inflate(this, R.layout.item_hsr_order_detail_field, null)
        val binding = ItemHsrOrderDetailFieldBinding.bind(view)
        binding.title.text = tourDetail.title
        binding.description.text = tourDetail.content

        scale?.let {
            val parentWidth = resources.displayMetrics.widthPixels - 32.dp
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = parentWidth / scale
                setMargins(0, 0, 0, 0)
            }
            view.layoutParams = layoutParams
        }

        // The parent is shown on every call, so a container hidden in the layout appears once it
        // gets its first item.
        parent.show()
        parent.addView(view)
    }

    /**
     * Adds one title/content row at full width. The section headings reuse it with empty content
     * to show just a title.
     */
    private fun bindHorizontalTextItem(
        tourDetail: TourDetail,
        parent: ViewGroup,
    ) {
        val view = View.inflate(this, R.layout.item_horizontal_title_and_text, null)
        val binding = ItemHorizontalTitleAndTextBinding.bind(view)
        binding.subTitle.text = tourDetail.title
        binding.content.text = tourDetail.content
        parent.show()
        parent.addView(view)
    }

    /**
     * All items are placed side by side in one new horizontal row, which is appended to viewGroup.
     * With scale 3 on a 1080px screen at density 3, each item is (1080 − 96) / 3 = 328px wide.
     */
    private fun bindHorizontalTextItemWithScale(
        tourDetail: List<TourDetail>,
        viewGroup: ViewGroup,
        scale: Int,
    ) {
        val binding = EmptyHorizontalLinearLayoutBinding.inflate(layoutInflater)
        tourDetail.forEach {
            val itemBinding = ItemHorizontalTitleAndTextBinding.inflate(layoutInflater)
            itemBinding.subTitle.text = it.title
            itemBinding.content.text = it.content
            val parentWidth = resources.displayMetrics.widthPixels - 32.dp
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = parentWidth / scale
                setMargins(0, 0, 0, 0)
            }
            itemBinding.root.layoutParams = layoutParams
            binding.root.addView(itemBinding.root)
        }
        viewGroup.addView(binding.root)
    }

    private fun bindVerticalTextItemWithScale(
        tourDetail: List<TourDetail>,
        viewGroup: ViewGroup,
        scale: Int,
    ) {
        // Clearing first makes repeated calls replace gridLayout's items instead of adding to
        // them.
        viewGroup.removeAllViews()
        tourDetail.forEach {
            val itemBinding = ItemHsrOrderDetailFieldBinding.inflate(layoutInflater)
            itemBinding.title.text = it.title
            itemBinding.description.text = it.content
            val parentWidth = resources.displayMetrics.widthPixels - 32.dp
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = parentWidth / scale
                setMargins(0, 0, 0, 0)
            }
            itemBinding.root.layoutParams = layoutParams
            viewGroup.addView(itemBinding.root)
        }
    }

    /**
     * Each flight becomes its own card: a heading row holding the section title, the detail rows,
     * and then the times three to a row. Unlike the hotel and contact cards, the heading is
     * repeated on every flight card.
     */
    private fun bindFlightLayout(
        flightInfo: Flight?,
    ) {
        flightInfo?.let {
            val flightList = it.flightList
            flightList?.let {
                flightList.forEachIndexed { index, data ->
                    val parentView = View.inflate(this, R.layout.custom_view_tour_group_instruction_info_layout, null)
                    val binding = CustomViewTourGroupInstructionInfoLayoutBinding.bind(parentView)

                    val tourDetail = TourDetail(title = flightInfo.title, content = "")
                    bindHorizontalTextItem(tourDetail = tourDetail, parent = binding.contentLayout)
                    data.flightDetail?.let {
                        it.forEach { detail ->
                            bindHorizontalTextItem(tourDetail = detail, parent = binding.contentLayout)
                        }
                    }
                    data.flightTime?.let {
                        if (it.isNotEmpty()) {
                            bindHorizontalTextItemWithScale(tourDetail = it, viewGroup = binding.contentLayout, scale = 3)
                        }
                    }

                    // The last card hides its divider. Its layout params are replaced with full
                    // width, wrap height and a 16dp bottom margin, which sets it apart from what
                    // follows in domInfoLayout.
                    if (index == flightList.lastIndex) {
                        binding.dividerLine.gone()
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, 0, 0, 16.dp)
                        }
                        parentView.layoutParams = layoutParams
                    }
                    viewBinding.domInfoLayout.addView(parentView)
                }
            }
        }
    }

    /**
     * Hotel cards follow the same pattern as the flight cards, but only the first card carries the
     * section heading row.
     */
    private fun bindHotelLayout(
        hotelDetailInfo: DomHotelDetail?
    ) {
        hotelDetailInfo?.let {
            val hotelList = it.hotelList

            hotelList?.let {
                hotelList.forEachIndexed { index, hotel ->
                    val binding = CustomViewTourGroupInstructionInfoLayoutBinding.inflate(layoutInflater)
                    if (index == 0) {
                        val tourDetail = TourDetail(title = hotelDetailInfo.title, content = "")
                        bindHorizontalTextItem(tourDetail = tourDetail, parent = binding.contentLayout)
                    }
                    // Builds the location row the same way bindHorizontalTextItem does, showing
                    // contentLayout before adding to it.
                    val infoView = View.inflate(this, R.layout.item_horizontal_title_and_text, null)
                    val infoBinding = ItemHorizontalTitleAndTextBinding.bind(infoView)
                    infoBinding.subTitle.text = hotel.location.title
                    infoBinding.content.text = hotel.location.content
                    binding.contentLayout.show()
                    binding.contentLayout.addView(infoView)

                    hotel.dateList?.let {
                        if (it.isNotEmpty())
                            // The stay dates go three to a row, each sized by the scaled-width
                            // rule.
                            bindHorizontalTextItemWithScale(tourDetail = it, viewGroup = binding.contentLayout, scale = 3)
                    }
                    hotel.hotelDetailList?.forEach {
                        bindHorizontalTextItem(tourDetail = it, parent = binding.contentLayout)
                    }

                    // The last hotel card gets full width with a 16dp bottom margin and no
                    // divider.
                    if (index == hotelList.lastIndex) {
                        binding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, 0, 0, 16.dp)
                        }
                        binding.dividerLine.gone()
                    }
                    viewBinding.domInfoLayout.addView(binding.root)
                }
            }
        }
        // The remark is appended after the hotel cards whenever hotelDetailInfo is non-null, even
        // when its hotel list is null.
        hotelDetailInfo?.let {
            bindHotelRemark(it.hotelRemark)
        }
    }

    /**
     * An empty remark adds nothing. Otherwise a 15sp coloured TextView is appended with 16dp side
     * margins and a 24dp bottom margin.
     */
    private fun bindHotelRemark(remark: String) {
        if (remark.isNotEmpty()) {
            TextView(this)
                .apply {
                    text = remark
                    setTextColor(Color.parseColor("#fc4c02"))
                    textSize = 15f
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(16.dp, 0, 16.dp, 24.dp)
                    }
                }.run {
                    viewBinding.domInfoLayout.addView(this)
                }
        }
    }

    /**
     * Emergency contacts become one card each. Only the first card gets the heading row built from
     * emergencyInfo.title.
     */
    private fun bindEmergencyLayout(
        emergencyInfo: Contact?
    ) {
        emergencyInfo?.let {
            val emergencyContactList = it.contactList
            emergencyContactList?.let {
                emergencyContactList.forEachIndexed { index, emergencyData ->
                    val containerBinding = CustomViewTourGroupInstructionInfoLayoutBinding.inflate(layoutInflater)
                    // customBinding is the same binding under a second name; every step below goes
                    // through it.
                    val customBinding = containerBinding

                    if (index == 0) {
                        val tourDetail = TourDetail(title = emergencyInfo.title, content = "")
                        bindHorizontalTextItem(tourDetail = tourDetail, parent = customBinding.contentLayout)
                    }
                    emergencyData.contactDetail.forEach {
                        bindHorizontalTextItem(tourDetail = it, parent = customBinding.contentLayout)
                    }

                    // Layout params exist only after the view is attached, so the margin is set on a later pass
                    if (index > 0)
                        // The posted block runs after the current main-thread work finishes, by
                        // then addView below has run. It adds a 10dp bottom margin to every card
                        // after the first, and its cast requires those params to be LinearLayout
                        // params.
                        Handler(Looper.getMainLooper()).post {
                            (customBinding.rootLayout.layoutParams as LinearLayout.LayoutParams).apply {
                                setMargins(0, 0, 0, 10.dp)
                            }
                        }

                    // Only the last contact card hides its divider. Unlike the flight and hotel
                    // cards, it gets no extra 16dp margin.
                    if (index == emergencyContactList.lastIndex) {
                        customBinding.dividerLine.gone()
                    }
                    viewBinding.domInfoLayout.addView(customBinding.root)
                }
            }
        }
    }
}

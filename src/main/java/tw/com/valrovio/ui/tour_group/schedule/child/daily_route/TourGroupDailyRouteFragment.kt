/*
 * Builds a scrollable itinerary screen from a DailyRouteInfo that setRouteData supplies before the
 * view is created. onViewCreated walks each PlaceTitle and appends its views to routeList in
 * order: a title block listing the day's places, content rows, a collapsible notice block and an
 * image pager. It records the routeList child index of each title in titlePositionList. That list
 * links three parts: selecting a day tab scrolls to its title, scrolling updates the selected tab
 * and the checked chip in the popup, and the chips select tabs. Place names found in the flattened
 * all-place list become links that report that entry's index through the listener.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.daily_route

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.AllPlaceData
import tw.com.valrovio.api.response.tour_group.DailyRouteInfo
import tw.com.valrovio.api.response.tour_group.IconText
import tw.com.valrovio.api.response.tour_group.PlaceImage
import tw.com.valrovio.api.response.tour_group.PlaceMemo
import tw.com.valrovio.api.response.tour_group.PlaceTitle
import tw.com.valrovio.api.response.tour_group.RouteImage
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.CustomViewMainRouteTitleBinding
import tw.com.valrovio.databinding.CustomViewOneViewPointItemBinding
import tw.com.valrovio.databinding.CustomViewTourGroupFeatureImageBinding
import tw.com.valrovio.databinding.CustomViewTourGroupRouteContentBinding
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleExpandChipGroupBinding
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleNoticeContentBinding
import tw.com.valrovio.databinding.FragmentTourGroupDailyRouteBinding
import tw.com.valrovio.databinding.ItemTourGroupRegionFilterChipBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.tour_group.schedule.child.all_point_view.OneDayViewPoint
import tw.com.valrovio.ui.tour_group.schedule.common.album.adapter.TourGroupScheduleFeaturesImageAdapter
import tw.com.valrovio.ui.tour_group.schedule.common.route_bar.TourGroupRouteViewPointBar

/**
 * Also receives the all-points button click from the view point bar it fills in onViewCreated.
 */
class TourGroupDailyRouteFragment : BaseFragment(), TourGroupRouteViewPointBar.TourGroupRouteViewPointBarListener {
    private lateinit var viewBinding: FragmentTourGroupDailyRouteBinding
    private lateinit var listener: TourGroupDailyRouteFragmentListener
    private lateinit var expandChipView: CustomViewTourGroupScheduleExpandChipGroupBinding

    /**
     * One entry per PlaceTitle in order, holding the routeList child index of that day's title
     * view, so entry i matches tab i and chip id i.
     */
    private val titlePositionList: MutableList<Int> = mutableListOf()

    /**
     * Kept so chip clicks and the less-days button can dismiss it, and so a visible popup is not
     * opened a second time.
     */
    private var popupWindow: PopupWindow? = null
    private var dailyRouteData: DailyRouteInfo? = null
    /**
     * Measured once in setDayTagLayout and subtracted from scroll targets so a day title lands
     * just below the tag bar, not under it.
     */
    private var dayTagBarHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentTourGroupDailyRouteBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent because its root becomes the popup's content; one chip per day
        // is added to it in setDayTagLayout.
        expandChipView = CustomViewTourGroupScheduleExpandChipGroupBinding.inflate(LayoutInflater.from(context))
        // A recreated view starts with an empty routeList, so indices recorded for the old view
        // must not survive.
        titlePositionList.clear()
        // Nothing is built when setRouteData was not called first.
        dailyRouteData?.let { dailyRouteInfo ->
            viewBinding.viewPointBar.apply {
                setData(dailyRouteInfo.markIconList, dailyRouteInfo.allPlaceTitle, this@TourGroupDailyRouteFragment)
            }
            if (dailyRouteInfo.routeTip.isNotEmpty()) {
                viewBinding.remark.run {
                    show()
                    text = dailyRouteInfo.routeTip
                }
            } else {
                viewBinding.remark.gone()
            }
            // Order matters: setRouteTitle records routeList.childCount before adding its view, so
            // each title's index counts every view added by earlier days. Example: day 1 adds a
            // title, two content rows, a notice and an album, so day 2's title is recorded at
            // index 5.
            dailyRouteInfo.placeTitleList.forEach { placeTitle ->
                setRouteTitle(placeTitle)
                setRouteContent(placeTitle.hotelContentList)
                setNoticeContent(placeTitle.placeMemo)
                setRouteAlbum(placeTitle.placeImageList)
            }
            setDayTagLayout(dailyRouteInfo.placeTitleList)
        }
        viewBinding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Needs setRouteData to have run first; a null position opens the all-point view with no place
     * preselected.
     */
    override fun onAllPointBtnClick() {
        listener.goToAllPointView(dailyRouteData!!.allPlaceData, null)
    }

    /**
     * Must run before onViewCreated, which reads dailyRouteData; listener is lateinit, so every
     * callback relies on this call.
     */
    fun setRouteData(dailyRoute: DailyRouteInfo, listener: TourGroupDailyRouteFragmentListener) {
        this.listener = listener
        dailyRouteData = dailyRoute
    }

    /**
     * May be called before onCreateView has inflated the binding, in which case it does nothing.
     */
    fun setDayTagBarIsVisible(isVisible: Boolean) {
        if (!::viewBinding.isInitialized) {
            return
        }
        viewBinding.dayTagBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setRouteTitle(content: PlaceTitle) {
        titlePositionList.add(viewBinding.routeList.childCount)
        val dailyRouteTitleView = CustomViewMainRouteTitleBinding.inflate(layoutInflater, viewBinding.routeList, false).apply {
            dayNumber.text = content.dayNo
            weekDay.text = content.tourDate
            // Each place gets its own item view inside the title block; the trailing next arrow is
            // hidden only on the last one.
            content.placeContentList.forEachIndexed { i, it ->
                val dailyRoutePointView = CustomViewOneViewPointItemBinding.inflate(layoutInflater, root, false).apply {
                    if (it.markIcon.isEmpty()) {
                        icon.gone()
                    } else {
                        icon.show()
                        // The mark icon is loaded with disk caching turned off.
                        Glide.with(this@TourGroupDailyRouteFragment)
                            .load(it.markIcon)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(icon)
                    }
                    if (it.isHeritage) {
                        star.show()
                    } else {
                        star.gone()
                    }
                    if (i == content.placeContentList.lastIndex) {
                        next.gone()
                    }
                    point.text = it.placeName

                    // Names become links only while route data is present, since the lookup needs
                    // allPlaceData.
                    dailyRouteData?.run {
                        setPointItemBtn(this@apply.root, this.allPlaceData, content.dayNo, it.placeName, point)
                    }
                }
                pointLayout.addView(dailyRoutePointView.root)
            }
        }
        viewBinding.routeList.addView(dailyRouteTitleView.root)
    }

    private fun setPointItemBtn(
        clickLayout: LinearLayout,
        allPlaceData: AllPlaceData,
        selectedDayNo: String,
        selectedPlaceName: String,
        pointTextView: TextView
    ) {
        // Flattens the places into the same order the all-point view uses: for each placesList
        // entry, a header item with a null view, then one item per place. Example: day A with
        // places A1 and A2, and day B with B1, gives [A header, A1, A2, B header, B1], so B1 is
        // index 4.
        val oneDayViewPoints = arrayListOf<OneDayViewPoint>().apply {
            allPlaceData.placesList.forEach { placeInfo ->
                addAll(listOf(OneDayViewPoint(placeInfo.tabTitle, null)) + placeInfo.placeContentList.map { placeContentData ->
                    OneDayViewPoint(placeInfo.tabTitle, placeContentData)
                })
            }
        }
        // Matches the tab title against dayNo and the place name against placeName; header items
        // have no view, so they never match, and the first match wins on duplicates.
        val index = oneDayViewPoints.indexOfFirst { oneDayViewPoint ->
            oneDayViewPoint.day == selectedDayNo && oneDayViewPoint.view?.placeName == selectedPlaceName
        }
        // With no match the name stays plain text and the item has no click handler.
        if (index >= 0) {
            // Points that exist in the all-point view are shown as underlined links
            pointTextView.paintFlags = pointTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            pointTextView.setTextColor(Color.parseColor("#9a56d3"))
            // The whole item layout is clickable, not only the name text.
            clickLayout.setOnClickListener {
                listener.goToAllPointView(allPlaceData, index)
            }
        }
    }

    private fun setRouteContent(contentList: List<IconText>) {
        contentList.forEach { content ->
            if (content.text.isNotNullAndNotEmpty()) {
                val dailyRouteContentView = CustomViewTourGroupRouteContentBinding.inflate(layoutInflater, viewBinding.routeList, false).apply {
                    // The fallback drawable is picked by whether the text contains this character,
                    // and it is shown only if loading content.icon fails.
                    val defaultIcon = if (content.text.contains("早")) {
                        R.drawable.vc_purple_info
                    } else {
                        R.drawable.vc_homepage_hotel
                    }
                    Glide.with(this@TourGroupDailyRouteFragment)
                        .load(content.icon).error(defaultIcon)
                        .into(icon)
                    // Any text containing '<' is treated as HTML, and LinkMovementMethod makes
                    // links inside it tappable.
                    if (content.text.contains("<")) {
                        routeContent.setHtml(content.text)
                        routeContent.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        routeContent.text = content.text
                    }
                }
                viewBinding.routeList.addView(dailyRouteContentView.root)
            }
        }
    }

    private fun setNoticeContent(notice: PlaceMemo) {
        // Each notice block captures its own flag, so each block expands and collapses on its own.
        var isToggleOn = false
        if (notice.memoList.isNotEmpty()) {
            val noticeContentView = CustomViewTourGroupScheduleNoticeContentBinding.inflate(layoutInflater, viewBinding.routeList, false).apply {
                title.text = notice.title
                notice.memoList.forEach {
                    val noticeTextView = TextView(context)
                    // The memo title is wrapped in a coloured font tag and the content is appended
                    // unchanged, so any markup in the content is also rendered.
                    val spanned: Spanned = HtmlCompat.fromHtml(
                        "<font color='#00a3e0'>"
                                + it.memoTitle
                                + "</font>"
                                + it.content,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    // Each memo starts collapsed at two lines with an ellipsis; the click handler
                    // below switches between this state and the full text.
                    noticeTextView.maxLines = 2
                    noticeTextView.ellipsize = TextUtils.TruncateAt.END
                    noticeTextView.text = spanned
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, 0, 0, 9.dp)
                    noticeTextView.layoutParams = layoutParams
                    noticeListLayout.addView(noticeTextView)
                }
                root.setOnClickListener {
                    root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    viewBinding.routeList.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    // Only TextView children are changed; an index with no child yields null and
                    // fails the type check.
                    for (index in 0..notice.memoList.size) {
                        val child = noticeListLayout.getChildAt(index)
                        if (child is TextView) {
                            // When expanded, this restores the two-line ellipsis, turns the arrow
                            // back and shows the expand label. When collapsed, it removes the line
                            // limit, turns the arrow over and hides the label.
                            if (isToggleOn) {
                                child.run {
                                    maxLines = 2
                                    ellipsize = TextUtils.TruncateAt.END
                                }
                                arrow.animate().rotation(0F)
                                expandText.show()
                            } else {
                                child.run {
                                    isSingleLine = false
                                    ellipsize = null
                                }
                                arrow.animate().rotation(180F)
                                expandText.invisible()
                            }
                        }
                    }
                    // Flipped after all children are updated, so the next click reverses this one.
                    isToggleOn = !isToggleOn
                }
            }
            viewBinding.routeList.addView(noticeContentView.root)
        }
    }

    private fun setRouteAlbum(imageList: List<PlaceImage>) {
        // Days without images add no album view.
        if (imageList.isNotEmpty()) {
            val contentView = CustomViewTourGroupFeatureImageBinding.inflate(layoutInflater, viewBinding.routeList, false)
            val routeImageList: List<RouteImage> = imageList.map {
                RouteImage(it.imageUrl, it.imageText)
            }
            val mediaPagerAdapter = TourGroupScheduleFeaturesImageAdapter(context()).apply {
                setImageList(routeImageList)
            }
            contentView.viewPager.adapter = mediaPagerAdapter
            val renderLabelTabPageTabStrip: TabLayout = contentView.tabLayout
            val renderLabelTabPageViewPager: ViewPager2 = contentView.viewPager
            // The tab strip is attached only for more than one image; its tabs are disabled, so
            // they show the page position but cannot be tapped.
            if (routeImageList.size > 1) {
                TabLayoutMediator(renderLabelTabPageTabStrip, renderLabelTabPageViewPager) { tab: TabLayout.Tab, _ ->
                    tab.view.isEnabled = false
                }.attach()
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 30.dp) }
            contentView.root.layoutTransition
            // The 30dp bottom margin separates the album from the next day's title.
            viewBinding.routeList.addView(contentView.root, layoutParams)
        }
    }

    private fun setDayTagLayout(placeTitleList: List<PlaceTitle>?) {
        if (placeTitleList == null) {
            return
        }
        // Tab tag i and chip id i come from the same index, which lets chipGroup.check in the
        // scroll listener and getTabAt in the chip click use the same position.
        val dayTagList = placeTitleList.map { it.dayNo }
        dayTagList.forEachIndexed { i, day ->
            viewBinding.dayTagBar.tabLayout.run {
                addTab(newTab().setText(day).setTag(i))
            }
            ItemTourGroupRegionFilterChipBinding.inflate(LayoutInflater.from(context)).run {
                chip.run {
                    text = day
                    id = i
                    typeface = Typeface.DEFAULT
                    setOnClickListener {
                        viewBinding.dayTagBar.tabLayout.getTabAt(i)?.select()
                        popupWindow?.dismiss()
                    }
                }
                expandChipView.chipGroup.addView(chip)
            }
        }
        // Measured with unspecified specs to get a height before layout has run.
        viewBinding.dayTagBar.root.run {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            dayTagBarHeight = this.measuredHeight
        }

        setTabSelectedListener()

        // Converts the scroll position into routeList coordinates so it can be compared with the
        // title tops in updateTabPosition.
        viewBinding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val diffOffset = scrollY - viewBinding.routeList.top
            val contentHeight = viewBinding.nestedScrollView.getChildAt(0).height
            // At the bottom of the content the last day is forced, because short final days may
            // never scroll up to the tag bar.
            if (scrollY + viewBinding.nestedScrollView.height >= contentHeight) {
                viewBinding.dayTagBar.tabLayout.setScrollPosition(dayTagList.lastIndex, 0f, true)
            } else {
                viewBinding.dayTagBar.tabLayout.setScrollPosition(updateTabPosition(diffOffset), 0f, true)
            }
            // Checks the chip whose id equals the tab index computed above, keeping the popup in
            // step with the tab bar.
            expandChipView.chipGroup.check(if (scrollY + viewBinding.nestedScrollView.height >= contentHeight) dayTagList.lastIndex else updateTabPosition(diffOffset))
        })

        // The more-days button is kept only when there are more than five days.
        if (dayTagList.size > 5) {
            viewBinding.dayTagBar.moreDayBtn.setOnClickListener {
                showDayTagPopupWindow()
            }
        } else {
            viewBinding.dayTagBar.moreDayBtn.gone()
        }
    }

    private fun setTabSelectedListener() {
        viewBinding.dayTagBar.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Target is the title's top inside routeList plus routeList's own top, minus the
                // bar height. Example: title top 800, routeList top 200, bar height 120 gives a
                // scroll to 880.
                val scrollViewOffset = viewBinding.routeList[titlePositionList[tab!!.position]].top
                val targetPosition = scrollViewOffset + viewBinding.routeList.top - dayTagBarHeight
                viewBinding.nestedScrollView.smoothScrollTo(0, targetPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting a tab scrolls back to its day, for example after the user has scrolled
            // away.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val scrollViewOffset = viewBinding.routeList[titlePositionList[tab!!.position]].top
                val targetPosition = scrollViewOffset + viewBinding.routeList.top - dayTagBarHeight
                viewBinding.nestedScrollView.smoothScrollTo(0, targetPosition)
            }
        })
    }

    /**
     * Takes an offset relative to routeList's top and returns the index of the day whose title
     * range contains it.
     */
    private fun updateTabPosition(scrollY: Int): Int {
        if (scrollY <= 0) {
            return 0
        }
        // Adding the bar height counts a title as reached once it passes under the tag bar.
        // Example: title tops 0, 900 and 1800, bar 120 and offset 850 give 970, which falls in
        // [900, 1800) and returns 1.
        val diff: Int = scrollY + dayTagBarHeight
        for (i in titlePositionList.indices) {
            if (i != titlePositionList.lastIndex) {
                if (diff >= viewBinding.routeList[titlePositionList[i]].top
                    && diff < viewBinding.routeList[titlePositionList[i + 1]].top
                ) {
                    return i
                }
            }
        }
        // Offsets at or past the last title, which no pair of titles brackets, map to the last
        // day.
        return titlePositionList.lastIndex
    }

    /**
     * A popup is created only when none exists or the previous one is no longer showing, so
     * repeated taps do not stack windows.
     */
    private fun showDayTagPopupWindow() {
        if (popupWindow == null) {
            createDayTagPopupWindow()
        } else {
            if (popupWindow?.isShowing == false) {
                createDayTagPopupWindow()
            }
        }
    }

    /**
     * Each call builds a new PopupWindow around the same expandChipView root, so the chips and
     * their checked state carry over between openings.
     */
    private fun createDayTagPopupWindow() {
        popupWindow = PopupWindow(context).apply {
            contentView = expandChipView.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable with a transparent background drawable, so touches outside the popup and
            // the back key dismiss it.
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            viewBinding.blur.show()
            // The negative offset of the bar height places the popup over the tag bar, not below
            // it; the blur overlay stays up until the dismiss listener hides it.
            showAsDropDown(viewBinding.dayTagBar.root, 0, -dayTagBarHeight)
            setOnDismissListener {
                viewBinding.blur.gone()
            }
        }
        expandChipView.lessDayBtn.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    /**
     * selectedItemPosition is an index into the flattened list built in setPointItemBtn, or null
     * for no selection.
     */
    interface TourGroupDailyRouteFragmentListener {
        fun goToAllPointView(allPlaceData: AllPlaceData, selectedItemPosition: Int?)
    }
}

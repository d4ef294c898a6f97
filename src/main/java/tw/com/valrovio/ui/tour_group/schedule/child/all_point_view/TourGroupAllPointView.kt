/*
 * Shows every stop of a tour schedule in one vertical list split by day, with a day tab bar that
 * follows the scroll. setData must run first: it builds the tabs and the popup chips from each
 * day's tabTitle, then flattens the days into header and stop rows and records each header's
 * position in dayList. Tabs, chips and the more-days popup all scroll the list to dayList[index],
 * and scrolling the list moves the tab indicator back. tagPosition carries the current day between
 * the scroll listener, the tabs and the popup.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.all_point_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import tw.com.valrovio.api.response.tour_group.AllPlaceData
import tw.com.valrovio.api.response.tour_group.PlaceInfo
import tw.com.valrovio.databinding.CustomViewTourGroupAllViewBinding
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleExpandChipGroupBinding
import tw.com.valrovio.databinding.ItemTourGroupRegionFilterChipBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

@SuppressLint("ClickableViewAccessibility")
class TourGroupAllPointView(
    context: Context
) : LinearLayout(context) {

    interface TourGroupAllPointViewListener {
        fun onCloseClick()
    }

    private val binding =
        CustomViewTourGroupAllViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var adapter: TourGroupAllPointViewAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var expandChipView: CustomViewTourGroupScheduleExpandChipGroupBinding
    private var popupWindow: PopupWindow? = null
    /**
     * Set only at the end of setData, so the navigation button must not be pressed before setData
     * has run.
     */
    private lateinit var listener: TourGroupAllPointViewListener
    /**
     * Index of the day shown now; the popup checks the chip with this id when it opens.
     */
    private var tagPosition = 0
    // 儲存每天第一個出現的index
    private var dayList: List<Int> = listOf()

    init {
        binding.bar.setOnNavigationClickListener {
            listener.onCloseClick()
        }
    }

    fun setData(
        allPlaceData: AllPlaceData,
        listener: TourGroupAllPointViewListener
    ) {
        val dayTagList = allPlaceData.placesList.map { it.tabTitle }
        updateDayTagView(dayTagList)
        setRecyclerView(allPlaceData.placesList)
        this.listener = listener
    }

    /**
     * Jumps the list to a row and then aligns that row 25 pixels below the list's top; a null or
     * negative position falls back to row 0.
     */
    fun setPointItemClick(selectedItemPosition: Int?) {
        if (selectedItemPosition != null && selectedItemPosition >= 0) {
            binding.recyclerView.scrollToPosition(selectedItemPosition)
        } else {
            binding.recyclerView.scrollToPosition(0)
        }

        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the offset is applied after the next layout only, not after
                // every later one.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Only a row that is laid out after the jump can be measured; if none is found,
                // the fine adjustment is skipped.
                val targetView =
                    layoutManager.findViewByPosition(selectedItemPosition ?: 0) ?: return
                // Scrolls by the row's current top minus 25, e.g. a row with a top of 140 moves up
                // 115 pixels and rests 25 pixels down.
                binding.recyclerView.scrollBy(0, targetView.top - 25)
            }
        })
    }

    private fun setRecyclerView(list: List<PlaceInfo>) {
        // Each day becomes a header row (day set, view null) followed by one row per stop with an
        // empty day, so a day with 2 stops adds 3 rows.
        val mList = list.flatMap { place ->
            listOf(OneDayViewPoint(day = place.dayNo, view = null)) + place.placeContentList.map {
                OneDayViewPoint(
                    day = "",
                    view = it
                )
            }
        }

        // Rows with a non-empty day are the headers, so dayList maps a tab index to a list
        // position, e.g. days of 2 and 3 stops give [0, 3].
        dayList = mList.filter { it.day.isNotEmpty() }.map { mList.indexOf(it) }
        adapter = TourGroupAllPointViewAdapter(context).apply {
            setData(mList)
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // Picks the last day whose header is at or above the first visible row, e.g. with dayList
        // [0, 3, 7] and first visible row 4 the result is tab 1; indexOfLast gives -1 when no
        // header qualifies.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            val newTagPosition =
                // 直接判定在最後一筆
                if (last == layoutManager.itemCount - 1) {
                    dayList.indexOfLast { last >= it }
                } else {
                    dayList.indexOfLast { first >= it }
                }
            tagPosition = newTagPosition
            // setScrollPosition only moves the indicator, so this does not fire onTabSelected and
            // start another smooth scroll.
            binding.dayTagLayout.tabLayout.setScrollPosition(newTagPosition, 0f, true)
        }
    }

    private fun updateDayTagView(tagList: List<String>) {
        expandChipView =
            CustomViewTourGroupScheduleExpandChipGroupBinding.inflate(LayoutInflater.from(context))
        // One scroller is shared by all tabs and chips; each click sets its target and restarts
        // it, and the day's header snaps to the top.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The value is milliseconds per pixel, e.g. 12 / 320 = 0.0375 ms on a 320 dpi
                // screen.
                return 12f / displayMetrics.densityDpi
            }
        }
        val viewPager = binding.dayTagLayout

        // Each day adds a tab and a popup chip; the chip's id is its index, so
        // chipGroup.check(tagPosition) can find it.
        tagList.forEachIndexed { index, region ->
            viewPager.tabLayout.addTab(viewPager.tabLayout.newTab().setText(region).setTag(index))
            val binding = ItemTourGroupRegionFilterChipBinding.inflate(LayoutInflater.from(context))
            val chip = binding.chip
            binding.chip.text = region
            binding.chip.id = index
            binding.chip.typeface = Typeface.DEFAULT
            chip.setOnClickListener {
                // dayList is read at click time, so building the chips before setRecyclerView
                // fills it does no harm.
                smoothScroller.targetPosition = dayList[binding.chip.id]
                (this.binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                    smoothScroller
                )
                viewPager.tabLayout.setScrollPosition(index, 0f, true)
                popupWindow?.dismiss()
            }
            expandChipView.chipGroup.addView(chip)

        }

        // Selecting a tab saves its position and scrolls to that day's header; reselecting scrolls
        // there again after the user has scrolled away.
        viewPager.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tagPosition = tab!!.position
                smoothScroller.targetPosition = dayList[tab.position]
                (this@TourGroupAllPointView.binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                    smoothScroller
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                smoothScroller.targetPosition = dayList[tab!!.position]
                (this@TourGroupAllPointView.binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                    smoothScroller
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })
        // The more-days popup is offered only for more than five days; otherwise its button is
        // hidden.
        if (tagList.size > 5) {
            viewPager.moreDayBtn.setOnClickListener {
                expandChipView.chipGroup.check(tagPosition)
                showDayTagPopupWindow()
            }
        } else {
            viewPager.moreDayBtn.gone()
        }
    }

    /**
     * A new window is built when none exists or the last one is closed; a window that is showing
     * is left as it is.
     */
    private fun showDayTagPopupWindow() {
        if (popupWindow == null) {
            createDayTagPopupWindow()
        } else {
            if (!popupWindow!!.isShowing) {
                createDayTagPopupWindow()
            }
        }
    }

    /* 建立day tag的popupWindow */
    private fun createDayTagPopupWindow() {
        // Each call makes a fresh PopupWindow that reuses the same chip view and shows it below
        // the bar while the blur overlay is visible; any dismissal hides the blur again.
        popupWindow = PopupWindow(context)
        popupWindow?.contentView = expandChipView.root
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.blur.show()
        popupWindow?.showAsDropDown(binding.bar, 0, 0)
        popupWindow?.setOnDismissListener {
            binding.blur.gone()
        }
        expandChipView.lessDayBtn.setOnClickListener {
            popupWindow?.dismiss()
        }
    }
}

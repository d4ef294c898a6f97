/*
 * Shows schedules as a horizontal strip of cards that settles on one card at a time, and reports
 * which schedule has come to rest in the centre. Card clicks and route requests travel from the
 * holder through SmallPictureAdapter to this view, which passes them to the host's listener.
 * setListener and setData must be called before the strip is used, because listener and
 * scheduleList are lateinit and are read by clicks, scrolling and scrollToThisSchedule. Centre
 * reporting starts only after onMapReady registers its scroll listener.
 */
package tw.com.valrovio.ui.schedule.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.CustomViewScheduleMapSmallPictureBinding

class ScheduleMapSmallPicture : LinearLayout, SmallPictureAdapter.SmallPictureAdapterListener {
    interface ScheduleMapSmallPictureListener {
        fun onSmallPictureScrollCenterSchedule(schedule: Schedule)
        fun itemClick(schedule: Schedule)
        fun getRoute(schedule: Schedule)
    }

    /**
     * Each constructor calls init, so the layout is inflated and the paging list is wired whether
     * the view is built in code or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var v: CustomViewScheduleMapSmallPictureBinding
    private lateinit var adapter: SmallPictureAdapter
    /**
     * Set through setListener. Any click, route request or centre snap that arrives before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ScheduleMapSmallPictureListener
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var scheduleList: List<Schedule>

    override fun itemClick(schedule: Schedule) {
        listener.itemClick(schedule)
    }

    override fun getRoute(schedule: Schedule) {
        listener.getRoute(schedule)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as root attaches the inflated layout to this LinearLayout, so bind can find
        // its child views.
        val view = inflate(context, R.layout.custom_view_schedule_map_small_picture, this)
        v = CustomViewScheduleMapSmallPictureBinding.bind(view)
        adapter = SmallPictureAdapter(context)
        v.smallPictureRecycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        v.smallPictureRecycleView.adapter = adapter
        // PagerSnapHelper makes a scroll or fling come to rest on exactly one card, and
        // getSnapPosition later reads that card's position.
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(v.smallPictureRecycleView)
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on. It returns
     * NO_POSITION when there is no layout manager or no snap view, for example while the list is
     * empty.
     */
    fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = this.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private var recyclerViewItemDecoration: SmallPictureItemDecoration? = null

    fun setData(scheduleList: List<Schedule>) {
        this.scheduleList = scheduleList

        //recyclerViewItemDecoration 避免一直NEW一個新的
        if (recyclerViewItemDecoration == null) {
            recyclerViewItemDecoration = SmallPictureItemDecoration()
            v.smallPictureRecycleView.addItemDecoration(recyclerViewItemDecoration!!)
        }
        // Runs on every call, including when the decoration is reused, so it always gets the
        // current list size.
        recyclerViewItemDecoration!!.setInit(26, scheduleList.size)

        adapter.bindScheduleMakerList(scheduleList)
        // The adapter gets its listener only here, so card clicks work only after setData has run
        // at least once.
        adapter.setListener(this)
    }

    fun setListener(listener: ScheduleMapSmallPictureListener) {
        this.listener = listener
    }

    fun scrollToThisSchedule(schedule: Schedule) {
        // first throws NoSuchElementException when no element equals schedule. Otherwise indexOf
        // gives the index of the first equal element, so the third schedule scrolls to position 2.
        val position = scheduleList.indexOf(scheduleList.first { s -> s == schedule })
        v.smallPictureRecycleView.smoothScrollToPosition(position)
    }

    /**
     * Starts as NO_POSITION, so the first card to snap, position 0 included, counts as a change
     * and is reported.
     */
    private var currentPosition = RecyclerView.NO_POSITION
    private lateinit var currentSchedule: Schedule
    /**
     * Until this is called, scrolling reports nothing to the listener.
     */
    fun onMapReady() {
        v.smallPictureRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled fires many times during one scroll. Comparing with currentPosition
                // turns these calls into a single report each time the snapped card changes.
                val newPosition = snapHelper.getSnapPosition(v.smallPictureRecycleView)
                if (currentPosition != newPosition) {
                    //Triggered only when new item snaps to center
                    currentPosition = newPosition
                    // NO_POSITION is still stored first, so the next card that snaps counts as a
                    // change and is reported, even if it is the same card as before.
                    if (currentPosition == RecyclerView.NO_POSITION) return

                    currentSchedule = scheduleList[currentPosition]
                    listener.onSmallPictureScrollCenterSchedule(currentSchedule)
                }
            }
        })
    }
}

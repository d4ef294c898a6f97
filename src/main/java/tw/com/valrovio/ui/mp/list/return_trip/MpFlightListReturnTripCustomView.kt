/*
 * Shows a horizontally paged carousel of return-trip flights for one outbound flight, with a row
 * of page dots under it. setFlightList splits the return flights into pages of six, hands them to
 * MpFlightListReturnTripAdapter, builds one dot per page and picks the title. A scroll listener
 * then moves the dot highlight to whichever page the PagerSnapHelper settles on. Item clicks come
 * back through itemClick and go to the listener from the latest setFlightList call.
 */
package tw.com.valrovio.ui.mp.list.return_trip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpFlightListReturnTripBinding
import tw.com.valrovio.databinding.PageDotBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.mp.list.MpFlightItem

class MpFlightListReturnTripCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), MpFlightListReturnTripAdapter.MpFlightListReturnTripAdapterListener {
    private lateinit var listener: MpFlightListReturnTripCustomViewListener
    private val v: CustomViewMpFlightListReturnTripBinding = CustomViewMpFlightListReturnTripBinding.bind(
        inflate(context, R.layout.custom_view_mp_flight_list_return_trip, this)
    )
    private var adapter: MpFlightListReturnTripAdapter = MpFlightListReturnTripAdapter(context, this)
    /**
     * Index of the highlighted dot, kept in step with the snapped page and reset to 0 whenever a
     * new list is set.
     */
    private var currentPageDotPosition: Int = 0

    init {
        v.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        v.recyclerView.adapter = adapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(v.recyclerView)
        v.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val snapPosition: Int = getSnapPosition(snapHelper, recyclerView)
                // Runs on every scroll state change but only recolours when the snapped page
                // differs from the highlighted dot, e.g. snapping from page 0 to 1 highlights dot
                // 1 and greys dot 0.
                if (currentPageDotPosition != snapPosition) {
                    focusPageDot(getPageDot(snapPosition))
                    unFocusPageDot(getPageDot(currentPageDotPosition))
                    currentPageDotPosition = snapPosition
                }
            }
        })
    }

    override fun itemClick(flightItem: MpFlightItem) {
        listener.onReturnTripFlightItemClick(flightItem)
    }

    fun setFlightList(flightItem: MpFlightItem, listener: MpFlightListReturnTripCustomViewListener) {
        // A null return list is treated as empty, which hides the whole view.
        val flightList: List<List<MpFlightItem>> = convertList(
            flightItem.returnTripFlightItemList ?: emptyList()
        )
        if (flightList.isEmpty()) {
            gone()
            return
        } else {
            show()
        }

        this.listener = listener
        adapter.setFlightList(flightList)
        // Scroll position and dot index are reset together, so a new list always opens on its
        // first page while the first dot is the highlighted one.
        v.recyclerView.scrollToPosition(0)
        currentPageDotPosition = 0

        // Dots appear only when there are at least two pages, since one page needs no indicator.
        if (flightList.size > 1) {
            v.pageDotLinear.show()
            setPageDot(flightList)
        } else {
            v.pageDotLinear.gone()
        }

        // A single page holding one or two flights is titled as a plain return trip
        val isSingleTrip = flightList.size == 1 && flightList[0].size in 1..2
        if (isSingleTrip) {
            v.title.text = context.getString(R.string.return_trip_with_skip_line)
        } else {
            v.title.text = context.getString(R.string.combined_return_trip_with_skip_line)
        }
    }

    private fun setPageDot(flightItemList: List<List<MpFlightItem>>) {
        // Old dots are cleared first so the dot count always equals the current number of pages.
        v.pageDotLinear.removeAllViews()
        flightItemList.forEachIndexed { index, mpFlightItem ->
            val pageDot = PageDotBinding.inflate(LayoutInflater.from(context))
            if (index == 0) {
                focusPageDot(pageDot.pageDot)
            } else {
                unFocusPageDot(pageDot.pageDot)
            }
            v.pageDotLinear.addView(pageDot.root)
        }
    }

    /**
     * Splits the flights, in order, into pages of at most six: 14 flights give pages of 6, 6 and
     * 2, and an empty input gives no pages.
     */
    private fun convertList(flightItemList: List<MpFlightItem>): List<List<MpFlightItem>> {
        val list: MutableList<List<MpFlightItem>> = ArrayList()
        var tmpList: MutableList<MpFlightItem> = ArrayList()
        for (flightItem in flightItemList) {
            tmpList.add(flightItem)
            if (tmpList.size == 6) {
                // The chunk is copied because tmpList is cleared and reused for the next page.
                list.add(ArrayList(tmpList))
                tmpList.clear()
            }
        }

        if (tmpList.isNotEmpty()) {
            list.add(ArrayList(tmpList))
        }

        return list
    }

    /**
     * Returns the adapter position of the view the snap helper treats as centred, or NO_POSITION
     * when there is no layout manager or no snap view.
     */
    private fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION
        }

        val snapView: View? = snapHelper.findSnapView(layoutManager)
        return if (snapView == null) RecyclerView.NO_POSITION else layoutManager.getPosition(snapView)
    }

    private fun getPageDot(index: Int): ImageView {
        // Each child of pageDotLinear is the root of a PageDotBinding added by setPageDot, so the
        // child index equals the page index.
        val imageView: ImageView = PageDotBinding.bind(v.pageDotLinear.getChildAt(index) as LinearLayout).pageDot
        return imageView
    }

    private fun focusPageDot(pageDot: ImageView) {
        pageDot.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    private fun unFocusPageDot(pageDot: ImageView) {
        pageDot.setColorFilter(ContextCompat.getColor(context, R.color.introduce_gray))
    }

    interface MpFlightListReturnTripCustomViewListener {
        fun onReturnTripFlightItemClick(flightItem: MpFlightItem)
    }
}

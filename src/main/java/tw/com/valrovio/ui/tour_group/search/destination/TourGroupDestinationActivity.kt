/*
 * Shows a list of tour destinations grouped by region and returns the place the user picks to the
 * caller. getIntent packs the region list into the launch intent, and onCreate reads it back to
 * build optional region tabs and the list. Both setup steps use the view binding, so they must run
 * after it is inflated. Tabs and list are linked both ways: choosing a tab smooth-scrolls to that
 * region's row, and scrolling moves the tab indicator. Network or API errors show an error view
 * whose retry simply leaves the screen.
 */
package tw.com.valrovio.ui.tour_group.search.destination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupDestinationBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.HeaderItemDecoration

class TourGroupDestinationActivity : BaseActivity(), TourGroupDestinationSearchAdapter.TourGroupDestinationSearchAdapterListener {

    private lateinit var v: ActivityTourGroupDestinationBinding

    companion object {
        private const val DESTINATION_LIST = "destinationList_TourDestinationActivity"
        /**
         * Keys under which itemClick puts the chosen place name and key; callers read them from
         * the result intent.
         */
        const val PLACE_NAME = "placeName_TourDestinationActivity"
        const val PLACE_KEY = "placeKey_TourDestinationActivity"
        /**
         * Callers must check for this code, because itemClick passes it to setResult instead of
         * RESULT_OK.
         */
        const val TOUR_SEARCH_ITEM_CLICK_RESULT_CODE = 1

        /**
         * The list must be supplied, since getDestinationList force-unwraps it and throws if the
         * extra is missing.
         */
        fun getIntent(context: Context, destinationList: ArrayList<RegionList>): Intent {
            val intent = Intent(context, TourGroupDestinationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(DESTINATION_LIST, destinationList)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityTourGroupDestinationBinding.inflate(layoutInflater)
        setContentView(v.root)
        v.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        setScrollLayout()
        setRecycleView()
    }

    override fun itemClick(place: String, key: String) {
        val intent = Intent()
        intent.putExtra(PLACE_NAME, place)
        intent.putExtra(PLACE_KEY, key)
        // Both the name and the key go back with the result; finish then closes the screen right
        // away.
        setResult(TOUR_SEARCH_ITEM_CLICK_RESULT_CODE, intent)
        finish()
    }

    /**
     * Both error handlers show the same view and differ only in mode. Its retry action goes back
     * instead of reloading, and the progress bar is hidden afterwards.
     */
    override fun onNetWorkError() {
        with(v.errorView) {
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        }
        hideProgressBar()
    }

    override fun onApiFail(alertMsg: String) {
        with(v.errorView) {
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        }
        hideProgressBar()
    }

    fun hideProgressBar() {
        v.progressBar.gone()
    }

    fun showProgressBar() {
        v.progressBar.show()
    }

    private fun getDestinationList(): ArrayList<RegionList> {
        // Every caller relies on getIntent having set this extra; the list is read from the intent
        // again on each call.
        return intent.extras!!.getParcelableArrayList(DESTINATION_LIST)!!
    }

    private fun setScrollLayout() {
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context()) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Time per pixel is 12 / densityDpi ms, so at 480 dpi a 1000 px scroll takes about
                // 25 ms.
                return 12f / displayMetrics.densityDpi
            }

            // Snaps the target row's top edge to the top of the list, so a region's header lands
            // at the top.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }

        // Tabs appear only when the first region has a title; one tab is added per region, tagged
        // with its index.
        if (getDestinationList().isNotNullAndNotEmpty() && getDestinationList().first().areaTitle.isNotEmpty()) {
            v.tabLayout.show()
            getDestinationList().forEachIndexed { index, regionList ->
                v.tabLayout.addTab(
                    v.tabLayout.newTab().setText(regionList.areaTitle)
                        .setTag(index)
                )
            }

            v.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The target row is the tab index times two, matching the two rows per region
                    // used in updateTitlePosition; tab 3 scrolls to row 6. Reselecting repeats the
                    // scroll, so tapping the current tab returns to its header.
                    linearSmoothScroller.targetPosition = tab.position * 2
                    (v.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                        linearSmoothScroller
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    linearSmoothScroller.targetPosition = tab.position * 2
                    (v.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                        linearSmoothScroller
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        } else {
            v.tabLayout.gone()
        }
    }

    private fun setRecycleView() {
        val adapter = TourGroupDestinationSearchAdapter(context())
        adapter.bindSearchLocationInit(getDestinationList())
        adapter.setListener(this)
        val layoutManager = LinearLayoutManager(context(), RecyclerView.VERTICAL, false)
        // The scroll listener only uses this layoutManager instance, so it can be added before the
        // manager is set on the view.
        updateTitlePosition(layoutManager)
        v.recyclerView.layoutManager = layoutManager
        v.recyclerView.adapter = adapter
        val headerItemDecoration = HeaderItemDecoration(
            v.recyclerView,
            true,
            { adapter.getItemViewType(it) == 1 }
        )

        v.recyclerView.addItemDecoration(headerItemDecoration)
    }

    // Keeps the selected tab in sync with the last region header at or above the top of the list,
    // or at or above the last visible item once the list is scrolled to the end.
    private fun updateTitlePosition(layoutManager: LinearLayoutManager) {
        val positionList = mutableListOf<Int>()
        getDestinationList().forEachIndexed { index, regionList ->
            if (regionList.areaTitle.isNotNullAndNotEmpty()) {
                // Stores row positions of titled regions in order; an element's index in this list
                // is used as the tab index.
                positionList.add(index * 2)
            }
        }
        v.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()

                val scrollY = v.recyclerView.computeVerticalScrollRange()
                val offsetY = v.recyclerView.computeVerticalScrollOffset()
                val extentY = v.recyclerView.computeVerticalScrollExtent()
                val currentY = offsetY + extentY
                var newPosition = -1

                // When offset plus extent reaches the full range, the list is at its end. The last
                // visible row is then used instead, so a final region whose header never reaches
                // the top can still be selected.
                if (currentY >= scrollY) {
                    val iterator = positionList.listIterator(positionList.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous() > last) continue
                        // After previous(), nextIndex() is the index of the element just returned.
                        // With rows [0, 2, 4] and first = 3, row 4 is skipped and row 2 matches,
                        // giving tab 1. No match leaves -1.
                        newPosition = iterator.nextIndex()
                        break
                    }
                } else {
                    val iterator = positionList.listIterator(positionList.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous() > first) continue
                        newPosition = iterator.nextIndex()
                        break
                    }
                }
                // Moves the indicator only and does not call onTabSelected, so scrolling the list
                // does not trigger another smooth scroll.
                v.tabLayout.setScrollPosition(newPosition, 0f, true)
            }
        })
    }


}

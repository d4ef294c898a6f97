/*
 * Shows a screen of content fetched for one mode string, which arrives as an intent extra and is
 * passed to DmPresenter; the presenter answers through onBindDm, onApiFail or onNetWorkError. On
 * success the response sets the background colour and chooses a grid or linear layout. Title
 * positions are computed once here and shared by the span lookup and DmAdapter, so both agree
 * which rows are full width. Adapter callbacks route item clicks through Navigator, scroll to tag
 * targets and hide the progress bar after the top image loads. A scroll listener, attached only
 * between onResume and onPause, passes scroll direction and state to the adapter and rebinds the
 * visible rows when scrolling stops.
 */
package tw.com.valrovio.ui.dm

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.DmResponse
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityDmBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.DmRepository
import tw.com.valrovio.ui.common.CouponDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.util.AppPageProfile
import tw.com.valrovio.util.Navigator

class DmActivity : BaseActivity(), DmContract.View, DmAdapter.DmAdapterListener {

    companion object {

        private const val DM_PARAMS = "DM_VALUE"

        /**
         * Builds the only intent this activity accepts: onCreate reads DM_PARAMS with a non-null
         * assertion, so starting it without this extra throws.
         */
        fun getIntent(context: Context, value: String): Intent {

            val intent = Intent(context, DmActivity::class.java)
            intent.putExtra(DM_PARAMS, value)

            return intent
        }
    }

    private val dmRepository = DmRepository(dmApi = NetworkService.dmApi)
    /**
     * Created lazily, on first use in onCreate, and given the activity's lifecycleScope, this view
     * and the repository.
     */
    private val presenter by lazy {
        DmPresenter(lifecycleScope, this, dmRepository)
    }

    private lateinit var viewBinding: ActivityDmBinding
    private lateinit var mode: String
    private lateinit var adapter: DmAdapter
    /**
     * Reused for every tag click; only its target position changes between scrolls.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Used only for PROMO_GET links. A result code of 1 that carries a QrCodeDataResponse under
     * QRCODE_DATA opens a CouponDialog; any other result, or an extra of another type, is ignored.
     */
    private val promoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == 1) {
                val qrCodeData = result.data?.getSerializableExtra("QRCODE_DATA")
                if (qrCodeData != null && qrCodeData is QrCodeDataResponse) {
                    val couponDialogFragment = CouponDialog(this, qrCodeData)
                    couponDialogFragment.show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mode = intent.getStringExtra(DM_PARAMS)!!
        viewBinding.apply {
            toolbar.apply {
                setMode(Mode.DM)
                onBackClick(this@DmActivity)
            }
            // The bar stays up until a failure callback or the delayed hide after the top image
            // loads.
            showProgressBar()
            adapter = DmAdapter(context = this@DmActivity, listener = this@DmActivity)
            dmRecyclerView.adapter = adapter
            // SNAP_TO_START makes tagClick bring the target row to the top of the list, not just
            // into view.
            smoothScroller = object : LinearSmoothScroller(this@DmActivity) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        }
        presenter.getDmData(mode = mode)
    }

    override fun onResume() {
        super.onResume()
        val param = Bundle()
        param.putString(FirebaseAnalytics.Param.ITEM_ID, mode)
        // Added here and removed in onPause, so this one listener instance is attached only while
        // the screen is resumed.
        viewBinding.dmRecyclerView.addOnScrollListener(onScrollerListener)
        FirebaseAnalyticManager.setLogEvent(this, param, OtherEvent.APP_DM)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.dmRecyclerView.removeOnScrollListener(onScrollerListener)
    }

    /**
     * The message is not shown; every API failure, and also onBindDm's empty-data check, ends in
     * the empty view.
     */
    override fun onApiFail(alertMsg: String) {
        dismissProgressBar()
        viewBinding.emptyView.show()
    }

    /**
     * The retry button goes through onReLoad, which shows the bar again and repeats the request
     * with the stored mode.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.run {
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
        dismissProgressBar()
    }

    override fun onReLoad() {
        showProgressBar()
        presenter.getDmData(mode = mode)
    }

    /**
     * Navigator returns null for a link it cannot resolve, which gives a long toast. PROMO_GET
     * starts through promoLauncher so that its result can open the coupon dialog; every other type
     * starts plainly.
     */
    override fun itemClick(type: String, value: String, price: String) {
        val intent = Navigator.getIntent(
            context = this,
            linkType = type,
            value1 = value,
            value2 = price
        )
        if (intent != null) {
            if (type == AppPageProfile.PROMO_GET.linkType) {
                promoLauncher.launch(intent)
            } else {
                startActivity(intent)
            }
        } else {
            Toast.makeText(this, getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
        }
    }

    override fun onBindDm(dmResponse: DmResponse) {

        val isDmModeNullOrEmpty = dmResponse.webDM.dmMode.isNullOrEmpty()
        val isDmListNullOrEmpty = dmResponse.webDM.dmList.isNullOrEmpty()

        // Mode and list are both required. If either is null or empty, the response is treated
        // like an API failure and logged to Crashlytics, and no layout or data is set.
        if (isDmListNullOrEmpty || isDmModeNullOrEmpty) {
            onApiFail("")
            FirebaseCrashlytics.getInstance()
                .log("DmActivity onBindDm Fail -> isDmModeNullOrEmpty:$isDmModeNullOrEmpty isDmListNullOrEmpty:$isDmListNullOrEmpty")
            return
        }

        val backgroundColor = dmResponse.webDM.backgroundColor
        if (!backgroundColor.isNullOrEmpty()) {
            setBackgroundColor(backgroundColor)
        }

        // Returns the adapter positions of group title rows. The first title comes after two rows,
        // or after three when the response has a title or description. Each later title follows
        // the previous one by that group's item count plus one, and it is kept only if it is below
        // totalItemSize - 1. Example: groups of 3 and 4 items with a title give count 7,
        // dmListSize 4 and total 12. Titles start at 3; 3+3+1=7 is kept and 7+4+1=12 is dropped,
        // giving [3, 7].
        fun getTitlePositionList(index: Int): List<Int> {
            val titlePosition = mutableListOf<Int>()

            var countDmItemOfSize = 0
            dmResponse.webDM.dmList!!.forEach { webDMResponse ->
                countDmItemOfSize += webDMResponse.dmItemList.size
            }

            val isAddListDivider = if (dmResponse.webDM.title.isNotNullAndNotEmpty() ||
                dmResponse.webDM.description.isNotNullAndNotEmpty()
            ) 1 else 0
            val dmListSize = index + 2

            val totalItemSize = isAddListDivider + dmListSize + countDmItemOfSize

            titlePosition.clear()
            titlePosition.add(2 + isAddListDivider)

            dmResponse.webDM.dmList!!.forEach { webDMResponse ->

                val newTitlePosition = titlePosition.last() + webDMResponse.dmItemList.size + 1
                if (newTitlePosition < totalItemSize - 1) titlePosition.add(newTitlePosition)
            }

            return titlePosition
        }

        val dmMode = dmResponse.webDM.dmMode!!
        val titlePositionList = getTitlePositionList(index = dmResponse.webDM.dmList!!.size)

        // The layout manager is set first so the span lookup uses the same list the adapter
        // receives. The visible holders are then rebound at once instead of waiting for the scroll
        // to go idle.
        setLayoutManager(dmMode = dmMode, titlePositionList = titlePositionList)
        adapter.bindDmData(dmResponse = dmResponse, titlePositionList = titlePositionList)
        viewBinding.dmRecyclerView.forceBindViewHolder()
    }

    /**
     * Keeps the progress bar over the content for one more second after the top image reports that
     * it has loaded.
     */
    override fun topImageViewLoadFinish() {

        Handler().postDelayed(
            {
                dismissProgressBar()
            }, 1000
        )
    }

    override fun tagClick(tagPosition: Int) {
        smoothScroller.targetPosition = tagPosition
        // The cast holds in grid modes too, because GridLayoutManager extends LinearLayoutManager.
        val manager = (viewBinding.dmRecyclerView.layoutManager as LinearLayoutManager)
        manager.startSmoothScroll(smoothScroller)
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    private fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    /**
     * Only strings containing '#' reach Color.parseColor; any other value leaves the background
     * unchanged.
     */
    private fun setBackgroundColor(backgroundColor: String) {
        if (backgroundColor.contains("#")) {
            try {
                viewBinding.rootView.setBackgroundColor(Color.parseColor(backgroundColor))
            } catch (e: IllegalArgumentException) {
                // A value that cannot be parsed keeps the default background.
            }
        }
    }

    /**
     * Adds top spacing only in mode C, and only to the row at adapter position 1; no other row
     * gets an offset from it.
     */
    class SpacesItemDecoration(
        private val mode: String,
        private val space: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {

            val position = parent.getChildAdapterPosition(view)

            if (mode == "C") {
                if (position == 1) {
                    outRect.top = space
                }
            }
        }
    }

    /**
     * Modes D and E use a two-column grid, mode C a vertical list with 32 px above row 1, and any
     * other mode a plain vertical list.
     */
    private fun setLayoutManager(dmMode: String, titlePositionList: List<Int>) {
        if (isGridLayout(dmMode)) {
            val layout = GridLayoutManager(this, 2)
            layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Rows 0 to 2 and every title position span both columns. Any other row after 2
                // takes one column, so group items sit two per line.
                override fun getSpanSize(position: Int): Int {
                    return when {
                        position > 2 -> {
                            if (titlePositionList.contains(position)) {
                                2
                            } else {
                                1
                            }
                        }
                        else -> 2
                    }
                }
            }
            viewBinding.dmRecyclerView.layoutManager = layout
        } else {
            if (isAddFirstItemSpace(dmMode)) {
                viewBinding.dmRecyclerView.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                viewBinding.dmRecyclerView.addItemDecoration(SpacesItemDecoration(dmMode, 32))
            } else {
                viewBinding.dmRecyclerView.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
        }
    }

    private fun isGridLayout(dmMode: String) = dmMode == "D" || dmMode == "E"

    private fun isAddFirstItemSpace(dmMode: String) = dmMode == "C"

    /**
     * Rebinds each row now on screen with the adapter's idle flag set, so holders bound during a
     * scroll are bound again under the idle state. The range check skips the loop when the first
     * visible position is past the last.
     */
    private fun RecyclerView.forceBindViewHolder() {
        val linearLayoutManager = this.layoutManager as LinearLayoutManager
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisiblePosition <= lastVisiblePosition) {
            for (visiblePosition in firstVisiblePosition..lastVisiblePosition) {
                val holder = this.findViewHolderForAdapterPosition(visiblePosition)
                if (holder != null) {
                    this@DmActivity.adapter.setScrollStateIdle(true)
                    this@DmActivity.adapter.bindViewHolder(
                        holder,
                        visiblePosition
                    )
                }
            }
        }
    }

    private val onScrollerListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A positive dy means the list moved toward later rows; zero counts as not scrolling
            // down.
            if (dy > 0) {
                adapter.setScrollDown(true)
            } else {
                adapter.setScrollDown(false)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Settling clears both flags and dragging sets only the dragging flag. Idle rebinds
            // the visible rows, which sets the idle flag back to true.
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    adapter.setScrollStateDragging(false)
                    adapter.setScrollStateIdle(false)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    adapter.setScrollStateDragging(true)
                    adapter.setScrollStateIdle(false)
                }
                RecyclerView.SCROLL_STATE_IDLE -> recyclerView.forceBindViewHolder()
                else -> { }
            }
        }
    }

}

/*
 * Shows the user's schedules as a list over a map on one screen. SchedulePresenter loads the
 * schedule home data and calls back onBindScheduleHome, onApiFail, onNetWorkError or onApiDeny,
 * which fill the list adapter, the map, the small-picture strip, and the empty, login and error
 * views. A drag line between map and list is handled by hand: touch events move beDragView and
 * mapView with View.layout, copy the result into ConstraintLayout params, and on release snap the
 * list to top, centre or bottom. Scrolling the list reports its top item back here, which
 * refocuses the map marker or fades in a picture for schedules without coordinates. Results from
 * the detail, custom, time-modify and location-settings screens trigger reloads, and analytics
 * events carry the day offset of the nearest schedule.
 */
package tw.com.valrovio.ui.schedule

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.api.response.ScheduleDetail
import tw.com.valrovio.api.response.ScheduleNoList
import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentScheduleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.receiver.ValrovioBroadcastReceiver
import tw.com.valrovio.repository.ScheduleRepository
import tw.com.valrovio.ui.MainContract
import tw.com.valrovio.ui.MainViewModel
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.LoginState
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity
import tw.com.valrovio.ui.schedule.custom.ScheduleMode
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity
import tw.com.valrovio.ui.schedule.map.ScheduleMap
import tw.com.valrovio.ui.schedule.map.ScheduleMapSmallPicture
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity

/**
 * Acts as the presenter's view and as the listener for the adapter, the scroll position
 * decoration, both map widgets and the login broadcast receiver, so most entry points below are
 * callbacks from those objects.
 */
class ScheduleFragment : BaseFragment(),
    ScheduleContract.View,
    ScheduleAdapter.ScheduleAdapterListener,
    PositionProvider.PositionProviderListener,
    ScheduleMap.ScheduleMapListener,
    ScheduleMapSmallPicture.ScheduleMapSmallPictureListener,
    ValrovioBroadcastReceiver.ValrovioBroadcastReceiverListener {

    /**
     * Set in onCreateView; like any lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentScheduleBinding

    companion object {
        /**
         * Request codes passed to launchActivityForResult and requestPermissions and matched again
         * in onActivityResult and onRequestPermissionsResult; code 3 for sharing has no branch in
         * onActivityResult, so returning from the share screen starts no reload.
         */
        const val APP_LOCATION_PERMISSION_REQUEST_CODE = 1
        const val SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_DETAIL = 2
        const val SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_SHARE = 3
        const val SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_MODIFY = 4
        const val SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_INSERT = 5
        const val SCHEDULE_HOME_REQUEST_CODE_TO_LOCATION_PERMISSION = 6
    }

    private val scheduleRepository = ScheduleRepository(NetworkService.scheduleApi)
    /**
     * Built during construction with the fragment's own lifecycleScope rather than the view's, so
     * presenter work follows the fragment's lifecycle, not the current view's.
     */
    val presenter = SchedulePresenter(
        lifecycleScope = lifecycleScope,
        view = this,
        repository = scheduleRepository
    )
    lateinit var adapter: ScheduleAdapter
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * While true, the next onScrollTopPosition callback with a valid position is skipped and the
     * flag cleared; it is set after binding data and after each snap, so the scroll those cause
     * does not move the map.
     */
    private var isFirstTimeScrollToNow = true
    /**
     * Values in dp passed through getDp before use: topShowHeight is the line below which a drag
     * counts as map area and also the list top in half-screen mode; the other two are subtracted
     * when placing the list at the bottom and the map in small mode.
     */
    private val topShowHeight = 190
    private val slideBarHeight = 25
    private val bottomBarHeight = 56

    /**
     * True while the no-location picture counts as visible; the fade-in and fade-out helpers read
     * it to choose between an animated fade and an instant change.
     */
    private var isMapNoLocationExisted = false
    /**
     * Size of mapNoLocation captured at the end of onBindScheduleHome; updateMapNoLocationView
     * multiplies it by mapNoLocationScaleValue.
     */
    private var mapNoLocationOriginalHeight = 0
    private var mapNoLocationOriginalWidth = 0
    /**
     * Zoom factor of the no-location picture, kept within 1..3 by the drag code and reset to 1 or
     * 3 by dragViewToCenter and dragViewToBottom.
     */
    private var mapNoLocationScaleValue = 1f

    /**
     * Top edge in pixels of mapView in small mode; negative, and computed once in onViewCreated.
     */
    private var mapSmallScreenTopY = 0
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * pressDownY is where the current gesture began and decides the snap direction on release;
     * previousY is the last raw Y that moved and gives each move's delta.
     */
    private var pressDownY = 0f
    private var previousY = 0f

    private lateinit var progressDialog: ProgressDialog
    private lateinit var receiver: ValrovioBroadcastReceiver
    /**
     * Debounce flag for isClick.
     */
    private var isClick = false

    /**
     * Set true when a login or logout broadcast arrives; set false after this fragment starts a
     * reload from login success or from a returning screen.
     */
    var isNeedToReload = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_schedule, container, false)
        binding = FragmentScheduleBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapView gets onCreate with the saved state before any other call; every later fragment
        // lifecycle callback below is forwarded to it in the same order.
        binding.mapView.onCreate(savedInstanceState)

        // Shown only when the scrolled-to item is missing and a full reload is needed.
        progressDialog = ProgressDialog(context())
        receiver = ValrovioBroadcastReceiver(this)
        val intentFilter = IntentFilter()
        // Only this action reaches the receiver; onBroadcastReceive reads the login state extra
        // from it.
        intentFilter.addAction("tw.com.valrovio.ui.member")
        baseActivity.let {
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; registration
            // is paired with unregisterReceiver in onDestroyView, so each created view registers
            // exactly once.
            ContextCompat.registerReceiver(
                it,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        adapter = ScheduleAdapter(context(), this)
        // Main-thread Handler shared by the no-location fade steps; drag moves and new scroll
        // positions clear its queue to stop a running fade.
        fadeHandler = Handler()
        screenWidth = context().resources.displayMetrics.widthPixels
        screenHeight = context().resources.displayMetrics.heightPixels
        // Map top for small mode, e.g. with screenHeight 1920 and getDp giving 570, 168 and 75 for
        // 190, 56 and 25: 0 - 960 + 285 - 168 - 75 = -918.
        mapSmallScreenTopY =
            0 - (screenHeight / 2) + (topShowHeight.getDp() / 2) - bottomBarHeight.getDp() - slideBarHeight.getDp()

        binding.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@ScheduleFragment.context)
                adapter = this@ScheduleFragment.adapter
                // As an item decoration, PositionProvider reports the top visible item through
                // onScrollTopPosition.
                addItemDecoration(PositionProvider(listener = this@ScheduleFragment))
                setHasFixedSize(true)
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            }

            addSchedule.setOnClickListener {
                // isClick is shared by both add buttons, the share button and list items, so only
                // the first tap within a second opens a screen.
                if (isClick()) {
                    launchActivityForResult(
                        intent = ScheduleCustomActivity.getIntent(
                            context(),
                            "",
                            ScheduleMode.INSERT
                        ),
                        requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_INSERT
                    )
                }
            }

            addScheduleWhite.setOnClickListener {
                if (isClick()) {
                    launchActivityForResult(
                        intent = ScheduleCustomActivity.getIntent(
                            context(),
                            "",
                            ScheduleMode.INSERT
                        ),
                        requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_INSERT
                    )
                }
            }

            shareSchedule.setOnClickListener {
                if (isClick()) {
                    launchActivityForResult(
                        intent = ScheduleShareActivity.getIntent(context()),
                        requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_SHARE
                    )
                }
            }

            myLocationButton.setOnClickListener {
                FirebaseAnalyticManager.setLogEvent(
                    context = context(),
                    bundle = Bundle(),
                    eventName = OtherEvent.APP_SCHEDULE_NOW_LOCATION
                )
                mapView.goToNowLocation()
            }

            swipeRefreshLayout.run {
                setOnRefreshListener {
                    // The swipe spinner stops at once and translateProgressBar is shown instead;
                    // onBindScheduleHome or either error callback hides it.
                    isRefreshing = false
                    translateProgressBar.show()
                    presenter.getScheduleHome()
                }
            }

            // Always returns true, so the drag line consumes the whole gesture and the branches
            // below see every event from DOWN to UP.
            dragLine.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        previousY = event.rawY
                        pressDownY = event.rawY
                        isActionDownNow = true
                        // Only presses within 100 dp below topShowHeight enable the full/small map
                        // switch for this gesture; a press lower down can drag but never resizes
                        // the map.
                        if (event.rawY <= (topShowHeight + 100).getDp()) {
                            isNeedCheckScrollingLocation = true
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Cancels pending fade steps so they cannot overwrite the alpha the drag
                        // sets.
                        fadeHandler.removeCallbacksAndMessages(null)

                        //每次滑動的距離，後面判斷要往上網下移動
                        val thisMove = event.rawY - previousY
                        // Zero-distance moves return early and leave previousY unchanged.
                        if (thisMove == 0f) {
                            return@setOnTouchListener true
                        } else {
                            previousY = event.rawY
                        }

                        //拖線之上的view物件移動
                        beDragView.dragView(thisMove)
                        // dragView moves beDragView with layout() only; copying its new top into
                        // the margins keeps the next layout pass from snapping it back.
                        updateDragViewLayoutParams()
                        // The map moves too, but only while the finger is below topShowHeight and
                        // the map top stays within plus or minus 120 dp.
                        mapView.dragMapView(thisMove, event.rawY)

                        //拖線在可滑動部分下，開始進行地圖NoLocation圖片的淡入淡出
                        if(event.rawY > topShowHeight.getDp()) {
                            mapNoLocationViewFadeAndZoom(thisMove)
                        }

                        //判斷當前螢幕是否已經滾到定位點，否則的話就不會出現顯示大圖
                        if (isNeedCheckScrollingLocation) {
                            // A 30 dp threshold from the press point: pressing at 400 px with 30
                            // dp giving 90 px, the map goes full at 490 px or lower and small
                            // above 310 px; both can fire in one gesture when the finger reverses.
                            if (event.rawY >= pressDownY + 30.getDp()) {
                                setMapToFullScreen()
                            }
                            if (event.rawY < pressDownY - 30.getDp()) {
                                setMapToSmallScreen()
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        //向上 < 0 , 向下 > 0
                        val lastMove = event.rawY - pressDownY
                        // Snap target from the total gesture direction and the final position:
                        // down and released below topShowHeight goes to bottom, down and above
                        // goes to centre; up or no move and below goes to centre, up and above
                        // goes to top.
                        when {
                            //向下
                            lastMove > 0 -> {
                                pressDownY = event.rawY
                                when {
                                    //在拉起線以下
                                    event.rawY > topShowHeight.getDp() -> {
                                        dragViewToBottom()
                                    }
                                    else -> {
                                        dragViewToCenter()
                                    }
                                }
                            }
                            //向上或是原地沒動
                            else -> {
                                if (event.rawY > topShowHeight.getDp()) {
                                    dragViewToCenter()
                                } else {
                                    dragViewToTop()
                                }
                            }
                        }

                        // Cleared on UP so fades started by later scroll callbacks may run again.
                        isActionDownNow = false
                        isNeedCheckScrollingLocation = false
                    }
                }
                true
            }

            // Rounded corners for the list container and the drag handle.
            scheduleView.setViewRadius(25f)
            dragLineView.setViewRadius(10f)
        }

        observeMainTab()
    }

    private fun observeMainTab() {
        // repeatOnLifecycle starts observeMainTabState each time the view reaches STARTED and
        // cancels it when the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeMainTabState()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    /**
     * Both empty views are hidden before reloading, so the login prompt from showLoginView
     * disappears while new data loads.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        showProgressBar()
        binding.emptyView.gone()
        binding.emptyViewLogin.gone()
        presenter.getScheduleHome()
        isNeedToReload = false
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed before the view is torn down, and the receiver registered in
        // onViewCreated is released here.
        binding.mapView.onDestroy()
        super.onDestroyView()
        baseActivity.unregisterReceiver(receiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onApiDeny(alertMsg: String) {
        // A denied call shows the login prompt instead of an error view; the message is passed on
        // only when the user taps the login view.
        showLoginView(alertMsg)
    }

    override fun onApiFail(alertMsg: String) {
        binding.run {
            // isClickable lets the error view take taps over the content beneath it; its retry
            // calls onReLoad, which hides it again.
            errorView.isClickable = true
            errorView.show()
            errorView.setErrorMode(ErrorMode.API_FAIL)
            errorView.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
            hideProgressBar()
            translateProgressBar.gone()
        }
    }

    override fun onNetWorkError() {
        binding.run {
            errorView.isClickable = true
            errorView.show()
            errorView.setErrorMode(ErrorMode.NO_INTERNET)
            errorView.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
            hideProgressBar()
            translateProgressBar.gone()
        }
    }

    override fun onReLoad() {
        // Hides the error view and reloads with progressBarr shown; isNeedToReload is left as it
        // is.
        binding.errorView.gone()
        showProgressBar()
        presenter.getScheduleHome()
    }

    override fun onViewScrollToTopAndDragDown() {
        val location = IntArray(2)
        binding.beDragView.getLocationOnScreen(location)
    }

    override fun onMapReady() {
        // Map readiness is forwarded so the small-picture strip can start its own work.
        binding.smallPictureView.onMapReady()
    }

    override fun onGetLocationSuccess() {
        // Switches the location button to its focused icon once the map reports a location.
        binding.myLocationButton.setImageResource(R.mipmap.schedule_map_currentlocation_focus)
    }

    /**
     * The ParseException comes from sendFirebaseEvent at the end of the non-empty branch, when a
     * fullTime does not start with a yyyy-MM-dd date.
     */
    @Throws(ParseException::class)
    override fun onBindScheduleHome(scheduleHome: ScheduleResponse) {
        //判斷當前螢幕內容是否已經被setData過
        isFirstTimeScrollToNow = true

        // Non-empty list: map, strip and list are filled and the layout resets to the list at
        // centre with a small map; empty list: an empty view offers a link to the home tab.
        if (scheduleHome.scheduleList.isNotEmpty()) {
            binding.run {
                //螢幕內容
                emptyView.gone()
                addCustomScheduleView.gone()

                //地圖初始化
                mapView.show()
                mapView.setListener(this@ScheduleFragment)
                // The map and the strip each get their own list without schedules at exactly (0.0,
                // 0.0); a schedule with just one zero coordinate is still included.
                val mapSchedules = ArrayList<Schedule>()
                scheduleHome.scheduleList.filter { !(it.latitude == 0.0 && it.longitude == 0.0) }
                    .forEach { mapSchedules.add(it) }
                mapView.setData(mapSchedules)

                smallPictureView.setListener(this@ScheduleFragment)
                val smallPictureSchedules = ArrayList<Schedule>()
                scheduleHome.scheduleList.filter { !(it.latitude == 0.0 && it.longitude == 0.0) }
                    .forEach { smallPictureSchedules.add(it) }
                smallPictureView.setData(smallPictureSchedules)

                myLocationButton.show()

                // Resets to the half-screen layout on every bind, whatever position the user had
                // dragged to.
                setMapToSmallScreen()
                setScheduleToCenterHalfScreen()
                updateDragViewLayoutParams()

                //確認是否顯示更新提醒
                setUpdateLayout(scheduleHome.isCanModify)
            }

            //列表內容
            val scheduleCheckList = ArrayList<TimeAndPosition>()
            // Each fullTime is paired with its list index so the focus manager can return list
            // positions.
            scheduleHome.scheduleList.forEachIndexed { index, schedule ->
                scheduleCheckList.add(TimeAndPosition(schedule.fullTime, index))
            }
            // getFocusData is given the current time; comingSoonPosition may be null, while
            // focusPointPosition and focusScreenPosition are used directly as indices.
            val originalsScheduleData =
                ScheduleFocusDataManager().getFocusData(scheduleCheckList, Date())
            adapter.bindScheduleList(
                scheduleHome.scheduleList,
                originalsScheduleData.comingSoonPosition,
                originalsScheduleData.focusPointPosition
            )
            // Scrolling prefers comingSoonPosition and falls back to focusScreenPosition;
            // isFirstTimeScrollToNow makes the first scroll callback that follows skip the map
            // update.
            if (originalsScheduleData.comingSoonPosition != null) {
                binding.recyclerView.scrollToPosition(originalsScheduleData.comingSoonPosition!!)
            } else {
                binding.recyclerView.scrollToPosition(originalsScheduleData.focusScreenPosition)
            }

            //聚焦的行程沒有經緯度時，顯示無地點圖片
            if (scheduleHome.scheduleList[originalsScheduleData.focusScreenPosition].latitude == 0.0 && scheduleHome.scheduleList[originalsScheduleData.focusScreenPosition].longitude == 0.0) {
                // isMapNoLocationExisted is set so that the next scroll to a located schedule
                // fades the picture out instead of hiding it at once.
                binding.mapNoLocation.show()
                isMapNoLocationExisted = true
                Glide.with(this).load(scheduleHome.scheduleList[originalsScheduleData.focusScreenPosition].topPicUrl)
                    .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.schedule_city_default)).into(binding.mapNoLocation)
                binding.mapNoLocationTitle.text = scheduleHome.scheduleList[originalsScheduleData.focusScreenPosition].title
            }

            // Logs the list view with the day offset of the schedule nearest to now.
            sendFirebaseEvent(scheduleHome.scheduleList, FirebaseEventType.LIST)
        } else {
            //螢幕內容
            binding.run {
                emptyImageView.setImageResource(R.mipmap.schedule_none)
                emptyView.setBackgroundColor(Color.parseColor("#f8f8fa"))
                emptyView.show()
                addCustomScheduleView.show()
                emptyViewLogin.invisible()

                // The second string is wrapped in a font tag for colour, and tapping the whole
                // text view opens tab 0 through navigateToHomeTab.
                val htmlText =
                    "${getString(R.string.schedule_alert13)}，<font color='#84329b'>${
                        getString(R.string.schedule_alert14)
                    }</font>"
                emptyViewText.setHtml(htmlText)
                emptyViewText.setOnClickListener {
                    navigateToHomeTab()
                }

            }
        }

        //記錄無地點圖片原始尺寸
        mapNoLocationOriginalHeight = binding.mapNoLocation.height
        mapNoLocationOriginalWidth = binding.mapNoLocation.width

        //依據模式，取消loading圖示
        hideProgressBar()
        // Every loading indicator is cleared, whichever started this load: progressBarr for
        // reloads, progressDialog for a missing scrolled item, translateProgressBar for
        // pull-to-refresh and the update button.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        binding.translateProgressBar.gone()
    }

    // <editor-fold defaultstate="collapsed" desc=" Interface 交互 ">

    /**
     * 行程View 往頂端滑動
     */
    override fun onScrollTopPosition(position: Int) {
        //頂端行程有更動
        if (position >= 0) {

            // The first callback after a bind or snap is skipped here, and the flag is cleared
            // below, so the programmatic scroll does not move the map.
            if (!isFirstTimeScrollToNow) {
                fadeHandler.removeCallbacksAndMessages(null)
                val schedule = adapter.getSchedule(position)

                // A null schedule at a valid position leads to a blocking dialog and a full
                // reload.
                if (schedule == null) {
                    progressDialog.setMessage(getString(R.string.schedule_alert12))
                    progressDialog.show()
                    presenter.getScheduleHome()
                } else {

                    //有經緯度和無經緯度的互動方式不同
                    if (schedule.latitude == 0.0 || schedule.longitude == 0.0) {
                        //圖片還原縮放成1
                        if(mapNoLocationScaleValue != 1f) {
                            mapNoLocationScaleValue = 1f
                            updateMapNoLocationView()
                        }

                        // Either coordinate being 0 sends a schedule here; zoom is first reset to
                        // 1 so the picture fades in unscaled, and the map is told there is no
                        // location.
                        fadeInShowNonLocationView(schedule.topPicUrl, schedule.title)
                        binding.mapView.setNonLocation()
                    } else {
                        //把中心點換到新marker
                        binding.mapView.focusToScheduleMarker(schedule)
                        // Map and strip both follow the new top schedule, and any no-location
                        // picture fades out.
                        binding.smallPictureView.scrollToThisSchedule(schedule)
                        fadeOutHideNonLocationView()
                    }
                }
            }

            if (isFirstTimeScrollToNow) {
                isFirstTimeScrollToNow = false
            }
        }
    }

    /**
     * 行程Item點擊事件
     */
    override fun itemClick(schedule: Schedule) {
        if (isClick()) {
            // Schedules whose bizType equals the literal checked here open in
            // ScheduleCustomActivity in SHOW_DETAIL mode, answered with result 2 or 3; all others
            // open ScheduleDetailActivity with their order and related schedule numbers.
            if (schedule.bizType == "自訂") {
                launchActivityForResult(
                    intent = ScheduleCustomActivity.getIntent(
                        context(),
                        schedule.no,
                        ScheduleMode.SHOW_DETAIL
                    ),
                    requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_MODIFY
                )
            } else {
                launchActivityForResult(
                    intent = ScheduleDetailActivity.getIntent(
                        context = context(),
                        scheduleNo = schedule.no,
                        orderNo = schedule.orderNo,
                        scheduleNoList = ScheduleNoList(schedule.scheduleNoList)
                    ), requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_DETAIL
                )
            }
            // Logged only when the debounce let the tap through, carrying this schedule's bizType
            // and type.
            sendFirebaseEvent(listOf(schedule), FirebaseEventType.DETAIL)
        }
    }

    /**
     * 行程時間修改事件
     */
    override fun timeModify(fullTime: String, no: String) {
        // Uses the detail request code, so a result of 4 from the time editor reloads the list
        // just as one from the detail screen does.
        launchActivityForResult(
            intent = ScheduleTimeModifyActivity.getIntent(context(), fullTime, no),
            requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_DETAIL
        )
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" ScheduleMapSmallPictureListener ">
    override fun hideSmallPictureView() {
        binding.smallPictureView.gone()
    }

    override fun onSetMapToFullScreen() {
        // A full-screen request from the strip goes through the same snap as a downward release,
        // which also resets the no-location picture to hidden and fully zoomed.
        dragViewToBottom()
    }

    /**
     * The card settled in the centre of the strip: its marker gets the focus on the map.
     */
    override fun onSmallPictureScrollCenterSchedule(schedule: Schedule) {
        binding.mapView.focusToScheduleMarker(schedule)
    }

    override fun setSmallPictureSchedule(schedule: Schedule) {
        //如果經緯度為0，隱藏小圖片
        if (schedule.longitude == 0.0 || schedule.latitude == 0.0) {
            binding.smallPictureView.gone()
        } else {
            binding.smallPictureView.show()
            binding.smallPictureView.scrollToThisSchedule(schedule)
        }
    }

    override fun getRoute(schedule: Schedule) {
        // Builds a navigation URI of the form google.navigation:q=lat,lng, with empty text for a
        // null coordinate, and limits the intent to the Google Maps package.
        val uri =
            "google.navigation:q=" + (schedule.latitude ?: "") + "," + (schedule.longitude ?: "")
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        mapIntent.setPackage("com.google.android.apps.maps")

        // The route event is logged before the navigation screen is started.
        sendFirebaseEvent(
            list = listOf(schedule),
            firebaseEventType = FirebaseEventType.GET_ROUTE
        )
        startActivity(mapIntent)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" onActivityResult ">
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 新增自訂行程
        if (requestCode == SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_INSERT && resultCode == 1) {
            // A missing extra gives an empty string, which fails to parse inside
            // sendFirebaseEvent; the catch records that to Crashlytics and the reload below still
            // runs.
            val time = data?.getStringExtra("scheduleTimeForFirebaseEvent_ScheduleModifyActivity") ?: ""
            try {
                // Slashes become dashes so the date part matches the yyyy-MM-dd pattern in
                // transferApiDateToLong.
                val apiDateTime = time.replace("/", "-")
                // Only fullTime matters for the ADD event: the day offset comes from it and the
                // item_type values are fixed, so the other constructor fields are left empty or
                // zero.
                sendFirebaseEvent(
                    listOf(
                        Schedule(
                            "", "", 0, "", false, "", "", apiDateTime, "", "", "", "", "", "",
                            0.0, 0.0, null, ScheduleDetail(null, null, null, null), false, emptyList()
                        )
                    ), FirebaseEventType.ADD
                )
            } catch (e: Exception) {
                // 捕獲任何可能的異常，並記錄到 Firebase Crashlytics
                FirebaseCrashlytics.getInstance().apply {
                    log("ScheduleFragment onActivityResult $e")
                    recordException(e)
                }
            }
            // Each matching result reloads the home data and clears isNeedToReload; modify results
            // 2 and 3 and detail result 4 below do the same.
            showProgressBar()
            presenter.getScheduleHome()
            isNeedToReload = false
        }
        //從自訂行程返回
        if (requestCode == SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_MODIFY && resultCode == 3) {
            showProgressBar()
            presenter.getScheduleHome()
            isNeedToReload = false
        }
        //從自訂行程返回
        if (requestCode == SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_MODIFY && resultCode == 2) {
            showProgressBar()
            presenter.getScheduleHome()
            isNeedToReload = false
        }
        //從行程詳細或時間修改返回
        if (requestCode == SCHEDULE_HOME_REQUEST_CODE_TO_SCHEDULE_DETAIL && resultCode == 4) {
            showProgressBar()
            presenter.getScheduleHome()
            isNeedToReload = false
        }
        if (requestCode == SCHEDULE_HOME_REQUEST_CODE_TO_LOCATION_PERMISSION) {
            // Returning from location settings: a Toast when both GPS and network providers are
            // off, otherwise the map moves to the current location.
            val manager = context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (!gps_enabled && !network_enabled) {
                Toast.makeText(context(), getString(R.string.schedule_alert15), Toast.LENGTH_LONG)
                    .show()
            } else {
                binding.mapView.goToNowLocation()
            }
            isNeedToReload = false
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" AskPermission 相關 ">
    override fun askOsPermission() {
        //跳至設定畫面詢問 GPS 開關狀態
        val i = Intent()
        i.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        // Opens the system location settings; the return is handled under code 6 in
        // onActivityResult.
        launchActivityForResult(intent = i, requestCode = SCHEDULE_HOME_REQUEST_CODE_TO_LOCATION_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        //跳詢問APP使用權限的Dialog
        if (requestCode == APP_LOCATION_PERMISSION_REQUEST_CODE) {
            // On a grant, askAppPermission runs again and re-checks both permissions rather than
            // trusting this one result.
            if (grantResults.isNotEmpty()//詢問'拒絕'時，請求權限可能會被取消為空
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                askAppPermission()
            }
        }
    }

    /**
     * Needs both fine and coarse location granted to jump to the current location; otherwise only
     * fine location is requested, and the answer returns through onRequestPermissionsResult.
     */
    override fun askAppPermission() {
        //有無定位權限
        val hasFineLocationPermission = ActivityCompat.checkSelfPermission(
            context(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(
            context(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED
            && hasCoarseLocationPermission == PackageManager.PERMISSION_GRANTED
        ) {
            binding.mapView.goToNowLocation()
        } else {
            //詢問跳窗
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                APP_LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    // </editor-fold>

    override fun lastItemTextViewClick() {
        navigateToHomeTab()
    }

    // <editor-fold defaultstate="collapsed" desc=" ValrovioBroadcastReceiverListener ">

    override fun onBroadcastReceive(intent: Intent) {
        // The extra is compared with LoginState values; any other value, or none at all, returns
        // without change.
        val loginState =
            intent.getSerializableExtra("loginState_MemberFragment")
        when (loginState) {
            LoginState.LOGIN, LoginState.LOGOUT -> {
                isNeedToReload = true
            }
            else -> return
        }
    }

    // </editor-fold>

    private fun navigateToHomeTab() {
        // Tab index 0 is selected through the activity-scoped MainViewModel.
        mainViewModel.handleIntent(MainContract.Intent.SelectTab(0))
    }

    /**
     * 設定更新資訊
     */
    private fun setUpdateLayout(isCanModify: Boolean) {
        // The action string is wrapped in a font tag for colour inside the reminder text.
        val htmlText =
            "${
                getString(R.string.system_update)
            }，請<font color='#ffc600'>${
                getString(R.string.sync_update_now)
            }</font>${
                getString(R.string.schedule_alert16)
            }"
        binding.updateRemind.setHtml(htmlText)

        if (isCanModify) {
            binding.updateRemindLayout.show()
            // The update button starts getScheduleHomeRefresh with translateProgressBar shown;
            // this class hides that bar in onBindScheduleHome and both error callbacks.
            binding.updateButton.setOnClickListener {
                binding.translateProgressBar.show()
                presenter.getScheduleHomeRefresh()
            }
        } else {
            binding.updateRemindLayout.gone()
        }
    }

    /**
     * 顯示登入畫面
     */
    private fun showLoginView(alertMsg: String) {
        //停止progressDialog與顯示Empty畫面
        hideProgressBar()
        // A white background and the login image tell this state apart from the empty-list state,
        // which uses a grey background.
        binding.emptyImageView.setImageResource(R.mipmap.schedule_login)
        binding.emptyView.setBackgroundColor(Color.parseColor("#ffffff"))
        binding.emptyView.show()
        binding.addCustomScheduleView.gone()

        //攔截空白處的點擊
        binding.emptyView.setOnClickListener { }

        val loginTextView = getString(R.string.schedule_alert13) + "，" + getString(R.string.schedule_alert17)
        binding.emptyViewText.text = loginTextView
        binding.emptyViewText.setOnClickListener {
            //防呆，登入的監聽設在 emptyViewLogin
        }
        binding.emptyViewLogin.show()
        // Tapping hands alertMsg to BaseFragment's onApiDeny, not this class's override, which
        // would only show this view again.
        binding.emptyViewLogin.setOnClickListener {
            super.onApiDeny(alertMsg)
        }
    }

    private fun sendFirebaseEvent(
        list: List<Schedule>,
        firebaseEventType:
        FirebaseEventType
    ) {
        // An empty list logs nothing.
        if (list.isNotEmpty()) {
            //1. get Today full time --> long
            val today = Date().time
            var minScheduleTime = 0L
            list.forEach { schedule ->
                //2. get day diff = Schedule date long - today long
                val scheduleLongTime = transferApiDateToLong(schedule.fullTime)

                //3. get minimum schedule day diff
                val dateDiff = scheduleLongTime - today
                // Keeps the difference with the smallest absolute value; e.g. differences of -3
                // days and +1 day keep +1 day.
                if (minScheduleTime == 0L || abs(dateDiff) < abs(minScheduleTime)) {
                    minScheduleTime = dateDiff
                }
            } // 4. minimum schedule day diff as first day param
            // Integer division truncates toward zero: 2.5 days (216,000,000 ms) gives 2 and -1.5
            // days gives -1. As fullTime is read as midnight in GMT+08:00, a schedule later today
            // gives a negative difference under a day, hence 0.
            val firstDay = (minScheduleTime / (1000 * 60 * 60 * 24)).toInt()
            val bundle = Bundle()
            // Offsets of 999 days or more in either direction leave item_number out of the bundle.
            if (abs(firstDay) < 999) {
                bundle.putInt("item_number", firstDay)
            }

            //item_type 請帶入 bizType，item_type2 請帶入 type
            when (firebaseEventType) {
                FirebaseEventType.LIST -> {
                    FirebaseAnalyticManager.setLogEvent(
                        context = context(),
                        bundle = bundle,
                        eventName = OtherEvent.APP_SCHEDULE_VIEW_LIST
                    )
                }
                FirebaseEventType.DETAIL -> {
                    bundle.putString("item_type", list.first().bizType)
                    bundle.putString("item_type2", list.first().type)
                    FirebaseAnalyticManager.setLogEvent(
                        context = context(),
                        bundle = bundle,
                        eventName = OtherEvent.APP_SCHEDULE_VIEW
                    )
                }
                FirebaseEventType.ADD -> {
                    bundle.putString("item_type", "自訂")
                    bundle.putString("item_type2", "行程")
                    FirebaseAnalyticManager.setLogEvent(
                        context = context(),
                        bundle = bundle,
                        eventName = OtherEvent.APP_SCHEDULE_ADD
                    )
                }
                FirebaseEventType.GET_ROUTE -> {
                    bundle.putString("item_type", list.first().bizType)
                    bundle.putString("item_type2", list.first().type)
                    FirebaseAnalyticManager.setLogEvent(
                        context = context(),
                        bundle = bundle,
                        eventName = OtherEvent.APP_SCHEDULE_GET_ROUTE
                    )
                }
            }
        }
    }

    private fun transferApiDateToLong(apiDateTime: String?): Long {
        // Only the yyyy-MM-dd prefix is read, in GMT+08:00, so the result is that day's midnight
        // there; null becomes an empty string, for which parse throws ParseException.
        val calendar = Calendar.getInstance()
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+08:00")
        calendar.time = simpleDateFormat.parse(apiDateTime ?: "")
        return calendar.time.time
    }

    /**
     * Public so other classes can show the loading bar before asking the presenter to reload.
     */
    fun showProgressBar() {
        binding.progressBarr.show()
    }

    private fun hideProgressBar() {
        // invisible rather than gone keeps the bar's space in the layout.
        binding.progressBarr.invisible()
    }

    // <editor-fold defaultstate="collapsed" desc=" 無地點圖片使用 ">
    private lateinit var fadeHandler: Handler
    /**
     * True between DOWN and UP on the drag line; while set, scroll-driven fade-in and fade-out
     * calls do nothing.
     */
    private var isActionDownNow = false

    /**
     * Loads the picture and title on every call; if none was showing, alpha starts at 0 and
     * fadeInRunner raises it, otherwise alpha jumps straight to 1.
     */
    private fun fadeInShowNonLocationView(topUrl: String?, title: String?) {
        if (!isActionDownNow) {
            binding.run {
                mapNoLocation.show()
                mapNoLocationTitle.show()
                mapNoLocationTitle.text = title
                Glide.with(this@ScheduleFragment).load(topUrl)
                    .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.schedule_city_default)).into(mapNoLocation)

                if(!isMapNoLocationExisted) {
                    isMapNoLocationExisted = true
                    mapNoLocation.alpha = 0f
                    mapNoLocationTitle.alpha = 0f
                    fadeInRunner()
                } else {
                    mapNoLocation.alpha = 1f
                    mapNoLocationTitle.alpha = 1f
                }
            }
        }
    }

    /**
     * If the picture was showing, alpha starts at 1 and fadeOutRunner lowers it to 0 and then
     * hides it; otherwise both views are hidden at once.
     */
    private fun fadeOutHideNonLocationView() {
        if (!isActionDownNow) {
            binding.run {
                mapNoLocation.show()
                if (isMapNoLocationExisted) {
                    isMapNoLocationExisted = false
                    mapNoLocation.alpha = 1f
                    mapNoLocationTitle.alpha = 1f
                    fadeOutRunner()
                } else {
                    mapNoLocation.alpha = 0f
                    mapNoLocationTitle.alpha = 0f
                    mapNoLocation.invisible()
                    mapNoLocationTitle.invisible()
                }
            }
        }
    }

    /**
     * Each 25 ms step lowers alpha by 0.05, about 20 steps or 500 ms from 1 to 0. The else branch
     * pins alpha to exactly 0 against float drift and ends the fade.
     */
    private fun fadeOutRunner() {
        if(binding.mapNoLocation != null) {
            fadeHandler.postDelayed(
                {
                    binding.run {
                        if (mapNoLocation.alpha > 0f) {
                            mapNoLocation.alpha -= 0.05f
                            mapNoLocationTitle.alpha -= 0.05f
                            fadeOutRunner()
                        } else {
                            mapNoLocation.alpha = 0f
                            mapNoLocationTitle.alpha = 0f
                            mapNoLocation.invisible()
                            mapNoLocationTitle.invisible()
                            // Clearing the queue when done stops any other pending step from
                            // carrying the fade further.
                            fadeHandler.removeCallbacksAndMessages(null)
                        }
                    }
                }, 25
            )
        }
    }

    /**
     * Each 25 ms step raises alpha by 0.05. The else branch pins alpha to exactly 1 and ends the
     * fade.
     */
    private fun fadeInRunner() {
        if(binding.mapNoLocation != null) {
            fadeHandler.postDelayed(
                {
                    binding.run {
                        if (mapNoLocation.alpha < 1f) {
                            mapNoLocation.alpha += 0.05f
                            mapNoLocationTitle.alpha += 0.05f
                            fadeInRunner()
                        } else {
                            mapNoLocation.alpha = 1f
                            mapNoLocationTitle.alpha = 1f
                            mapNoLocation.show()
                            mapNoLocationTitle.show()
                            fadeHandler.removeCallbacksAndMessages(null)
                        }
                    }
                }, 25
            )
        }
    }

    /**
     * Called per drag move below topShowHeight: down moves lower alpha by 0.03 and raise zoom by
     * 0.06, up moves do the reverse, each step skipped if it would leave 0..1 or 1..3. From 1,
     * zoom goes 1.06, 1.12 and so on, stopping near 2.98 after 33 steps since 3.04 is out of
     * range; alpha stops near 0.01 the same way.
     */
    private fun mapNoLocationViewFadeAndZoom(thisMove: Float)  {
        if (thisMove > 0) {

            val alphaP = binding.mapNoLocation.alpha - 0.03f
            if(alphaP in 0f..1f) {
                binding.mapNoLocation.alpha -= 0.03f
                binding.mapNoLocationTitle.alpha -= 0.03f
            }

            val scaleP = mapNoLocationScaleValue + 0.06f
            if(scaleP in 1f..3f) {
                mapNoLocationScaleValue += 0.06f
                updateMapNoLocationView()
            }

        } else if (thisMove < 0) {

            val alphaP = binding.mapNoLocation.alpha + 0.03f
            if(alphaP in 0f..1f) {
                binding.mapNoLocation.alpha += 0.03f
                binding.mapNoLocationTitle.alpha += 0.03f
            }

            val scaleP = mapNoLocationScaleValue - 0.06f
            if(scaleP in 1f..3f) {
                mapNoLocationScaleValue -= 0.06f
                updateMapNoLocationView()
            }

        }
    }

    private fun updateMapNoLocationView() {
        // The view's matrix is post-scaled by the current factor, then the view is resized to the
        // recorded size times that factor, e.g. 1080 × 600 at 1.5 becomes 1620 × 900.
        val imageMatrix: Matrix = binding.mapNoLocation.matrix
        imageMatrix.postScale(mapNoLocationScaleValue, mapNoLocationScaleValue)
        binding.mapNoLocation.imageMatrix = imageMatrix
        val maplp =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        maplp.width = (mapNoLocationOriginalWidth * mapNoLocationScaleValue).toInt()
        maplp.height = (mapNoLocationOriginalHeight * mapNoLocationScaleValue).toInt()
        binding.mapNoLocation.layoutParams = maplp
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" 拉線動畫用的移動參數 ">
    private var isNeedCheckScrollingLocation = false

    /**
     * Shifts the view by moveY through layout() while keeping its height; toInt drops the
     * fractional part of each edge.
     */
    private fun View.dragView(moveY: Float) {
        val dragTop = this.top + moveY
        val dragBottom = this.bottom + moveY
        this.layout(this.left, dragTop.toInt(), this.right, dragBottom.toInt())
    }

    private fun View.dragMapView(moveY: Float, thisDragY: Float) {
        //在可拖曳範圍內拖曳
        if(thisDragY > topShowHeight.getDp()) {
            // Keeps the map's top within plus or minus 120 dp while dragging.
            if (binding.mapView.top + moveY <= 120.getDp() && binding.mapView.top + moveY >= (-120).getDp()) {
                this.dragView(moveY)
            }
        }
    }

    private fun dragViewToTop() {
        // Re-arms the skip flag so the scroll caused by the resize does not move the map.
        isFirstTimeScrollToNow = true
        setScheduleToFullScreen()
    }

    /**
     * Resets to the state a drag starts from at the centre: picture opaque and unscaled, list at
     * topShowHeight, map small.
     */
    private fun dragViewToCenter() {
        binding.run {

            //清除之前動畫作用的參數
            mapNoLocation.alpha = 1f
            mapNoLocationTitle.alpha = 1f
            mapNoLocationScaleValue = 1f
            updateMapNoLocationView()

            isFirstTimeScrollToNow = true
            setScheduleToCenterHalfScreen()
            setMapToSmallScreen()

            mapNoLocationTitle.alpha = 1f
        }
    }

    /**
     * The opposite end state: picture transparent at the 3× limit, strip shown, list at the bottom
     * and map full.
     */
    private fun dragViewToBottom() {
        binding.run {

            //清除之前動畫作用的參數
            mapNoLocation.alpha = 0f
            mapNoLocationTitle.alpha = 0f
            mapNoLocationScaleValue = 3f
            updateMapNoLocationView()

            isFirstTimeScrollToNow = true
            smallPictureView.show()
            setScheduleToBottomScreen()
            setMapToFullScreen()

            mapNoLocationTitle.alpha = 0f
        }
    }

    private fun setScheduleToFullScreen() {
        // The list top goes just below the status bar; the APP_SCHEDULE_VIEW_ALL event is logged
        // afterwards.
        binding.beDragView.layout(
            binding.beDragView.left,
            getStatusBarHeight(),
            binding.beDragView.right,
            binding.beDragView.height
        )
        updateDragViewLayoutParams()

        FirebaseAnalyticManager.setLogEvent(
            context = context(),
            bundle = Bundle(),
            eventName = OtherEvent.APP_SCHEDULE_VIEW_ALL
        )
    }

    private fun setScheduleToCenterHalfScreen() {
        // List spans from topShowHeight down to the screen height.
        binding.beDragView.layout(
            binding.beDragView.left,
            topShowHeight.getDp(),
            binding.beDragView.right,
            screenHeight
        )
        updateDragViewLayoutParams()
    }

    private fun setScheduleToBottomScreen() {
        // e.g. screenHeight 1920, getDp giving 168 and 75, and a 72 px status bar: top = 1920 -
        // 168 - 75 + 72 = 1749, with the view's height kept.
        val showY = screenHeight - bottomBarHeight.getDp() - slideBarHeight.getDp() + getStatusBarHeight()
        binding.beDragView.layout(
            binding.beDragView.left,
            showY,
            binding.beDragView.right,
            showY + binding.beDragView.height
        )
        updateDragViewLayoutParams()

        FirebaseAnalyticManager.setLogEvent(
            context = context(),
            bundle = Bundle(),
            eventName = OtherEvent.APP_SCHEDULE_VIEW_MAP
        )
    }

    private fun setMapToFullScreen() {
        binding.mapView.layout(
            binding.mapView.left,
            0,
            binding.mapView.right,
            screenHeight
        )
        val maplp =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Zero margins in the new params keep the 0..screenHeight placement through the next
        // layout pass.
        maplp.setMargins(0, 0, 0, 0)
        maplp.bottomToBottom = binding.scheduleConstraint.id
        binding.mapView.layoutParams = maplp
    }

    private fun setMapToSmallScreen() {
        binding.mapView.layout(
            binding.mapView.left,
            mapSmallScreenTopY,
            binding.mapView.right,
            (mapSmallScreenTopY + screenHeight)
        )
        val maplp =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // The negative top is mirrored as a bottom margin of -mapSmallScreenTopY, e.g. 918 px, so
        // the next layout pass keeps the map where layout() put it.
        maplp.setMargins(0, 0, 0, -mapSmallScreenTopY)
        maplp.bottomToBottom = binding.scheduleConstraint.id
        binding.mapView.layoutParams = maplp
    }

    /**
     * New params pinned to the constraint layout's top with the current top as margin; called
     * after each manual move so a later layout pass keeps beDragView where it was dragged.
     */
    private fun updateDragViewLayoutParams() {
        val dragViewLayoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        dragViewLayoutParams.setMargins(0, binding.beDragView.top, 0, 0)
        dragViewLayoutParams.topToTop = binding.scheduleConstraint.id
        binding.beDragView.layoutParams = dragViewLayoutParams
    }

    // </editor-fold>

    private fun View.setViewRadius(radius: Float) {
        // Clips the view to a rounded rectangle that follows its current width and height.
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        this.clipToOutline = true
    }

    /**
     * Returns true on the first call and false for any call in the next 1000 ms, after which a
     * posted Runnable clears the flag.
     */
    private fun isClick(): Boolean {
        if (isClick) return false
        isClick = true
        val timerHandler = Handler()
        timerHandler.postDelayed({
            isClick = false
        }, 1000)
        return true
    }

    /**
     * Uses the platform status_bar_height dimension when it exists, otherwise 24 passed through
     * getDp.
     */
    private fun getStatusBarHeight(): Int {
        val result: Int
        val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        result = if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            24.getDp()
        }
        return result
    }

    /**
     * A failed login changes nothing on this screen.
     */
    override fun onLoginFail() {}

}

/*
 * Shows one group-tour itinerary screen: header details, price, a departure-date picker, tabbed
 * content pages, and trace (favourite), share, customer-service and next-step buttons. onCreate
 * builds the views and calls getApiData, which asks the presenter for schedule data and, when the
 * launch request already has a tour code and date, for the list detail too. The presenter answers
 * through the View callbacks: onBindTourGroupScheduleData fills the page and rebuilds the
 * ViewPager pages, and onBindListDetail adds price, flight and hotel detail. Fields such as
 * tourCode, tourDate, patternNo, traceNo, isTrace, isGoToOrder and selectedDataItem keep the last
 * bound response and any pending action, so reloads keep the chosen date and onLoginSuccess can
 * resume a trace or order after login. The isFromOrder extra hides the price, instalment,
 * departure-date, hotel and next-step parts.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.AllPlaceData
import tw.com.valrovio.api.response.tour_group.DepartureDateInfo
import tw.com.valrovio.api.response.tour_group.Promotion
import tw.com.valrovio.api.response.tour_group.ScheduleOutline
import tw.com.valrovio.api.response.tour_group.ShareData
import tw.com.valrovio.api.response.tour_group.TourDateInfo
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDate
import tw.com.valrovio.api.response.tour_group.TourGroupGA4Param
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListFlight
import tw.com.valrovio.api.response.tour_group.TourGroupListHotel
import tw.com.valrovio.api.response.tour_group.TourGroupListPrice
import tw.com.valrovio.api.response.tour_group.TourGroupScheduleResponse
import tw.com.valrovio.api.response.tour_group.TourMonth
import tw.com.valrovio.databinding.ActivityTourGroupScheduleBinding
import tw.com.valrovio.databinding.Item007affRectangleTextBinding
import tw.com.valrovio.databinding.ItemTourGroupScheduleSummaryBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setDelayClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4AddToCartEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4SelectItemEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TourGroupEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.component.promotion.AvailablePromotionBottomSheetRoute
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.tour_group.list.common.DepartureDateMode
import tw.com.valrovio.ui.tour_group.list.common.TourGroupDepartureDateBottomSheetFragment
import tw.com.valrovio.ui.tour_group.list.date.detail.TourGroupListDetailActivity
import tw.com.valrovio.ui.tour_group.order.step1.TourGroupOrderConfirmDetailActivity
import tw.com.valrovio.ui.tour_group.schedule.child.TourGroupPromotionBottomSheetFragment
import tw.com.valrovio.ui.tour_group.schedule.child.all_point_view.TourGroupAllPointView
import tw.com.valrovio.ui.tour_group.schedule.child.daily_route.TourGroupDailyRouteFragment
import tw.com.valrovio.ui.tour_group.schedule.child.order_info.TourGroupOrderInfoFragment
import tw.com.valrovio.ui.tour_group.schedule.child.own_expense.TourGroupOwnExpenseFragment
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.TourGroupScheduleFeaturesFragment
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_flight.TourGroupScheduleFlightFragment
import tw.com.valrovio.ui.tour_group.schedule.date.TourGroupScheduleDateAdapter
import tw.com.valrovio.ui.tour_group.schedule.instalment_credit.TourGroupInstalmentCreditBottomSheet
import tw.com.valrovio.util.Validation.CommonValidate
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * Acts as the presenter's View and also as the listener for the daily-route fragment, the
 * all-points view and the date adapter, so taps in those children come back into this activity
 * through goToAllPointView, onCloseClick and onDateItemClick.
 */
@AndroidEntryPoint
class TourGroupScheduleActivity : Hilt_TourGroupScheduleActivity(), TourGroupScheduleContract.View,
    TourGroupDailyRouteFragment.TourGroupDailyRouteFragmentListener,
    TourGroupAllPointView.TourGroupAllPointViewListener,
    TourGroupScheduleDateAdapter.TourGroupScheduleDateAdapterListener {
    /**
     * A non-null value in availablePromotionParams is what makes the Compose promotion sheet
     * appear. cityCode keeps its empty default because showAvailablePromotionBottomSheet never
     * sets it.
     */
    private data class AvailablePromotionParams(
        val productNo: String,
        val promoBizType: String,
        val cityCode: String = ""
    )

    companion object {
        /**
         * Extras key for the Parceler-wrapped TourGroupScheduleRequest; getScheduleRequest unwraps
         * it on every call.
         */
        const val TOUR_GROUP_SCHEDULE_REQUEST = "requestParcelable_TourGroupScheduleActivity"
        private const val IS_FROM_ORDER = "isFromOrder_TourGroupScheduleActivity"
        private const val PROMO_BIZ_TYPE_TOUR_GROUP = "國外團體"
        /**
         * These three keys and TOUR_GROUP_SCHEDULE_RESULT_CODE make up the result intent that the
         * back-press callback sends to the caller.
         */
        const val TOUR_GROUP_SCHEDULE_IS_TRACE = "isTrace_TourDestinationActivity"
        const val TOUR_GROUP_SCHEDULE_TRACE_NO = "traceNo_TourDestinationActivity"
        const val TOUR_GROUP_SCHEDULE_PATTERN_NO = "patternNo_TourDestinationActivity"
        const val TOUR_GROUP_SCHEDULE_RESULT_CODE = 1
        /**
         * Wraps the request with Parceler so that getScheduleRequest can unwrap it later.
         * prev_screen_name is read again by getFirebaseEventItemType and logGA4ViewItemEvent.
         */
        fun getIntent(
            context: Context,
            tourGroupScheduleRequest: TourGroupScheduleRequest,
            prevScreenName: String?
        ): Intent {
            val intent = Intent(context, TourGroupScheduleActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TOUR_GROUP_SCHEDULE_REQUEST, Parcels.wrap(tourGroupScheduleRequest))
            intent.putExtras(bundle)
            intent.putExtra("prev_screen_name", prevScreenName)
            return intent
        }

        /**
         * Same as getIntent, plus the IS_FROM_ORDER flag. When the flag is true, isFromOrder()
         * makes the screen skip the instalment request and hide the price, departure-date, hotel
         * and next-step parts.
         */
        fun getIntentFromOrder(
            context: Context,
            tourGroupScheduleRequest: TourGroupScheduleRequest,
            isFromOrder: Boolean,
            prevScreenName: String?
        ): Intent {
            val intent = Intent(context, TourGroupScheduleActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TOUR_GROUP_SCHEDULE_REQUEST, Parcels.wrap(tourGroupScheduleRequest))
            intent.putExtra(IS_FROM_ORDER, isFromOrder)
            intent.putExtras(bundle)
            intent.putExtra("prev_screen_name", prevScreenName)
            return intent
        }

        /**
         * Builds a request from a link string and an optional raw price. Only patternNo and the
         * formatted price are set, so getApiData skips the list-detail call and the first bind
         * logs a GA4 view_item event rather than select_item.
         */
        fun getIntent(
            context: Context,
            linkValue: String,
            productPrice: String?,
            prevScreenName: String?
        ): Intent {
            val intent = Intent(context, TourGroupScheduleActivity::class.java)
            val bundle = Bundle()
            // Takes the text after the last "PatternNo=". For example "x?PatternNo=P01" gives
            // "P01"; if the marker is missing, substringAfterLast returns the whole linkValue.
            val patternNo = linkValue.substringAfterLast("PatternNo=")
            val price = DecimalFormat("#,###")
            // A non-empty productPrice must parse as an Int. "12000" is formatted to "12,000"; a
            // null or empty price becomes "".
            val productPriceString = if(productPrice.isNotNullAndNotEmpty()) price.format(productPrice!!.toInt()) else ""
            bundle.putParcelable(TOUR_GROUP_SCHEDULE_REQUEST, Parcels.wrap(TourGroupScheduleRequest(patternNo, "", "", productPriceString, null, null)))
            intent.putExtras(bundle)
            intent.putExtra("prev_screen_name", prevScreenName)
            return intent
        }
    }

    /**
     * Public and lateinit: it is inflated in onCreate, and every other member reads views through
     * it, so nothing may touch it before onCreate runs.
     */
    lateinit var v: ActivityTourGroupScheduleBinding

    // mvp
    private lateinit var presenter: TourGroupSchedulePresenter

    /**
     * Id of the current trace record. Non-null means the product is traced, and a heart tap then
     * deletes it. setTraceBtn, onBindAddTraceSuccess and onBindDeleteTraceSuccess keep it current.
     */
    private var traceNo: String? = null
    /**
     * Set when the next-step button is pressed while logged out. onLoginSuccess then reads it to
     * open the order page.
     */
    private var isGoToOrder: Boolean = false
    /**
     * Set when the heart is tapped while logged out, so onLoginSuccess can add the trace. It is
     * also returned in the back-press result.
     */
    private var isTrace: Boolean = false
    /**
     * patternNo, tourCode, tourDate and accountType are copied from each bound response. Login
     * resume, trace requests, share analytics and the promotion sheet all read them.
     */
    private var patternNo: String? = null
    private var tourCode: String? = null
    private var tourDate: String? = null
    private var accountType: String? = null
    /**
     * Stays null until the user picks a date. After that, onReLoad and getFirebaseEventItemName
     * use it instead of the launch request, so reloads stay on the chosen date.
     */
    private var selectedDataItem: TourGroupScheduleRequest? = null

    // 日期
    private var isCanJoin: Boolean = true
    /**
     * Created in onCreate with this activity as listener. Its setData and getProductList are
     * driven by updateAdapterData.
     */
    private lateinit var dateAdapter: TourGroupScheduleDateAdapter

    // AppBarLayout, ViewPager2
    private val tabTitleList: MutableList<String> = ArrayList()
    /**
     * fragmentList and tabTitleList are index-aligned: createFragment always adds to both
     * together, and the TabLayoutMediator labels tab i with tabTitleList[i].
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Kept so that initViewPager can detach the old mediator before attaching a new one on each
     * rebind.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    // 景點
    private var allPointViewPopupWindow: PopupWindow? = null
    /**
     * Created once on the first goToAllPointView and then reused as the content of every popup
     * window made for it.
     */
    private var allPointView: TourGroupAllPointView? = null

    // 航班
    private var flightData: TourGroupListFlight? = null

    // firebase
    private var viewItemFlagForOnce: Boolean = true
    /**
     * Compose state: writing it recomposes the ComposeView added in
     * setupAvailablePromotionComposeView, which shows the sheet or removes it.
     */
    private var availablePromotionParams by mutableStateOf<AvailablePromotionParams?>(null)

    // fragment
    private val flightFragment: TourGroupScheduleFlightFragment?
        get() = fragmentList.filterIsInstance<TourGroupScheduleFlightFragment>().firstOrNull()
    /**
     * Both getters search fragmentList by type on each access, so they follow every rebuild. They
     * return null when the current response has no such tab.
     */
    private val tourGroupDailyRouteFragment: TourGroupDailyRouteFragment?
        get() = fragmentList.filterIsInstance<TourGroupDailyRouteFragment>().firstOrNull()

    // onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityTourGroupScheduleBinding.inflate(layoutInflater)
        setContentView(v.root)
        // Adds the Compose host for the promotion sheet to the root before any data arrives, so
        // later writes to availablePromotionParams have a place to render.
        setupAvailablePromotionComposeView()

        // Registered early so that the system back key and the toolbar back buttons, which call
        // onBackPressedDispatcher.onBackPressed, all go through the callback that sets the result.
        setupOnBackPressedCallback()

        // Logs the schedule-click event using the launch request, because selectedDataItem is
        // still null here.
        setFirebaseEventForScheduleClick()

        v.tourIntroduceView.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        v.tourIntroduceView.goToTraceList.setOnClickListener {
            goToProductTrace()
        }

        // init
        presenter = TourGroupSchedulePresenter(lifecycleScope, this)

        // Setting this activity as the adapter listener routes date taps to onDateItemClick.
        dateAdapter = TourGroupScheduleDateAdapter(context())
        dateAdapter.setListener(this)
        v.tourIntroduceView.departureDateRecycleView.adapter = dateAdapter

        // Must come after the presenter is created, because it calls the presenter straight away.
        getApiData()

        // The pane counts as fully collapsed when the offset reaches the whole scroll range. For
        // example, with totalScrollRange 600, an offset of -600 gives 600 >= 600 and shows the
        // daily-route day tag bar; -599 hides it.
        v.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 設置 dayTagBarIsVisible
            val scrollRange = appBarLayout.totalScrollRange
            tourGroupDailyRouteFragment?.setDayTagBarIsVisible(-verticalOffset >= scrollRange)
        })
    }

    /**
     * Opens the trace list filtered by the group-tour category string. The header button and the
     * toolbar favourite both use it.
     */
    private fun goToProductTrace() {
        startActivity(
            ProductTraceActivity.getIntent(
                context(),
                "團體旅遊"
            )
        )
    }

    // 宣告 setPromoAreaLayout 方法
    private fun setPromoAreaLayout(response: TourGroupScheduleResponse) {
        // 檢查 tourCode 和 tourDate 是否符合條件
        val isValid =
            response.tourCode.isNotNullAndNotEmpty() && response.tourDate.isNotNullAndNotEmpty()
        // The promotion entry applies only to a specific departure, so it needs both tourCode and
        // tourDate. A pattern-only response hides it.
        if (isValid) {
            v.tourIntroduceView.promoAreaLayout.show()
            v.tourIntroduceView.availablePromotionEntry.setOnClickListener {
                showAvailablePromotionBottomSheet()
            }
        } else {
            v.tourIntroduceView.promoAreaLayout.gone()
        }
    }

    /**
     * Assigning a fresh params value is the only trigger for the sheet. The product number is the
     * tourCode kept from the last bind, or "" if none.
     */
    private fun showAvailablePromotionBottomSheet() {
        availablePromotionParams = AvailablePromotionParams(
            productNo = tourCode.orEmpty(),
            promoBizType = PROMO_BIZ_TYPE_TOUR_GROUP
        )
    }

    /**
     * The content lambda reads availablePromotionParams, so Compose shows
     * AvailablePromotionBottomSheetRoute only while that state is non-null.
     */
    private fun setupAvailablePromotionComposeView() {
        v.root.addView(
            ComposeView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setContent {
                    val params = availablePromotionParams
                    if (params != null) {
                        AvailablePromotionBottomSheetRoute(
                            params.productNo,
                            params.promoBizType,
                            params.cityCode,
                            { url ->
                                startActivity(
                                    WebViewActivity.getIntent(
                                        context(),
                                        url,
                                        getString(R.string.promo_detail)
                                    )
                                )
                            },
                            {
                                // Opens login from inside the sheet. The sheet stays in state
                                // until its dismiss callback runs.
                                startActivity(LoginActivity.getIntentByLogin(context()))
                            },
                            {
                                // Clearing the state on dismiss matters: the next tap then writes
                                // a new non-null value, and that change causes the recomposition
                                // that shows the sheet again.
                                availablePromotionParams = null
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * Every back press, whether from the system or a toolbar, returns result code 1 with the
     * current trace flag, patternNo and traceNo, and then finishes the activity.
     */
    private fun setupOnBackPressedCallback() {
        this.onBackPressedDispatcher.addCallback(this) {
            val intent = Intent()
            intent.putExtra(TOUR_GROUP_SCHEDULE_IS_TRACE, isTrace)
            intent.putExtra(TOUR_GROUP_SCHEDULE_PATTERN_NO, patternNo)
            intent.putExtra(TOUR_GROUP_SCHEDULE_TRACE_NO, traceNo)
            setResult(TOUR_GROUP_SCHEDULE_RESULT_CODE, intent)
            this@TourGroupScheduleActivity.finish()
        }
    }

    /**
     * Only shows a toast; the pending isGoToOrder and isTrace flags are left as they are.
     */
    override fun onLoginFail() {
        Toast.makeText(
            context(),
            getString(R.string.login_can_use_feature_please),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Resumes work in priority order: a pending order (which needs tourCode, tourDate and
     * accountType), then a pending trace (which needs patternNo), otherwise it clears both flags
     * and reloads. Each branch resets the flag it consumes, so the action does not repeat on the
     * next login.
     */
    override fun onLoginSuccess() {
        if (isGoToOrder && tourCode.isNotNullAndNotEmpty() && tourDate.isNotNullAndNotEmpty() && accountType.isNotNullAndNotEmpty()
        ) {
            isGoToOrder = false
            startActivity(
                TourGroupOrderConfirmDetailActivity.getIntent(
                    context(),
                    tourCode!!,
                    tourDate!!,
                    accountType!!,
                    getFirebaseEventItemType()
                )
            )
        } else if (isTrace && patternNo != null) {
            isTrace = false
            // The trace added after login always uses patternNo. A heart tap while logged in
            // instead uses TourCode/TourDate when both are known.
            presenter.addToTrace(
                ProductTraceInsertRequest(
                    "團體旅遊",
                    patternNo.toString()
                )
            )
        } else {
            isGoToOrder = false
            isTrace = false
            onReLoad()
        }
    }

    override fun onDateItemClick(tourCode: String, tourDate: String, price: String) {
        // A transparent background keeps the current page visible while the new date loads. The
        // first load uses the white default instead.
        showProgressBar(R.color.transparent)
        // Keeps the chosen date with an empty patternNo, so onReLoad and analytics follow this
        // date from now on.
        selectedDataItem = TourGroupScheduleRequest("", tourCode, tourDate, price, null, null)
        // Requests list detail and schedule data for the date. Their callbacks may arrive in
        // either order, because onBindListDetail caches the flight in flightData for fragments
        // built later.
        presenter.getTourGroupListDetail(tourCode, tourDate)
        presenter.getTourGroupScheduleData(TourGroupScheduleRequest("", tourCode, tourDate, price, null, null))

        // Logs the schedule-click event again; selectedDataItem is now set, so the event names the
        // chosen tour code.
        setFirebaseEventForScheduleClick()
    }

    /**
     * Copies the identifiers into fields first, because click handlers set up below read those
     * fields later. createFragment must run before initViewPager, since the new adapter reads
     * fragmentList.
     */
    override fun onBindTourGroupScheduleData(response: TourGroupScheduleResponse) {
        patternNo = response.patternNo
        tourCode = response.tourCode
        tourDate = response.tourDate
        accountType = response.accountType
        if (response.tourName.isNotNullAndNotEmpty()) v.bar.setTitle(response.tourName)
        setTextView(
            v.tourIntroduceView.title,
            v.tourIntroduceView.title,
            response.tourName
        )
        setTextView(
            v.tourIntroduceView.tourCode,
            v.tourIntroduceView.tourCode,
            response.tourCode
        )
        // 天數資訊
        setTourDayAndSeatInfo(response.tourDayInfo, response.seatInfo)
        setGuaranteeMemo(response.isGuaranteed, response.guaranteeMemo)
        // 設置 promoAreaLayout
        setPromoAreaLayout(response)

        setTopPhoto(response.picture)
        setPromotion(response.promotion)
        setSummaryLinear(response.tourIntroduce)
        setTagLayout(response.advantageList)
        setPrice(response.priceTitle, response.price)
        setScheduleOutline(response.scheduleOutline)
        setHotel(response.isNeedHotel)
        setDepartureDateLayout(response.departureDateInfo, response.tourCode, response.tourDate)
        createFragment(response)
        initViewPager()
        setTraceBtn(response.traceNo, response.traceMark, response.patternNo)
        setShareBtn(response.shareData, response.tourName)
        setContactServiceBtn(response.accountType, response.patternNo, response.tourCode, response.tourDate)
        setNextStepButton(response.buttonText, response.departureDateInfo, response.tourCode, response.tourDate, response.accountType, response.tourGroupGA4Param)
        hideProgressBar()

        // With no tour code and date, the page shows a whole pattern, so GA4 gets view_item. A
        // specific departure logs select_item. Failures are recorded to Crashlytics rather than
        // thrown, so the bind always finishes.
        if (response.tourCode.isNullOrEmpty() && response.tourDate.isNullOrEmpty()) {
            try {
                response.tourGroupGA4Param?.let { ga4Param ->
                    logGA4ViewItemEvent(ga4Param)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("[GA4] TourGroupScheduleActivity logGA4ViewItemEvent -> $e")
                    recordException(e)
                }
            }

        } else {
            try {
                response.tourGroupGA4Param?.let { ga4Param ->
                    logGA4SelectItemEvent(ga4Param)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("[GA4] TourGroupScheduleActivity logGA4SelectItemEvent -> $e")
                    recordException(e)
                }
            }

        }
    }

    /**
     * Fills in the parts that need a specific departure. updatePrice enables the price-detail
     * link, and updateFlight passes the flight to the flight tab.
     */
    override fun onBindListDetail(tourCode: String, response: TourGroupListDetailResponse) {
        updatePrice(response.price)
        updateFlight(response.flight)
        setHotelDetail(response.hotel, response.passengerType, response.hotelTitle)
    }

    /**
     * An empty message shows a generic error. The already-in-list message is treated as success,
     * so the heart turns to traced. Any other message is shown as is.
     */
    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        when (errorMsg) {
            "" -> {
                Toast.makeText(this, getString(R.string.error_occurred5), Toast.LENGTH_LONG).show()
            }

            "此產品已經在收藏清單中" -> {
                traceAnimation(true)
            }

            else -> {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Clearing traceNo makes the next heart tap an add rather than a delete.
     */
    override fun onBindDeleteTraceSuccess() {
        traceAnimation(false)
        traceNo = null
    }

    /**
     * Storing the new id makes the next heart tap delete this record.
     */
    override fun onBindAddTraceSuccess(traceNo: String) {
        traceAnimation(true)
        this.traceNo = traceNo
    }

    /**
     * The instalment entry is shown only when both the title and the list are present. Each tap
     * opens a new bottom sheet holding this response.
     */
    override fun onBindInstalmentData(response: TourGroupInstalmentCreditResponse) {
        if (response.title != null && response.instalmentList != null) {
            v.tourIntroduceView.bankInfo.show()
            v.tourIntroduceView.bankInfo.setOnClickListener {
                val tourGroupInstalmentCreditBottomSheet = TourGroupInstalmentCreditBottomSheet()
                tourGroupInstalmentCreditBottomSheet.setData(response)
                tourGroupInstalmentCreditBottomSheet.show(
                    supportFragmentManager,
                    "ModalBottomSheet"
                )
            }
        } else {
            v.tourIntroduceView.bankInfo.gone()
        }
    }

    /**
     * Replaces this screen with the discontinued screen; finish() removes it from the back stack,
     * so no result is set here.
     */
    override fun onTourGroupScheduleDiscontinued(alertMsg: String) {
        startActivity(
            TourGroupScheduleDiscontinuedActivity.getIntent(
                this,
                getString(R.string.tour_group_schedule),
                alertMsg
            )
        )
        finish()
    }

    // TourGroupDailyRouteFragmentListener
    override fun goToAllPointView(allPlaceData: AllPlaceData, selectedItemPosition: Int?) {
        // Prepares the shared view and then shows it in a popup if none is showing.
        updateAllPointView(allPlaceData, selectedItemPosition)
        showAllPointViewPopupWindow()
    }

    // TourGroupAllPointViewListener
    override fun onCloseClick() {
        // Expects the popup to exist already, because it uses !!. It is reached from the
        // all-points view, which only exists after goToAllPointView has made the popup.
        if (allPointViewPopupWindow!!.isShowing) {
            allPointViewPopupWindow!!.dismiss()
        }
    }

    /**
     * Shows the no-internet error. Its retry goes through onReLoad, so a chosen date is kept.
     */
    override fun onNetWorkError() {
        v.errorView.show()
        v.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        v.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Same flow as onNetWorkError but in API-fail mode.
     */
    override fun onApiFail(alertMsg: String) {
        v.errorView.show()
        v.errorView.setErrorMode(ErrorMode.API_FAIL)
        v.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Reloads the chosen date when there is one, otherwise the request the activity was started
     * with.
     */
    override fun onReLoad() {
        selectedDataItem?.let {
            presenter.getTourGroupScheduleData(it)
        } ?: run {
            presenter.getTourGroupScheduleData(getScheduleRequest())
        }
    }

    /**
     * Each value only ever shows its view. An empty value leaves the view as it was from an
     * earlier bind.
     */
    private fun setTourDayAndSeatInfo(tourDayInfo: String?, seatInfo: String?) {
        // 天數資訊
        if (tourDayInfo.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.tourDayInfo.show()
            v.tourIntroduceView.tourDayInfo.text = tourDayInfo
        }
        // 座位資訊
        if (seatInfo.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.seatInfo.show()
            v.tourIntroduceView.seatInfo.text = seatInfo
        }
    }

    /**
     * guaranteeMemo must be non-null whenever isGuaranteed is true, because of the !!. An empty
     * memo hides the view.
     */
    private fun setGuaranteeMemo(isGuaranteed: Boolean, guaranteeMemo: String?) {
        if (isGuaranteed && guaranteeMemo!!.isNotEmpty()) {
            v.tourIntroduceView.guaranteeMemo.show()
            v.tourIntroduceView.guaranteeMemo.text = guaranteeMemo
        } else {
            v.tourIntroduceView.guaranteeMemo.gone()
        }
    }

    /**
     * The white default covers the content during the first load; date changes pass a transparent
     * color instead.
     */
    private fun showProgressBar(backgroundColorId: Int = R.color.white) {
        v.progressBar.setBackgroundColor(context().getColor(backgroundColorId))
        v.progressBar.show()
    }

    private fun hideProgressBar() {
        v.progressBar.gone()
    }

    /**
     * Called once from getApiData. This second offset listener drives the tab padding and the
     * toolbar fade, while the one in onCreate drives the day tag bar.
     */
    private fun setToolBarLayout() {
        v.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        v.favorite.setOnClickListener {
            goToProductTrace()
        }
        val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateTabLayoutOffset(verticalOffset)
            updateBarLayoutVisibility(verticalOffset)
        }
        v.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    private fun updateTabLayoutOffset(verticalOffset: Int) {
        // Example: totalScrollRange 600 and bar height 150 give navBarHeight 450. From an offset
        // of -450 onward, the tab layout is padded by the gap between its top and the bar's
        // bottom; before that the padding is 0.
        val navBarHeight: Int =
            v.appBarLayout.totalScrollRange - v.bar.height
        var smolCaPosDiffLen = 0
        if (abs(verticalOffset) >= navBarHeight) {
            // 取得bar的bound
            val orderBarRect = Rect()
            v.bar.getGlobalVisibleRect(orderBarRect)

            // 取得tabLayout的bound
            val tabLayoutRect = Rect()
            v.tabLayout.getGlobalVisibleRect(tabLayoutRect)

            // 獲得要設置的padding
            smolCaPosDiffLen = abs(tabLayoutRect.top - orderBarRect.bottom)
        }
        updateTabLayoutPadding(v.tabLayout, smolCaPosDiffLen)
    }

    private fun updateTabLayoutPadding(view: View, targetPaddingTop: Int) {
        // Offset callbacks fire on every scroll frame, so the padding is set only when it changes.
        if (view.paddingTop == targetPaddingTop) return
        view.setPadding(0, targetPaddingTop, 0, 0)
    }

    private fun updateBarLayoutVisibility(verticalOffset: Int) {
        // The toolbar fades in with scroll. Example: a shimmer height of 400 and an offset of -200
        // give alpha 0.5.
        val percent: Float =
            abs(verticalOffset).toFloat() / v.tourIntroduceView.loadingShimmer.height.toFloat()
        v.bar.alpha = percent
        val backViewHeight = v.tourIntroduceView.back.bottom
        // The toolbar becomes visible once the scroll has passed the bottom of the header's back
        // button, and is hidden above that point.
        if (abs(verticalOffset) >= backViewHeight) {
            v.bar.show()
        } else {
            v.bar.gone()
        }
    }

    /**
     * Only the first call passes allPlaceData into the view. Later calls only move the selection,
     * so the view keeps the places it was first given.
     */
    private fun updateAllPointView(allPlaceData: AllPlaceData, selectedItemPosition: Int?) {
        if (allPointView == null) {
            createAllPointView(allPlaceData, selectedItemPosition)
        } else {
            allPointView!!.setPointItemClick(selectedItemPosition)
        }
    }

    /**
     * A new PopupWindow is made whenever none is showing. It reuses the same allPointView as
     * content, so the selection survives between openings.
     */
    private fun showAllPointViewPopupWindow() {
        if (allPointViewPopupWindow == null) {
            createAllPointViewPopupWindow()
        } else if (!allPointViewPopupWindow!!.isShowing) {
            createAllPointViewPopupWindow()
        }
    }

    private fun createAllPointView(allPlaceData: AllPlaceData, selectedItemPosition: Int?) {
        allPointView = TourGroupAllPointView(this)
        allPointView!!.setData(allPlaceData, this)
        allPointView!!.setPointItemClick(selectedItemPosition)
    }

    /**
     * Full-screen and focusable, so it takes input while open. The transparent background drawable
     * lets the content's own layout show through.
     */
    private fun createAllPointViewPopupWindow() {
        allPointViewPopupWindow = PopupWindow(this)
        allPointViewPopupWindow!!.setContentView(allPointView)
        allPointViewPopupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        allPointViewPopupWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        allPointViewPopupWindow!!.isFocusable = true
        allPointViewPopupWindow!!.animationStyle = R.style.pop_show_from_bottom_anim_style
        allPointViewPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        allPointViewPopupWindow!!.showAtLocation(allPointView, Gravity.END, 0, 0)
    }

    private fun getScheduleRequest(): TourGroupScheduleRequest {
        // The request is unwrapped on every call, so each caller gets the value stored in the
        // launch intent, never a changed copy.
        return Parcels.unwrap(intent.getParcelableExtra<Parcelable>(TOUR_GROUP_SCHEDULE_REQUEST))
    }

    private fun isFromOrder(): Boolean {
        // Defaults to false for the plain getIntent variants.
        return intent.getBooleanExtra(IS_FROM_ORDER, false)
    }

    // FirebaseAnalytic
    private fun setFirebaseEventForScheduleClick() {
        // Names the tour code when there is one, otherwise the pattern number. The item type comes
        // from the previous screen's name.
        val itemName = getFirebaseEventItemName()
        val itemType = getFirebaseEventItemType()
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        bundle.putString("item_type", itemType)
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_GROUP_SCHEDULE_CLICK)
    }

    /**
     * item_type is fixed to the itinerary label here, whatever screen came before.
     */
    internal fun setFirebaseEventForHeartClick(isTraced: Boolean) {
        val itemName = getFirebaseEventItemName()
        val evenType =
            if (isTraced) OtherEvent.APP_GROUP_TRACE_CLICK else OtherEvent.APP_GROUP_TRACE_CLICK_CANCEL
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        bundle.putString("item_type", "行程表")
        FirebaseAnalyticManager.setLogEvent(context(), bundle, evenType)
    }

    private fun setFirebaseEventForShare() {
        // Uses the tour code for a specific departure, otherwise the pattern number.
        val itemName = if (tourCode.isNullOrEmpty()) patternNo else tourCode
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_GROUP_SCHEDULE_SHARE)
    }

    private fun setFirebaseEventForGoToOrderPage() {
        // Logged just before login is checked, so the event is sent even when the user is then
        // sent to log in.
        val itemName = getFirebaseEventItemName()
        val itemType = getFirebaseEventItemType()
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        bundle.putString("item_type", itemType)
        FirebaseAnalyticManager.setLogEvent(
            context(),
            bundle,
            OtherEvent.APP_GROUP_GO_TO_ORDER_PAGE
        )
    }

    private fun getFirebaseEventItemName(): String {
        // Example: after onDateItemClick("T1", …) this returns "T1". A selection with an empty
        // tourCode returns its patternNo, which is "" for items made by onDateItemClick. Without a
        // selection, the launch request's tourCode or patternNo is used.
        return if (selectedDataItem != null) {
            selectedDataItem?.tourCode?.ifEmpty { null } ?: selectedDataItem?.patternNo!!
        } else {
            getScheduleRequest().tourCode.ifEmpty { null } ?: getScheduleRequest().patternNo
        }
    }

    private fun getFirebaseEventItemType(): String {
        // Checks the keywords in this order and takes the first substring match. A name containing
        // both the itinerary and trace keywords is therefore typed as itinerary. A missing extra
        // becomes "" and falls through to the unknown label.
        val itemType = when {
            intent.getStringExtra("prev_screen_name").orEmpty().contains("團體首頁") -> {
                "廣告模組"
            }

            intent.getStringExtra("prev_screen_name").orEmpty().contains("行程表") -> {
                "行程表"
            }

            intent.getStringExtra("prev_screen_name").orEmpty().contains("關鍵字") -> {
                "關鍵字"
            }

            intent.getStringExtra("prev_screen_name").orEmpty().contains("主題") -> {
                "依主題"
            }

            intent.getStringExtra("prev_screen_name").orEmpty().contains("日期") -> {
                "依日期"
            }

            intent.getStringExtra("prev_screen_name").orEmpty().contains("收藏") -> {
                "收藏"
            }

            else -> {
                "不明"
            }
        }
        return itemType
    }

    private fun getApiData() {
        // Order matters: the white progress bar goes up first, and hideProgressBar runs in the
        // bind or error callbacks.
        showProgressBar()
        presenter.getTourGroupScheduleData(getScheduleRequest())
        if (!isFromOrder()) {
            // Order-flow launches skip the instalment request, so the bank entry keeps its layout
            // state.
            presenter.getTourGroupInstalmentDetail()
        }
        // List detail needs a specific departure, so pattern-only launches skip it until a date is
        // picked.
        if (getScheduleRequest().tourCode.isNotNullAndNotEmpty() && getScheduleRequest().tourDate.isNotNullAndNotEmpty()
        ) {
            presenter.getTourGroupListDetail(
                getScheduleRequest().tourCode,
                getScheduleRequest().tourDate
            )
        }
        // Toolbar listeners are set here, after the requests start, and only once per activity.
        setToolBarLayout()
    }

    /**
     * Takes the view to show or hide separately from the TextView to fill. The callers here pass
     * the same view for both.
     */
    private fun setTextView(showView: View, textView: TextView, text: String?) {
        if (text.isNotNullAndNotEmpty()) {
            showView.show()
            textView.text = text
        } else {
            showView.gone()
        }
    }

    private fun setTopPhoto(picture: String?) {
        // The current drawable is used as the placeholder, so on a date change the old photo stays
        // until the new one arrives. Either outcome stops the shimmer, and returning false lets
        // Glide still set the image or error drawable itself.
        if (picture.isNotNullAndNotEmpty()) {
            Glide.with(this)
                .load(picture)
                .error(R.mipmap.schedule_default_detail)
                .placeholder(v.tourIntroduceView.topPhoto.drawable)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        v.tourIntroduceView.loadingShimmer.setShimmer(null)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        v.tourIntroduceView.loadingShimmer.setShimmer(null)
                        return false
                    }
                }).into(v.tourIntroduceView.topPhoto)
        } else {
            // No picture URL means the default image is shown directly, without a Glide request.
            v.tourIntroduceView.topPhoto.setImageResource(R.mipmap.schedule_default_detail)
        }
    }

    private fun setPromotion(promotion: Promotion) {
        // The title is preferred over the text for the one-line label. If both are empty, the
        // layout's visibility is left unchanged.
        if (promotion.promotionTitle.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.promotionClickLayout.show()
            v.tourIntroduceView.promotionText.text = promotion.promotionTitle
        } else if (promotion.promotionText.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.promotionClickLayout.show()
            v.tourIntroduceView.promotionText.text = promotion.promotionText
        }
        // The detail icon and the tap-to-open sheet appear only when both title and text exist.
        // Otherwise the layout is made non-clickable.
        if (promotion.promotionTitle.isNotNullAndNotEmpty() && promotion.promotionText.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.promotionImage.show()
            v.tourIntroduceView.promotionClickLayout.setOnClickListener {
                val promotionBottomSheet = TourGroupPromotionBottomSheetFragment()
                promotionBottomSheet.setData(promotion)
                promotionBottomSheet.setListener(object :
                    TourGroupPromotionBottomSheetFragment.TourGroupPromotionBottomSheetFragmentListener {
                    override fun okBtnClick() {
                        promotionBottomSheet.dismiss()
                    }
                })
                promotionBottomSheet.show(supportFragmentManager, "")
            }
        } else {
            v.tourIntroduceView.promotionImage.gone()
            v.tourIntroduceView.promotionClickLayout.isClickable = false
        }
    }

    private fun setSummaryLinear(tourIntroduce: String?) {
        if (tourIntroduce.isNotNullAndNotEmpty()) {
            // Each newline-separated segment becomes one row. Example: "A\nB" adds two rows, and
            // an empty segment still adds an empty row. removeAllViews first stops rows piling up
            // across rebinds.
            val list: MutableList<String> = tourIntroduce!!.split("\n").toMutableList()
            v.tourIntroduceView.summaryLinear.show()
            v.tourIntroduceView.summaryLinear.removeAllViews()
            list.forEach { item ->
                @SuppressLint("InflateParams") val view = View.inflate(
                    context(), R.layout.item_tour_group_schedule_summary, null
                )
                val itemBinding = ItemTourGroupScheduleSummaryBinding.bind(view)
                itemBinding.text.text = item
                v.tourIntroduceView.summaryLinear.addView(view)
            }
        } else {
            v.tourIntroduceView.summaryLinear.gone()
        }
    }

    private fun setTagLayout(tagList: List<String>) {
        // Views are cleared before adding, so rebinding after a date change replaces the tags
        // rather than adding to them.
        if (tagList.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.tagFlexLayout.show()
            v.tourIntroduceView.tagFlexLayout.removeAllViews()
            tagList.forEach { item ->
                @SuppressLint("InflateParams") val view = View.inflate(
                    this, R.layout.item_007aff_rectangle_text, null
                )
                val itemBinding = Item007affRectangleTextBinding.bind(view)
                itemBinding.textView.text = item
                v.tourIntroduceView.tagFlexLayout.addView(view)
            }
        } else {
            v.tourIntroduceView.tagFlexLayout.gone()
        }
    }

    private fun setPrice(priceTitle: String?, price: String?) {
        // Hidden in the order flow, or when the price is missing or exactly "0". With no
        // priceTitle, the detail link is hidden and the suffix shown; updatePrice later reverses
        // both once list detail arrives.
        if (!isFromOrder() && price.isNotNullAndNotEmpty() && price != "0") {
            v.tourIntroduceView.priceLayout.show()
            if (priceTitle.isNotNullAndNotEmpty()) {
                v.tourIntroduceView.originalPriceLastText.gone()
                v.tourIntroduceView.price.text = price
            } else {
                v.tourIntroduceView.originalPriceLastText.show()
                v.tourIntroduceView.priceDetailClickLayout.gone()
                v.tourIntroduceView.price.text = price
            }
        } else {
            v.tourIntroduceView.priceLayout.gone()
        }
    }

    private fun setScheduleOutline(scheduleOutline: ScheduleOutline?) {
        if (scheduleOutline != null) {
            v.tourIntroduceView.scheduleOutlineClickLayout.show()
            v.tourIntroduceView.scheduleOutlineRemark.text =
                scheduleOutline.scheduleOutlineText
            var scheduleOutlineText: String
            // Three cases. Heritage 0 and points 0 give the generic outline label in the accent
            // color with the extras hidden. Heritage 0 and points 5 give the one-count message
            // with 5. Heritage 2 and points 5 give the two-count message with 5 and 2.
            if (scheduleOutline.heritageCount == 0 && scheduleOutline.pointCount == 0) {
                v.tourIntroduceView.worldHeritageImage.gone()
                v.tourIntroduceView.scheduleOutlineFinalText.gone()
                v.tourIntroduceView.scheduleOutlineRemark.gone()
                v.tourIntroduceView.scheduleOutlineText.setTextColor(
                    Color.parseColor(
                        "#84329b"
                    )
                )
                scheduleOutlineText = getString(R.string.tour_group_outline)
            } else {
                v.tourIntroduceView.scheduleOutlineText.setTextColor(
                    Color.parseColor(
                        "#333333"
                    )
                )

                if (scheduleOutline.heritageCount == 0) {
                    v.tourIntroduceView.worldHeritageImage.gone()
                    v.tourIntroduceView.scheduleOutlineFinalText.gone()
                    scheduleOutlineText = getString(
                        R.string.tourGroupScheduleActivity_msg,
                        scheduleOutline.pointCount
                    )
                } else {
                    v.tourIntroduceView.worldHeritageImage.show()
                    v.tourIntroduceView.scheduleOutlineFinalText.show()
                    scheduleOutlineText = getString(
                        R.string.tourGroupScheduleActivity_msg2,
                        scheduleOutline.pointCount, scheduleOutline.heritageCount
                    )
                }
            }
            v.tourIntroduceView.scheduleOutlineText.text = scheduleOutlineText
            // The sheet gets the same summary text shown on the card, plus the outline list,
            // captured at bind time.
            v.tourIntroduceView.scheduleOutlineClickLayout.setOnClickListener {
                val bottomSheet = TourGroupScheduleOutlineBottomSheet()
                bottomSheet.setListener(object :
                    TourGroupScheduleOutlineBottomSheet.TourGroupScheduleOutlineBottomSheetListener {
                    override fun onCloseBtnClick() {
                        bottomSheet.dismiss()
                    }
                })
                bottomSheet.setData(scheduleOutlineText, scheduleOutline.scheduleOutlineList)
                bottomSheet.show(supportFragmentManager, "ModalBottomSheet")
            }
        } else {
            v.tourIntroduceView.scheduleOutlineClickLayout.gone()
        }
    }

    private fun setHotel(isNeedHotel: Boolean) {
        // When the hotel row is shown below the outline, the outline's background changes to the
        // variant named for top-only corner rounding; otherwise it keeps the variant named for
        // all-corner rounding.
        if (isNeedHotel && !isFromOrder()) {
            v.tourIntroduceView.scheduleOutlineClickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_top_left_radius_4dp)
            v.tourIntroduceView.hotelClickLayout.show()
        } else {
            v.tourIntroduceView.hotelClickLayout.gone()
            v.tourIntroduceView.scheduleOutlineClickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_4dp)
        }
    }

    private fun setDepartureDateLayout(
        departureDateInfo: DepartureDateInfo?,
        tourCode: String?,
        tourDate: String?
    ) {
        // 12dp high. It is applied only when the date section is hidden, together with a 10dp top
        // margin on the bottom view.
        val bottomMargin = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12.getDp())
        if (!isFromOrder() && departureDateInfo != null) {
            v.tourIntroduceView.departureDateTitleView.show()
            v.tourIntroduceView.departureDateContentView.show()
            v.tourIntroduceView.departureDateTitle.text = departureDateInfo.departureTitle
            setDepartureDateData(
                departureDateInfo.monthList,
                tourCode, tourDate,
                departureDateInfo.departureRemark
            )
            setMoreDepartureDateData(
                departureDateInfo.moreDateList,
                tourCode, tourDate
            )
        } else {
            v.tourIntroduceView.departureDateTitleView.gone()
            v.tourIntroduceView.departureDateContentView.gone()
            bottomMargin.setMargins(0, 10.getDp(), 0, 0)
            v.tourIntroduceView.bottomView.layoutParams = bottomMargin
        }
    }

    /**
     * Builds the sign-up-only list up front. Months with no dates are dropped first, then each
     * month keeps only dates with isCanSignUp, so a month can stay in the list with an empty date
     * list.
     */
    private fun setDepartureDateData(
        monthList: List<TourMonth>,
        tourCode: String?,
        tourDate: String?,
        departureRemark: String?
    ) {
        // monthList filter isCanSignUp
        val isCanJoinList = monthList
            .filter { month ->
                month.tourDateInfoList.isNotNullAndNotEmpty()
            }
            .map { month ->
                val canSignUpList = month.tourDateInfoList
                    .filter { it.isCanSignUp }
                TourMonth(month.month, canSignUpList)
            }
        updateAdapterData(monthList, isCanJoinList, tourCode, tourDate)
        updateIsCanJoinView()
        v.tourIntroduceView.isCanJoinRemark.text = departureRemark
        // Each tap flips the filter and rebinds the adapter. The listener captures both lists, so
        // toggling needs no new request.
        v.tourIntroduceView.isCanJoinClickLayout.setOnClickListener {
            isCanJoin = !isCanJoin
            updateIsCanJoinView()
            updateAdapterData(monthList, isCanJoinList, tourCode, tourDate)
        }
    }

    private fun setMoreDepartureDateData(
        dateList: List<TourGroupDepartureDate>?,
        tourCode: String?,
        tourDate: String?
    ) {
        // The more-dates entry shows only when the list has entries. A tap opens the sheet with
        // the current code and date preselected.
        if (dateList.isNotNullAndNotEmpty()) {
            v.tourIntroduceView.moreDepartureDateClickLayout.show()
            v.tourIntroduceView.moreDepartureDateClickLayout.setOnClickListener {
                showDateBottomSheetFragment(dateList, tourCode, tourDate)
            }
        } else {
            v.tourIntroduceView.moreDepartureDateClickLayout.gone()
        }
    }

    private fun showDateBottomSheetFragment(
        dateList: List<TourGroupDepartureDate>?,
        tourCode: String?,
        tourDate: String?,
    ) {
        val tourGroupDepartureDateBottomSheetFragment = TourGroupDepartureDateBottomSheetFragment()

        tourGroupDepartureDateBottomSheetFragment.setListener(object :
            TourGroupDepartureDateBottomSheetFragment.TourGroupDepartureDateBottomSheetFragmentListener {
            // The sheet does not dismiss itself here, so cancel and select both dismiss it
            // explicitly.
            override fun onBottomSheetCancelClick() {
                tourGroupDepartureDateBottomSheetFragment.dismiss()
            }

            override fun onDateItemClick(tourCode: String, tourDate: String, price: String) {
                tourGroupDepartureDateBottomSheetFragment.dismiss()
                // Forwards to the activity's own onDateItemClick, so a sheet pick loads data
                // exactly like a tap in the inline list.
                this@TourGroupScheduleActivity.onDateItemClick(tourCode, tourDate, price)
            }
        })
        // Groups with an empty or null date list are left out of the sheet.
        val newList = dateList.orEmpty().filter { item -> item.list.isNotNullAndNotEmpty() }
        tourGroupDepartureDateBottomSheetFragment.setDepartureDateData(newList, DepartureDateMode.SCHEDULE)
        // Preselection needs both values, so pattern-only pages open with nothing selected.
        if (tourCode.isNotNullAndNotEmpty() && tourDate.isNotNullAndNotEmpty()) {
            tourGroupDepartureDateBottomSheetFragment.setSelected(tourCode!!, tourDate!!)
        }
        tourGroupDepartureDateBottomSheetFragment.show(supportFragmentManager, "")
    }

    private fun updateAdapterData(
        monthList: List<TourMonth>,
        isCanJoinList: List<TourMonth>,
        tourCode: String?,
        tourDate: String?
    ) {
        // With isCanJoin off, every month that has dates is shown. With it on, the sign-up-only
        // list built in setDepartureDateData is used.
        val newList = if (!isCanJoin) monthList.filter { month ->
            month.tourDateInfoList.isNotNullAndNotEmpty()
        } else isCanJoinList
        dateAdapter.setData(newList, tourCode, tourDate)
        // scrollToSelectPosition
        val productList = dateAdapter.getProductList()
        val recyclerView = v.tourIntroduceView.departureDateRecycleView
        // Runs after the adapter has taken the new data, so the target position exists when
        // scrolling starts. productList was read before posting and is a copy of the rows built by setData.
        recyclerView.post {
            // 获取指定tourCode和tourDate的位置
            val targetPosition = productList.indexOfFirst { product ->
                product.dateItem?.tourCode == tourCode && product.dateItem?.tourDate == tourDate
            }

            // -1 means the current date is not in the shown list (for example, filtered out as not
            // open for sign-up), so no scroll happens.
            if (targetPosition != -1) { // 确保找到有效位置
                val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    // Scroll the target date to the middle of the list
                    override fun calculateDtToFit(
                        viewStart: Int,
                        viewEnd: Int,
                        boxStart: Int,
                        boxEnd: Int,
                        snapPreference: Int
                    ): Int {
                        // Returns how far to move the item so that its center lands on the list's
                        // center. Example: width 1080 and an item from 900 to 1100 give 540 - 1000
                        // = -460, which moves it 460 px toward the start.
                        return recyclerView.width / 2 - (viewStart + (viewEnd - viewStart) / 2)
                    }
                }
                // The list's layout manager must be a LinearLayoutManager for this cast.
                smoothScroller.targetPosition = targetPosition
                (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
            }
        }
    }

    private fun updateAllView(
        tourCode: String?,
        tourDate: String?,
        isCanJoinList: List<TourMonth>
    ) {
        if (tourCode.isNullOrEmpty() || tourDate.isNullOrEmpty()) {
            return
        }

        val dateInfoList =
            isCanJoinList.fold(mutableListOf<TourDateInfo>()) { acc, month ->
                acc.apply {
                    addAll(month.tourDateInfoList)
                }
            }

        val filterDateList = dateInfoList.filter { dateInfo ->
            (dateInfo.tourCode == tourCode) && (dateInfo.tourDate == tourDate)
        }

        val isCurrentDateInList = filterDateList.isNotNullAndNotEmpty()
        val isBackToAll = isCanJoin && !isCurrentDateInList
        if (isBackToAll) {
            presenter.getTourGroupScheduleData(getScheduleRequest())
        }
    }

    private fun updateIsCanJoinView() {
        // The remark and check icon show whether only dates open for sign-up are listed.
        if (isCanJoin) {
            v.tourIntroduceView.isCanJoinRemark.setTextColor(Color.parseColor("#84329b"))
            v.tourIntroduceView.isCanJoinImage.setImageResource(R.drawable.vc_hsr_search_check)
        } else {
            v.tourIntroduceView.isCanJoinRemark.setTextColor(Color.parseColor("#b4b4b4"))
            v.tourIntroduceView.isCanJoinImage.setImageResource(R.drawable.vc_hsr_search_check_off)
        }
    }

    private fun createFragment(response: TourGroupScheduleResponse) {
        // Both lists are cleared and rebuilt on every bind, so tabs follow the latest response.
        // The tab order is flight, features, daily route, order info, own expense.
        fragmentList.clear()
        tabTitleList.clear()

        // 創建 FlightFragment
        response.flightInfo?.let { flightInfo ->
            tabTitleList.add(flightInfo.tabTitle)
            val flightFragment = TourGroupScheduleFlightFragment()
            if (flightInfo.remark.isNotNullAndNotEmpty()) {
                flightFragment.setData(flightInfo.remark)
            }
            // Applies a flight that onBindListDetail cached before this bind, so the order in
            // which the two callbacks arrive does not matter.
            flightData?.let { flightFragment.setFlightData(it) }
            fragmentList.add(flightFragment)
        }

        // 創建 RouteFragment
        response.routeInfo?.let { routeInfo ->
            tabTitleList.add(routeInfo.tabTitle)
            val routeFragment = TourGroupScheduleFeaturesFragment()
            routeFragment.setScheduleData(routeInfo.routeContentList)
            fragmentList.add(routeFragment)
        }

        // 創建 DailyRouteFragment
        response.dailyRoute?.let { dailyRoute ->
            tabTitleList.add(dailyRoute.tabTitle)
            val dailyRouteFragment = TourGroupDailyRouteFragment()
            dailyRouteFragment.setRouteData(dailyRoute, this@TourGroupScheduleActivity)
            fragmentList.add(dailyRouteFragment)
        }

        // 創建 OrderInfoFragment
        response.orderInfo?.let { orderInfo ->
            tabTitleList.add(orderInfo.tabTitle)
            val orderInfoFragment = TourGroupOrderInfoFragment()
            orderInfoFragment.setData(orderInfo)
            fragmentList.add(orderInfoFragment)
        }

        // 創建 OwnExpenseFragment
        val ownExpense = response.ownExpense
        // The own-expense tab needs a non-empty event list, not just a non-null section.
        if (ownExpense != null && ownExpense.eventList.isNotEmpty()) {
            tabTitleList.add(ownExpense.tabTitle)
            val ownExpenseFragment = TourGroupOwnExpenseFragment()
            ownExpenseFragment.setData(ownExpense)
            fragmentList.add(ownExpenseFragment)
        }
    }

    private fun initViewPager() {
        // A new adapter is set on each bind. The tabs show the fragment instances just built in
        // fragmentList.
        v.viewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = fragmentList.size
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }

        // TabLayoutMediator
        tabLayoutMediator?.detach()
        // Detaching the previous mediator first keeps a second one from also labelling the tabs.
        tabLayoutMediator = TabLayoutMediator(v.tabLayout, v.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitleList[position]
        }
        tabLayoutMediator?.attach()

        // offset
        v.viewPager.offscreenPageLimit = 2

        // isUserInputEnabled
        v.viewPager.isUserInputEnabled = true
    }

    private fun updatePrice(price: TourGroupListPrice) {
        // Wraps only the price in a detail response; the hotel and flight parts are empty
        // placeholders. The detail screen opened by the tap gets this price-only response.
        val response =
            TourGroupListDetailResponse(
                price,
                TourGroupListHotel(null, null),
                "",
                "",
                TourGroupListFlight(null, null)
            )
        v.tourIntroduceView.originalPriceLastText.gone()
        v.tourIntroduceView.priceDetailClickLayout.show()
        v.tourIntroduceView.priceDetailClickLayout.setOnClickListener {
            startActivity(TourGroupListDetailActivity.getIntent(this, response, "", ""))
        }
    }

    private fun updateFlight(flight: TourGroupListFlight) {
        // Cached for createFragment on later binds, and pushed to the flight tab now if it exists.
        flightData = flight
        flightFragment?.setFlightData(flight)
    }

    private fun setHotelDetail(hotel: TourGroupListHotel, passengerType: String, hotelTitle: String) {
        // The hotel link is wired when there is a remark or any list entries. Otherwise the row is
        // hidden and the outline card gets the all-corner background back.
        if (hotel.remark != null || hotel.list.isNotNullAndNotEmpty()) {
            val response =
                TourGroupListDetailResponse(
                    TourGroupListPrice(null, null, null),
                    hotel,
                    hotelTitle,
                    passengerType,
                    TourGroupListFlight(null, null)
                )
            v.tourIntroduceView.hotelClickLayout.setOnClickListener {
                startActivity(
                    TourGroupListDetailActivity.getIntent(
                        this,
                        response,
                        "",
                        hotelTitle
                    )
                )
            }
        } else {
            v.tourIntroduceView.hotelClickLayout.gone()
            v.tourIntroduceView.scheduleOutlineClickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_4dp)
        }
    }
    /**
     * The heart looks traced when the response has a trace id or marks the product as traced. The
     * button needs patternNo and is hidden without it.
     */
    private fun setTraceBtn(traceNo: String?, isTraced: Boolean, patternNo: String?) {
        this.traceNo = traceNo
        if (traceNo == null && !isTraced) {
            v.heart.setImageResource(R.drawable.vc_tour_group_favorite_9a56d3)
        } else {
            v.heart.setImageResource(R.drawable.vc_favorite)
        }
        if (patternNo == null) {
            v.traceBtn.gone()
        } else {
            v.traceBtn.show()
            v.traceBtn.setOnClickListener {
                if (CommonValidate().checkLogin()) {
                    // Reads the field, not the parameter, so it follows later add and delete
                    // results. The id must parse as an Int.
                    this.traceNo?.let {
                        presenter.deleteTraceItem(
                            ProductTraceDeleteRequest(
                                listOf(
                                    ProductTraceListItem(
                                        this.traceNo?.toInt()
                                    )
                                )
                            )
                        )
                    } ?: run {
                        // A specific departure is traced as "TourCode=…,TourDate=…", for example
                        // "TourCode=T1,TourDate=D1"; otherwise the pattern number is used.
                        if (tourCode.isNotNullAndNotEmpty() && tourDate.isNotNullAndNotEmpty()) {
                            presenter.addToTrace(
                                ProductTraceInsertRequest(
                                    "團體旅遊",
                                    "TourCode=$tourCode,TourDate=$tourDate"
                                )
                            )
                        } else {
                            presenter.addToTrace(
                                ProductTraceInsertRequest(
                                    "團體旅遊",
                                    patternNo
                                )
                            )
                        }
                    }
                } else {
                    // Marks a pending trace for onLoginSuccess before sending the user to log in.
                    isTrace = true
                    goToLogin()
                }
            }
        }
    }

    private fun setContactServiceBtn(accountType: String, patternNo: String?, tourCode: String?, tourDate: String?) {
        // An empty accountType hides the service button.
        if (accountType.isEmpty()) {
            v.serviceBtn.gone()
        } else {
            v.serviceBtn.show()
            v.serviceBtn.setOnClickListener {
                var sourceID = ""
                var routeCityCode = ""
                // Example: tourCode "T1" and tourDate "D1" give sourceID "T1,D1" with "Tour". Only
                // patternNo "P01" gives "P01" with "Itinerary". With none of them, both values
                // stay "".
                if(tourCode.isNotNullAndNotEmpty() && tourDate.isNotNullAndNotEmpty()) {
                    sourceID = tourCode + "," + tourDate
                    routeCityCode = "Tour"
                } else if (patternNo.isNotNullAndNotEmpty()) {
                    sourceID = patternNo.orEmpty()
                    routeCityCode = "Itinerary"
                }
                startActivity(
                    MemberCustomerServiceActivity.getIntent(
                        context(),
                        sourceID,
                        "",
                        accountType,
                        routeCityCode,
                        patternNo ?: tourCode
                    )
                )
            }
        }
    }
    private fun setNextStepButton(
        buttonText: String?,
        departureDateInfo: DepartureDateInfo?,
        tourCode: String?,
        tourDate: String?,
        accountType: String,
        tourGroupGA4Param: TourGroupGA4Param?
    ) {
        // Hidden with invisible(), not gone(), so the bar keeps its space in the order flow or
        // when there is no button text.
        if (isFromOrder() || !buttonText.isNotNullAndNotEmpty()) {
            v.statusBtn.invisible()
        } else {
            v.statusBtn.show()
            v.statusBtnText.text = buttonText
            // The button text decides the behavior. Sign-up and waitlist labels open the order
            // page after login. Closed or coming-soon labels show a disabled style. The
            // choose-date label opens the date sheet. Any other label hides the button.
            when (buttonText) {
                "候補", "報名", "我要候補" -> {
                    v.statusBtnText.setBackgroundColor(Color.parseColor("#9a56d3"))
                    v.statusBtnText.setTextColor(Color.parseColor("#ffffff"))
                    v.statusBtnText.setOnClickListener {
                        setFirebaseEventForGoToOrderPage()
                        tourGroupGA4Param?.let { ga4Param ->
                            try {
                                logGA4AddToCartEvent(ga4Param)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().apply {
                                    log("[GA4] TourGroupScheduleActivity logGA4AddToCartEvent -> $e")
                                    recordException(e)
                                }
                            }
                        }
                        // When logged in but without a specific tour code and date, the tap only
                        // logs analytics and does not navigate.
                        if (CommonValidate().checkLogin()) {
                            if (tourCode.isNotNullAndNotEmpty() && tourDate.isNotNullAndNotEmpty()) {
                                startActivity(
                                    TourGroupOrderConfirmDetailActivity.getIntent(
                                        context(),
                                        tourCode!!,
                                        tourDate!!,
                                        accountType,
                                        getFirebaseEventItemType()
                                    )
                                )
                            }
                        } else {
                            // Records a pending order so that onLoginSuccess opens the order page
                            // after login.
                            isGoToOrder = true
                            goToLogin()
                        }
                    }
                }

                "關團", "已關團", "即將開賣" -> {
                    // Only clickability and colors change, so a listener set by an earlier bind
                    // stays attached.
                    v.statusBtnText.isClickable = false
                    v.statusBtnText.setBackgroundColor(Color.parseColor("#f2f2f2"))
                    v.statusBtnText.setTextColor(Color.parseColor("#b4b4b4"))
                }

                "選擇日期" -> {
                    v.statusBtnText.setBackgroundColor(Color.parseColor("#9a56d3"))
                    v.statusBtnText.setTextColor(Color.parseColor("#ffffff"))
                    v.statusBtnText.setOnClickListener {
                        showDateBottomSheetFragment(
                            departureDateInfo?.moreDateList,
                            tourCode,
                            tourDate,
                        )
                    }
                }

                else -> {
                    v.statusBtn.invisible()
                }
            }
        }
    }

    private fun setShareBtn(shareData: ShareData, tourName: String?) {
        v.shareBtn.setDelayClickListener(300L) {
            // A null or blank share content falls back to tourName. The content and URL are joined
            // with one space for EXTRA_TEXT, and tourName is both the subject and the chooser
            // title.
            val url = shareData.url
            val content: String? = if (shareData.content.isNullOrBlank()) tourName else {
                shareData.content
            }
            val shareContent = listOf(
                content,
                url
            ).joinToString(" ")
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, tourName)
                putExtra(Intent.EXTRA_TEXT, shareContent)
            }
            startActivity(Intent.createChooser(shareIntent, tourName))

            // firebase 分享
            setFirebaseEventForShare()
        }
    }

    private fun scaleAnimation(): ScaleAnimation {
        // Grows the heart from 0 to full size around its center over 150 ms.
        val scaleAnimation = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 150
        return scaleAnimation
    }

    private fun traceAnimation(isTraced: Boolean) {
        val animation = scaleAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The icon is swapped when the animation starts, so the new state shows as the
                // heart grows.
                if (isTraced) {
                    v.heart.setImageResource(R.drawable.vc_favorite)
                } else {
                    v.heart.setImageResource(R.drawable.vc_tour_group_favorite_9a56d3)
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The analytics event is logged only after the animation ends.
                setFirebaseEventForHeartClick(isTraced)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // Keeps the heart at full scale after the animation ends.
        animation.fillAfter = true
        v.heart.startAnimation(animation)
    }

    private fun logGA4ViewItemEvent(params: TourGroupGA4Param) {
        // view_item sends the transaction id and the previous screen name. Each item keeps only
        // the id, name, brand, categories 1 to 4 and price; the other positions are null.
        val transactionId: String? = params.ecommerce?.transactionId
        val currency: String? = params.ecommerce?.currency
        val prevScreenName: String = intent.getStringExtra("prev_screen_name") ?: ""
        val items = params.ecommerce?.items?.map { item -> GA4TourGroupEventItem(
            item.itemId,
            item.itemName,
            item.itemBrand,
            item.itemCategory,
            item.itemCategory2,
            item.itemCategory3,
            item.itemCategory4,
            null,
            null,
            null,
            null,
            item.itemPrice,
            null,
            null,
            null,
            null,
            null
        )}

        val model = GA4ViewItemEvent(transactionId, currency, items, prevScreenName)
        model.logEvent(applicationContext)
    }

    private fun logGA4SelectItemEvent(params: TourGroupGA4Param) {
        // select_item passes a null transaction id. Compared with view_item, each item also
        // carries category 5, the item type and the tour code.
        val currency: String? = params.ecommerce?.currency
        val items = params.ecommerce?.items?.map { item -> GA4TourGroupEventItem(
            item.itemId,
            item.itemName,
            item.itemBrand,
            item.itemCategory,
            item.itemCategory2,
            item.itemCategory3,
            item.itemCategory4,
            item.itemCategory5,
            null,
            item.itemType,
            null,
            item.itemPrice,
            item.itemTourCode,
            null,
            null,
            null,
            null
        )}

        val model = GA4SelectItemEvent(null, currency, items)
        model.logEvent(applicationContext)
    }

    private fun logGA4AddToCartEvent(params: TourGroupGA4Param) {
        // Uses the same item mapping as select_item, plus the transaction id.
        val transactionId: String? = params.ecommerce?.transactionId
        val currency: String? = params.ecommerce?.currency
        val items = params.ecommerce?.items?.map { item -> GA4TourGroupEventItem(
            item.itemId,
            item.itemName,
            item.itemBrand,
            item.itemCategory,
            item.itemCategory2,
            item.itemCategory3,
            item.itemCategory4,
            item.itemCategory5,
            null,
            item.itemType,
            null,
            item.itemPrice,
            item.itemTourCode,
            null,
            null,
            null,
            null
        )}

        val model = GA4AddToCartEvent(transactionId, currency, items)
        model.logEvent(applicationContext)
    }

    // State is deliberately not saved; the screen reloads its data instead
    override fun onSaveInstanceState(outState: Bundle) {
    }
}

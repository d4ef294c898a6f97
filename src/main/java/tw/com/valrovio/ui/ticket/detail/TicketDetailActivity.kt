/*
 * Shows one ticket product's detail page and drives buying, date picking and favoriting from it.
 * onCreate reads the launch extras, draws a gray placeholder skeleton and asks the presenter for
 * the item detail. The presenter answers through the view contract, and onBindTicketItemDetail
 * then fills the banner, fares, places, links, extra fields, labels and the Compose bottom bar.
 * Date picking runs in a fixed order: the presenter's select-number data opens the embedded
 * calendar, and confirmSelected reloads the fares and may add a show-time spinner. The chosen
 * values are then handed to the number-selection screen. ticketItemDetail, traceNo, useDate and
 * ticketSelectNumber are lateinit, so any code that reads them must run after the bind that sets
 * them.
 */
package tw.com.valrovio.ui.ticket.detail

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.response.CalendarNote
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.TicketFarePriceAndDate
import tw.com.valrovio.api.response.ticket.TicketGA4Param
import tw.com.valrovio.databinding.ActivityTicketDetailBinding
import tw.com.valrovio.databinding.ItemTicketDetailExFieldBinding
import tw.com.valrovio.databinding.ItemTicketDetailFareBinding
import tw.com.valrovio.databinding.ItemTicketDetailLinkBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TicketEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.FareItem
import tw.com.valrovio.model.ticket.Place
import tw.com.valrovio.model.ticket.TicketItemDetail
import tw.com.valrovio.model.ticket.TicketItemDetailPic
import tw.com.valrovio.model.ticket.TicketItemDetailSmallPic
import tw.com.valrovio.model.ticket.TicketItemLabel
import tw.com.valrovio.model.ticket.TicketSelectNumber
import tw.com.valrovio.model.ticket.TicketSelectNumberFareLabel
import tw.com.valrovio.model.ticket.TicketSelectNumberInformationDate
import tw.com.valrovio.model.ticket.Time
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.repository.ticket.TicketRecentSearchRepository
import tw.com.valrovio.repository.ticket.TicketRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.LabelTextView
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.component.BottomActionBar
import tw.com.valrovio.ui.component.BottomActionBarMode
import tw.com.valrovio.ui.component.SingleModeType
import tw.com.valrovio.ui.component.promotion.AvailablePromotionBottomSheetRoute
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.detail.showPriceCalendar.ShowPriceCalendarActivity
import tw.com.valrovio.ui.ticket.home.TicketHistory
import tw.com.valrovio.ui.ticket.home.history.TicketRecentSearchManager
import tw.com.valrovio.ui.ticket.list.HotTicketAdapter
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Implements the presenter's view contract, the map-ready callback, the hot-list listener and the
 * calendar listener, so the presenter, MapView, HotTicketAdapter and CalendarView all call back
 * into this one activity.
 */
@AndroidEntryPoint
class TicketDetailActivity :
    Hilt_TicketDetailActivity(),
    TicketDetailContract.View,
    OnMapReadyCallback,
    HotTicketAdapter.HotTicketAdapterListener,
    CalendarView.CalendarViewListener {

    companion object {
        /**
         * Builds the launch intent under the same keys that getIntentData reads back. The three
         * name strings are later read with !!, so they must always be present.
         * ARG_TICKET_DETAIL_ITEM_NAME is not set here, yet onCreate requires it whenever
         * byTicketList is true.
         */
        fun getIntentByTicketDetail(
            context: Context,
            itemNo: Int,
            itemName: String,
            itemTitle: String,
            englishName: String,
            isOpenFromWeb: Boolean,
            isFromTicketCart: Boolean,
            source: String?
        ): Intent {
            val intent = Intent(context, TicketDetailActivity::class.java)
            intent.putExtra(ARG_TICKET_DETAIL_ITEM_NO, itemNo)
            intent.putExtra(ITEM_NAME, itemName)
            intent.putExtra(ITEM_TITLE, itemTitle)
            intent.putExtra(ENGLISH_NAME, englishName)
            intent.putExtra(IS_OPEN_FROM_WEB, isOpenFromWeb)
            intent.putExtra(IS_FROM_TICKET_CART, isFromTicketCart)
            intent.putExtra(SOURCE, source)
            return intent
        }

        const val ITEM_NAME = "itemName_TicketDetailActivity"
        const val ITEM_TITLE = "itemTitle_TicketDetailActivity"
        const val ENGLISH_NAME = "englishName_TicketDetailActivity"
        /**
         * The key is built from ENGLISH_NAME by a string template, giving
         * "isOpenFromWeb_englishName_TicketDetailActivity", so renaming ENGLISH_NAME also changes
         * this key.
         */
        const val IS_OPEN_FROM_WEB =
            "isOpenFromWeb_$ENGLISH_NAME"
        const val IS_FROM_TICKET_CART = "isFromTicketCart_TicketDetailActivity"
        const val SOURCE = "source_TicketDetailActivity"
        /**
         * These request codes go to launchActivityForResult. onActivityResult reacts only to
         * SELECT_NUMBER and SHOW_PRICE; results for the manual, place and cart codes get no
         * handling here.
         */
        const val TICKET_DETAIL_REQUEST_CODE_TO_SELECT_NUMBER = 3
        const val TICKET_DETAIL_REQUEST_CODE_TO_MANUAL = 4
        const val TICKET_DETAIL_REQUEST_CODE_TO_PLACE = 5
        const val TICKET_DETAIL_REQUEST_CODE_TO_SHOW_PRICE = 6
        const val TICKET_DETAIL_REQUEST_CODE_TO_CART = 1
        /**
         * The ARG_ keys serve two purposes: they carry the remark texts to ManualActivity, and
         * ARG_TICKET_DETAIL_ITEM_NO also carries the item number into this activity.
         */
        const val ARG_TICKET_DETAIL_ITEM_NO = "ARG_TICKET_DETAIL_ITEM_NO"
        const val ARG_TICKET_DETAIL_ITEM_NAME = "ARG_TICKET_DETAIL_ITEM_NAME"
        const val ARG_TICKET_DETAIL_RETURN_RULE = "ARG_TICKET_DETAIL_RETURN_RULE"
        const val ARG_TICKET_DETAIL_NOTICE_REMARK = "ARG_TICKET_DETAIL_NOTICE_REMARK"
        const val ARG_TICKET_DETAIL_NATIONALITY_NOTICE = "ARG_TICKET_DETAIL_NATIONALITY_NOTICE"
        const val ARG_TICKET_DETAIL_USE_REMARK = "ARG_TICKET_DETAIL_USE_REMARK"

        /**
         * Lives in the companion, so one value is shared by every instance in the process. While
         * it is true, onCreate requires the ARG_TICKET_DETAIL_ITEM_NAME extra and shows it as the
         * item name.
         */
        var byTicketList = false
    }

    private lateinit var viewBinding: ActivityTicketDetailBinding
    private lateinit var hotAdapter: HotTicketAdapter

    /**
     * Debounce flag owned by isClick(): it is set on an accepted tap and cleared one second later.
     */
    private var isClick = false
    /**
     * Keeps the banner from being rebuilt when the detail is bound again after a reload. It stays
     * false if setViewUrls throws, so the next bind tries again.
     */
    private var isBannerLayoutInit = false
    /**
     * traceMark says whether the item is currently in the favorite list. traceNo is the server id
     * used to delete it, and traceAction turns it into an Int.
     */
    private var traceMark = false
    private var placeLatitude = 0.0
    private var placeLongitude = 0.0
    private lateinit var traceNo: String

    /**
     * These three intent values fill the skeleton's item name and ticket name before the real
     * detail arrives.
     */
    private var itemNameString = ""
    private var itemTitle = ""
    private var itemEnglishName = ""
    private var mapMarkerName = ""
    /**
     * Replaced only on the byTicketList path in onCreate.
     */
    private var ticketItemName = "default"
    private var isOpenFromWeb = false
    /**
     * Read from the intent with a default of 0, and used in every presenter call and analytics
     * event.
     */
    var ticketItemNo = 0
    /**
     * Set only in confirmSelected, in yyyy/MM/dd form.
     */
    lateinit var useDate: String
    private var showTimeMark = false
    private lateinit var ticketItemDetail: TicketItemDetail
    /**
     * Both stay empty until the show-time spinner reports a selection. They are then passed
     * unchanged to TicketSelectNumberActivity.
     */
    var showTimeText = ""
    var showTimeValue = ""
    /**
     * Set by onBindTicketSelectNumberData. confirmSelected reads its showTimesList, so a date can
     * only be confirmed after this bind, which is also what shows the calendar.
     */
    private lateinit var ticketSelectNumber: TicketSelectNumber
    private var isFromTicketCart = false
    /**
     * Once a date is confirmed, updateFareList shows real prices even for items whose
     * isNotShowPrice is true.
     */
    private var isDateConfirmSelected = false

    private lateinit var recentSearch: TicketRecentSearchManager

    /**
     * The repositories are created directly from NetworkService, and the presenter receives
     * lifecycleScope, which Android cancels when the activity is destroyed.
     */
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)
    private val ticketRepository = TicketRepository(
        NetworkService.ticketApi,
        NetworkService.ticketItemDetailApi,
        NetworkService.ticketCatalogApi,
        NetworkService.ticketCartApi
    )
    val presenter = TicketDetailPresenter(lifecycleScope, this, productTraceRepository, ticketRepository)

    /**
     * Compose state read inside the bottom bar and the promotion sheet; assigning any of these
     * recomposes those views.
     */
    private var bottomActionBarFavorite by mutableStateOf(false)
    private var bottomActionBarIconsEnabled by mutableStateOf(false)
    /**
     * Starts with empty labels. setupBottomActionBar replaces it in onCreate, and
     * onBindTicketItemDetail replaces it again.
     */
    private var bottomActionBarMode by mutableStateOf<BottomActionBarMode>(BottomActionBarMode.Dual("", ""))
    /**
     * A non-null value makes the promotion sheet compose. The sheet's onDismiss resets it to null.
     */
    private var availablePromotionParams by mutableStateOf<AvailablePromotionParams?>(null)

    private data class AvailablePromotionParams(
        val productNo: String,
        val promoBizType: String,
        val cityCode: String
    )
    private var firebaseAnalyticSource = ""

    /**
     * The steps run in a required order. mapView.onCreate must get savedInstanceState before the
     * other map lifecycle calls. getIntentData must run before the byTicketList check and before
     * getApiData, whose skeleton reads the name fields and whose request reads ticketItemNo.
     * recentSearch is created before getApiData because onBindTicketItemDetail stores history
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTicketDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupOnBackPressedCallback()
        viewBinding.mapView.onCreate(savedInstanceState)
        hotAdapter = HotTicketAdapter(this, this)
        setupBottomActionBar()
        setupAvailablePromotionComposeView()
        // Takes the horizontal list out of nested scrolling, so vertical drags go to the outer
        // NestedScrollView.
        viewBinding.hotTicketRecyclerView.setNestedScrollingEnabled(false)
        viewBinding.hotTicketRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.hotTicketRecyclerView.adapter = hotAdapter
        // PagerSnapHelper settles the horizontal list on one item per fling.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(viewBinding.hotTicketRecyclerView)

        getIntentData()

        if (byTicketList) {
            ticketItemName = intent.getStringExtra(ARG_TICKET_DETAIL_ITEM_NAME)!!
            viewBinding.itemName.text = ticketItemName
        }

        // This first listener routes through the back dispatcher, so the callback from
        // setupOnBackPressedCallback decides what happens. onBindTicketItemDetail later replaces
        // it with a listener that finishes directly.
        viewBinding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        recentSearch = TicketRecentSearchManager(
            TicketRecentSearchRepository()
        )
        getApiData()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
    }

    /**
     * Refreshes the cart badge. When the preference flag is set, it launches the count update and
     * clears the flag at once, without waiting for the coroutine, and then sets the badge from the
     * stored count. A non-numeric count makes toInt throw; the catch logs that to Crashlytics
     * instead of crashing.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        try {
            if (PreferenceManager.getIsNeedToUpdateBarCartCount()) {
                val repository = TicketCartRepository(NetworkService.ticketCartApi)
                lifecycleScope.launch {
                    updateTicketCartCount(repository)
                }
                PreferenceManager.saveIsNeedToUpdateBarCartCount(false)
            }
            val ticketCartCount = PreferenceManager.ticketCartCount
            viewBinding.cartIcon.setBadgeNumber(ticketCartCount.toInt())
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("BaseActivity setBarCartCount Fail -> $e")
            crashlytics.recordException(e)
        }
    }

    /**
     * Each remaining lifecycle callback is forwarded to the MapView, which needs them to manage
     * its map.
     */
    override fun onPause() {
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    /**
     * Called from the error view's reload button. It redraws the skeleton and requests the detail
     * again.
     */
    override fun onReLoad() {
        getApiData()
    }

    /**
     * Runs only after getMapAsync, which onBindTicketItemDetail calls only when there is exactly
     * one place. It adds a single marker titled mapMarkerName and centers the camera at zoom 15. A
     * null or non-numeric latitude or longitude throws here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (ticketItemDetail.placeList.size == 1) {
            val latLng = LatLng(
                ticketItemDetail.placeList[0].latitude!!.toDouble(),
                ticketItemDetail.placeList[0].longitude!!.toDouble()
            )
            googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(mapMarkerName)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
            )
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        ticketItemDetail.placeList[0].latitude!!.toDouble(),
                        ticketItemDetail.placeList[0].longitude!!.toDouble()
                    ),
                    15f
                )
            )
        }
    }

    /**
     * Both failure callbacks show the error view in their own mode and stop the spinner, leaving
     * the skeleton underneath.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.show()
        dismissProgressBar()
    }

    override fun onNetWorkError() {
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.show()
        dismissProgressBar()
    }

    /**
     * Shows the add-to-cart toast only for these two request and result code pairs; every other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TICKET_DETAIL_REQUEST_CODE_TO_SELECT_NUMBER && resultCode == 2) {
            Toast.makeText(this, getString(R.string.add_to_cart_success), Toast.LENGTH_LONG).show()
        }
        if (requestCode == TICKET_DETAIL_REQUEST_CODE_TO_SHOW_PRICE && resultCode == 9) {
            Toast.makeText(this, getString(R.string.add_to_cart_success), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * After a login, the favorite toggle that asked for the login is run again.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        traceAction()
    }

    override fun onLoginFail() {
        Toast.makeText(this, getString(R.string.login_to_use_feature), Toast.LENGTH_LONG).show()
    }

    /**
     * When the calendar is visible, back only hides it. Otherwise back sets RESULT_OK, or opens
     * MainActivity if the page came from the web. The callback then disables itself and dispatches
     * back again, so the next handler (normally finishing the activity) runs; without isEnabled =
     * false, it would just call itself again.
     */
    private fun setupOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            if (viewBinding.calendarView.visibility == View.VISIBLE) {
                hideCalendarView()
            } else {
                if (!isOpenFromWeb) {
                    setResult(RESULT_OK)
                } else {
                    startActivity(Intent(context(), MainActivity::class.java))
                    isOpenFromWeb = false
                }
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    /**
     * Sets the banner height to two thirds of its measured width, then fades between the banner
     * and a solid bar as the page scrolls. Example with banner 600 and bar 100: y from 0 to 399
     * keeps the gradient and a full banner. y = 450 gives banner alpha 1 - 50/100 = 0.5 and bar
     * alpha 0.5. Above 500 the bar is solid white. y = 400 takes the first branch, giving bar
     * alpha 0. The listener reads ticketItemDetail, so the detail must be bound before the user
     * scrolls into these ranges.
     */
    override fun setToolBar() {
        val layoutParams = viewBinding.bannerDetailLayout.layoutParams
        layoutParams.height = (2 * viewBinding.bannerDetailLayout.measuredWidth / 3)
        viewBinding.scrollTicketDetail.setOnScrollChangeListener { _: NestedScrollView, _: Int, y: Int, _: Int, _: Int ->
            if (y >= viewBinding.bannerDetailLayout.height - viewBinding.bar.height * 2 && y <= viewBinding.bannerDetailLayout.height - viewBinding.bar.height) {
                viewBinding.bannerDetailLayout.alpha =
                    1f - (y - viewBinding.bannerDetailLayout.height + viewBinding.bar.height * 2)
                        .toFloat() / viewBinding.bar.height
                viewBinding.bar.background = ContextCompat.getDrawable(context(), R.color.white)
                viewBinding.bar.alpha =
                    (y - viewBinding.bannerDetailLayout.height + viewBinding.bar.height * 2)
                        .toFloat() / viewBinding.bar.height
                viewBinding.bar.setTitle(ticketItemDetail.ticketName ?: "")
                viewBinding.cartIcon.setIconTint(getColor(R.color.purple_500))
                viewBinding.bar.setNavigationIconTint(getColor(R.color.purple_500))
            } else if (y in 0..(viewBinding.bannerDetailLayout.height - 2 * viewBinding.bar.height)) {
                viewBinding.bannerDetailLayout.alpha = 1f
                viewBinding.bar.setTitle("")
                viewBinding.bar.background = ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
                viewBinding.bar.alpha = 1f
                viewBinding.cartIcon.setIconTint(getColor(R.color.white_500))
                viewBinding.bar.setNavigationIconTint(getColor(R.color.white_500))
            } else {
                viewBinding.bar.background = ContextCompat.getDrawable(context(), R.color.white)
                viewBinding.bar.alpha = 1f
                viewBinding.bar.setTitle(ticketItemDetail.ticketName ?: "")
                viewBinding.cartIcon.setIconTint(getColor(R.color.purple_500))
                viewBinding.bar.setNavigationIconTint(getColor(R.color.purple_500))
            }
        }
    }

    /**
     * Redraws only the fare rows, leaving the rest of the page as it is.
     */
    override fun onBindFareList(ticketItemDetail: TicketItemDetail) {
        updateFareList(ticketItemDetail.fareList)
    }

    /**
     * Main binder: stores the detail, swaps each skeleton section for real content and wires every
     * detail-dependent click handler. Handlers that read ticketItemDetail are safe to attach only
     * from here on.
     */
    override fun onBindTicketItemDetail(mTicketItemDetail: TicketItemDetail) {
        this.ticketItemDetail = mTicketItemDetail
        viewBinding.noApiFadeLayout.show()
        viewBinding.productLayout.show()
        viewBinding.mapTitleLayout.show()
        viewBinding.manualLayout.show()
        val place = Place(mTicketItemDetail.placeList)
        viewBinding.ticketBrief.text = mTicketItemDetail.ticketBrief

        if (mTicketItemDetail.deliveryMethod == "") {
            viewBinding.productDeliveryLayout.gone()
        } else {
            viewBinding.productDelivery.text = mTicketItemDetail.deliveryMethod
        }

        viewBinding.ticketBrief.show()
        viewBinding.fare.show()
        viewBinding.fareIcon.show()
        viewBinding.promoLayout.show()
        viewBinding.promoImage.show()
        viewBinding.offerCode.show()
        viewBinding.offerCode.text = mTicketItemDetail.promotionRemark
        // Clears the light-gray placeholder backgrounds that setLoadingView set.
        viewBinding.offerCode.background = null
        viewBinding.bannerDetailLayout.background = null
        // Posted so that it runs after layout; before layout, lineCount is still 0. Text longer
        // than 5 lines is cut to 5 with an ellipsis, and the more button removes the limit and
        // hides itself.
        viewBinding.ticketBrief.post {
            if (viewBinding.ticketBrief.lineCount > 5) {
                viewBinding.ticketBriefMore.show()
                viewBinding.ticketBrief.maxLines = 5
                viewBinding.ticketBrief.ellipsize = TextUtils.TruncateAt.END

                viewBinding.ticketBriefMore.setOnClickListener { v: View? ->
                    val padding = viewBinding.ticketBrief.paddingBottom
                    viewBinding.ticketBrief.ellipsize = null
                    viewBinding.ticketBrief.maxLines = Int.MAX_VALUE
                    viewBinding.ticketBriefMore.gone()
                }
            }
        }
        viewBinding.itemBrief.text = mTicketItemDetail.itemRemark
        // Same five-line collapse and expand as the ticket brief, applied to the item remark.
        viewBinding.itemBrief.post {
            if (viewBinding.itemBrief.lineCount > 5) {
                viewBinding.itemBriefMore.show()
                viewBinding.itemBrief.maxLines = 5
                viewBinding.itemBrief.ellipsize = TextUtils.TruncateAt.END
                viewBinding.itemBriefMore.setOnClickListener { v: View? ->
                    viewBinding.itemBrief.ellipsize = null
                    viewBinding.itemBrief.maxLines = Int.MAX_VALUE
                    viewBinding.itemBriefMore.gone()
                }
            }
        }
        mapMarkerName = mTicketItemDetail.ticketName ?: ""
        viewBinding.itemName.text = mTicketItemDetail.itemName
        viewBinding.ticketName.text =
            "${mTicketItemDetail.ticketName} ${mTicketItemDetail.itemEnglishName}"
        viewBinding.ticketName.background = null
        // The banner is built only on the first successful bind; later reloads keep the first set
        // of images.
        if (!isBannerLayoutInit) {
            createBannerLayout(
                mTicketItemDetail.ticketItemDetailPicList ?: emptyList(),
                mTicketItemDetail.ticketItemDetailSmallPicList ?: emptyList()
            )
        }
        viewBinding.ticketItemDetailLayout.show()
        // Place handling has three cases. One place shows its address and an inline map, and
        // onMapReady follows. No places hides the map section. Several places turn the map title
        // into a link to PlaceListActivity.
        if (mTicketItemDetail.placeList.size == 1) {
            viewBinding.multiPlaceLine.gone()
            viewBinding.mapMore.gone()
            viewBinding.multiMapTitleIcon.show()
            viewBinding.fareAddress.show()
            viewBinding.fareAddress.text = place.placeList[0].address
            viewBinding.singleMapLayout.show()
            placeLatitude = place.placeList[0].latitude!!.toDouble()
            placeLongitude = place.placeList[0].longitude!!.toDouble()
            viewBinding.mapView.getMapAsync(this)
        } else if (mTicketItemDetail.placeList.isEmpty()) {
            viewBinding.multiPlaceLine.gone()
            viewBinding.mapTitleLayout.gone()
        } else {
            viewBinding.mapMore.show()
            viewBinding.multiMapTitleIcon.invisible()
            viewBinding.mapTitleLayout.setOnClickListener { view ->
                if (isClick()) {
                    val intent =
                        PlaceListActivity.getIntent(this, Place(mTicketItemDetail.placeList))
                    launchActivityForResult(intent, TICKET_DETAIL_REQUEST_CODE_TO_PLACE)
                }
            }
        }
        bindLinkInfoList()
        bindExFieldList()
        // Every remark field is read with !!, so a null field throws when the manual row is
        // tapped, not at bind time.
        viewBinding.manualLayout.setOnClickListener { view ->
            if (isClick()) {
                val intent = Intent(context(), ManualActivity::class.java)
                intent.putExtra(ARG_TICKET_DETAIL_USE_REMARK, mTicketItemDetail.useRemark!!)
                intent.putExtra(
                    ARG_TICKET_DETAIL_NATIONALITY_NOTICE,
                    mTicketItemDetail.nationalityNotice!!
                )
                intent.putExtra(ARG_TICKET_DETAIL_NOTICE_REMARK, mTicketItemDetail.noticeRemark!!)
                intent.putExtra(ARG_TICKET_DETAIL_RETURN_RULE, mTicketItemDetail.returnRule!!)
                intent.putExtra(ARG_TICKET_DETAIL_ITEM_NAME, mTicketItemDetail.itemName!!)
                intent.putExtra(ARG_TICKET_DETAIL_ITEM_NO, ticketItemNo)
                val params = Bundle()
                params.putString("item_id", ticketItemNo.toString())
                params.putString("item_name", mTicketItemDetail.ticketName)
                FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_TICKET_REMARK_VIEW)
                launchActivityForResult(intent, TICKET_DETAIL_REQUEST_CODE_TO_MANUAL)
            }
        }

        // An empty notYetToSell means the item can be bought, so both buttons open number
        // selection and differ only in the boolean they pass. A non-empty value becomes the label
        // of one disabled gray button.
        bottomActionBarMode = if (mTicketItemDetail.notYetToSell.isEmpty()) {
            BottomActionBarMode.Dual(
                secondaryText = getString(R.string.add_To_Cart),
                primaryText = getString(R.string.to_Buy_Now),
                onSecondaryClick = { goToTicketSelectNumber(false) },
                onPrimaryClick = { goToTicketSelectNumber(true) }
            )
        } else {
            BottomActionBarMode.Single(
                text = mTicketItemDetail.notYetToSell,
                type = SingleModeType.GRAY,
                enabled = false
            )
        }

        // Called after the skeleton is replaced. Its removeAllViews drops the two placeholder fare
        // rows.
        updateFareList(mTicketItemDetail.fareList)

        if (!mTicketItemDetail.hotList.isNullOrEmpty()) {
            hotAdapter.bindHotList(mTicketItemDetail.hotList)
            viewBinding.hotText.text = getString(R.string.you_may_be_interested)
            viewBinding.hotText.background = null
        } else {
            viewBinding.hotView.gone()
        }
        traceMark = mTicketItemDetail.traceMark
        traceNo = mTicketItemDetail.traceNo!!
        setTraceIcon()
        // When this page was opened from the cart, the icon just finishes, returning to the
        // existing cart instead of opening another one.
        viewBinding.cartIcon.setOnClickListener { view ->
            if (isClick()) {
                if (isFromTicketCart) {
                    finish()
                } else {
                    val intent = Intent(context(), TicketCartActivity::class.java)
                    launchActivityForResult(intent, TICKET_DETAIL_REQUEST_CODE_TO_CART)
                    val params = Bundle()
                    params.putString("source", "明細")
                    params.putString(
                        "item_number",
                        PreferenceManager.ticketCartCount
                    )
                    FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_TICKET_CART_VIEW)
                }
            }
        }
        // Replaces the listener set in onCreate. It finishes directly with RESULT_OK, first
        // launching MainActivity if the page came from the web.
        viewBinding.bar.setOnNavigationClickListener { view ->
            if (isClick()) {
                if (isOpenFromWeb) {
                    startActivity(Intent(context(), MainActivity::class.java))
                    isOpenFromWeb = false
                }
                setResult(RESULT_OK)
                finish()
            }
        }
        viewBinding.promoLayout.setOnClickListener { view ->
            if (isClick()) {
                showAvailablePromotionBottomSheet()
            }
        }
        viewBinding.productDeliveryLayout.show()
        // The bottom bar icons become usable only once the detail exists.
        bottomActionBarIconsEnabled = true
        // Only items with dateMark get the date row that opens the calendar.
        if (ticketItemDetail.dateMark) {
            setSelectDate()
        }
        showTimeMark = mTicketItemDetail.showTimeMark
        mTicketItemDetail.let {
            val params = Bundle().apply {
                putString("item_id", ticketItemNo.toString())
                putString("item_name", mTicketItemDetail.ticketName)
                putString("source", firebaseAnalyticSource)
            }
            FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_TICKET_VIEW)
        }
        dismissProgressBar()

        // Takes the first large and small picture URLs for the history entry, using "" when a list
        // is empty. Both lists are read with !!, so neither may be null.
        val picUrl = if (mTicketItemDetail.ticketItemDetailPicList!!.isEmpty()) {
            ""
        } else {
            mTicketItemDetail.ticketItemDetailPicList!![0].picUrl
        }

        val smallPicUrl = if (mTicketItemDetail.ticketItemDetailSmallPicList!!.isEmpty()) {
            ""
        } else {
            mTicketItemDetail.ticketItemDetailSmallPicList!![0].smallPicUrl
        }
        val name = mTicketItemDetail.ticketName + " " + mTicketItemDetail.itemName
        val type = "25"
        var itemNoString = ticketItemNo.toString()
        // 儲存最近瀏覽紀錄
        recentSearch.storeTicketData(
            TicketHistory(
                name,
                picUrl,
                smallPicUrl,
                type,
                itemNoString
            )
        )
        setLabelView(mTicketItemDetail.ticketLabelList)

        // GA4
        try {
            mTicketItemDetail.ticketGA4Param?.let { ticketGA4Param ->
                logGA4ViewItemEvent(ticketGA4Param)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().also { crashlytics ->
                crashlytics.log("[GA4] TicketDetailActivity logGA4ViewItemEvent -> $e")
                crashlytics.recordException(e)
            }
        }
    }

    /**
     * Opens the embedded calendar from the select-number data. The memo list is empty, so
     * calendarMaker adds no notes.
     */
    override fun onBindTicketSelectNumberData(mTicketSelectNumber: TicketSelectNumber) {
        ticketSelectNumber = mTicketSelectNumber
        viewBinding.calendarView.show()
        val informationDate = TicketSelectNumberInformationDate(
            ticketSelectNumber.effectStartDate,
            ticketSelectNumber.effectEndDate,
            ticketSelectNumber.forbidDates!!,
            ticketSelectNumber.forbidWeekDay!!,
            emptyList()
        )
        calendarMaker(informationDate)
    }

    /**
     * Packs the price-and-date data into a TicketCalendarResponse. Its fourth argument, which
     * calendarMaker fills with forbidden weekdays, is empty here. The price calendar's add-to-cart
     * result comes back with TICKET_DETAIL_REQUEST_CODE_TO_SHOW_PRICE.
     */
    override fun goToPriceCalendar(
        ticketFarePriceAndDate: TicketFarePriceAndDate,
        itemNo: String,
        itemName: String,
        ticketName: String
    ) {
        dismissProgressBar()
        val response = TicketCalendarResponse(
            ticketFarePriceAndDate.startDate,
            ticketFarePriceAndDate.endDate,
            ticketFarePriceAndDate.disableDateList,
            emptyList(),
            ticketFarePriceAndDate.priceAndDate
        )

        val intent = ShowPriceCalendarActivity.getIntent(
            this,
            itemNo,
            itemName,
            ticketName,
            response,
            false,
            TapMode.SINGLE,
            false,
            DateCountDisplayMode.DAY
        )
        launchActivityForResult(
            intent,
            TICKET_DETAIL_REQUEST_CODE_TO_SHOW_PRICE
        )
    }

    override fun showAddOrDeleteTraceFailToast() {
        Toast.makeText(this, getString(R.string.error_occurred5), Toast.LENGTH_LONG).show()
    }

    /**
     * Keeps the server's new trace number so that the next tap can delete this exact entry.
     */
    override fun onBindAddTraceSuccess(addTraceInformation: String) {
        traceMark = true
        traceNo = addTraceInformation
        traceAnimation()
    }

    /**
     * traceNo keeps its old value, but with traceMark false the next traceAction inserts a new
     * entry instead of deleting.
     */
    override fun onBindDeleteTraceSuccess() {
        traceMark = false
        traceAnimation()
    }

    /**
     * Tap on a hot-list item: logs the promo view, then lets Navigator build the destination from
     * the link type and value.
     */
    override fun itemClick(linkType: String, linkValue: String) {
        val params = Bundle()
        params.putString("item_id", ticketItemNo.toString())
        params.putString(
            "item_name",
            ticketItemDetail.ticketName
        )
        FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_TICKET_PROMO_VIEW)
        startActivity(Navigator.getIntent(this, linkType, linkValue))
    }

    /**
     * endDate is ignored because the calendar is built in single-tap mode. The date is formatted
     * as zero-padded yyyy/MM/dd and sent with the fare reload. The calendar becomes invisible, not
     * gone; since the back callback checks for VISIBLE, it stops intercepting back. showTimesList
     * is read with !! before showTimeMark is checked, so it must be non-null even when show times
     * are off.
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        isDateConfirmSelected = true
        useDate = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(startDate)
        viewBinding.selectDateText.text = useDate
        val showTimeList = ticketSelectNumber.showTimesList!!
        showProgressBar()
        presenter.updateFareList(ticketItemNo, useDate, null)
        viewBinding.calendarView.invisible()
        if (showTimeMark && showTimeList.isNotEmpty()) {
            setSelectShowTime(showTimeList)
        }
    }

    /**
     * A tap asks the presenter for select-number data. The reply arrives in
     * onBindTicketSelectNumberData, which builds and shows the calendar.
     */
    private fun setSelectDate() {
        viewBinding.selectDateLayout.show()
        viewBinding.selectDateLayout.setOnClickListener {
            presenter.getTicketSelectNumber(ticketItemNo,
                "新增",
                "1900/01/01",
                ""
            )
        }
    }

    /**
     * Keeps two lists index-aligned: position 0 is the prompt with the value "", then each show
     * time adds its text and its value at the same index. For example, one time "10:00" with value
     * "a" gives the labels [prompt, "10:00"] and the values ["", "a"], so picking position 1 sets
     * showTimeValue to "a".
     */
    private fun setSelectShowTime(showTimeList: List<Time>) {
        viewBinding.selectShowTimeLayout.show()
        val spinnerVisibleList: MutableList<String> = ArrayList() // 畫面上顯示的項目
        val spinnerNoVisibleList: MutableList<String> = ArrayList() // value
        spinnerVisibleList.add(getString(R.string.please_select_event))
        spinnerNoVisibleList.add("")

        for (time in showTimeList) {
            spinnerVisibleList.add(time.showTimeText!!)
            spinnerNoVisibleList.add(time.showTimeValue!!)
        }
        val spinnerAdapter = ArrayAdapter(
            this,
            R.layout.view_spinner_item,
            spinnerVisibleList
        )
        spinnerAdapter.setDropDownViewResource(R.layout.view_spinner_item)
        viewBinding.showTimeSpinner.adapter = spinnerAdapter
        viewBinding.showTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showTimeText = spinnerVisibleList[position]
                showTimeValue = spinnerNoVisibleList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Each URL is read with !!, so one null URL throws. The catch then leaves isBannerLayoutInit
     * false and logs the failure, and the next bind retries.
     */
    private fun createBannerLayout(
        ticketItemDetailPicList: List<TicketItemDetailPic>,
        ticketItemDetailSmallPicList: List<TicketItemDetailSmallPic>
    ) {
        try {
            val bannerDetailLayout = viewBinding.bannerDetailLayout
            bannerDetailLayout.setViewUrls(
                ticketItemDetailPicList.map { it.picUrl!! },
                ticketItemDetailSmallPicList.map { it.smallPicUrl!! },
                viewBinding.bannerShimmer
            )
            isBannerLayoutInit = true
        } catch (e: Exception) {
            isBannerLayoutInit = false
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("TicketDetailActivity createBannerLayout $e")
            crashlytics.recordException(e)
        }
    }

    /**
     * Toggles the favorite based on traceMark: delete by traceNo when set, insert by item number
     * otherwise. The result arrives in onBindAddTraceSuccess or onBindDeleteTraceSuccess. A
     * non-numeric traceNo makes toInt throw here.
     */
    private fun traceAction() {
        if (traceMark) {
            val listProxy: MutableList<ProductTraceListItem> = ArrayList()
            listProxy.add(ProductTraceListItem(traceNo.toInt()))
            val request = ProductTraceDeleteRequest(listProxy)
            presenter.deleteTraceItem(request)
        } else {
            val request = ProductTraceInsertRequest("票券", ticketItemNo.toString())
            presenter.addToTrace(request)
        }
    }

    /**
     * Rebuilds every fare row from scratch. Retail prices use "#,###", so "12345" becomes "12,345"
     * inside the dollar-sign string. retailPrice must be non-null and numeric. The spinner is
     * stopped at the end because confirmSelected shows it before the reload.
     */
    private fun updateFareList(fareList: List<FareItem>) {
        val formatter = DecimalFormat("#,###")
        val linearFare = viewBinding.linearFare
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearFare.removeAllViews()
        for ((index, item) in fareList.withIndex()) {
            val binding = ItemTicketDetailFareBinding.bind(
                View.inflate(this, R.layout.item_ticket_detail_fare, null)
            )
            val fareLayout = binding.fareLayout
            val originalPrice = binding.originalPrice
            val retailPrice = binding.retailPrice
            val showPrice = binding.showPrice
            val fareName = binding.fareName
            val fareNameShimmer = binding.fareNameShimmer
            val fareMemo = binding.fareMemo
            val fareMemoShimmer = binding.fareMemoShimmer
            val fareNote = binding.fareNote
            val originalPriceString = item.originalPrice
            val priceString = item.retailPrice!!
            val price = getString(R.string.price_add_dollar_sign, formatter.format(priceString.toInt()))
            val warning = binding.warning
            val note = binding.note
            val itemLabelFlexboxLayout = binding.itemLabelFlexboxLayout

            setLabelLayout(item.fareLabelList, itemLabelFlexboxLayout) // creation item view label
            if (item.isNeedShowStrike) {
                // Assigning flags replaces every other paint flag, so anti-aliasing has to be
                // switched back on right after.
                originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                originalPrice.paint.isAntiAlias = true
            }
            fareName.text = item.fareName
            // Clearing the shimmer stops the placeholder animation on text that is now real.
            fareNameShimmer.setShimmer(null)
            fareNote.text = item.fareNote
            fareMemoShimmer.setShimmer(null)
            if (item.fareMemo != "") {
                // have fare-memo
                fareMemo.show()
                fareMemo.text = item.fareMemo
            } else {
                // hidden fare-memo TextView
                fareMemo.gone()
            }

            // Fares whose price depends on the show time get neither branch's price text here.
            // Tapping the check-price link asks for the date-and-price data, which comes back in
            // goToPriceCalendar.
            if (ticketItemDetail.isNotShowPrice!! && !isDateConfirmSelected) { // 不顯示價格且尚未選擇日期時，改顯示"查看價格"
                if (!item.isShowTimeAffectPrice) {
                    val htmlString = "<font size='6' color='#fc4c02'>$</font> " +
                        "<font size='3' color='#333333'>" +
                        getString(R.string.check_price) + "</font>"
                    retailPrice.gone()
                    originalPrice.gone()
                    showPrice.show()
                    viewBinding.ticketPriceNote.show()
                    showPrice.setHtml(htmlString)
                    showPrice.setOnClickListener {
                        if (isClick()) {
                            showProgressBar()
                            presenter.getDateAndPrice(
                                item.fareNo!!,
                                ticketItemNo.toString(),
                                ticketItemDetail.itemName!!,
                                ticketItemDetail.ticketName!!
                            )
                        }
                    }
                }
            } else {
                retailPrice.text = price
                originalPrice.text = originalPriceString
            }
            // The last row drops its divider. The index is compared with
            // the fareList parameter being drawn.
            if (index == fareList.size - 1) {
                val noShowBottomLine = binding.bottomLine.root
                noShowBottomLine.gone()
            }
            // Greys out a fare that is not for sale and hides its prices. The remark check below
            // runs afterwards, so a sold-out fare that has a remark still shows the note.
            if (!item.allowSaleMark!!) {
                warning.show()
                originalPrice.invisible()
                retailPrice.invisible()
                note.gone() // 賣完，note 隱藏
                fareName.setTextColor(ContextCompat.getColor(context(), R.color.gray_bright))
                fareNote.setTextColor(ContextCompat.getColor(context(), R.color.gray_bright))
                fareMemo.setTextColor(ContextCompat.getColor(context(), R.color.gray_bright))
                note.setTextColor(ContextCompat.getColor(context(), R.color.gray_bright))
            }
            if (!item.fareRemark.isNullOrEmpty()) {
                note.show()
                note.text = item.fareRemark
            } else {
                note.gone()
            }
            linearFare.addView(fareLayout, lp)
        }
        dismissProgressBar()
    }

    /**
     * Shows one LabelTextView per fare label. It hides the flexbox when the list is null or empty.
     */
    private fun setLabelLayout(fareLabelList: List<TicketSelectNumberFareLabel>?, labelFlexLayout: FlexboxLayout) {
        if (fareLabelList.isNotNullAndNotEmpty()) {
            labelFlexLayout.show()
            labelFlexLayout.removeAllViews()
            fareLabelList!!.forEach {
                labelFlexLayout.addView(
                    LabelTextView(context()).apply {
                        setLabelData(it.convertToLabel())
                    }
                )
            }
        } else {
            labelFlexLayout.gone()
        }
    }

    /**
     * Writing the Compose state recomposes the favorite icon in the bottom bar.
     */
    private fun setTraceIcon() {
        bottomActionBarFavorite = traceMark
    }

    /**
     * Updates the icon after each successful toggle; the toast appears only after an add.
     */
    private fun traceAnimation() {
        setTraceIcon()
        if (traceMark) {
            Toast.makeText(context(), getString(R.string.added_product_trace), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Adds one name and content row per extra field. With an empty list it returns without
     * touching the container, so it also does not clear it.
     */
    private fun bindExFieldList() {
        if (ticketItemDetail.exFieldList.isNotEmpty()) {
            val linearExField = viewBinding.linearExField
            linearExField.removeAllViews()
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            for (item in ticketItemDetail.exFieldList) {
                val binding =
                    ItemTicketDetailExFieldBinding.bind(
                        View.inflate(this, R.layout.item_ticket_detail_ex_field, null)
                    )
                binding.itemTicketDetailExFieldName.text = item.fieldName
                binding.itemTicketDetailExFieldContent.text = item.fieldContent
                linearExField.addView(binding.getRoot(), lp)
            }
        }
    }

    /**
     * Copies each memo into a CalendarNote whose third field is null, then builds a single-tap
     * calendar. Setting the listener to this activity routes a confirmed date to confirmSelected.
     * The bar's close button hides the calendar, while cancel is left to the calendar itself.
     */
    private fun calendarMaker(ticketDate: TicketSelectNumberInformationDate) {
        val startDate = ticketDate.startDate
        val endDate = ticketDate.endDate
        val forbidDate = ticketDate.forbidDate
        val forbidWeekDay = ticketDate.forbidWeekDay
        val memoList = ticketDate.memoList
        val list: MutableList<CalendarNote> = ArrayList()

        for (i in memoList.indices) {
            list.add(CalendarNote(ticketDate.memoList[i].date, ticketDate.memoList[i].note, null))
        }

        val response = TicketCalendarResponse(
            startDate,
            endDate,
            forbidDate,
            forbidWeekDay,
            list
        )
        val calendarView = viewBinding.calendarView
        calendarView.createCalendar(
            response,
            false,
            TapMode.SINGLE,
            true,
            DateCountDisplayMode.NIGHT,
            ButtonDisplayMode.TICKET
        )
        calendarView.bar.setCenterTitle(getString(R.string.select_date))
        calendarView.setCalendarViewBarMode(Mode.CALENDAR)
        calendarView.setCalendarViewBarListener(object : ColaToolBar.CalendarListener {
            override fun closeClick() {
                hideCalendarView()
            }

            override fun cancelClick() {
                calendarView.barCancelClick()
            }
        })
        calendarView.listener = this
    }

    fun hideCalendarView() {
        viewBinding.calendarView.gone()
    }

    /**
     * Clears and rebuilds the link rows; each row opens its own URL in WebViewActivity.
     */
    private fun bindLinkInfoList() {
        val linearLinkInfo = viewBinding.linearLinkInfo
        linearLinkInfo.removeAllViews()
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        for (item in ticketItemDetail.linkInfoList) {
            val url = item.linkUrl
            val binding =
                ItemTicketDetailLinkBinding.bind(
                    View.inflate(this, R.layout.item_ticket_detail_link, null)
                )
            binding.itemTicketDetailLinkText.text = item.linkWord
            binding.itemTicketDetailLink.setOnClickListener { view: View? ->
                startActivity(
                    WebViewActivity.getIntent(
                        this,
                        url,
                        item.linkWord
                    )
                )
            }
            linearLinkInfo.addView(binding.getRoot(), lp)
        }
    }

    /**
     * Redraws the skeleton before each request, so reloads start from the placeholder look.
     */
    private fun getApiData() {
        setLoadingView()
        presenter.getTicketItemDetail(ticketItemNo, null, null)
    }

    /**
     * Sets the placeholder mode with its two boolean arguments false; onBindTicketItemDetail later
     * swaps in the clickable mode. The ComposeView is disposed with the view tree lifecycle.
     * Because the bar is on screen before the data loads, the customer-service handler checks
     * isInitialized first.
     */
    private fun setupBottomActionBar() {
        bottomActionBarMode = BottomActionBarMode.Dual(
            getString(R.string.add_To_Cart),
            getString(R.string.to_Buy_Now),
            false,
            false
        )

        viewBinding.bottomActionBarView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewBinding.bottomActionBarView.setContent {
            BottomActionBar(
                isFavorite = bottomActionBarFavorite,
                isIconsEnabled = bottomActionBarIconsEnabled,
                mode = bottomActionBarMode,
                onCustomerServiceClick = {
                    if (::ticketItemDetail.isInitialized) {
                        if (isClick()) {
                            ticketItemDetail.productType?.let { goToConsultActivity(it) }
                        }
                    }
                },
                onFavoriteClick = { handleFavoriteClick() },
                onShareClick = { handleShareClick() }
            )
        }
    }

    /**
     * Setting the state makes the promotion sheet compose with this item's number, productType and
     * cityCode, using "" when either is null.
     */
    private fun showAvailablePromotionBottomSheet() {
        val productNo = ticketItemNo.toString()
        val promoBizType = ticketItemDetail.productType ?: ""
        val cityCode = ticketItemDetail.cityCode ?: ""
        availablePromotionParams = AvailablePromotionParams(
            productNo = productNo,
            promoBizType = promoBizType,
            cityCode = cityCode
        )
    }

    /**
     * Adds a ComposeView to the root that draws nothing while availablePromotionParams is null.
     * The cityCode is passed in as the cityName argument.
     */
    private fun setupAvailablePromotionComposeView() {
        val composeView = ComposeView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                availablePromotionParams?.let { params ->
                    AvailablePromotionBottomSheetRoute(
                        productNo = params.productNo,
                        promoBizType = params.promoBizType,
                        cityName = params.cityCode,
                        onNavigatePromoDetail = { url ->
                            startActivity(
                                WebViewActivity.getIntent(context(), url, getString(R.string.promo_detail))
                            )
                        },
                        onNavigateLogin = {
                            startActivity(LoginActivity.getIntentByLogin(context()))
                        },
                        onDismiss = {
                            availablePromotionParams = null
                        }
                    )
                }
            }
        }
        viewBinding.root.addView(composeView)
    }

    /**
     * Sends the text currently shown in selectDateText, which is the confirmed date once one is
     * picked, together with the current show-time text and value.
     */
    private fun goToTicketSelectNumber(isToCart: Boolean) {
        if (isClick()) {
            launchActivityForResult(
                (TicketSelectNumberActivity.getIntentByTicketDetail(
                    this,
                    isToCart,
                    ticketItemNo.toString(),
                    ticketItemDetail.itemName!!,
                    ticketItemDetail.ticketName!!,
                    viewBinding.selectDateText.text.toString(),
                    showTimeText,
                    showTimeValue
                )),
                TICKET_DETAIL_REQUEST_CODE_TO_SELECT_NUMBER
            )
        }
    }

    /**
     * When the user is logged in, toggles the favorite and logs the like. Otherwise it opens
     * login, and onLoginSuccess then calls traceAction.
     */
    private fun handleFavoriteClick() {
        if (::ticketItemDetail.isInitialized) {
            if (isClick()) {
                if (CommonValidate().checkLogin()) {
                    traceAction()
                    val params = Bundle()
                    params.putString("item_id", ticketItemNo.toString())
                    params.putString("item_name", ticketItemDetail.ticketName)
                    FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_TICKET_LIKE)
                } else {
                    goToLogin()
                }
            }
        }
    }

    /**
     * The shared text is "ticketName itemName shareUrl" joined with spaces. Kotlin string
     * concatenation writes a null field as "null".
     */
    private fun handleShareClick() {
        if (::ticketItemDetail.isInitialized) {
            if (isClick()) {
                val shareText = ticketItemDetail.ticketName + " " +
                    ticketItemDetail.itemName + " " +
                    ticketItemDetail.shareUrl
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        ticketItemDetail.ticketName + " " + ticketItemDetail.itemName
                    )
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        ticketItemDetail.ticketName + " " + ticketItemDetail.itemName
                    )
                )
                val params = Bundle()
                params.putString("item_id", ticketItemNo.toString())
                params.putString("item_name", ticketItemDetail.ticketName)
                FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_TICKET_SHARE)
            }
        }
    }

    /**
     * Accepts at most one tap per second. Taps at 0 ms and 1100 ms pass, while a tap at 400 ms
     * returns false. Handler() posts the reset to the current thread's looper, which is the main
     * thread here.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        } else {
            isClick = true
            Handler().postDelayed({ isClick = false }, 1000L)
            return true
        }
    }

    /**
     * The three name extras are read with !!, so a missing one throws during onCreate. The item
     * number defaults to 0, and the source defaults to "".
     */
    private fun getIntentData() {
        itemNameString = intent.getStringExtra(ITEM_NAME)!!
        itemTitle = intent.getStringExtra(ITEM_TITLE)!!
        itemEnglishName = intent.getStringExtra(ENGLISH_NAME)!!
        isOpenFromWeb = intent.getBooleanExtra(IS_OPEN_FROM_WEB, false)
        isFromTicketCart = intent.getBooleanExtra(IS_FROM_TICKET_CART, false)
        ticketItemNo = intent.getIntExtra(ARG_TICKET_DETAIL_ITEM_NO, 0)
        firebaseAnalyticSource = intent.getStringExtra(SOURCE) ?: ""
    }

    private fun goToConsultActivity(type: String) {
        val intent = MemberCustomerServiceActivity.getIntent(
            this,
            ticketItemNo.toString(),
            "",
            type,
            "Ticket",
            null
        )
        startActivity(intent)
    }

    /**
     * Placeholder state: the banner height is width × 2 / 3 (1080 → 720), the detail sections are
     * hidden, and the blank-space texts give the gray boxes their width. The two dummy fare rows
     * are removed later by updateFareList.
     */
    private fun setLoadingView() {
        val width = resources.displayMetrics.widthPixels
        viewBinding.bannerDetailLayout.layoutParams.height = width * 2 / 3
        viewBinding.noApiFadeLayout.show()
        viewBinding.productLayout.gone()
        viewBinding.mapTitleLayout.gone()
        viewBinding.singleMapLayout.gone()
        viewBinding.manualLayout.gone()
        viewBinding.cartIcon.setIconTint(getColor(R.color.white_500))
        viewBinding.bar.setNavigationIconTint(getColor(R.color.white_500))
        viewBinding.bar.background = ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
        if (itemNameString == "") {
            viewBinding.itemName.text = "                    "
        } else {
            viewBinding.itemName.text = itemNameString
        }
        viewBinding.ticketName.text = "$itemTitle $itemEnglishName"
        viewBinding.fare.gone()
        viewBinding.fareIcon.gone()
        viewBinding.promoLayout.gone()
        viewBinding.promoImage.gone()
        viewBinding.offerCode.gone()
        viewBinding.ticketBrief.gone()
        viewBinding.offerCode.setBackgroundResource(R.color.light_gray)
        viewBinding.bannerDetailLayout.setBackgroundResource(R.color.light_gray)

        // Linear-Fare 底下的 fare-Layout
        val linearFare = viewBinding.linearFare
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        for (i in 0..1) {
            val binding = ItemTicketDetailFareBinding.bind(
                View.inflate(this, R.layout.item_ticket_detail_fare, null)
            )
            val fareLayout = binding.fareLayout
            binding.fareMemo.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.fareName.text = "                               "
            binding.fareMemo.text = "                        "
            binding.fareName.setBackgroundResource(R.color.light_gray)
            binding.fareMemo.setBackgroundResource(R.color.light_gray)
            linearFare.addView(fareLayout, lp)
        }
        viewBinding.hotText.text = "                        "
        viewBinding.hotText.setBackgroundResource(R.color.light_gray)
        hotAdapter.setLoading(true)
    }

    /**
     * Same label rendering as setLabelLayout, applied to the item-level labels in labelFlexLayout.
     */
    private fun setLabelView(labelList: List<TicketItemLabel>?) {
        if (!labelList.isNullOrEmpty()) {
            viewBinding.labelFlexLayout.show()
            viewBinding.labelFlexLayout.removeAllViews()
            labelList.forEach {
                viewBinding.labelFlexLayout.addView(
                    LabelTextView(context()).apply {
                        setLabelData(it.convertToLabel())
                    }
                )
            }
        } else {
            viewBinding.labelFlexLayout.gone()
        }
    }

    /**
     * Maps each GA4 item field one to one into a GA4TicketEventItem. A null ecommerce block yields
     * null id, currency and items, and the last argument is always null.
     */
    private fun logGA4ViewItemEvent(params: TicketGA4Param) {
        GA4ViewItemEvent(
            params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            params.ecommerce?.items?.map {
                GA4TicketEventItem(
                    itemId = it.itemId,
                    itemName = it.itemName,
                    itemBrand = it.itemBrand,
                    itemCategory = it.itemCategory,
                    itemCategory2 = it.itemCategory2,
                    itemCategory3 = it.itemCategory3,
                    itemCategory4 = it.itemCategory4,
                    itemCategory5 = it.itemCategory5,
                    itemVariant = it.itemVariant,
                    itemType = it.itemType,
                    itemQuantity = it.itemQuantity,
                    itemPrice = it.itemPrice
                )
            },
            null
        ).logEvent(applicationContext)
    }
}

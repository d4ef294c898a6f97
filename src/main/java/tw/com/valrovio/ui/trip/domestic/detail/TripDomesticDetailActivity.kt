/*
 * Shows the detail page of one domestic tour, identified by the tour number passed in its launch
 * intent, and renders what its presenter fetches. onCreate stores that number on the presenter and
 * requests the detail; the View callbacks then fill the header, tags, summary, selling points,
 * promo area, tabs, bottom bar and sale time, or show an error overlay whose reload button repeats
 * the request. Claiming a promo sets isPromoDataUpdated and fetches again, so the next bind
 * refreshes only the main content and any open promo sheet, leaving the tabs and bottom bar as
 * they are. The tab pages and their titles are built by two methods that must apply the same
 * checks in the same order. setBar restyles the top bar as the app bar collapses.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.math.abs
import kotlin.math.roundToInt

import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.response.tour_group.PromoRepeat
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailPromoData
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailResponse
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSummary
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticDetailBinding
import tw.com.valrovio.databinding.ItemTripDomesticDetailSellingPointBinding
import tw.com.valrovio.databinding.ItemTripDomesticDetailTripSummaryBinding
import tw.com.valrovio.extension.addThousandSeparator
import tw.com.valrovio.extension.clear
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TripDomesticEventItem
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoDetailBottomSheetFragment
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupAppPromoBottomSheetFragment
import tw.com.valrovio.ui.tour_group.schedule.TourGroupNormalPromoBottomSheetFragment
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleDiscontinuedActivity
import tw.com.valrovio.ui.tour_group.schedule.child.order_info.TourGroupOrderInfoFragment
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.TourGroupScheduleFeaturesFragment
import tw.com.valrovio.ui.tour_group.schedule.instalment_credit.TourGroupInstalmentCreditBottomSheet
import tw.com.valrovio.ui.trip.domestic.detail.child.TripDomesticDetailAdditionalTicketFragment
import tw.com.valrovio.ui.trip.domestic.detail.child.daily_schedule.TripDomesticDetailDailyScheduleFragment
import tw.com.valrovio.ui.trip.domestic.order.select.date.TripDomesticOrderSelectDateActivity

class TripDomesticDetailActivity : BaseActivity(), TripDomesticDetailContract.View {
    companion object {
        /**
         * Intent extra key for the tour number; getIntent writes it and onCreate reads it back, so
         * both must use this same constant.
         */
        private const val TOUR_NO = "TripDomesticDetailActivity_tourNo"
        /**
         * Passed unchanged to the bottom bar as its consult value.
         */
        private const val CONSULT_VALUE = "DomTour"
        /**
         * Gap, converted with dp, placed below every trip summary row except the last.
         */
        private const val MARGIN_TRIP_SUMMARY_ITEM_GAP = 4
        /**
         * Builds the only launch intent this screen reads; tourNo is later converted with toInt,
         * so it should be a decimal integer string.
         */
        fun getIntent(context: Context, tourNo: String): Intent {
            val intent = Intent(context, TripDomesticDetailActivity::class.java)
            intent.putExtra(TOUR_NO, tourNo)
            return intent
        }
    }

    private lateinit var binding: ActivityTripDomesticDetailBinding
    lateinit var presenter: TripDomesticDetailPresenter
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * True only between a successful promo claim and the next detail bind; it tells
     * onBindTripDomesticDetailData to skip rebuilding tabs, bottom bar and sale time.
     */
    private var isPromoDataUpdated = false
    /**
     * Kept so that the previous mediator can be detached before initTab attaches a new one to the
     * same TabLayout and ViewPager2.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Looks up the normal promo sheet by the same tag used when it is shown, so it is non-null
     * only while that sheet is in the fragment manager; promo refreshes and claim failures act on
     * it through here.
     */
    private val normalPromoBottomSheetFragment: TourGroupNormalPromoBottomSheetFragment?
        get() = supportFragmentManager.findFragmentByTag("TourGroupNormalPromoBottomSheet") as? TourGroupNormalPromoBottomSheetFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripDomesticDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = TripDomesticDetailPresenter(lifecycleScope, this)
        // ViewPager2 keeps up to three pages on each side of the current one, so with at most four
        // tab pages all of them stay created while swiping.
        binding.viewPager.offscreenPageLimit = 3

        val tourNo = intent.getStringExtra(TOUR_NO)
        // Without a tour number there is nothing to load, so the screen closes with a toast
        // instead of requesting data.
        if (tourNo == null) {
            finish()
            showToast(getString(R.string.unable_to_open_page))
            return
        }
        presenter.tourNo = tourNo
        binding.errorViewBar.setOnNavigationClickListener { finish() }
        // The loading overlay stays visible until a successful bind hides it; the error callbacks
        // show their own overlay without hiding it.
        showProgressBar()
        setBar()
        // Must come after tourNo is set on the presenter, since the request is made for that
        // number.
        presenter.getTripDomesticDetailData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Instance state is not saved.
    }

    override fun onLoginFail() {
        showToast(getString(R.string.login_can_use_feature_please))
    }

    /**
     * Reached after the login that the bottom bar's onLoginRequired started, so the trace add the
     * user asked for is carried out now.
     */
    override fun onLoginSuccess() {
        presenter.addToTrace()
    }

    /**
     * Shows the error overlay in API-fail mode; the server message replaces the default text only
     * when it is non-empty, and the reload button repeats the detail request through onReLoad.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorViewLayout.show()
        binding.errorView.apply {
            setErrorMode(ErrorMode.API_FAIL)
            if (alertMsg.isNotEmpty()) setErrorMsg(alertMsg)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@TripDomesticDetailActivity.onReLoad()
                }
            })
            show()
        }
    }

    /**
     * Same overlay as onApiFail but in no-internet mode, with no custom message.
     */
    override fun onNetWorkError() {
        binding.errorViewLayout.show()
        binding.errorView.apply {
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@TripDomesticDetailActivity.onReLoad()
                }
            })
            show()
        }
    }

    override fun onReLoad() {
        presenter.getTripDomesticDetailData()
    }

    /**
     * The main view is always rebound, which also refreshes an open promo sheet; the tabs, bottom
     * bar and sale time are built only on a normal load, not on the refetch after a promo claim.
     */
    override fun onBindTripDomesticDetailData(response: TripDomesticDetailResponse) {
        bindMainViewWithResponse(response)
        if (!isPromoDataUpdated) {
            createFragment(response)
            initTab(response)
            initBottomBar(response)
            setSaleTime(response.saleTime)
        }
        hideProgressBar()
        binding.errorViewLayout.gone()
        // Reset after every bind so that only the first bind following onAddItinerarySuccess takes
        // the reduced path.
        isPromoDataUpdated = false
    }

    /**
     * The returned trace number is stored on the bottom bar so that a later delete request can
     * send it.
     */
    override fun onBindAddTraceSuccess(traceNo: String) {
        binding.bottomBar.updateTraceButton(traceNo, true)
    }

    override fun onBindDeleteTraceSuccess() {
        binding.bottomBar.updateTraceButton(null, false)
    }

    /**
     * An empty server message falls back to a generic error string.
     */
    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        Toast.makeText(
            this,
            errorMsg.ifEmpty {
                getString(R.string.error_occurred5)
            },
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The flag must be set before the refetch so that the resulting bind refreshes the promo area
     * without rebuilding tabs or the bottom bar.
     */
    override fun onAddItinerarySuccess() {
        isPromoDataUpdated = true
        Toast.makeText(this, getString(R.string.promo_code_receive_success), Toast.LENGTH_LONG).show()
        showProgressBar()
        presenter.getTripDomesticDetailData()
    }

    /**
     * Only clears the progress indicator of the open normal promo sheet, if any; the sheet stays
     * open so the user can try again.
     */
    override fun onAddItineraryFail(errorMsg: String) {
        Toast.makeText(this, getString(R.string.add_promo_fail_alert), Toast.LENGTH_LONG).show()
        normalPromoBottomSheetFragment?.hideProgressBar()
    }

    /**
     * Opens the discontinued screen with this product type's label and the message, then finishes
     * so back navigation does not return to this page.
     */
    override fun onTourDiscontinued(errorMsg: String) {
        startActivity(
            TourGroupScheduleDiscontinuedActivity.getIntent(
                this,
                getString(R.string.trip_domestic),
                errorMsg
            )
        )
        finish()
    }

    /**
     * Converts the server's GA4 parameters into a view-item event: each item is copied
     * positionally into a GA4TripDomesticEventItem, with null in the slots this screen does not
     * supply, and a null ecommerce block yields a null currency and null items.
     */
    override fun logGA4ViewItemEvent(params: TripDomesticGA4Param) {
        val currency = params.ecommerce?.currency
        val items = params.ecommerce?.items?.map { item ->
            GA4TripDomesticEventItem(
                item.itemId,
                item.itemName,
                item.itemBrand,
                item.itemCategory,
                item.itemCategory2,
                null,
                item.itemCategory4,
                null,
                null,
                null,
                item.itemQuantity,
                item.itemPrice,
                item.itemProjectTag,
                null,
                null
            )
        }
        val event = GA4ViewItemEvent(
            null,
            currency,
            items,
            null
        )
        event.logEvent(applicationContext)
    }

    override fun showProgressBar() = binding.loadingLayout.show()
    override fun hideProgressBar() = binding.loadingLayout.gone()

    /**
     * Fills the top part of the page from the response; it runs on every bind, including the
     * refetch after a promo claim, so each helper it calls clears or overwrites what it showed
     * before.
     */
    private fun bindMainViewWithResponse(response: TripDomesticDetailResponse) {
        val mainView = binding.mainView
        loadTopView(response.topImageUrl)
        mainView.tourCodeText.text = getString(R.string.image_with_tour_code, response.tourCode)
        mainView.title.text = response.title
        mainView.price.text = response.price.addThousandSeparator()

        // A null departure place leaves the view as it is; an empty one hides it inside
        // bindDeparturePlace.
        response.departurePlace?.let { bindDeparturePlace(it) }
        bindTagData(response.advantageList)
        bindTripSummaryData(response.tripSummaryList)
        bindSellingPointData(response.sellingPoint)
        bindPromoData(response.promoData)
    }

    /**
     * The installment entry is shown only when both the title and the instalment list are present;
     * otherwise it is hidden, the same as on a failed installment request.
     */
    override fun onBindInstallmentData(response: TourGroupInstalmentCreditResponse) {
        if (response.title != null && response.instalmentList != null) {
            binding.mainView.bankTitle.text = response.title
            binding.mainView.bankInfo.show()
            // Each tap opens a new bottom sheet carrying this response.
            binding.mainView.bankInfo.setOnClickListener {
                val bottomSheet = TourGroupInstalmentCreditBottomSheet()
                bottomSheet.setData(response)
                bottomSheet.show(supportFragmentManager, "ModalBottomSheet")
            }
        } else {
            onBindInstallmentDataFailure()
        }
    }

    override fun onBindInstallmentDataFailure() {
        binding.mainView.bankInfo.gone()
    }

    /**
     * Builds the tab pages in a fixed order: features, daily schedule, additional tickets, order
     * information, each one only when its list has items. initTab builds titles with the same
     * checks in the same order, so a change here must be mirrored there.
     */
    private fun createFragment(response: TripDomesticDetailResponse) {
        // Cleared first because this runs again after a reload, and the adapter reads this list
        // directly.
        fragmentList.clear()
        if (response.itineraryFeatureData.itineraryFeatureList.isNotNullAndNotEmpty()) {
            fragmentList.add(TourGroupScheduleFeaturesFragment().apply {
                setScheduleData(response.itineraryFeatureData.itineraryFeatureList)
            })
        }

        if (response.travelItineraryData.simplifiedItinerary.isNotNullAndNotEmpty()) {
            fragmentList.add(
                TripDomesticDetailDailyScheduleFragment.newInstance(
                    response.travelItineraryData
                )
            )
        }

        if (response.additionalTicketData?.additionalProductList.isNotNullAndNotEmpty()) {
            fragmentList.add(
                TripDomesticDetailAdditionalTicketFragment.newInstance(
                    response.additionalTicketData?.tabTitle ?: "",
                    response.additionalTicketData?.additionalProductList.orEmpty()
                )
            )
        }

        if (response.informationData.orderInfoList.isNotNullAndNotEmpty()) {
            fragmentList.add(TourGroupOrderInfoFragment().apply {
                setData(response.informationData)
            })
        }
    }

    private fun initTab(response: TripDomesticDetailResponse) {
        // The adapter reads fragmentList on each call rather than copying it, so the list must be
        // complete before the ViewPager2 asks for items.
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }

        // Titles are listed in the order createFragment adds fragments and are read by position.
        // Each title appears only when createFragment added its fragment, using the same checks.
        val tabTitles = mutableListOf<String?>()
        if (response.itineraryFeatureData.itineraryFeatureList.isNotNullAndNotEmpty()) {
            tabTitles.add(response.itineraryFeatureData.tabTitle)
        }
        if (response.travelItineraryData.simplifiedItinerary.isNotNullAndNotEmpty()) {
            tabTitles.add(response.travelItineraryData.tabTitle)
        }
        if (response.additionalTicketData?.additionalProductList.isNotNullAndNotEmpty()) {
            tabTitles.add(response.additionalTicketData?.tabTitle)
        }
        if (response.informationData.orderInfoList.isNotNullAndNotEmpty()) {
            tabTitles.add(response.informationData.tabTitle)
        }

        // Detaching the old mediator first stops two mediators from driving the same tabs when
        // initTab runs again after a reload.
        tabLayoutMediator?.detach()
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.also { tabLayoutMediator = it }.attach()
    }

    /**
     * Hands the bottom bar the tour data plus a listener: login, trace add and trace delete go
     * through the presenter, and the submit button opens date selection for this tour.
     */
    private fun initBottomBar(response: TripDomesticDetailResponse) {
        binding.bottomBar.set(
            response.tourCode,
            response.traceNo,
            response.isTraced,
            response.shareObject.url,
            response.title,
            response.accountType,
            CONSULT_VALUE,
            response.buttonText,
            object : TripDomesticDetailBottomBar.Listener {
                override fun onLoginRequired() {
                    this@TripDomesticDetailActivity.goToLogin()
                }

                override fun onTraceAddRequested() {
                    presenter.addToTrace()
                }

                override fun onTraceDeleteRequested(traceNo: String) {
                    // The trace number must be a decimal integer string; toInt throws
                    // NumberFormatException otherwise.
                    presenter.deleteTraceItem(
                        ProductTraceDeleteRequest(listOf(ProductTraceListItem(traceNo.toInt())))
                    )
                }

                override fun onSubmitClick() {
                    val intent = TripDomesticOrderSelectDateActivity.getIntent(
                        this@TripDomesticDetailActivity.context(),
                        presenter.tourNo.toInt()
                    )
                    startActivity(intent)
                }
            }
        )
    }

    /**
     * Hides the sale-time line when there is no value; otherwise formats it into the string
     * resource and colors only the inserted time.
     */
    private fun setSaleTime(saleTime: String?) {
        if (saleTime.isNullOrEmpty()) {
            binding.saleTime.gone()
            return
        }

        val fullText = getString(R.string.tripDomesticDetailActivity_sale_tme, saleTime)
        val spannable = SpannableString(fullText)

        // indexOf finds the first match, so if the resource's own text contains the same
        // characters earlier, that earlier match is colored; for example with fullText "Sale
        // 10:00" and saleTime "10:00", start is 5 and end is 10.
        val start = fullText.indexOf(saleTime)
        val end = start + saleTime.length

        spannable.setSpan(
            ForegroundColorSpan(getColor(R.color.orange_500)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.saleTime.text = spannable
        binding.saleTime.show()
    }

    /**
     * Rebuilds the tag row from scratch on each bind, one bordered 12sp TextView per tag, with
     * removeAllViews preventing duplicates when the page is rebound.
     */
    private fun bindTagData(tagList: List<String>) {
        if (tagList.isEmpty()) {
            binding.mainView.tagFlexLayout.gone()
        } else {
            binding.mainView.tagFlexLayout.show()
            binding.mainView.tagFlexLayout.removeAllViews()
            tagList.forEach { tag ->
                val tagTextView = TextView(context()).apply {
                    text = tag
                    background = ContextCompat.getDrawable(
                        context(),
                        R.drawable.bg_ffffff_radius_2dp_border_00a3e0
                    )
                    textSize = 12f
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(4.dp, 0, 4.dp, 0)
                    setTextColor(getColor(R.color.blue_500))
                }
                binding.mainView.tagFlexLayout.addView(tagTextView)
            }
        }
    }

    /**
     * Replaces the summary rows with one inflated row per item; with three items, rows 0 and 1 get
     * the bottom gap and row 2 gets none, so no space is left after the last row.
     */
    private fun bindTripSummaryData(tripSummaryList: List<TripDomesticDetailSummary>?) {
        if (tripSummaryList.isNotNullAndNotEmpty()) {
            binding.mainView.tripSummaryLayout.removeAllViews()
            tripSummaryList!!.forEachIndexed { index, tripSummary ->
                val summaryBinding = ItemTripDomesticDetailTripSummaryBinding.bind(
                    View.inflate(
                        context(),
                        R.layout.item_trip_domestic_detail_trip_summary,
                        null
                    )
                )
                summaryBinding.title.text = tripSummary.title
                summaryBinding.content.text = tripSummary.content
                if (index != tripSummaryList.lastIndex) {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.bottomMargin = MARGIN_TRIP_SUMMARY_ITEM_GAP.dp
                    summaryBinding.root.layoutParams = layoutParams
                }
                binding.mainView.tripSummaryLayout.addView(summaryBinding.root)
            }
        } else {
            // Only this branch changes visibility; a non-empty list does not call show on the
            // layout.
            binding.mainView.tripSummaryLayout.gone()
        }
    }

    /**
     * Turns the selling-point text into one row per line; "A\nB" gives two rows, and a trailing
     * newline as in "A\n" gives a second, empty row because split keeps empty pieces.
     */
    private fun bindSellingPointData(sellingPoint: String?) {
        if (sellingPoint.isNotNullAndNotEmpty()) {
            val sellingPointList = sellingPoint?.split("\n")
            binding.mainView.sellingPointLayout.show()
            binding.mainView.sellingPointLayout.removeAllViews()
            sellingPointList?.forEach {
                val sellingPointBinding = ItemTripDomesticDetailSellingPointBinding.bind(
                    View.inflate(
                        context(),
                        R.layout.item_trip_domestic_detail_selling_point,
                        null
                    )
                )
                sellingPointBinding.text.text = it
                binding.mainView.sellingPointLayout.addView(sellingPointBinding.root)
            }
        } else {
            binding.mainView.sellingPointLayout.gone()
        }
    }

    /**
     * Hides the promo area only when neither plan exists; each plan present shows its own entry,
     * and a plan that is null leaves its entry untouched.
     */
    private fun bindPromoData(promoData: TripDomesticDetailPromoData?) {
        if (promoData == null || promoData.normalPromoPlan == null && promoData.appPromoPlan == null) {
            binding.mainView.promoAreaLayout.gone()
            return
        }

        promoData.normalPromoPlan?.let { normalPromoPlan ->
            val normalPromoDetail = TripDomesticDetailDataManager.getMappedPromoDetail(normalPromoPlan.couponList)
            binding.mainView.normalPromo.show()
            binding.mainView.normalPromoTitle.text = normalPromoPlan.tag
            binding.mainView.normalPromoContent.text = normalPromoPlan.content
            // If the normal promo sheet is already open, for example after a claim triggered a
            // refetch, it is given the new coupon data and its progress indicator is cleared in
            // place.
            normalPromoBottomSheetFragment?.apply {
                setData(normalPromoDetail)
                setNormalPromoData()
                hideProgressBar()
            }

            // Each tap creates a new sheet and shows it under the tag the getter looks up, so
            // later binds can find and refresh it.
            binding.mainView.normalPromo.setOnClickListener {
                val normalPromoBottomSheetFragment = TourGroupNormalPromoBottomSheetFragment().apply {
                    setListener(object : TourGroupNormalPromoBottomSheetFragment.TourGroupNormalPromoBottomSheetFragmentListener {
                        override fun closeNormalPromoBottomSheetFragment() {
                            dismiss()
                        }

                        override fun promoDetailDescriptionClick(url: String) {
                            val intent = WebViewActivity.getIntent(
                                this@TripDomesticDetailActivity.context(),
                                url,
                                getString(R.string.promo_detail)
                            )
                            startActivity(intent)
                        }

                        override fun availablePromoButtonCLick(promo: String) {
                            // A claim goes to the presenter, and the result comes back through
                            // onAddItinerarySuccess or onAddItineraryFail.
                            presenter.addItinerary(promo)
                        }

                        override fun onPromoRepeatClick(repeat: PromoRepeat) {
                            // The repeat item's title and content must both be non-null; the !!
                            // operators throw otherwise.
                            AvailablePromoDetailBottomSheetFragment().apply {
                                setTitle(repeat.title!!)
                                setContent(repeat.content!!)
                                show(supportFragmentManager, "promoRepeatBottomSheetFragment")
                            }
                        }
                    })
                }
                normalPromoBottomSheetFragment.setData(normalPromoDetail)
                normalPromoBottomSheetFragment.show(
                    supportFragmentManager,
                    "TourGroupNormalPromoBottomSheet"
                )
            }
        }

        promoData.appPromoPlan?.let { appPromoPlan ->
            val appPromoDetail = TripDomesticDetailDataManager.getMappedPromoDetail(appPromoPlan.couponList)
            binding.mainView.appPromo.show()
            binding.mainView.appPromoTitle.text = appPromoPlan.tag
            binding.mainView.appPromoContent.text = appPromoPlan.content
            // The app promo sheet, unlike the normal one, is not refreshed after binding; a new
            // one is built from the current data on each tap.
            binding.mainView.appPromo.setOnClickListener {
                val appPromoBottomSheetFragment = TourGroupAppPromoBottomSheetFragment().apply {
                    setListener(object : TourGroupAppPromoBottomSheetFragment.TourGroupAppPromoBottomSheetFragmentListener {
                        override fun closeAppPromoBottomSheetFragment() {
                            dismiss()
                        }
                    })
                }
                appPromoBottomSheetFragment.setData(appPromoDetail)
                appPromoBottomSheetFragment.show(supportFragmentManager, "TourGroupAppPromoBottomSheet")
            }
        }
    }

    /**
     * Loads the header image and falls back to the default drawable on error; the shimmer is
     * cleared whether loading succeeds or fails, and returning false lets Glide still place the
     * image or error drawable into topPhoto.
     */
    private fun loadTopView(url: String?) {
        Glide.with(this)
            .load(url)
            .error(R.mipmap.schedule_default_detail)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    binding.mainView.loadingShimmer.setShimmer(null)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.mainView.loadingShimmer.setShimmer(null)
                    return false
                }
            })
            .into(binding.mainView.topPhoto)
    }

    /**
     * Called only with a non-null value; an empty string hides the field.
     */
    private fun bindDeparturePlace(departurePlace: String) {
        if (departurePlace.isEmpty()) {
            binding.mainView.departurePlace.gone()
        } else {
            binding.mainView.departurePlace.show()
            binding.mainView.departurePlace.text = departurePlace
        }
    }

    /**
     * Wires the top bar buttons and restyles the bar as the app bar scrolls.
     */
    private fun setBar() {
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.goToTraceList.setOnClickListener {
            startActivity(ProductTraceActivity.getIntent(context(), "國內旅遊"))
        }

        // Last applied state, where -1 means none yet, so the first non-zero offset always applies
        // a style.
        var currentState = -1

        // Calc AppBar offsets to change UI
        val topImageHeight = resources.getDimension(R.dimen.trip_domestic_detail_top_image_height).roundToInt()
        val actionBarHeight = TypedValue().also { theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, it, true) }
            .data.let { TypedValue.complexToDimensionPixelSize(it, resources.displayMetrics) }

        // Example: with a 600 px image and a 150 px action bar, overlapLimit is 300 and
        // collapseLimit is 450.
        val overlapLimit = topImageHeight - (actionBarHeight * 2)
        val collapseLimit = topImageHeight - actionBarHeight

        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) return@addOnOffsetChangedListener
            // With the example limits, an offset of -200 gives expanded, -350 gives in between and
            // -500 gives collapsed; exactly 300 or 450 also fall into in between.
            val newState = when {
                abs(verticalOffset) > collapseLimit -> 0 // Collapsed
                abs(verticalOffset) < overlapLimit -> 1 // Expanded
                else -> 2 // In between
            }

            // Collapsed and expanded are applied only when the state changes, while the in-between
            // state is reapplied on every offset so that its alpha follows the scroll.
            if (newState != currentState || newState == 2) {
                if (newState == 0) {
                    binding.bar.alpha = 1f
                    binding.bar.setBackgroundColor(ContextCompat.getColor(context(), R.color.white))
                    binding.goToTraceList.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_favorite_list_purple)
                    binding.back.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_arrow_back_purple)
                    binding.barTitle.text = getString(R.string.schedule)
                } else if (newState == 1) {
                    binding.bar.alpha = 1f
                    binding.bar.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
                    binding.goToTraceList.setImageResource(R.drawable.vc_favorite_list_with_circle)
                    binding.back.setImageResource(R.drawable.vc_tour_back)
                    binding.barTitle.clear()
                } else if (newState == 2) {
                    // Distance scrolled past overlapLimit; with the example values and an offset
                    // of -350, this is 350 - 600 + 300 = 50, and a 150 px bar gets alpha 50 / 150,
                    // about 0.33.
                    val offsetAlpha = (abs(verticalOffset) - topImageHeight + (actionBarHeight * 2)).toFloat()
                    val alpha = offsetAlpha / binding.bar.height
                    binding.bar.alpha = alpha
                    binding.bar.setBackgroundColor(ContextCompat.getColor(context(), R.color.white))
                    binding.goToTraceList.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_favorite_list_purple)
                    binding.back.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_arrow_back_purple)
                    binding.barTitle.text = getString(R.string.schedule)
                }
                currentState = newState
            }
        }
    }
}

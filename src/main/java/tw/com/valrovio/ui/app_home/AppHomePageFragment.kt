/*
 * Drives the app's main home screen: it shows a loading skeleton, asks AppHomePagePresenter for
 * the home layout and a company message, then fills the banner carousel, the ad sections and the
 * product labels when the presenter calls back through the View contract. The view binding is
 * created in onCreateView and cleared in onDestroy, and every other method dereferences it with
 * !!, so they must only run while it is set. Taps on the top shortcuts open the product home
 * screens, and ad taps go through Navigator with request code 2. Results from ad screens, the QR
 * scanner and the intro screen all come back here; a coupon result opens a CouponDialog and, for
 * return code "0", tells the static listener that there is an unread coupon. Scrolling fades in a
 * pinned copy of the shortcut bar once the banner has scrolled mostly out of view.
 */
package tw.com.valrovio.ui.app_home

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.BuildConfig
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.api.response.hotel.ModuleProduct
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentAppHomePageBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.preference.PreferenceManager
import tw.com.valrovio.ui.app_home.ad.album.AppHomeAdAlbumCustomView
import tw.com.valrovio.ui.app_home.ad.four.AppHomeAdFourCustomView
import tw.com.valrovio.ui.app_home.ad.one.AppHomeAdOneCustomView
import tw.com.valrovio.ui.app_home.ad.special.AppHomeAdSpecialCustomView
import tw.com.valrovio.ui.app_home.ad.three.AppHomeAdThreeCustomView
import tw.com.valrovio.ui.app_home.ad.two.AppHomeAdTwoCustomView
import tw.com.valrovio.ui.common.CouponDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hotel.home.HotelHomeActivity
import tw.com.valrovio.ui.introduce.IntroduceActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.mp.home.MpHomeActivity
import tw.com.valrovio.ui.qrcode.QRCodeScanner
import tw.com.valrovio.ui.ticket.home.TicketHomeActivity
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeActivity
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeActivity
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Acts as the presenter's view and as the click listener for all six ad custom view types, so
 * every ad tap reaches one of the itemClick overloads below.
 */
class AppHomePageFragment : BaseFragment(), AppHomePageContract.View, AppHomeAdOneCustomView.AppHomeAdOneCustomViewListener, AppHomeAdTwoCustomView.AppHomeAdTwoCustomViewListener, AppHomeAdThreeCustomView.AppHomeAdThreeCustomViewListener, AppHomeAdSpecialCustomView.AppHomeAdSpecialCustomViewListener, AppHomeAdFourCustomView.AppHomeHotSearchAdCustomViewListener, AppHomeAdAlbumCustomView.AppHomeAdAlbumCustomViewListener {

    /**
     * Non-null only from onCreateView until onDestroy; all the !! accesses below depend on that
     * window.
     */
    private var appHomePageFragmentViewBinding: FragmentAppHomePageBinding? = null
    /**
     * True while the skeleton placeholders are up; the scroll listener reads it to skip the fade
     * and the pinned-bar logic during loading.
     */
    private var isShowLoadingView = false
    /**
     * Created in onViewCreated, so no presenter call may happen before that.
     */
    private lateinit var presenter: AppHomePagePresenter
    /**
     * Set to false the first time the page becomes visible; nothing else in this class reads it.
     */
    private var isFirstInit = true

    /**
     * Inflates the layout by hand and binds to the inflated view, so the binding and the returned
     * root are the same tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_app_home_page, container, false)
        appHomePageFragmentViewBinding = FragmentAppHomePageBinding.bind(view)
        return view
    }

    /**
     * Order matters here: the title needs the binding, the skeleton is shown before the two
     * requests go out, and the intro check runs last so the home requests start even when the
     * intro screen is launched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        presenter = AppHomePagePresenter(viewLifecycleOwner.lifecycleScope, this)
        showLoadingView()
        // Each shortcut exists twice, once in the scrolling header and once in the pinned bar that
        // appears on scroll, and both copies open the same screen.
        appHomePageFragmentViewBinding!!.tripDomesticButton.setOnClickListener { startActivity(TripDomesticHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.tripDomesticButtonOnTop.setOnClickListener { startActivity(TripDomesticHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.tourGroupButton.setOnClickListener { startActivity(TourGroupHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.tourGroupButtonOnTop.setOnClickListener { startActivity(TourGroupHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.mpButton.setOnClickListener { startActivity(MpHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.mpButtonOnTop.setOnClickListener { startActivity(MpHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.hotelButton.setOnClickListener { startActivity(HotelHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.hotelButtonOnTop.setOnClickListener { startActivity(HotelHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.ticketButton.setOnClickListener { startActivity(TicketHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.ticketButtonOnTop.setOnClickListener { startActivity(TicketHomeActivity.getIntent(context())) }
        appHomePageFragmentViewBinding!!.goToTraceList.setOnClickListener { startActivity(ProductTraceActivity.getIntent(context(), "全部")) }
        appHomePageFragmentViewBinding!!.traceButtonOnTop.setOnClickListener { startActivity(ProductTraceActivity.getIntent(context(), "全部")) }
        // The scanner is only reachable when logged in; otherwise the user is sent to login and
        // the scan is not resumed afterwards.
        appHomePageFragmentViewBinding!!.qrCode.setOnClickListener {
            if (CommonValidate().checkLogin()) {
                val intent: Intent = QRCodeScanner.getIntent(context())
                startQrCodeScannerForResult.launch(intent)
            } else
                startActivity(LoginActivity.getIntentByLogin(context()))
        }
        // Refresh sends both requests again and clears the spinner straight away rather than
        // waiting for a response; unlike onReLoad it does not bring the skeleton back.
        appHomePageFragmentViewBinding!!.swipeRefreshLayout.setOnRefreshListener {
            presenter.getAppHomeInit()
            presenter.getColaCompanyData("大首頁")
            appHomePageFragmentViewBinding!!.swipeRefreshLayout.isRefreshing = false
        }
        presenter.getAppHomeInit()
        presenter.getColaCompanyData("大首頁")
        // Shows the intro screen while the stored intro version code is below 202; any exception
        // from reading it or launching the screen is swallowed so the home page still loads.
        try {
            if (PreferenceManager.getAlreadyShowIntroduceVersionCode() < 202)
                startActivityForResult(IntroduceActivity.getIntent(context()), APP_HOME_TO_INTRODUCE_ACTIVITY_REQUEST_CODE)
        } catch (e: Exception) {
        }
    }

    /**
     * The binding is released here, not in onDestroyView, so it lives through the whole fragment
     * lifetime.
     */
    override fun onDestroy() {
        appHomePageFragmentViewBinding = null
        super.onDestroy()
    }

    /**
     * Only toggles isFirstInit on the first visible call; it triggers no loading.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isFirstInit) {
                isFirstInit = false
            }
        }
    }

    /**
     * Handles the legacy result path. Result code 1 from the intro screen closes the host
     * activity. Result code 1 from any screen opened through itemClick carries a serialized
     * QrCodeDataResponse under "QRCODE_DATA", which is handled like a scanner result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_HOME_TO_INTRODUCE_ACTIVITY_REQUEST_CODE && resultCode == 1) {
            activity!!.finish()
        } else if (requestCode == APP_HOME_TO_TRANSFER_INTENT_REQUEST_CODE && resultCode == 1) {
            val response = data?.getSerializableExtra("QRCODE_DATA") as QrCodeDataResponse
            createCouponDialog(response)
            if (response.qrCodeData.returnCode == "0")
                // listener is a static lateinit, so it must be assigned before any coupon result
                // arrives, or this line throws.
                listener.setCouponUnread(true)
        }
    }

    /**
     * Each section takes the first module whose groupName matches its key; a missing key passes
     * null, and every setter then hides its section. For example, a list with two "HomeAd2"
     * entries uses only the first.
     */
    override fun onBindAppHomeInit(response: HomeInitResponse) {
        setTraceBtnLocation()
        val topImages = response.moduleDataList.firstOrNull { data -> data.groupName == "首頁1" }
        val ad1ModuleData = response.moduleDataList.firstOrNull { data -> data.groupName == "HomeAd1" }
        val ad2ModuleData = response.moduleDataList.firstOrNull { data -> data.groupName == "HomeAd2" }
        val ad3ModuleData = response.moduleDataList.firstOrNull { data -> data.groupName == "HomeAd3" }
        val specialModuleData = response.moduleDataList.firstOrNull { data -> data.groupName == "HomeSpecial" }
        val ad4ModuleData = response.moduleDataList.firstOrNull { data -> data.groupName == "HomeAd4" }
        val albumModuleData = response.moduleDataList.firstOrNull { data -> data.groupName == "HomeAdAlbum" }
        setAd1(ad1ModuleData)
        setAd2(ad2ModuleData)
        setAd3(ad3ModuleData)
        setAd4(ad4ModuleData)
        setSpecial(specialModuleData)
        setAlbum(albumModuleData)
        val buildInImages = ArrayList<String>()
        // Flattens every item of every module in the top group into one list of picture URLs,
        // keeping their order.
        if (topImages != null && topImages.moduleList != null) {
            for (topImage in topImages.moduleList) {
                for (moduleItem in topImage.moduleItemList) {
                    // Null or empty URLs are skipped rather than shown as blank slides.
                    if (!moduleItem.picUrl.isNullOrEmpty())
                        buildInImages.add(moduleItem.picUrl!!)
                }
            }
        }
        // With no URLs the carousel is left untouched, so a refresh that returns no banners keeps
        // the previous images rather than clearing them.
        if (buildInImages.size != 0) {
            appHomePageFragmentViewBinding!!.topImage.stop()
            // The carousel is stopped before new images are set and restarted after, with 5000L
            // passed as its interval.
            appHomePageFragmentViewBinding!!.topImage.set(buildInImages, 5000L)
            appHomePageFragmentViewBinding!!.topImage.start()
        }
        // The scroll listener is installed only after data arrives, and hideLoadingView runs last
        // so the fade logic is switched on only after every section has been filled.
        setLabel(response.moduleProductList)
        setTopImageScrollEvent()
        hideLoadingView()
    }

    /**
     * A null or empty message hides the text with gone, so it takes no space in the layout.
     */
    override fun onBindColaCompanyData(msg: String) {
        if (msg.isNotNullAndNotEmpty()) {
            appHomePageFragmentViewBinding!!.colaCompanyText.show()
            appHomePageFragmentViewBinding!!.colaCompanyText.text = msg
        } else {
            appHomePageFragmentViewBinding!!.colaCompanyText.gone()
        }
    }

    /**
     * The carousel gets the current context again before it restarts each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        appHomePageFragmentViewBinding!!.topImage.updateContext(context())
        appHomePageFragmentViewBinding!!.topImage.start()
    }

    /**
     * Stops the carousel while the fragment is not visible; onResume starts it again.
     */
    override fun onStop() {
        appHomePageFragmentViewBinding!!.topImage.stop()
        super.onStop()
    }

    override fun onLoginSuccess() {

    }

    /**
     * On an API failure the pinned shortcut bar is made visible along with the error view, so the
     * user can still open other product screens; onNetWorkError shows only the error view. Both
     * retry through onReLoad.
     */
    override fun onApiFail(alertMsg: String) {
        appHomePageFragmentViewBinding!!.homeButtonLayoutLock.show()
        appHomePageFragmentViewBinding!!.errorView.show()
        appHomePageFragmentViewBinding!!.errorView.setErrorMode(ErrorMode.API_FAIL)
        appHomePageFragmentViewBinding!!.errorView.setListener(object : ErrorView.ErrorViewListener {

            override fun reLoad() {
                onReLoad()
            }

        })
    }

    override fun onNetWorkError() {
        appHomePageFragmentViewBinding!!.errorView.show()
        appHomePageFragmentViewBinding!!.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        appHomePageFragmentViewBinding!!.errorView.setListener(object : ErrorView.ErrorViewListener {

            override fun reLoad() {
                onReLoad()
            }

        })
    }

    /**
     * Unlike pull-to-refresh, this brings back the skeleton, so the error view is hidden only by
     * whatever layout the later bind produces.
     */
    override fun onReLoad() {
        showLoadingView()
        presenter.getAppHomeInit()
        presenter.getColaCompanyData("大首頁")
    }

    /**
     * The three overloads pass one, two or three extra values to Navigator; a null intent means
     * the link type is not handled, and the tap does nothing. Screens opened here report back
     * through onActivityResult with request code 2.
     */
    override fun itemClick(linkType: String, linkValue: String) {
        val intent: Intent = Navigator.getIntent(context(), linkType, linkValue) ?: return
        startActivityForResult(intent, APP_HOME_TO_TRANSFER_INTENT_REQUEST_CODE)
    }

    override fun itemClick(linkType: String, linkValue: String, secondValue: String) {
        val intent: Intent = Navigator.getIntent(context(), linkType, linkValue, secondValue) ?: return
        startActivityForResult(intent, APP_HOME_TO_TRANSFER_INTENT_REQUEST_CODE)
    }

    override fun itemClick(linkType: String, linkValue: String, secondValue: String?, itemPrice: String?) {
        val intent: Intent = Navigator.getIntent(context(), linkType, linkValue, secondValue, itemPrice) ?: return
        startActivityForResult(intent, APP_HOME_TO_TRANSFER_INTENT_REQUEST_CODE)
    }

    /**
     * Recognised keys are "Hotel", "AirTicket" (the mp label) and "Ticket"; other keys are
     * ignored. A null list, or a key missing from the list, leaves that label as it was.
     */
    private fun setLabel(moduleProductList: List<ModuleProduct>?) {
        if (moduleProductList != null) {
            for (productRetSpec in moduleProductList) {
                when (productRetSpec.key) {
                    "Hotel" -> {
                        if (productRetSpec.value.isNotNullAndNotEmpty()) {
                            setLabelText(appHomePageFragmentViewBinding!!.hotelLabel, productRetSpec.value)
                            appHomePageFragmentViewBinding?.run {
                                // The label's left edge is placed at the button's horizontal
                                // centre. If the label has not been laid out yet, the widths are
                                // not known, so the position is applied from a layout change
                                // listener instead. For example, a button at x 100 with width 80
                                // puts the label at x 140.
                                if (ViewCompat.isLaidOut(hotelLabel) && hotelLabel.isLayoutRequested.not()) {
                                    hotelLabel.x = hotelButton.x + hotelButton.width / 2
                                } else {
                                    hotelLabel.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                        hotelLabel.x = hotelButton.x + hotelButton.width / 2
                                    }
                                }
                            }
                        } else
                            appHomePageFragmentViewBinding!!.hotelLabel.invisible()
                    }
                    "AirTicket" -> {
                        if (productRetSpec.value.isNotNullAndNotEmpty()) {
                            setLabelText(appHomePageFragmentViewBinding!!.mpLabel, productRetSpec.value)
                            appHomePageFragmentViewBinding?.run {
                                if (ViewCompat.isLaidOut(mpLabel) && mpLabel.isLayoutRequested.not()) {
                                    mpLabel.x = mpButton.x + mpButton.width / 2
                                } else {
                                    mpLabel.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                        mpLabel.x = mpButton.x + mpButton.width / 2
                                    }
                                }
                            }
                        } else {
                            appHomePageFragmentViewBinding!!.mpLabel.invisible()
                        }
                    }
                    "Ticket" -> {
                        if (productRetSpec.value.isNotNullAndNotEmpty()) {
                            setLabelText(appHomePageFragmentViewBinding!!.ticketLabel, productRetSpec.value)
                            appHomePageFragmentViewBinding?.run {
                                if (ViewCompat.isLaidOut(ticketLabel) && ticketLabel.isLayoutRequested.not()) {
                                    ticketLabel.x = ticketButton.x + ticketButton.width / 2
                                } else {
                                    ticketLabel.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                        ticketLabel.x = ticketButton.x + ticketButton.width / 2
                                    }
                                }
                            }
                        } else
                            appHomePageFragmentViewBinding!!.ticketLabel.invisible()
                    }
                }
            }
        }
    }

    /**
     * bringToFront is called so the label draws above the button it overlaps.
     */
    private fun setLabelText(labelTextView: TextView, value: String?) {
        labelTextView.show()
        labelTextView.text = value
        labelTextView.bringToFront()
    }

    /**
     * Reads the platform status bar height resource and falls back to getDp(24) if the lookup
     * returns no id, then uses that height as the trace button's top margin so it sits below the
     * status bar, with getDp(8) as the right margin.
     */
    private fun setTraceBtnLocation() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId).toFloat()
        } else getDp(24).toFloat()
        val params = appHomePageFragmentViewBinding!!.goToTraceList.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, statusBarHeight.toInt(), getDp(8), 0)
        appHomePageFragmentViewBinding!!.goToTraceList.layoutParams = params
    }

    /**
     * Only the first module's item list is used. The section is hidden when the data is null, has
     * no modules or the first module has no items, and also if set throws; that error is logged to
     * Crashlytics.
     */
    private fun setSpecial(special: ModuleData?) {
        try {
            if (special != null && special.moduleList.isNullOrEmpty() == false && special.moduleList[0].moduleItemList.isNullOrEmpty() == false) {
                val moduleItemList = special.moduleList[0].moduleItemList
                appHomePageFragmentViewBinding!!.specialCustomView.show()
                appHomePageFragmentViewBinding!!.specialCustomView.set(this, moduleItemList)
            } else {
                appHomePageFragmentViewBinding!!.specialCustomView.gone()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("AppHomePageFragment SetSpecial Error $e")
            appHomePageFragmentViewBinding!!.specialCustomView.gone()
        }
    }

    /**
     * removeAllViews runs first so a refresh replaces the old views instead of adding to them. One
     * AppHomeAdFourCustomView is added per module that has items, and modules without items are
     * skipped. Errors hide the section and are recorded as a non-fatal report with a custom key.
     */
    private fun setAd4(ad4: ModuleData?) {
        try {
            if (ad4 != null && ad4.moduleList.isNullOrEmpty() == false) {
                appHomePageFragmentViewBinding!!.ad4LinearLayout.show()
                appHomePageFragmentViewBinding!!.ad4LinearLayout.removeAllViews()
                ad4.moduleList.filter { module -> module.moduleItemList.isNotNullAndNotEmpty() }.forEach {
                    val customView = AppHomeAdFourCustomView(context())
                    customView.setListener(this)
                    customView.setModule(it)
                    appHomePageFragmentViewBinding!!.ad4LinearLayout.addView(customView)
                }
            } else {
                appHomePageFragmentViewBinding!!.ad4LinearLayout.gone()
            }
        } catch (e: Exception) {
            appHomePageFragmentViewBinding!!.ad4LinearLayout.gone()
            FirebaseCrashlytics.getInstance().run {
                log("AppHomePageFragment: ad4 == null")
                setCustomKey("AppHomeAd", e.message ?: "AppHomeAd Exception")
                recordException(e)
            }
        }
    }

    /**
     * Also removes the three skeleton placeholders added by showLoadingView. One view is added per
     * module that has items. An empty module hides the container only while nothing has been added
     * yet, and the next non-empty module shows it again. For example, modules [empty, full, empty]
     * end visible with one view, while [empty, empty] end hidden.
     */
    private fun setAd1(ad1: ModuleData?) {
        try {
            if (ad1 != null && ad1.moduleList.isNullOrEmpty() == false) {
                appHomePageFragmentViewBinding!!.ad1LinearLayout.show()
                appHomePageFragmentViewBinding!!.ad1LinearLayout.removeAllViews()
                for (module in ad1.moduleList) {
                    if (module.moduleItemList.isNullOrEmpty()) {
                        if (appHomePageFragmentViewBinding!!.ad1LinearLayout.childCount == 0)
                            appHomePageFragmentViewBinding!!.ad1LinearLayout.gone()
                        continue
                    } else {
                        appHomePageFragmentViewBinding!!.ad1LinearLayout.show()
                    }
                    val view = AppHomeAdOneCustomView(context())
                    view.setListener(this)
                    view.setModule(module)
                    appHomePageFragmentViewBinding!!.ad1LinearLayout.addView(view)
                }
            } else {
                appHomePageFragmentViewBinding!!.ad1LinearLayout.gone()
                FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAd1 == null")
            }
        } catch (e: Exception) {
            appHomePageFragmentViewBinding!!.ad1LinearLayout.gone()
            FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAd1 -> $e")
        }
    }

    /**
     * Binds only the first module into the single existing view; any further modules are ignored.
     */
    private fun setAd2(ad2: ModuleData?) {
        try {
            if (ad2 != null && ad2.moduleList.isNullOrEmpty() == false) {
                appHomePageFragmentViewBinding!!.ad2CustomView.show()
                appHomePageFragmentViewBinding!!.ad2CustomView.setListener(this)
                appHomePageFragmentViewBinding!!.ad2CustomView.setModule(ad2.moduleList[0])
            } else {
                appHomePageFragmentViewBinding!!.ad2CustomView.gone()
                FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAd2 == null")
            }
        } catch (e: Exception) {
            appHomePageFragmentViewBinding!!.ad2CustomView.gone()
            FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAd2 -> $e")
        }
    }

    /**
     * Same pattern as setAd2: only the first module is shown, and a null or empty list or any
     * error hides the view.
     */
    private fun setAd3(ad3: ModuleData?) {
        try {
            if (ad3 != null && ad3.moduleList.isNullOrEmpty() == false) {
                appHomePageFragmentViewBinding!!.ad3CustomView.show()
                appHomePageFragmentViewBinding!!.ad3CustomView.setListener(this)
                appHomePageFragmentViewBinding!!.ad3CustomView.setModule(ad3.moduleList[0])
            } else {
                appHomePageFragmentViewBinding!!.ad3CustomView.gone()
                FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAd3 == null")
            }
        } catch (e: Exception) {
            appHomePageFragmentViewBinding!!.ad3CustomView.gone()
            FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAd3 -> $e")
        }
    }

    /**
     * Only the prod flavor with the release build type shows the plain title; every other
     * combination adds a build label to the title and the version name and code to the subtitle.
     * For example, version name "3.1" with code 250 gives the subtitle followed by " 3.1-250".
     */
    private fun setTitle() {
        val title = getString(R.string.valrovio_title)
        val subTitle = getString(R.string.valrovio_subtitle)
        if (BuildConfig.FLAVOR == "prod") {
            if (BuildConfig.BUILD_TYPE == "release") {
                appHomePageFragmentViewBinding!!.title.text = title
                appHomePageFragmentViewBinding!!.subTitle.text = subTitle
            } else {
                appHomePageFragmentViewBinding!!.title.text = title + " (線上測試版)"
                appHomePageFragmentViewBinding!!.subTitle.text = subTitle + " " + BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE
            }
        } else if (BuildConfig.FLAVOR == "beta") {
            appHomePageFragmentViewBinding!!.title.text = title + " (UAT測試版)"
            appHomePageFragmentViewBinding!!.subTitle.text = subTitle + " " + BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE
        } else if (BuildConfig.FLAVOR == "dev") {
            appHomePageFragmentViewBinding!!.title.text = title + " (內湖測試版)"
            appHomePageFragmentViewBinding!!.subTitle.text = subTitle + " " + BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE
        } else if (BuildConfig.FLAVOR == "mock") {
            appHomePageFragmentViewBinding!!.title.text = title + " (mock測試版)"
            appHomePageFragmentViewBinding!!.subTitle.text = subTitle + " " + BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE
        } else {
            appHomePageFragmentViewBinding!!.title.text = title + " (測試版)"
            appHomePageFragmentViewBinding!!.subTitle.text = subTitle + " " + BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE
        }
    }

    /**
     * Unlike the other setters, the emptiness check here uses isNotEmpty on moduleList, and the
     * try only covers the binding step, not the check.
     */
    private fun setAlbum(album: ModuleData?) {
        if (album != null && album.moduleList.isNotEmpty()) {
            try {
                appHomePageFragmentViewBinding!!.albumCustomView.show()
                appHomePageFragmentViewBinding!!.albumCustomView.setListener(this)
                appHomePageFragmentViewBinding!!.albumCustomView.setModule(album.moduleList[0])
            } catch (e: Exception) {
                appHomePageFragmentViewBinding!!.albumCustomView.gone()
                FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAlbum -> $e")
            }
        } else {
            appHomePageFragmentViewBinding!!.albumCustomView.gone()
            FirebaseCrashlytics.getInstance().log("AppHomePageFragment: setAlbum == null")
        }
    }

    /**
     * Puts three placeholder ad views into the ad1 container and shows the shimmer instead of the
     * banner; setAd1 later clears the placeholders with removeAllViews.
     */
    private fun showLoadingView() {
        appHomePageFragmentViewBinding!!.ad1LinearLayout.show()
        appHomePageFragmentViewBinding!!.ad1LinearLayout.removeAllViews()
        for (i in 0..2) {
            val view = AppHomeAdOneCustomView(context())
            view.setLoadingView()
            appHomePageFragmentViewBinding!!.ad1LinearLayout.addView(view)
        }
        appHomePageFragmentViewBinding!!.loadingImageViewShimmer.show()
        appHomePageFragmentViewBinding!!.topImageLayout.gone()
        isShowLoadingView = true
    }

    /**
     * Called only from onBindAppHomeInit, so after a failed load the shimmer stays up until a
     * later successful bind.
     */
    private fun hideLoadingView() {
        appHomePageFragmentViewBinding!!.loadingImageViewShimmer.gone()
        appHomePageFragmentViewBinding!!.topImageLayout.show()
        isShowLoadingView = false
    }

    /**
     * Sizes the status bar background and offsets the pinned bar by the status bar height, then
     * sets up a fade driven by scroll position. The fade reaches full opacity at
     * alphaStopScrollHeight and starts 200 px before it.
     */
    private fun setTopImageScrollEvent() {
        appHomePageFragmentViewBinding!!.homeButtonLayoutLock.invisible()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId).toFloat()
        } else getDp(24).toFloat()
        val params = appHomePageFragmentViewBinding!!.statusBarBackground.layoutParams
        params.height = statusBarHeight.toInt()
        appHomePageFragmentViewBinding!!.statusBarBackground.layoutParams = params
        appHomePageFragmentViewBinding!!.statusBarBackground.requestLayout()
        val layoutParams = appHomePageFragmentViewBinding!!.homeButtonLayoutLock.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, statusBarHeight.toInt(), 0, 0)
        appHomePageFragmentViewBinding!!.homeButtonLayoutLock.layoutParams = layoutParams
        val donotAlphaScrollHeight = getDp(55)
        val autoFullAlphaScrollHeight = getDp(300)
        // Example: if getDp(300) is 900, getDp(55) is 165 and the status bar is 72, the stop point
        // is 663 and the start point is 463.
        val alphaStopScrollHeight = autoFullAlphaScrollHeight - donotAlphaScrollHeight - statusBarHeight
        val alphaStartScrollHeight = alphaStopScrollHeight - 200
        appHomePageFragmentViewBinding!!.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isShowLoadingView) {
                // Between start and stop the alpha grows in a straight line; in the example,
                // scrollY 563 gives 1 - (663 - 563) / 200 = 0.5. At or below the start point the
                // alpha is 0, and at or above the stop point it is 1.
                if (scrollY > alphaStartScrollHeight && scrollY.toFloat() < alphaStopScrollHeight) {
                    appHomePageFragmentViewBinding!!.topImageAlphaBackground.alpha = 1 - (alphaStopScrollHeight - scrollY) / 200f
                    appHomePageFragmentViewBinding!!.topImageAlphaBackgroundWhite.alpha = 1 - (alphaStopScrollHeight - scrollY) / 200f
                } else if (scrollY.toFloat() < alphaStopScrollHeight) {
                    appHomePageFragmentViewBinding!!.topImageAlphaBackground.alpha = 0f
                    appHomePageFragmentViewBinding!!.topImageAlphaBackgroundWhite.alpha = 0f
                } else {
                    appHomePageFragmentViewBinding!!.topImageAlphaBackground.alpha = 1f
                    appHomePageFragmentViewBinding!!.topImageAlphaBackgroundWhite.alpha = 1f
                }
                // The pinned bar and the status bar background appear exactly when the fade
                // reaches full opacity, so the header shortcuts are covered just as the pinned
                // copies show.
                if (scrollY >= alphaStopScrollHeight) {
                    appHomePageFragmentViewBinding!!.homeButtonLayoutLock.show()
                    appHomePageFragmentViewBinding!!.statusBarBackground.show()
                } else {
                    appHomePageFragmentViewBinding!!.homeButtonLayoutLock.invisible()
                    appHomePageFragmentViewBinding!!.statusBarBackground.invisible()
                }
            }
        }
    }

    /**
     * Shows the coupon result for both the scanner path and the itemClick result path.
     */
    private fun createCouponDialog(data: QrCodeDataResponse) {
        val dialog = CouponDialog(context(), data)
        dialog.show()
    }

    /**
     * Implemented by whoever owns the coupon badge; this fragment only ever sends true.
     */
    interface AppHomePageFragmentListener {
        fun setCouponUnread(unread: Boolean)
    }

    /**
     * Request code 1 is for the intro screen and 2 for every screen opened from an ad tap.
     */
    companion object {
        const val APP_HOME_TO_INTRODUCE_ACTIVITY_REQUEST_CODE = 1
        const val APP_HOME_TO_TRANSFER_INTENT_REQUEST_CODE = 2
        /**
         * Static and lateinit, so it is shared by all instances and must be assigned from outside
         * before any coupon result is handled.
         */
        lateinit var listener: AppHomePageFragmentListener
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Unlike the legacy path, it acts only on RESULT_OK.
     */
    private val startQrCodeScannerForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val response = data?.getSerializableExtra("QRCODE_DATA") as QrCodeDataResponse
                createCouponDialog(response)
                // Return code "0" is the only case that marks a coupon as unread; the dialog is
                // shown for every result.
                if (response.qrCodeData.returnCode == "0")
                    listener.setCouponUnread(true)
            }
        }
}

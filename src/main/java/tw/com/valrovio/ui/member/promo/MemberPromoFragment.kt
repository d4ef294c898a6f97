/*
 * Hosts three child pages (a promo list, a welfare page and a credit card gift page) in a
 * ViewPager2 with a TabLayout, and shows a progress, error or login panel on top of them.
 * onViewCreated shows the spinner, resolves the child fragments, sets up the tabs and pager, and
 * then watches the main tab selection. Selecting the promo tab starts two presenter requests whose
 * results come back through the View callbacks here. Those callbacks fill the children and decide
 * whether the "more promos" dot shows. Add and use actions come from PromoNewFragment through its
 * listener, go to the presenter, and on success reload everything.
 */
package tw.com.valrovio.ui.member.promo

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.MemberPromoNewResponse
import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentCouponNewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.storage.preference.PreferencesTool
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainViewModel
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.member.promo.creditcardgift.CreditCardGiftFragment
import tw.com.valrovio.ui.member.promo.promo.PromoNewFragment
import tw.com.valrovio.ui.member.promo.welfare.WelfareFragment
import tw.com.valrovio.util.Validation.CommonValidate

class MemberPromoFragment : BaseFragment(), MemberPromoContract.View,
    PromoNewFragment.PromoNewFragmentListener {

    /* ---------------------- MVP View Binding ---------------------- */

    private val memberPromoRepository = MemberPromoRepository(NetworkService.memberPromoApi)

    /**
     * Built at construction with the fragment's own lifecycleScope rather than the view's, and
     * given this fragment as the View that receives every result callback.
     */
    private val presenter = MemberPromoPresenter(
        lifecycleScope,
        this,
        memberPromoRepository
    )

    /* ---------------------- UI binding ---------------------- */

    private lateinit var viewBinding: FragmentCouponNewBinding
    /**
     * These three are assigned in createFragment before initViewPager's adapter or any bind
     * callback reads them, so touching them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoNewFragment: PromoNewFragment
    private lateinit var welfareFragment: WelfareFragment
    private lateinit var creditCardGiftFragment: CreditCardGiftFragment
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Nothing in this class assigns it, so the pager opens on page 0.
     */
    private var currentPosition = 0

    /**
     * Reset to an empty string after each successful add or use.
     */
    private var promoCode = ""

    /**
     * Rebuilt from scratch on every onBindAvailablePromo, so it holds only the latest response's
     * numbers.
     */
    private val promoNoList = mutableListOf<Int>()

    /**
     * Kept so the previous mediator can be detached before a new one attaches on each data bind.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /* ---------------------- LifeCycle ---------------------- */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCouponNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initFragment must run before initViewPager, because the adapter hands out the exact
        // instances it assigns.
        showProgressBar()
        initFragment()
        initTabLayout()
        initViewPager()
        observeMainTab()
    }

    /* ---------------------- Utils ---------------------- */

    override fun onLoginSuccess() {
        super.onLoginSuccess()

        getAvailableAndPromoNewData()
    }

    private fun observeMainTab() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The map and distinctUntilChanged chain is rebuilt each time collection restarts
                // at STARTED, so other state changes do not reload. Only a change of selected tab,
                // or the first value after a restart, reaches the check below.
                mainViewModel.state.map { it.selectedTab }.distinctUntilChanged().collect {
                    if (it == MainTabPosition.PROMO) {
                        // A logged-out user gets the login panel instead of a request, and the
                        // view event is logged in both cases.
                        if (CommonValidate().checkLogin()) {
                            getAvailableAndPromoNewData()
                        } else {
                            onApiDeny("")
                        }
                        FirebaseAnalyticManager.setLogEvent(
                            context(),
                            Bundle(),
                            OtherEvent.APP_COUPON_VIEW_LIST
                        )
                    }
                }
            }
        }
    }


    /**
     * Shows the local login panel instead of the base behaviour, which runs only when that panel's
     * login button is tapped.
     */
    override fun onApiDeny(alertMsg: String) {
        showLoginView(alertMsg)
    }

    override fun onAddPromoSuccess() {
        hideProgressBar()
        getAvailableAndPromoNewData()
        Toast.makeText(
            context(), R.string.add_promo_success, Toast.LENGTH_LONG
        ).show()
        promoNewFragment.clearPromoCode()
        promoCode = ""
        FirebaseAnalyticManager.setLogEvent(
            context(),
            Bundle(),
            OtherEvent.APP_PROMOTION_BINDING
        )
    }

    /**
     * The empty click listener makes the error view consume taps so they do not reach the views
     * behind it; reloading happens only through the ErrorView listener.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setOnClickListener { }
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        viewBinding.progressBar.gone()
    }

    /**
     * onReLoad hides the error view and restarts both requests. An empty message gets a generic
     * toast, and any other message is shown in a dialog titled as an add failure.
     */
    override fun onAddPromoFail(errorMsg: String) {
        onReLoad()
        viewBinding.progressBar.gone()
        if (errorMsg == "") {
            Toast.makeText(
                context(),
                getString(R.string.add_promo_fail_alert),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val dialog = ColaDialog(context())
            dialog.setTitle(getString(R.string.add_promo_code_fail))
            dialog.setContent(errorMsg)
            dialog.setCenterButtonText(getString(R.string.make_sure))
            dialog.setCenterButtonClickListener {
                dialog.dismissDialog()
            }
            dialog.showDialog()
        }
    }

    /**
     * A failure here shows a toast only when the server sent text, and the data is refreshed
     * either way.
     */
    override fun onAddPromoFromNotificationFail(errorMsg: String) {
        if (errorMsg != "") {
            Toast.makeText(
                context(),
                errorMsg,
                Toast.LENGTH_LONG
            ).show()
        }
        getAvailableAndPromoNewData()
    }

    /**
     * Returns early when the fragment is no longer attached, since getString and context would not
     * be usable. Tabs are attached first so they carry this response's titles.
     */
    override fun onBindPromoNewData(response: MemberPromoNewResponse) {
        if (!isAdded) {
            return
        }
        attachTabLayout(response)
        welfareFragment.setUrl(response.welfareUrl)
        promoNewFragment.setData(response)
        creditCardGiftFragment.setUrl(response.creditCardUrl)
        viewBinding.promoLayout.show()
        viewBinding.progressBar.gone()

        // The click handler captures this response's promoNoteUrl, and each later bind replaces
        // it.
        viewBinding.bar.setOnActionTextClickListener {
            val promoNoteUrl = response.promoNoteUrl
            val intent =
                WebViewActivity.getIntent(context(), promoNoteUrl, "使用說明")
            startActivity(intent)
        }
    }

    /**
     * Mirrors onAddPromoSuccess but logs no analytics event.
     */
    override fun onUsePromoSuccess() {
        hideProgressBar()
        getAvailableAndPromoNewData()
        Toast.makeText(context(), getString(R.string.use_promo_success), Toast.LENGTH_LONG).show()
        promoNewFragment.clearPromoCode()
        promoCode = ""
    }

    /**
     * Falls back to the default failure text when the message is empty, then restarts loading
     * through onReLoad.
     */
    override fun onUsePromoFail(errorMsg: String) {
        if (errorMsg == "") {
            Toast.makeText(context(), getString(R.string.use_promo_fail), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context(), errorMsg, Toast.LENGTH_LONG).show()
        }
        hideProgressBar()
        onReLoad()
    }

    override fun promoUseDescriptionClick(url: String) {
        val intent = WebViewActivity.getIntent(context(), url, "使用說明")
        startActivity(intent)
    }

    override fun promoDetailDescriptionClick(url: String) {
        val intent = WebViewActivity.getIntent(context(), url, "優惠詳情")
        startActivity(intent)
    }

    override fun addPromoCode(promo: String) {
        showProgressBar()
        presenter.addPromo(promo)
    }

    override fun usePromo(promoListNo: String) {
        showProgressBar()
        presenter.usePromo(promoListNo)
    }

    override fun onLoginFail() {
        // do nothing
    }

    /**
     * Stores these numbers as the list that hasNewAvailablePromo later compares the latest
     * response against.
     */
    override fun saveNewAvailablePromo(promoNoList: List<Int>) {
        PreferencesTool.putListOfInt(promoNoList)
    }

    /**
     * Each number is converted with toInt before being compared with the stored list.
     */
    override fun onBindAvailablePromo(response: MemberAvailablePromoResponse) {
        promoNoList.clear()
        for (number in response.promoNoList) {
            val intValue = number.toInt()
            promoNoList.add(intValue)
        }

        hasNewAvailablePromo(promoNoList)
    }

    // 取得最新可用優惠清單，判斷是否有更多優惠可領
    private fun hasNewAvailablePromo(promoNoList: List<Int>) {
        // Worked cases: stored null turns the dot off even if the latest list is [5]. Stored []
        // with latest [5] turns it on. Stored [1,2] with latest [2,3] turns it on because of 3.
        // Stored [1,2,3] with latest [2] turns it off.
        val listOfInt = PreferencesTool.getListOfInt()
        //手機為空或是新舊清單都為空直接關閉紅點
        if (listOfInt == null || (listOfInt.isEmpty() && promoNoList.isEmpty())) {
            promoNewFragment.setDiscountMoreNote(false)
        } else {
            if (listOfInt.isEmpty() && promoNoList.isNotEmpty()) {
                promoNewFragment.setDiscountMoreNote(true)
            } else {
                // Only numbers missing from the stored list matter; numbers dropped since the last
                // save never turn the dot on.
                for (number in promoNoList) {
                    if (listOfInt.contains(number)) {
                        continue
                    } else {
                        promoNewFragment.setDiscountMoreNote(true)
                        return
                    }
                }
                promoNewFragment.setDiscountMoreNote(false)
            }
        }
    }

    override fun onNetWorkError() {
        // Making the error view clickable keeps taps from passing through to the layout beneath
        // it.
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Shared entry point for both error views' reload buttons and the add and use failure
     * handlers.
     */
    override fun onReLoad() {
        viewBinding.errorView.gone()
        getAvailableAndPromoNewData()
    }

    /**
     * Also hides the login panel and the content, so every load starts from a blank screen with
     * only the spinner.
     */
    private fun showProgressBar() {
        viewBinding.progressBar.show()
        viewBinding.promoLayout.gone()
        viewBinding.emptyView.gone()
    }

    private fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }

    /* ---------------------- UI Utils ---------------------- */

    private fun initFragment() {
        // Any exception while resolving the children is logged to Crashlytics and finishes the
        // host activity.
        try {
            createFragment()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("MemberPromoActivity initFragment Fail $e")
            baseActivity.finish()
        }
    }

    private fun createFragment() {
        // The child fragments already held by childFragmentManager are reused, so the pager and
        // the listener point at the same instances the manager shows. New instances are made only
        // for types not found.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            when (fragment) {
                is PromoNewFragment -> promoNewFragment = fragment
                is WelfareFragment -> welfareFragment = fragment
                is CreditCardGiftFragment -> creditCardGiftFragment = fragment
            }
        }
        if (!::promoNewFragment.isInitialized) promoNewFragment = PromoNewFragment()
        if (!::welfareFragment.isInitialized) welfareFragment = WelfareFragment()
        if (!::creditCardGiftFragment.isInitialized) creditCardGiftFragment =
            CreditCardGiftFragment()
        // The listener is set on both reused and newly created instances.
        promoNewFragment.setListener(this)
    }

    /**
     * ViewPager
     * **/
    private fun initViewPager() {
        // Positions 0 to 2 here must match the titles chosen in attachTabLayout and
        // setCouponTabClickGa, and any other position throws.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this@MemberPromoFragment) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> promoNewFragment
                    1 -> welfareFragment
                    2 -> creditCardGiftFragment
                    else -> {
                        throw IllegalArgumentException(
                            MemberPromoFragment::class.simpleName + " initViewPager illegal position -> " + position
                        )
                    }
                }
            }

            override fun getItemCount() = 3
        }

        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.viewPager.currentItem = position
            }
        })
        // Minus one is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves off-screen page
        // retention to the RecyclerView default.
        viewBinding.viewPager.offscreenPageLimit = -1
        viewBinding.viewPager.currentItem = currentPosition
    }

    /**
     * The login button calls BaseFragment's onApiDeny directly, because this class's override
     * would only show this panel again.
     */
    private fun showLoginView(alertMsg: String) {
        viewBinding.emptyViewImage.setImageResource(R.mipmap.discount_login)
        viewBinding.emptyView.setBackgroundColor(Color.parseColor("#ffffff"))
        viewBinding.emptyView.show()
        viewBinding.emptyViewText.text = getString(R.string.login_to_view_promo)
        viewBinding.emptyViewLogin.setOnClickListener { super.onApiDeny(alertMsg) }
    }

    private fun getStatusBarHeight(): Int {
        val height = 24.getDp()
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else height
    }

    /**
     * A selected tab turns purple and bold and moves the pager; an unselected tab goes back to
     * dark grey in the normal weight. Only custom views that are TextViews are restyled.
     */
    private fun initTabLayout() {
        viewBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#84329b"))
        viewBinding.tabLayout.setBackgroundColor(Color.parseColor("#ffffff"))
        viewBinding.tabLayout.setUnboundedRipple(false)

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    viewBinding.viewPager.currentItem = it
                }
                tab?.customView?.let { textView ->
                    if (textView is TextView) {
                        textView.setTextColor(Color.parseColor("#84329b"))
                        textView.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { textView ->
                    if (textView is TextView) {
                        textView.setTextColor(Color.parseColor("#333333"))
                        textView.typeface = Typeface.DEFAULT
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }
        })
    }

    /**
     * Each tab gets a centred TextView titled from the response. The old mediator is detached
     * first so two mediators never sync the same tab and pager pair. The click hooks are set last
     * because attaching the mediator is what creates the tabs.
     */
    private fun attachTabLayout(response: MemberPromoNewResponse) {
        val tabLayout = viewBinding.tabLayout
        val viewPager = viewBinding.viewPager
        val strategy: TabLayoutMediator.TabConfigurationStrategy =
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val title = when (position) {
                        0 -> response.promoTitle
                        1 -> response.welfareTitle
                        2 -> response.creditCardTitle
                        else -> {
                            throw IllegalArgumentException("Illegal tab position -> $position")
                        }
                    }
                    val textView =
                        TextView(context).apply {
                            text = title
                            gravity = Gravity.CENTER
                        }
                    tab.customView = textView
                }
            }
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, strategy).also { it.attach() }
        setCouponTabClickGa(response)
    }

    /**
     * Starts both presenter requests back to back, and each result arrives through its own
     * callback.
     */
    fun getAvailableAndPromoNewData() {
        showProgressBar()
        presenter.getPromoNewData()
        presenter.getAvailablePromo()
    }

    /**
     * Replaces each tab view's click handling. A tap on the page already shown returns without
     * logging. Otherwise it moves the pager, selects the tab and logs its title; for example,
     * tapping tab 2 while on page 0 sets currentItem to 2 and logs creditCardTitle.
     */
    private fun setCouponTabClickGa(response: MemberPromoNewResponse) {
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            val tab = viewBinding.tabLayout.getTabAt(i)
            tab?.let { tabAt ->
                tabAt.view.setOnClickListener {
                    if (viewBinding.viewPager.currentItem == i) return@setOnClickListener
                    viewBinding.viewPager.currentItem = i
                    viewBinding.tabLayout.selectTab(tabAt)
                    val title = when (i) {
                        0 -> response.promoTitle
                        1 -> response.welfareTitle
                        2 -> response.creditCardTitle
                        else -> ""
                    }
                    logCouponTabClick(title)
                }
            }
        }

    }

    /**
     * Sends the tab title under the TD_content key with the coupon tab event.
     */
    private fun logCouponTabClick(tabTitle: String) {
        FirebaseAnalyticManager.setLogEvent(
            requireContext(),
            Bundle().apply {
                putString("TD_content", tabTitle)
            }, OtherEvent.APP_COUPON_TAB
        )
    }

}

/*
 * Hosts a three-page swipe screen (member promos, welfare, credit-card gift) whose tab titles and
 * page URLs come from a server response. onCreate reads the start page and an optional promo code
 * from the intent, finds or creates the three fragments, then wires the tabs and the pager. A
 * non-empty code is added through the presenter straight away; otherwise onResume loads the promo
 * data and the available-promo list. Presenter results come back through the View callbacks, which
 * swap the progress bar and the content, show toasts or dialogs, or show an error view whose
 * reload runs the same load again. The available-promo numbers are compared with a list saved in
 * preferences to set the promo page's discount-more note.
 */
package tw.com.valrovio.ui.member.promo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.MemberPromoNewResponse
import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPromoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.storage.preference.PreferencesTool
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.member.promo.creditcardgift.CreditCardGiftFragment
import tw.com.valrovio.ui.member.promo.promo.PromoNewFragment
import tw.com.valrovio.ui.member.promo.welfare.WelfareFragment

/**
 * Acts as the presenter's view and as the promo page's listener; createFragment registers it on
 * the promo page.
 */
class MemberPromoActivity :
    BaseActivity(),
    MemberPromoContract.View,
    PromoNewFragment.PromoNewFragmentListener {

    // 信用卡資訊 fragment
    internal lateinit var creditCardGiftFragment: CreditCardGiftFragment

    // 目前顯示的 viewpager 頁面
    private var currentPosition: Int = 0

    // 會員優惠 fragment
    internal lateinit var promoNewFragment: PromoNewFragment

    /**
     * Set in onCreate; no view can be touched before that.
     */
    private lateinit var binding: ActivityMemberPromoBinding

    // 目前連結 tab layout 與 view pager 的 mediator
    private var tabLayoutMediator: TabLayoutMediator? = null

    // 福利 fragment
    internal lateinit var welfareFragment: WelfareFragment

    private val memberPromoRepository =
        MemberPromoRepository(NetworkService.memberPromoApi)

    /**
     * Built while the activity is constructed and given lifecycleScope, which is cancelled when
     * the activity is destroyed.
     */
    private val presenter = MemberPromoPresenter(
        lifecycleScope,
        this,
        memberPromoRepository
    )

    // 預填優惠序號
    private var promoCode: String = ""

    // 可使用的優惠列表
    private val newAvailablePromoList = ArrayList<Int>()

    companion object {

        private const val CURRENT_POSITION = "currentPosition_MemberPromoActivity"
        private const val PROMO_CODE = "promoCode_MemberPromoActivity"

        // An empty promoCode means no code is added on open; currentPosition picks the start page
        // (0 promo, 1 welfare, 2 credit card).
        fun getIntent(context: Context, currentPosition: Int, promoCode: String): Intent {
            val intent = Intent(context, MemberPromoActivity::class.java)
            intent.putExtra(CURRENT_POSITION, currentPosition)
            intent.putExtra(PROMO_CODE, promoCode)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0)
        // A missing extra becomes "", and the rest of the class treats "" as "no pending code".
        promoCode = intent.getStringExtra(PROMO_CODE) ?: ""

        binding.bar.setOnNavigationClickListener { finish() }

        // Order matters: the fragments must exist before the pager adapter hands them out and
        // before initial posts the code into the promo page.
        initFragment()
        initTabLayout()
        initViewPager()
        initial(promoCode != "")
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(
            this,
            Bundle(),
            OtherEvent.APP_PROMOTION_VIEW_LIST
        )
        // With a pending code, the first load comes from the add path instead, for example
        // onAddPromoFromNotificationFail reloads.
        if (promoCode == "") {
            getAvailableAndPromoNewData()
        }
    }

    // 加入優惠成功
    override fun onAddPromoSuccess() {
        hideProgressBar()
        getAvailableAndPromoNewData()
        Toast.makeText(this, getString(R.string.add_promo_success), Toast.LENGTH_LONG).show()
        promoNewFragment.clearPromoCode()
        // Clearing the code sends later resumes and reloads down the plain load path instead of
        // adding the code again.
        promoCode = ""
        FirebaseAnalyticManager.setLogEvent(
            this,
            Bundle(),
            OtherEvent.APP_PROMOTION_BINDING
        )
    }

    /**
     * 加入優惠
     * @param promo 優惠序號
     */
    override fun addPromoCode(promo: String) {
        showProgressBar()
        presenter.addPromo(promo)
    }

    /**
     * 使用優惠
     * @param promoListNo 優惠序號
     */
    override fun usePromo(promoListNo: String) {
        showProgressBar()
        presenter.usePromo(promoListNo)
    }

    // 儲存新的優惠列表到 shared preference
    override fun saveNewAvailablePromo(promoNoList: List<Int>) {
        // The stored list is the baseline that hasNewAvailablePromo compares the next response
        // against.
        PreferencesTool.putListOfInt(promoNoList)
    }

    // 綁定優惠列表
    override fun onBindAvailablePromo(response: MemberAvailablePromoResponse) {
        // Cleared first so the list holds only the latest response and never collects duplicates
        // across reloads.
        newAvailablePromoList.clear()
        response.promoNoList.forEach {
            val promoListNo = it.toInt()
            newAvailablePromoList.add(promoListNo)
        }
        hasNewAvailablePromo(newAvailablePromoList)
    }

    // 檢查是否有新優惠
    private fun hasNewAvailablePromo(availablePromoList: List<Int>) {
        val oldAvailablePromoList = PreferencesTool.getListOfInt()

        // A null saved list means no baseline yet, so nothing is shown as new.
        if (oldAvailablePromoList == null || (oldAvailablePromoList.isEmpty() && availablePromoList.isEmpty())) {
            promoNewFragment.setDiscountMoreNote(false)
            return
        }

        if (oldAvailablePromoList.isEmpty() && availablePromoList.isNotEmpty()) {
            promoNewFragment.setDiscountMoreNote(true)
            return
        }

        for (newAvailablePromo in availablePromoList) {
            if (!oldAvailablePromoList.contains(newAvailablePromo)) {
                promoNewFragment.setDiscountMoreNote(true)
                return
            }
        }
        promoNewFragment.setDiscountMoreNote(false)
    }

    // 綁定會員優惠資料
    override fun onBindPromoNewData(response: MemberPromoNewResponse) {
        // The tabs are rebuilt on every response so their titles follow the latest data.
        attachTabLayout(response)
        welfareFragment.setUrl(response.welfareUrl)
        promoNewFragment.setData(response)
        creditCardGiftFragment.setUrl(response.creditCardUrl)

        // Replaced on each response, so the action text always opens the newest promoNoteUrl.
        binding.bar.setOnActionTextClickListener {
            val description = response.promoNoteUrl
            startActivity(WebViewActivity.getIntent(context(), description, getString(R.string.use_remark)))
        }

        hideProgressBar()
    }

    // 登入成功
    override fun onLoginSuccess() {
        onReLoad()
    }

    // 重新加載
    override fun onReLoad() {
        showProgressBar()
        // A code that is still pending is tried again instead of running a plain load.
        if (promoCode != "") {
            initial(true)
        } else {
            getAvailableAndPromoNewData()
        }
    }

    override fun onAddPromoFromNotificationFail(errorMsg: String) {
        // An empty message skips the toast, but the data is still loaded.
        if (errorMsg != "") {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        }
        getAvailableAndPromoNewData()
    }

    override fun onUsePromoSuccess() {
        hideProgressBar()
        getAvailableAndPromoNewData()
        Toast.makeText(context(), getString(R.string.use_promo_success), Toast.LENGTH_LONG).show()
        promoNewFragment.clearPromoCode()
        promoCode = ""
    }

    // 使用優惠失敗
    override fun onUsePromoFail(errorMsg: String) {
        // An empty server message falls back to the generic failure text.
        if (errorMsg == "") {
            Toast.makeText(context(), getString(R.string.use_promo_fail), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context(), errorMsg, Toast.LENGTH_LONG).show()
        }
        hideProgressBar()
    }

    // 加入優惠失敗
    override fun onAddPromoFail(errorMsg: String) {
        // An empty message gives a short toast; a server message is shown in a dialog that the
        // user must dismiss.
        if (errorMsg == "") {
            Toast.makeText(this, getString(R.string.add_promo_fail_alert), Toast.LENGTH_LONG).show()
        } else {
            val colaDialog = ColaDialog(this)
            colaDialog.setTitle(getString(R.string.add_promo_code_fail))
            colaDialog.setContent(errorMsg)
            colaDialog.setCenterButtonText(getString(R.string.make_sure))
            colaDialog.setCenterButtonClickListener { colaDialog.dismissDialog() }
            colaDialog.showDialog()
        }
        hideProgressBar()
    }

    // api 異常
    override fun onApiFail(alertMsg: String) {
        // Retry goes through onReLoad, so it follows the same pending-code rule as a login
        // success.
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setOnClickListener {
        }
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    // 網路異常
    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    // 使用說明點擊連結
    override fun promoUseDescriptionClick(url: String) {
        // The page title is a fixed string, unlike the note link, which uses a string resource.
        startActivity(
            WebViewActivity.getIntent(
                this,
                url,
                "使用說明"
            )
        )
    }

    // 優惠詳情點擊連結
    override fun promoDetailDescriptionClick(url: String) {
        startActivity(
            WebViewActivity.getIntent(
                this,
                url,
                "優惠詳情"
            )
        )
    }

    //  建立 fragment
    private fun initFragment() {
        // Any failure in finding or creating the fragments is logged to Crashlytics and the
        // activity is finished; finish() does not return early, so the rest of onCreate still
        // runs.
        try {
            createFragment()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("MemberPromoActivity initFragment Fail $e")
            finish()
        }
    }

    // 由通知帶入優惠序號時，自動加入該優惠
    private fun initial(isFromNotification: Boolean) {
        if (isFromNotification) {
            // Spaces are removed, e.g. "AB 12" becomes "AB12"; this local shadows the field, which
            // keeps the original text.
            val promoCode = promoCode.replace(" ", "")
            binding.progressBar.show()
            presenter.addPromoFromNotification(promoCode)
            // Posted to the main thread with a 10 ms delay, so it runs after the current onCreate
            // work ends; it fills the code into the promo page and switches to page 0.
            Handler().postDelayed(
                {
                    promoNewFragment.setPromoCode(promoCode)
                    binding.viewPager.currentItem = 0
                },
                10
            )
        }
    }

    // 建立fragment物件
    private fun createFragment() {
        // After recreation the fragment manager restores the old fragments; reusing them keeps
        // these fields pointing at the instances the pager shows, and new ones are made only when
        // none is found.
        val fragments = supportFragmentManager.fragments
        for (f in fragments) {
            when (f) {
                is PromoNewFragment -> promoNewFragment = f
                is WelfareFragment -> welfareFragment = f
                is CreditCardGiftFragment -> creditCardGiftFragment = f
            }
        }
        if (!::promoNewFragment.isInitialized) {
            promoNewFragment = PromoNewFragment()
        }
        if (!::welfareFragment.isInitialized) {
            welfareFragment = WelfareFragment()
        }
        if (!::creditCardGiftFragment.isInitialized) {
            creditCardGiftFragment = CreditCardGiftFragment()
        }
        // Set every time, so restored instances also call back into this activity.
        promoNewFragment.setListener(this)
    }

    //  初始化 view pager
    private fun initViewPager() {
        // Returns the held instances by position; the count of 3 must match the three cases in
        // attachTabLayout.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    promoNewFragment
                } else if (position == 1) {
                    welfareFragment
                } else if (position == 2) {
                    creditCardGiftFragment
                } else {
                    throw IllegalArgumentException("${MemberPromoFragment::class.simpleName} initViewPager illegal position -> $position")
                }
            }

            override fun getItemCount(): Int {
                return 3
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.viewPager.currentItem = position
                }
            })
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // ViewPager2 clamps an out-of-range start page into 0..2.
        binding.viewPager.currentItem = currentPosition
    }

    //  顯示 progress bar
    private fun showProgressBar() {
        // The progress bar and the content are never shown together; hideProgressBar reverses
        // this.
        binding.progressBar.show()
        binding.promoLayout.gone()
    }

    //  隱藏 progress bar
    private fun hideProgressBar() {
        binding.progressBar.gone()
        binding.promoLayout.show()
    }

    //  顯示 dialog
    private fun showDialogView(title: String, content: String) {
        val colaDialog = ColaDialog(this)
        colaDialog.setTitle(title)
        colaDialog.setContent(content)
        colaDialog.setCenterButtonText(getString(R.string.confirm))
        colaDialog.setCenterButtonClickListener { colaDialog.dismissDialog() }
        colaDialog.showDialog()
    }

    // 初始化tab layout
    private fun initTabLayout() {
        // The same purple is used for the selected tab's text in onTabSelected.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#84329b"))
        binding.tabLayout.setBackgroundColor(Color.parseColor("#ffffff"))
        binding.tabLayout.setUnboundedRipple(false)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    binding.viewPager.currentItem = position
                }

                // Only TextView custom views are styled; these exist only after attachTabLayout
                // has run.
                tab?.customView?.let {
                    if (it is TextView) {
                        it.setTextColor(Color.parseColor("#84329b"))
                        it.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    if (it is TextView) {
                        it.setTextColor(Color.parseColor("#333333"))
                        it.typeface = Typeface.DEFAULT
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    // attach tabLayout
    private fun attachTabLayout(response: MemberPromoNewResponse) {
        // The old mediator is detached before a new one is made; attach clears the tabs and adds
        // one per adapter page, each with a fresh title.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.customView = TextView(this).apply {
                        text = response.promoTitle
                        gravity = Gravity.CENTER
                    }
                }
                1 -> {
                    tab.customView = TextView(this).apply {
                        text = response.welfareTitle
                        gravity = Gravity.CENTER
                    }
                }
                2 -> {
                    tab.customView = TextView(this).apply {
                        text = response.creditCardTitle
                        gravity = Gravity.CENTER
                    }
                }
                else -> throw IllegalArgumentException("Illegal tab position -> $position")
            }
        }
        tabLayoutMediator?.attach()
        // This must follow attach, because the tabs exist only after that.
        setCouponTabClickGa(response)
    }

    // 取得優惠資訊
    private fun getAvailableAndPromoNewData() {
        // Two separate requests; this code does not fix the order in which their callbacks arrive.
        showProgressBar()
        presenter.getPromoNewData()
        presenter.getAvailablePromo()
    }

    // 設定 tab 點擊事件記錄
    private fun setCouponTabClickGa(response: MemberPromoNewResponse) {
        // Replaces each tab view's click handler, so pages are switched and the tab selected by
        // hand here. A tap on the current tab does nothing, and swiping logs nothing.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)

            tab?.view?.setOnClickListener {
                if (binding.viewPager.currentItem != i) {
                    binding.viewPager.currentItem = i
                    binding.tabLayout.selectTab(tab)

                    val tabTitle = when (i) {
                        0 -> response.promoTitle
                        1 -> response.welfareTitle
                        2 -> response.creditCardTitle
                        else -> ""
                    }
                    logCouponTabClick(tabTitle)
                }
            }
        }
    }

    // 記錄 tab 點擊事件
    private fun logCouponTabClick(tabTitle: String) {
        FirebaseAnalyticManager.setLogEvent(
            context(),
            Bundle().apply {
                // The tab title is sent as the TD_content parameter of the coupon-tab event.
                putString("TD_content", tabTitle)
            },
            OtherEvent.APP_COUPON_TAB
        )
    }
}

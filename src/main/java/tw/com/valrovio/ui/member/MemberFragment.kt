/*
 * Shows the member tab: login and logout buttons, a member title, four shortcut rows with badge
 * marks, and up to two service areas built from the server response. Every reload goes through
 * memberFragmentInit, which shows the progress bar and asks MemberPresenter for member data. The
 * presenter answers through the MemberContract.View callbacks, and each of those returns early
 * once the view is gone. A reload starts when the shared MainViewModel selects the member tab, on
 * later resumes while that tab stays selected, and when a transfer screen returns with result code
 * 1. viewBinding, the one-second click guard and the timestamps kept in PreferenceManager are the
 * state these paths share.
 */
package tw.com.valrovio.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.MemberResponse
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMemberBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainContract
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainViewModel
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.CouponDialog
import tw.com.valrovio.ui.common.RowSelectorsCustomView
import tw.com.valrovio.ui.member.cola_coin.MemberColaCoinPassbookActivity
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.qrcode.QRCodeScanner
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.Validation.CommonValidate

class MemberFragment : BaseFragment(), MemberContract.View {

    companion object {
        /**
         * Request code for the login-only service rows; onActivityResult reloads member data when
         * one of them returns with result code 1.
         */
        const val MEMBER_FRAGMENT_TRANSFER_REQUEST_CODE = 1
        /**
         * Extra key for the LoginState value carried in the logout broadcast sent from
         * setListener.
         */
        const val LOGIN_STATE = "loginState_MemberFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every `!!` access in this class assumes
     * the view currently exists.
     */
    private var viewBinding: FragmentMemberBinding? = null
    /**
     * Backing flag for isClick(). It stays true for one second after an accepted tap, and every
     * guarded view ignores taps during that time.
     */
    private var isClick = false
    private val memberRepository = MemberRepository(NetworkService.memberApi)
    /**
     * Built at construction with the fragment's lifecycleScope, not the view's, so its callbacks
     * can arrive after onDestroyView; that is why the callbacks check viewBinding first.
     */
    private val presenter = MemberPresenter(lifecycleScope, this, memberRepository)
    /**
     * Makes onResume skip the first resume, because the first load already comes from
     * observeMainTab collecting the selected tab once the view is started.
     */
    private var hasResumedOnce = false

    /**
     * Scoped to the host activity, so the selected tab and the unread-count intents are the same
     * state the activity works with.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    private val startQrCodeScannerForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result is handled. The coupon dialog is shown for any returned data, and
            // the unread count is refreshed only when returnCode is "0".
            if (it.resultCode == Activity.RESULT_OK) {
                val qrCodeData = it.data?.getSerializableExtra("QRCODE_DATA") as QrCodeDataResponse
                createCouponDialog(qrCodeData)
                if (qrCodeData.qrCodeData.returnCode == "0") {
                    updateNotificationCount()
                }
            }
        }

    override fun bar(): ColaToolBar? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is made from the inflated root here, so viewBinding is already set when
        // onViewCreated and the listeners use it.
        return inflater
            .inflate(R.layout.fragment_member, container, false)
            .also { viewBinding = FragmentMemberBinding.bind(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons start from the locally stored login check; the server's loginMark can override
        // it later in onBindMemberInit.
        setLoginState(CommonValidate().checkLogin())
        setListener()
        setTopImageScrollEvent()
        observeMainTab()
    }

    override fun onResume() {
        super.onResume()
        // Example: after an activity opened from this tab closes, the fragment resumes with MEMBER
        // still selected and reloads; if another tab is selected, nothing is fetched.
        if (hasResumedOnce && mainViewModel.state.value.selectedTab == MainTabPosition.MEMBER) {
            memberFragmentInit()
        }
        hasResumedOnce = true
    }

    private fun observeMainTab() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED. distinctUntilChanged passes
            // only changes of selectedTab, so updates to other fields of the state do not trigger
            // a reload.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.state
                    .map { it.selectedTab }
                    .distinctUntilChanged()
                    .collect { tab ->
                        if (tab == MainTabPosition.MEMBER) {
                            // With no login the view is first reset to its logged-out look, and
                            // member data is still requested right after.
                            if (!CommonValidate().checkLogin()) {
                                onApiDeny("")
                            }
                            memberFragmentInit()
                        }
                    }
            }
        }
    }

    /**
     * Handles only requests started through launchActivityForResult. The QR scanner result arrives
     * through its registered launcher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MEMBER_FRAGMENT_TRANSFER_REQUEST_CODE -> {
                when (resultCode) {
                    // Only result code 1 counts. It reloads member data and logs a sign-in
                    // analytics event.
                    1 -> {
                        memberFragmentInit()
                        FirebaseAnalyticManager.setLogEvent(
                            context(), Bundle(),
                            OtherEvent.APP_SIGN_IN
                        )
                    }
                }
            }
        }
    }

    override fun onBindMemberInit(memberInit: MemberResponse) {
        // Guards every !! below, because the presenter can answer after the view has been
        // destroyed.
        if (viewBinding == null) return
        setLoginState(memberInit.loginMark)
        viewBinding!!.memberTitle.text = memberInit.memberTitle
        viewBinding!!.myOrderList.setTitleText(memberInit.orderListTitle)
        viewBinding!!.myPassbookList.setTitleText(memberInit.passbookTitle)
        viewBinding!!.myTraceList.setTitleText(memberInit.traceListTitle)
        viewBinding!!.myOrderList.setMarkIsShow(memberInit.orderListMark)

        showPassbookBadge(memberInit.passbookMark, memberInit.passbookLastUpdate)

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        // Parsed as a local timestamp in milliseconds. A string that does not match the pattern
        // counts as 0, so no mark is shown.
        val lastClickTime = runCatching { formatter.parse(memberInit.traceListLastClickTime).time }
            .getOrDefault(0L)
        // Example: if the server time is 10:00 and the stored time is 09:00, the mark shows and
        // 10:00 is stored. The next bind with the same server time then hides it, so the mark
        // appears only on the first bind after a newer time.
        if (lastClickTime > PreferenceManager.lastTimeCallTraceApiTime) {
            viewBinding!!.myTraceList.setMarkIsShow(true)
            PreferenceManager.updateLastCallTraceApiTime(lastClickTime)
        } else {
            viewBinding!!.myTraceList.setMarkIsShow(false)
        }

        // Index 0 fills the first container and every later index fills the second one. A third
        // area would therefore replace the second area's rows.
        memberInit.serviceAreaList.forEachIndexed { index, serviceAreaResponse ->
            val serviceAreaView = when (index) {
                0 -> viewBinding!!.memberServiceAreaOne
                else -> viewBinding!!.memberServiceAreaTwo
            }
            // Clearing first keeps repeated binds from stacking duplicate rows.
            serviceAreaView.removeAllViews()
            serviceAreaResponse.areaList.forEachIndexed { itemIndex, areaListResponse ->
                val rowSelectorsCustomView = RowSelectorsCustomView(context())
                rowSelectorsCustomView.setTitleText(areaListResponse.name)
                // Chooses only the icon; any code not listed falls back to the member icon.
                when (areaListResponse.code) {
                    "PrivacyPolicy" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_privacy)
                    }
                    "CustomerService" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_mailbox)
                    }
                    "ePaper" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_subscrip)
                    }
                    "MemberTerms" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_item_list)
                    }
                    "MemberMaintain" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_revised_information)
                    }
                    "MyPaxList" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_member)
                    }
                    "CommonIssue" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_question)
                    }
                    "FIDO" -> {
                        rowSelectorsCustomView.setIconSrc(R.drawable.vc_faceid)
                    }
                    "MemberPassword" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_revised_code)
                    }
                    "ServicePlace" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_location)
                    }
                    "ConsultLog" -> {
                        rowSelectorsCustomView.setIconSrc(R.drawable.vc_member_consult)
                    }
                    "AllowPax" -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_tour_partner_login)
                    }
                    else -> {
                        rowSelectorsCustomView.setIconSrc(R.mipmap.member_member)
                    }
                }
                rowSelectorsCustomView.setOnClickListener {
                    // Uses the same one-second guard as the other buttons. CustomerService and
                    // FIDO open without a login check. The five listed codes need login and
                    // otherwise open login for result. Any other code falls through to
                    // safeStartActivity with the row's type, value and name.
                    if (isClick()) {
                        when (areaListResponse.code) {
                            "CustomerService" -> {
                                startActivity(MemberCustomerServiceActivity.getIntent(context(), "", "", null, null, null))
                                return@setOnClickListener
                            }
                            "FIDO" -> {
                                launchActivityForResult(
                                    Navigator.getIntent(context(), "36", "MemberFragment"),
                                    4)
                                return@setOnClickListener
                            }
                            "ePaper", "MemberMaintain", "MyPaxList", "MemberPassword", "ConsultLog" -> {
                                if (CommonValidate().checkLogin()) {
                                    // Started for result with the transfer code, so returning with
                                    // result code 1 reloads this tab.
                                    launchActivityForResult(
                                        Navigator.getIntent(
                                            requireContext(),
                                            areaListResponse.type,
                                            areaListResponse.value,
                                            areaListResponse.name
                                        ),
                                        MEMBER_FRAGMENT_TRANSFER_REQUEST_CODE)
                                    return@setOnClickListener
                                } else {
                                    startLoginActivityForResult()
                                    return@setOnClickListener
                                }
                            }
                        }
                        safeStartActivity(
                            Navigator.getIntent(
                                context = requireContext(),
                                linkType = areaListResponse.type,
                                value1 = areaListResponse.value,
                                value2 = areaListResponse.name
                            )
                        )
                    }
                }

                // Hides the divider only on the last row of each area. Example: with three rows,
                // indices 0 and 1 show a divider and index 2 does not.
                rowSelectorsCustomView.setDividerIsShow(itemIndex + 1 != serviceAreaResponse.areaList.size)
                serviceAreaView.addView(rowSelectorsCustomView)
            }
        }
        // The version label and the progress bar are updated only on a successful bind; the error
        // callbacks hide the bar themselves.
        setVersionName()
        hideProgressBar()
    }

    override fun onLoginSuccess() {
        // Runs super first, then reloads so the buttons and marks match the new session.
        super.onLoginSuccess()
        memberFragmentInit()
    }

    override fun onLoginFail() {
        Toast.makeText(context(), "登入後才能使用相關功能唷！", Toast.LENGTH_LONG).show()
    }

    /**
     * Called by the presenter and by observeMainTab when there is no login. It resets the view to
     * logged out and shows no message.
     */
    override fun onApiDeny(alertMsg: String) {
        if (viewBinding == null) return
        setLoginState(false)
        viewBinding!!.memberTitle.text = ""
        viewBinding!!.myCertificationList.setMarkIsShow(false)
        viewBinding!!.myOrderList.setMarkIsShow(false)
        viewBinding!!.myTraceList.setMarkIsShow(false)
        viewBinding!!.myPassbookList.setMarkIsShow(false)
    }

    /**
     * Shows a toast, hides the progress bar and clears the title and marks; the login buttons stay
     * as they were.
     */
    override fun onApiFail(alertMsg: String) {
        if (viewBinding == null) return
        hideProgressBar()
        Toast.makeText(context, "系統異常，請稍後再試", Toast.LENGTH_LONG).show()
        clearMemberState()
    }

    /**
     * Same steps as onApiFail, with the network message instead.
     */
    override fun onNetWorkError() {
        if (viewBinding == null) return
        hideProgressBar()
        Toast.makeText(context, "網路異常，請檢查網路連線", Toast.LENGTH_LONG).show()
        clearMemberState()
    }

    /**
     * Finds the scroll offset at which the status bar background appears. Example: with a 24dp
     * status bar and a zero toolbar height, the threshold is 185dp - 24dp = 161dp, in pixels.
     */
    private fun setTopImageScrollEvent() {
        //Get Status Bar Height
        var statusBarHeight = 0
        // The platform dimension is looked up by name; a result of 0 means it was not found, and
        // 24dp is used instead.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            statusBarHeight = 24.getDp()
        }
        //Get ToolBar Height
        val toolBarHeight = 0.getDp()

        // Set Status Bar Alpha 1 Scroll Position
        val statusBarAlphaOneScrollPosition =
            185.getDp() - toolBarHeight - statusBarHeight

        // Set Status Bar Height
        val defaultLayoutParams: ViewGroup.LayoutParams = viewBinding!!.statusBarBackground.layoutParams
        // The background is sized to the status bar height so it covers exactly that strip.
        defaultLayoutParams.height = statusBarHeight
        viewBinding!!.statusBarBackground.layoutParams = defaultLayoutParams
        viewBinding!!.statusBarBackground.requestLayout()

        // At or past the threshold the background is shown; below it, the view is set to gone.
        viewBinding!!.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= statusBarAlphaOneScrollPosition) {
                viewBinding!!.statusBarBackground.show()
            } else {
                viewBinding!!.statusBarBackground.gone()
            }
        }
    }

    /**
     * Entry point for every reload. The progress bar stays visible until onBindMemberInit or one
     * of the error callbacks hides it.
     */
    internal fun memberFragmentInit() {
        showProgressBar()
        presenter.getMemberInit()
    }

    private fun setVersionName() {
        viewBinding!!.versionName.text = "版本6.0.14"
    }

    private fun showProgressBar() {
        viewBinding!!.progressBar.show()
    }

    private fun hideProgressBar() {
        viewBinding!!.progressBar.gone()
    }

    private fun clearMemberState() {
        viewBinding!!.memberTitle.text = ""
        viewBinding!!.myCertificationList.setMarkIsShow(false)
        viewBinding!!.myOrderList.setMarkIsShow(false)
        viewBinding!!.myTraceList.setMarkIsShow(false)
        viewBinding!!.myPassbookList.setMarkIsShow(false)
    }

    private fun setListener() {
        viewBinding!!.qrScan.setOnClickListener {
            // Scanning needs login. Without it, login opens with plain startActivity, not for
            // result.
            if (CommonValidate().checkLogin()) {
                val intent = QRCodeScanner.getIntent(context())
                startQrCodeScannerForResult.launch(intent)
            } else {
                startActivity(LoginActivity.getIntentByLogin(context()))
            }
        }
        viewBinding!!.login.setOnClickListener {
            if (isClick()) {
                startLoginActivityForResult()
                FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_SIGN_IN_BEGIN)
            }
        }
        // Logout order: the UI and the stored session are cleared, the unread count is set to 0,
        // the presenter reloads member data and logs out, and then a broadcast announces the
        // logout state.
        viewBinding!!.logout.setOnClickListener {
            if (isClick()) {
                setLoginState(false)
                FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_SIGN_OUT)
                PreferenceManager.logout()
                clearNotificationCount()
                viewBinding!!.myCertificationList.setMarkIsShow(false)
                viewBinding!!.myOrderList.setMarkIsShow(false)
                viewBinding!!.myTraceList.setMarkIsShow(false)
                viewBinding!!.myPassbookList.setMarkIsShow(false)
                viewBinding!!.memberTitle.text = ""
                presenter.getMemberInit()
                presenter.logout()
                val intent = Intent()
                intent.action = "tw.com.valrovio.ui.member"
                intent.putExtra(LOGIN_STATE, LoginState.LOGOUT)
                // setPackage limits delivery of the broadcast to receivers in this app's own
                // package.
                intent.setPackage(baseActivity.packageName)
                baseActivity.sendBroadcast(intent)
            }
        }
        viewBinding!!.myCertificationList.setOnClickListener {
            if (isClick()) {
                if (CommonValidate().checkLogin()) {
                    startActivity(ETicketListActivity.getIntent(context()))
                } else {
                    startLoginActivityForResult()
                }
            }
        }
        viewBinding!!.myPassbookList.setOnClickListener {
            if (isClick()) {
                if (CommonValidate().checkLogin()) {
                    // The click time is saved before opening, so updatePassbookBadge hides the
                    // mark until the server's passbookLastUpdate is later than this click.
                    PreferenceManager.updateLastTimeClickPassbook(System.currentTimeMillis())
                    startActivity(MemberColaCoinPassbookActivity.getIntent(requireContext()))
                } else {
                    startLoginActivityForResult()
                }
            }
        }
        viewBinding!!.myOrderList.setOnClickListener {
            if (isClick()) {
                if (CommonValidate().checkLogin()) {
                    startActivity(MemberOrderActivity.getIntent(context()))
                } else {
                    startLoginActivityForResult()
                }
            }
        }
        viewBinding!!.myTraceList.setOnClickListener {
            if (isClick()) {
                if (CommonValidate().checkLogin()) {
                    startActivity(ProductTraceActivity.getIntent(context(), "全部"))
                } else {
                    startLoginActivityForResult()
                }
            }
        }
    }

    private fun clearNotificationCount() {
        mainViewModel.handleIntent(MainContract.Intent.UpdateUnreadCount(0))
    }

    private fun updateNotificationCount() {
        mainViewModel.handleIntent(MainContract.Intent.GetUnreadCount)
    }

    private fun setLoginState(isLogin: Boolean) {
        viewBinding!!.login.setIsShow(!isLogin)
        viewBinding!!.logout.setIsShow(isLogin)
    }

    /**
     * Debounce: the first tap returns true and locks further taps until a reset posted 1000 ms
     * later. The flag is shared by all guarded views, so a tap on one blocks the others for that
     * second.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        }
        isClick = true
        Handler().postDelayed({
            isClick = false
        }, 1000)
        return true
    }

    private fun showPassbookBadge(isShow: Boolean, lastUpdate: String?) {
        // When isShow is true but lastUpdate is null or empty, the mark is left as it was.
        if (isShow) {
            if (!lastUpdate.isNullOrEmpty()) {
                updatePassbookBadge(lastUpdate)
            }
        } else {
            viewBinding!!.myPassbookList.setMarkIsShow(false)
        }
    }

    /**
     * Compares times as milliseconds. The mark shows only when the server update is strictly later
     * than the last passbook click stored when that row is tapped.
     */
    private fun updatePassbookBadge(last: String) {
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
            .parse(last)
            ?.time ?: 0L

        val lastClickTime = PreferenceManager.lastTimeClickPassbook

        viewBinding!!.myPassbookList.setMarkIsShow(time > lastClickTime)
    }

    private fun startLoginActivityForResult() {
        // Used by every login-only entry point, so the login outcome comes back to this fragment.
        launchActivityForResult(
            LoginActivity.getIntentByLogin(context()),
            loginRequestCode
        )
    }

    private fun createCouponDialog(data: QrCodeDataResponse) {
        // Built from the scanner result whatever its returnCode is.
        CouponDialog(context(), data).show()
    }
}

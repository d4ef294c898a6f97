/*
 * Hosts the main tabbed screen, drawn with Compose from MainViewModel state, and turns everything
 * the activity receives into MainContract intents for that view model. Start-up picks a tab,
 * registers a broadcast receiver for login changes and asks for a version check. Only a Success or
 * SuggestionUpdate result leads to initMainActivity, which forwards notification, app-link and
 * launch-payload data and fetches the bulletin and unread count. Results come back on two flows.
 * handleUiState shows version dialogs once per new result object and shows bulletins, and
 * handleEffect starts other activities. Back presses, new intents and login broadcasts all go to
 * the same view model.
 */
package tw.com.valrovio.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import tw.com.valrovio.R
import tw.com.valrovio.extension.bindViewModel
import tw.com.valrovio.extension.collectFlow
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.model.ticket.Bulletin
import tw.com.valrovio.receiver.ValrovioBroadcastReceiver
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.CustomDialog
import tw.com.valrovio.ui.common.RadiusMode
import tw.com.valrovio.ui.dm.promotion.PromotionActivity
import tw.com.valrovio.ui.member.LoginState
import tw.com.valrovio.util.AppLinkManager
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ValrovioBroadcastReceiver.ValrovioBroadcastReceiverListener {
    /**
     * No toolbar is supplied to the base activity, and network errors need no handling here.
     */
    override fun bar(): ColaToolBar? = null
    override fun onNetWorkError() = Unit

    companion object {
        private const val BACK_PRESS_EXIT_INTERVAL_MS = 2500L
        private const val KEY_LAST_TAB_POSITION = "key_last_tab_position"

        /**
         * Plain launch with no extras, so the start tab falls back to HOME unless saved state says
         * otherwise.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * Packs the four notification fields plus a received flag, so the start tab resolves to
         * NOTICE and the payload is forwarded after a successful version check.
         */
        fun getIntentByNotification(context: Context, value: String, text: String, type: String, id: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("NOTIFICATION_VALUE", value)
            intent.putExtra("NOTIFICATION_TEXT", text)
            intent.putExtra("NOTIFICATION_TYPE", type)
            intent.putExtra("NOTIFICATION_ID", id)
            intent.putExtra(
                "isNotificationReceived_MainActivity",
                true
            )
            return intent
        }

        // position 是需要導從 MainActivity 導向 各 Fragment 的位置
        fun getIntentToFragment(context: Context, position: Int): Intent {
            // Sets the change-position flag alongside the position so the launch payload carries a
            // requested tab.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(
                "isNeedToChangeFragmentPosition_MainActivity",
                true
            )
            intent.putExtra(
                "fragmentPosition_MainActivity",
                position
            )
            return intent
        }

        /**
         * Same as getIntentToFragment but also carries a link type in the extras.
         */
        fun getIntentToLinkType(context: Context, position: Int, linkType: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(
                "linkType_MainActivity",
                linkType
            )
            intent.putExtra(
                "isNeedToChangeFragmentPosition_MainActivity",
                true
            )
            intent.putExtra(
                "fragmentPosition_MainActivity",
                position
            )
            return intent
        }
    }

    /**
     * Single source of UI state and one-shot effects; every user action and lifecycle event is
     * sent to it through handleIntent.
     */
    private val viewModel: MainViewModel by bindViewModel()

    private var receiver: ValrovioBroadcastReceiver? = null
    /**
     * Guards both registration and onDestroy's unregister so the receiver is never registered
     * twice or unregistered while not registered.
     */
    private var isReceiverRegistered = false //確保只註冊一次
    /**
     * Elapsed-realtime time of the last back press on HOME that showed the exit toast; 0 until the
     * first press.
     */
    private var lastBackPressedAt: Long = 0L
    /**
     * Last VersionCheck object acted on; compared by identity so a dialog is not shown again when
     * state re-emits for unrelated changes such as a tab switch.
     */
    private var handledVersionCheck: MainContract.State.VersionCheck? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchPayload = intent.toMainLaunchPayload()
        // A saved tab wins after recreation. Otherwise the tab comes from the launch payload, then
        // from the notification flag, then defaults to HOME.
        val initialTabPosition = savedInstanceState?.getInt(KEY_LAST_TAB_POSITION)
            ?: resolveInitialTabPosition(launchPayload)
        viewModel.handleIntent(MainContract.Intent.SelectTab(initialTabPosition))
        // Applied at once so the status bar matches the first tab before the state flow emits.
        updateStatusBarColor(initialTabPosition)
        // Lets content draw under the status bar, which the transparent MEMBER colour relies on.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setMainScreenContent()
        setViewModel()
        // Registered before the version check so login broadcasts are heard even while a version
        // dialog is up.
        setValrovioBroadcastReceiverInitial()
        // Everything else at start-up waits for this result; see handleUiState.
        viewModel.handleIntent(MainContract.Intent.VersionCheck)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so the same tab is restored after process death or a configuration
        // change.
        outState.putInt(KEY_LAST_TAB_POSITION, viewModel.state.value.selectedTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isReceiverRegistered) {
            receiver?.let { unregisterReceiver(it) }
            isReceiverRegistered = false
        }
    }

    override fun onBroadcastReceive(intent: Intent) {
        // LOGIN refreshes the unread count and LOGOUT zeroes it; a missing or other value does
        // nothing.
        when (intent.getSerializableExtra("loginState_MemberFragment")) {
            LoginState.LOGIN -> viewModel.handleIntent(MainContract.Intent.GetUnreadCount)
            LoginState.LOGOUT -> viewModel.handleIntent(MainContract.Intent.UpdateUnreadCount(0))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so processNotification, handleAppLink and the payload helpers
        // read the new extras rather than the launch ones.
        setIntent(intent)
        if (intent.isNotificationReceived()) processNotification()
        val launchPayload = intent.toMainLaunchPayload()
        processLaunchPayload(launchPayload)
        handleAppLink()
    }

    /**
     * Retry path from the base activity: re-runs the version check, which again gates
     * initialization.
     */
    override fun onReLoad() {
        viewModel.handleIntent(MainContract.Intent.VersionCheck)
    }

    /**
     * Order matters: an editing NOTICE tab first leaves edit mode, HOME handles exit, and any
     * other tab returns to HOME.
     */
    private fun handleBottomNavigation() {
        val currentState = viewModel.state.value
        when {
            currentState.selectedTab == MainTabPosition.NOTICE && currentState.isNotificationEditing -> {
                handleNotificationBackPress()
            }
            currentState.selectedTab == MainTabPosition.HOME -> {
                handleHomeBackPress()
            }
            else -> navigateToHomeTab()
        }
    }

    private fun handleNotificationBackPress() {
        viewModel.handleIntent(MainContract.Intent.SetNotificationEditing(false))
    }

    /**
     * Double-press to leave. A press at 10000 ms shows the toast and stores 10000. A second press
     * at 11200 ms is 1200 ms later, below 2500, so the task moves to the background instead of the
     * activity finishing.
     */
    private fun handleHomeBackPress() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastBackPressedAt < BACK_PRESS_EXIT_INTERVAL_MS) {
            moveTaskToBack(false)
            return
        }
        Toast.makeText(this, getString(R.string.mainActivity_leave_msg), Toast.LENGTH_SHORT)
            .show()
        lastBackPressedAt = now
    }

    private fun navigateToHomeTab() {
        viewModel.handleIntent(MainContract.Intent.SelectTab(MainTabPosition.HOME))
    }

    private fun versionCheckOk() {
        // Initialization runs once even if a success result arrives again, for example after
        // onReLoad.
        if (isInitialized) return
        initMainActivity()
    }

    private fun versionCheckFail(alertMsg: String) {
        // Falls back to a generic error text when the server message is empty.
        val msg = alertMsg.ifEmpty { getString(R.string.error_occurred5) }
        onApiFail(msg)
    }

    //---------------------------------------------- ViewModel ----------------------------------------------//
    private fun setViewModel() {
        // Collection starts after setContent; the Compose tree collects the same state on its own.
        collectFlow(viewModel.state) { handleUiState(it) }
        collectFlow(viewModel.effect) { handleEffect(it) }
    }

    private fun handleUiState(state: MainContract.State) {
        val versionState = state.versionCheck
        // The when only runs for a result object not yet handled. handledVersionCheck is then
        // updated regardless, so each result triggers its dialog or initialization at most once.
        if (versionState !== handledVersionCheck) when (versionState) {
            is MainContract.State.VersionCheck.Initial -> Unit
            is MainContract.State.VersionCheck.Success -> versionCheckOk()
            is MainContract.State.VersionCheck.Failed -> versionCheckFail(versionState.message)
            is MainContract.State.VersionCheck.ForceUpdate -> {
                forceUpdateDialog(versionState.message, versionState.url)
            }

            is MainContract.State.VersionCheck.SuggestionUpdate -> {
                suggestionUpdateDialog(
                    versionState.message,
                    versionState.url,
                    versionState.updateNo
                )
            }

            is MainContract.State.VersionCheck.SystemMaintain -> {
                systemMaintainDialog(versionState.message)
            }
        }
        handledVersionCheck = versionState
        // Shown whenever the state carries a bulletin; showBulletin then reports it as displayed
        // to the view model.
        state.pendingBulletin?.let { onBindBulletin(bulletin = it) }
        // Runs on every emission so the status bar follows the selected tab.
        updateStatusBarColor(state.selectedTab)
    }

    private fun setMainScreenContent() {
        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle().value
            val tabs = mainTabs

            // Out-of-range tab positions are ignored by getOrNull; valid ones send the position
            // with the tab's title string.
            MainScreen(
                state = state,
                tabs = tabs,
                onTabSelected = { position ->
                    mainTabs.getOrNull(position)?.let { destination ->
                        viewModel.handleIntent(
                            MainContract.Intent.SelectTab(
                                position,
                                getString(destination.titleRes)
                            )
                        )
                    }
                },
                onBackPressed = { handleBottomNavigation() }
            )
        }
    }

    private fun forceUpdateDialog(msg: String, url: String) {
        // Turns a literal backslash followed by n, as sent in the message text, into a real line
        // break.
        val msgHandel = msg.replace("\\n", "\n")
        val colaDialog = ColaDialog(this)
        colaDialog.apply {
            setTitle(getString(R.string.versionCheckTitle))
            setContent(msgHandel)
            // The dialog cannot be dismissed, and its button opens the store link without closing
            // it, so the app stays blocked.
            setDialogNotCancelable()
            setCenterButtonText(getString(R.string.try_it_now))
            setCenterButtonClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    // startActivity throws when no app can handle the URL; the error is logged and
                    // the user is told to update manually.
                    FirebaseCrashlytics.getInstance().let {
                        it.log("MainActivity: forceUpdateDialog -> $e")
                        it.recordException(e)
                    }
                    Toast.makeText(
                        this@MainActivity.context(),
                        getString(R.string.mainActivity_update_msg),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            showDialog()
        }
    }

    private fun suggestionUpdateDialog(msg: String, url: String, updateNo: Int) {
        val msgHandel = msg.replace("\\n", "\n")
        val colaDialog = ColaDialog(this)
        colaDialog.apply {
            setTitle(getString(R.string.versionCheckTitle))
            setContent(msgHandel)
            setLeftButtonText(getString(R.string.do_not_remind_again))
            setRightButtonText(getString(R.string.try_it_now))
            setLeftButtonClickListener {
                // Sends this update number to the view model so this suggestion can be skipped
                // later.
                viewModel.handleIntent(MainContract.Intent.SkipSuggestionUpdate(updateNo))
                dismissDialog()
            }
            setRightButtonClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().let {
                        it.log("MainActivity: forceUpdateDialog -> $e")
                        it.recordException(e)
                    }
                    Toast.makeText(
                        this@MainActivity.context(),
                        getString(R.string.mainActivity_update_msg),
                        Toast.LENGTH_LONG
                    ).show()
                }
                dismissDialog()
            }
            showDialog()
        }
        // Initialization does not wait for the user's choice; the app carries on behind the
        // suggestion dialog.
        versionCheckOk()
    }

    private fun systemMaintainDialog(msg: String) {
        val msgHandel = msg.replace("\\n", "\n")
        val customDialog = CustomDialog()
        customDialog.apply {
            setDialog(context())
            setTitle(getString(R.string.systemMaintain))
            setImage(R.mipmap.remind_maintaining)
            setContent(msgHandel)
            // Maintenance mode blocks use, and the only button closes the dialog and finishes this
            // activity.
            setDialogNotCancelable()
            setCenterButton(
                R.drawable.special_bg_00a3e0_radius_4dp,
                getString(R.string.make_sure),
                Color.parseColor("#FFFFFF")
            )
            getCenterButton().setOnClickListener {
                dismissDialog()
                finish()
            }
            showDialog()
        }
    }

    //------------------------------------------ 獲取 API -> 調整 View  ------------------------------------------//
    private fun onBindBulletin(bulletin: Bulletin) {
        // Single path from UI state into the bulletin dialog.
        showBulletin(bulletin)
    }

    private fun initMainActivity() {
        viewModel.handleIntent(MainContract.Intent.InitializeCrashlytics)
        viewModel.handleIntent(MainContract.Intent.InitializeFirebaseToken)
        // A notification launch forwards its payload and skips the bulletin and unread-count
        // fetch; other launches fetch both.
        if (intent.isNotificationReceived()) {
            processNotification()
        } else {
            getApiData()
        }
        handleAppLink()
        val launchPayload = intent.toMainLaunchPayload()
        processLaunchPayload(launchPayload)
        // Set last so a repeated success result is ignored by versionCheckOk.
        isInitialized = true
    }

    private fun handleAppLink() {
        // Returns quietly when the intent carries no app link.
        val appLinkPayload = intent.toMainAppLinkPayload() ?: return
        viewModel.handleIntent(MainContract.Intent.ProcessAppLink(appLinkPayload.uri.toString()))
    }

    private fun setValrovioBroadcastReceiverInitial() {
        if (isReceiverRegistered) return
        receiver = ValrovioBroadcastReceiver(this)
        val filter = IntentFilter()
        filter.addAction("tw.com.valrovio.ui.member")
        filter.addAction("tw.com.valrovio.fcm")
        // NOT_EXPORTED limits delivery to broadcasts from this app, for the member and FCM actions
        // only.
        ContextCompat.registerReceiver(
            this,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        isReceiverRegistered = true
    }

    private fun showBulletin(bulletin: Bulletin) {
        val customDialog = CustomDialog()
        customDialog.apply {
            setDialog(context())
            showCloseButton()
            // Title and subtitle are set only when non-empty, so the dialog's defaults stay
            // otherwise.
            if (!bulletin.bulletinTitle.isNullOrEmpty()) setTitle(bulletin.bulletinTitle!!) // 標題
            if (!bulletin.bulletinContent.isNullOrEmpty()) setSubTitle(bulletin.bulletinContent!!) // 副標題
            // With no text above it, the image becomes the top of the dialog, so its top corners
            // get an 8 radius.
            if (bulletin.bulletinTitle.isNullOrEmpty() && bulletin.bulletinContent.isNullOrEmpty()) {
                getMatchParentImage().setRadius(8, RadiusMode.TOP)
            }
            // A bulletin image fills the width; without one a stock announcement icon is shown.
            if (!bulletin.bulletinImage.isNullOrEmpty()) {
                setMatchParentImage(bulletin.bulletinImage!!) // 精選活動內容照片
            } else {
                setImage(R.mipmap.remind_announcement)
            }
            // A button appears only when the bulletin links somewhere, labelled with actionName or
            // the default confirm text.
            if (bulletin.linkType.isNotNullAndNotEmpty()) { // 決定按鈕是否要顯示
                setCenterButton(
                    R.drawable.special_button_ff6f00_radius_4dp,
                    bulletin.actionName.takeUnless { it.isNullOrEmpty() }
                        ?: getString(R.string.make_sure),
                    Color.parseColor("#FFFFFF")
                )
                getCenterButton().setOnClickListener {
                    if (bulletin.linkType.isNotNullAndNotEmpty()) {
                        startActivity(
                            Navigator.getIntent(
                                this@MainActivity.context(),
                                bulletin.linkType!!,
                                bulletin.actionParam.orEmpty(),
                                bulletin.bulletinTitle,
                                null,
                                null
                            )
                        )
                    }
                    dismissDialog()
                }
            } else {
                // With no link, both side buttons are hidden and the close button is the only way
                // out.
                getRightButton().gone()
                getLeftButton().gone()
            }
            showDialog()
        }
        // Reported on every show so the view model can record or clear the bulletin.
        viewModel.handleIntent(
            MainContract.Intent.BulletinDisplayed(
                bulletinNo = bulletin.bulletinNo ?: "null"
            )
        )
    }

    //---------------------------------------------- API ----------------------------------------------//
    private fun getApiData() {
        // Both requests go to the view model; results come back through the state flow.
        viewModel.handleIntent(MainContract.Intent.GetBulletin)
        viewModel.handleIntent(MainContract.Intent.GetUnreadCount)
    }

    /**
     * 調整狀態列顏色 根據不同的TabPosition來調整
     */
    private fun updateStatusBarColor(selectedPosition: Int) {
        // HOME is white, MEMBER is 0, which is fully transparent ARGB so content shows through,
        // and every other tab is purple.
        window.statusBarColor = when (selectedPosition) {
            MainTabPosition.HOME -> Color.WHITE // 首頁
            MainTabPosition.MEMBER -> 0 // 透明
            else -> getColor(R.color.purple_500) // 其他默認紫色
        }

        // Dark status-bar icons only on HOME's white bar; other tabs get light icons.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = (selectedPosition == MainTabPosition.HOME) // 首頁深色圖標
        }
    }

    private fun resolveInitialTabPosition(launchPayload: MainLaunchPayload): Int {
        // An explicit tab in the launch payload wins over the notification flag.
        launchPayload.requestedTab?.let { return it }
        return when {
            intent.isNotificationReceived() -> MainTabPosition.NOTICE
            else -> MainTabPosition.HOME
        }
    }

    private fun processNotification() {
        // Marked before reading the payload, so the notification is consumed even when no payload
        // is found.
        intent.markNotificationConsumed()
        val notificationPayload = intent.toMainNotificationPayload() ?: return
        viewModel.handleIntent(
            MainContract.Intent.ProcessNotification(
                MainContract.NotificationPayload(
                    value = notificationPayload.value,
                    text = notificationPayload.text,
                    type = notificationPayload.type,
                    id = notificationPayload.id
                )
            )
        )
    }

    private fun processLaunchPayload(launchPayload: MainLaunchPayload) {
        // Nothing is sent when no tab was requested.
        if (launchPayload.requestedTab == null) return
        viewModel.handleIntent(MainContract.Intent.ProcessLaunchPayload(launchPayload))
        // The extras are cleared after dispatch so the same intent is not processed again on a
        // later call.
        intent.clearMainLaunchPayloadExtras()
    }

    private fun handleEffect(effect: MainContract.Effect) {
        when (effect) {
            is MainContract.Effect.NavigateByLinkType -> handleNavigateByLinkTypeEffect(effect)
            is MainContract.Effect.NavigateByAppLink -> handleNavigateByAppLinkEffect(effect)
            is MainContract.Effect.Notification -> handleNotificationEffect(effect)
        }
    }

    private fun handleNavigateByLinkTypeEffect(effect: MainContract.Effect.NavigateByLinkType) {
        // Link-type navigation carries no extra parameter, so an empty string is passed.
        startActivity(Navigator.getIntent(context(), effect.linkType, ""))
    }

    /**
     * AppLinkManager turns the URI into the intent to start.
     */
    private fun handleNavigateByAppLinkEffect(effect: MainContract.Effect.NavigateByAppLink) {
        startActivity(AppLinkManager().processAppLink(context(), effect.uri.toUri()))
    }

    private fun handleNotificationEffect(effect: MainContract.Effect.Notification) {
        // A promotion notification opens PromotionActivity directly; any other type goes through
        // Navigator, tagged with this screen as the source.
        when (val navigation = effect.navigation) {
            is MainContract.Effect.NotificationNavigation.OpenPromotion ->
                startActivity(
                    PromotionActivity.getIntentFromNotification(
                        this,
                        navigation.value
                    )
                )

            is MainContract.Effect.NotificationNavigation.Navigate ->
                startActivity(
                    Navigator.getIntent(
                        this,
                        navigation.type,
                        navigation.value,
                        navigation.text,
                        null,
                        "${MainActivity::class.simpleName} 大首頁"
                    )
                )

            // No navigation target means the notification only updated state.
            null -> Unit
        }
    }
}

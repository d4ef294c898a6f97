/*
 * Wraps each subclass's content view in a FrameLayout that also holds a hidden loading overlay, a
 * hidden error overlay and a tap area over the top bar that finishes the activity. The BaseView
 * callbacks either show those overlays or show a dialog, depending on isInitialized. Login denial
 * sends the user to LoginActivity, and onActivityResult turns its result into the onLogin* hooks.
 * The viewBinding and bindViewModel delegates inflate the layout through the wrapping
 * setContentView and collect ViewModel loading state and effects while the activity is STARTED.
 * The overlays exist only after a View-based setContentView has run.
 */
package tw.com.valrovio.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.Valrovio
import tw.com.valrovio.R
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.LoadingView
import tw.com.valrovio.ui.member.LoginState
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.util.ActivityTaskManager

abstract class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * Request code that onApiDeny passes to launchActivityForResult; onActivityResult ignores
     * every other request code.
     */
    private val loginRequestCode = 66

    /**
     * These three views are created only in wrapContentView; reading them before a View-based
     * setContentView throws UninitializedPropertyAccessException, which is why startLoading and
     * stopLoading check isInitialized first.
     */
    private lateinit var errorView: ErrorView
    private lateinit var loadingView: LoadingView
    private lateinit var navigationIcon: View

    /**
     * Chooses how failures are shown: while false, onNetWorkError and onApiFail cover the page
     * with errorView; once true they show only a dialog.
     */
    override var isInitialized = false

    override fun context(): Context = this

    /**
     * Defaults to null, so onResume skips the cart-count refresh unless a subclass returns its
     * toolbar.
     */
    override fun bar(): ColaToolBar? = null

    /**
     * Keeps the last toast so showToast can cancel it before showing the next one.
     */
    private var toast: Toast? = null
    override fun onResume() {
        super.onResume()
        try {
            if (bar() != null) {
                // A stored flag asks for one full cart-count update, and it is cleared right away
                // so later resumes use the lighter setBarCartCount; any exception is recorded to
                // Crashlytics and swallowed so the resume still completes.
                if (PreferenceManager.getIsNeedToUpdateBarCartCount()) {
                    bar()?.updateBarCartCount(true)
                    PreferenceManager.saveIsNeedToUpdateBarCartCount(false)
                } else {
                    bar()?.setBarCartCount()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("BaseActivity setBarCartCount Fail -> $e")
                recordException(e)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears focus on pause, so a focused field does not keep it while the activity is paused.
        currentFocus?.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().log("Activity onCreate: ${this::class.simpleName}")
        // Registered here and unregistered in onDestroy, so ActivityTaskManager holds the activity
        // only between these two callbacks.
        ActivityTaskManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("Activity onDestroy: ${this::class.simpleName}")
        ActivityTaskManager.unregister(this)
    }

    /**
     * A null view is ignored. Only the View overloads are overridden, so content set by layout ID
     * is not wrapped and gets no overlays.
     */
    override fun setContentView(view: View?) {
        val sourceView = view ?: return
        super.setContentView(wrapContentView(sourceView))
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        val sourceView = view ?: return
        super.setContentView(wrapContentView(sourceView), params)
    }

    private fun wrapContentView(view: View): View {
        // 頁面容器：疊加 LoadingView、ErrorView 與返回鍵佔位，並依 colaBar() 高度預留上方空間
        // 未傳入 bar 時不預留高度
        val container = FrameLayout(context()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // A view can have only one parent, so it is detached from any old parent first; when
        // parent is null the safe cast skips the removal.
        view.parent.let { (it as? ViewGroup)?.removeView(view) }
        container.addView(view)

        // 預先測量並取得 TopBar 的高度作為頁面內容的上邊界
        val topOffset = colaBar()?.let {
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            it.measuredHeight
        } ?: 0.dp

        // Children are added as content, loading, error, then navigationIcon, and a FrameLayout
        // draws later children on top, so the error overlay sits above loading and the tap area
        // sits above both.
        loadingView = LoadingView(context()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setPadding(paddingLeft, topOffset, paddingRight, paddingBottom)
            // Being focusable and clickable lets the overlay take touches, so the content
            // underneath cannot be used while it is shown.
            isFocusable = true
            isClickable = true
            gone()
        }.also(container::addView)

        errorView = ErrorView(context()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setPadding(paddingLeft, topOffset, paddingRight, paddingBottom)
            isFocusable = true
            isClickable = true
            gone()
        }.also(container::addView)

        // Has no background, so it is invisible. Its 52dp by topOffset area at the top start takes
        // taps over the bar while an overlay covers the page; with topOffset 0 it has no height
        // and cannot be tapped.
        navigationIcon = View(context()).apply {
            layoutParams = FrameLayout.LayoutParams(
                52.dp,
                topOffset,
                Gravity.TOP or Gravity.START
            )
            setOnClickListener { finish() }
            gone()
        }.also(container::addView)

        return container
    }

    /**
     * 當初始化的Api拋錯誤時會執行此方法 會顯示網路有問題
     */
    override fun onNetWorkError() {
        // After initialization the page already has content, so only a dialog is shown and the
        // overlay is left hidden.
        if (isInitialized) {
            val title = getString(R.string.networkError_noInternet1)
            val text = getString(R.string.networkError_noInternet2)
            showColaDialog(title, text)
            return
        }
        navigationIcon.show()
        errorView.show()
        errorView.setErrorMode(ErrorMode.NO_INTERNET)
        errorView.setListener(object : ErrorView.ErrorViewListener {
            // The tap area is hidden before onReLoad runs, so a reload that calls startLoading can
            // show it again.
            override fun reLoad() {
                navigationIcon.gone()
                onReLoad()
            }
        })
    }

    override fun onReLoad() {
        Log.d("BaseActivity", "onReLoad Not Override")
        // The default throws, so any subclass that can reach an error overlay or a Reload effect
        // must override onReLoad.
        throw Exception("onReLoad Not Override")
    }

    /**
     * 當Request Result為false時 會顯示api失敗
     */
    override fun onApiFail(alertMsg: String) {
        if (isInitialized) {
            // An empty message falls back to the two default API-failure strings; otherwise the
            // message is shown with an empty title.
            if (alertMsg.isEmpty()) {
                val title = getString(R.string.networkError_noApi1)
                val text = getString(R.string.networkError_noApi2)
                showColaDialog(title, text)
            } else {
                showColaDialog("", alertMsg)
            }
            return
        }
        navigationIcon.show()
        errorView.show()
        errorView.setErrorMode(ErrorMode.API_FAIL)
        errorView.setErrorMsg(alertMsg)
        errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                navigationIcon.gone()
                onReLoad()
            }
        })
    }

    /**
     * 未登入或登入已失效 導至登入頁
     */
    override fun goToLogin() {
        // A plain login request goes through the same path as an expired session, with an empty
        // message.
        onApiDeny("")
    }

    override fun onColaException(alertMsg: String) {
        // Always shows a dialog, whatever isInitialized is, and uses the default text when the
        // message is empty.
        val text = alertMsg.ifEmpty { getString(R.string.networkError_noApi2) }
        val title = getString(R.string.networkError_noApi1)
        showColaDialog(title, text)
    }

    override fun startLoading(backgroundColor: BackgroundColor) {
        // Returns quietly when the wrapped layout has not been built yet, for example when a
        // ViewModel emits before content is set.
        if (!::navigationIcon.isInitialized || !::loadingView.isInitialized) return

        // The tap area is shown with the loading overlay, so the user can still leave while it
        // covers the bar.
        navigationIcon.show()
        val resBackgroundColor = when (backgroundColor) {
            BackgroundColor.WHITE -> R.color.white_500
            BackgroundColor.TRANSPARENT -> R.color.transparent
        }
        loadingView.setBackground(resBackgroundColor)
        loadingView.show()
    }

    override fun stopLoading() {
        if (!::navigationIcon.isInitialized || !::loadingView.isInitialized) return

        navigationIcon.gone()
        loadingView.gone()
    }

    /**
     * Left empty on purpose for subclasses; onLoginFail, by contrast, finishes the activity by
     * default.
     */
    override fun onLoginSuccess() {

    }

    override fun onLoginCancel() {

    }

    override fun onLoginFail() {
        finish()
    }

    /**
     * 通知登入逾期 清除會員資料並前往登入頁
     */
    override fun onApiDeny(alertMsg: String) {
        // 如果有會員登入憑證則登出並通知會員頁
        if (InMemoryStorage.memberToken.isNotEmpty()) {
            // Runs only when a member token is held. It logs out, broadcasts LOGOUT to receivers
            // in this app's own package and shows an expiry toast; the login screen opens in both
            // cases.
            PreferenceManager.logout()
            val filterMember = Intent()
            filterMember.action = "tw.com.valrovio.ui.member"
            filterMember.putExtra("loginState_MemberFragment", LoginState.LOGOUT)
            filterMember.setPackage(packageName)
            sendBroadcast(filterMember)
            Toast.makeText(this, getString(R.string.login_validity_expired), Toast.LENGTH_LONG).show()
        }
        // 執行登入頁
        launchActivityForResult(LoginActivity.getIntentByLogin(this), loginRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode) {
            when (resultCode) {
                // Only 1 (success) and 2 (cancel) are matched. Any other code, including
                // Activity.RESULT_OK (-1) and RESULT_CANCELED (0), goes to onLoginFail.
                1 -> {
                    val memberPromoTitle = data?.getStringExtra("promoMessage_LoginActivity") ?: ""
                    // The promo dialog is only shown, not awaited, so onLoginSuccess runs right
                    // after it appears.
                    if (memberPromoTitle.isNotEmpty()) {
                        // 登入成功且帶有專屬優惠訊息標題
                        ColaDialog(this).apply {
                            setTitle(getString(R.string.login_success))
                            setContent(memberPromoTitle)
                            setLeftButtonClickListener { dismissDialog() }
                            setRightButtonClickListener { dismissDialog() }
                            showDialog()
                        }
                    }
                    onLoginSuccess()
                }

                2 -> {
                    // 執行取消登入
                    onLoginCancel()
                }

                else -> {
                    // 登入失敗回上頁面
                    onLoginFail()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Records the time of each stop in the shared Valrovio.refreshTime.
        Valrovio.refreshTime = Date()
    }

    override fun startActivity(intent: Intent?) {
        // A null intent or a launch exception such as ActivityNotFoundException only shows a
        // toast, so a bad link cannot crash the caller.
        if (intent == null) {
            FirebaseCrashlytics.getInstance()
                .log("BaseActivity startActivity intent == null")
            Toast.makeText(context(), getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
            return
        }
        try {
            super.startActivity(intent)
        } catch (e: Exception) {
            Log.d("BaseActivity", "startActivityError -> $e")
            FirebaseCrashlytics.getInstance()
                .log("BaseActivity startActivity intent error")
            Toast.makeText(context(), getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Use startActivityForResult Module
     */
    fun launchActivityForResult(intent: Intent?, requestCode: Int) {
        if (intent == null) {
            FirebaseCrashlytics.getInstance()
                .log("BaseActivity launchActivityForResult intent == null")

            Toast.makeText(context(), getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
            return
        }
        // Unlike startActivity, exceptions thrown here are not caught.
        startActivityForResult(intent, requestCode)
    }

    fun showToast(text: String) {
        // Cancelling the previous toast makes rapid calls replace each other instead of queueing
        // up.
        toast?.cancel()
        toast = Toast.makeText(context(), text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun setOnBackPressedCallBack(run: () -> Unit) {
        // Each call adds another enabled callback tied to this lifecycle. The dispatcher runs the
        // most recently added one, so the latest registration handles back presses.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                run()
            }
        })
    }

    fun showColaDialog(title: String, content: String) {
        ColaDialog(this).apply {
            setTitle(title)
            setContent(content)
            // Not cancelable and has a single center button, so the user must tap it to close the
            // dialog.
            setDialogNotCancelable()
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
            }
            showDialog()
        }
    }

    /**
     * Return true to consume an effect; false lets handleBaseUiEvent apply the default handling.
     */
    open fun onHandleUiEvent(event: BaseEffect): Boolean = false

    /**
     * 委託一個延遲綁定的 ViewBinding（封裝 inflate 與 setContentView 的樣板）。
     *
     * 設計說明：
     * - 使用 LazyThreadSafetyMode.NONE：僅首次存取時建立一次。
     * - 初始化時：呼叫目標 Binding 類別靜態方法 inflate(layoutInflater)，隨後以 setContentView(binding.root) 啟用。
     * - 於 DefaultLifecycleObserver 的 onCreate 中存取 Binding 以觸發建立，之後移除該觀察者。
     *
     * 使用建議：
     * - 在各 Activity 中宣告：private val binding by viewBinding<ActivityXxxBinding>()
     *
     * 流程圖：
     *
     * ```mermaid
     * flowchart TB
     *     A[Access binding] --> B[lazy block executes]
     *     B --> C[call [T].inflate(layoutInflater)]
     *     C --> D[setContentView(binding.root)]
     *     D --> E[return binding]
     *     F[ON_CREATE] --> A
     *     F --> G[removeObserver]
     * ```
     */
    inline fun <reified T : ViewBinding> AppCompatActivity.viewBinding(
    ): Lazy<T> {
        // NONE skips locking, so the binding must be read only on the main thread. The static
        // inflate is found by reflection and invoked with a null receiver.
        val lazyBinding: Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
            val binding = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
            // Goes through the overridden setContentView when the activity is a BaseActivity, so
            // the binding root gets wrapped with the overlays.
            setContentView(binding.root)
            binding
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Forces creation at ON_CREATE. If the subclass already read the binding in
                // onCreate, this read just returns the existing value.
                lazyBinding.value
                lifecycle.removeObserver(this)
            }
        })

        return lazyBinding
    }

    /**
     * 將 ViewModel 與 Activity 的生命週期進行綁定，並可選擇是否自動管理 Loading 狀態。
     *
     * ### 行為說明
     * - 懶加載：僅於首次存取時才建立 ViewModel 實例。
     * - 生命週期：於 `repeatOnLifecycle(Lifecycle.State.STARTED)` 內觀察事件與狀態，當 Activity 低於 STARTED 時自動停止收集。
     * - Loading 管理：
     *   - 當 `bindLoading = true`（預設）時，Activity 會自動掛接 Loading 收集器：
     *     - 將 [BaseViewModel.isLoading] 與 [BaseViewModel.isTransparentLoading] 合併為單一來源，
     *       轉換為 [BackgroundColor]，再交由 Activity 既有的 Loading UI（[startLoading]/[stopLoading]）呈現。
     *     - `isLoading=true` 對應傳入的 `backgroundColor`，僅 `isTransparentLoading=true` 對應透明，否則關閉 Loading。
     *   - 當 `bindLoading = false` 時不自動聯動 Loading，由呼叫端自行處理。
     * - 事件：`baseEffect` 一律由 Activity 收集，先交給 [onHandleUiEvent]，未處理者再以 [handleBaseUiEvent] 統一分派 UI 行為（Toast/Dialog/刷新等）。
     *
     * ### 使用範例
     * ```kotlin
     * // 用法一：交給 Activity 自動聯動 Loading
     * private val viewModel: DemoViewModel by bindViewModel()
     *
     * // 用法二：自行管理 Loading
     * private val viewModel: DemoViewModel by bindViewModel(bindLoading = false)
     * ```
     *
     * @param VM ViewModel 型別（需繼承 [BaseViewModel]）。
     * @param bindLoading 是否由 Activity 自動綁定 Loading 狀態，預設為 true。
     * @param backgroundColor 當 `isLoading=true` 時 Loading 的底圖顏色，預設 [BackgroundColor.WHITE]。
     * @return Lazy 代理的 ViewModel；第一次存取時建立，並於 `STARTED` 期間收集其輸出流。
     */
    protected inline fun <reified VM : BaseViewModel> bindViewModel(
        bindLoading: Boolean = true,
        backgroundColor: BackgroundColor = BackgroundColor.WHITE
    ): Lazy<VM> {
        return lazy {
            // ViewModelLazy takes the instance from this activity's ViewModelStore, so the same
            // ViewModel is reused while that store lives.
            val viewModel: Lazy<VM> = ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

            // The outer lazy runs once, so collectors are set up once per activity instance.
            // repeatOnLifecycle cancels them at STOPPED and restarts them on each return to
            // STARTED.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    if (bindLoading) {
                        launch {
                            // combine emits only after both flows have a value. For example,
                            // (true, true) gives backgroundColor because isLoading wins, (false,
                            // true) gives TRANSPARENT and (false, false) gives null, which stops
                            // loading.
                            combine(
                                viewModel.value.isLoading,
                                viewModel.value.isTransparentLoading
                            ) { isLoading, isTransparent ->
                                when {
                                    isLoading -> backgroundColor
                                    isTransparent -> BackgroundColor.TRANSPARENT
                                    else -> null
                                }
                            }.collect { loadingBackgroundColor ->
                                if (loadingBackgroundColor != null) {
                                    startLoading(loadingBackgroundColor)
                                } else {
                                    stopLoading()
                                }
                            }
                        }
                    }

                    launch {
                        viewModel.value.baseEffect.collect { event ->
                            if (!onHandleUiEvent(event)) {
                                handleBaseUiEvent(event)
                            }
                        }
                    }
                }
            }
            // Reading value here creates the ViewModel immediately, instead of on first use inside
            // a collector.
            viewModel.value
        }
    }

    fun handleBaseUiEvent(event: BaseEffect) {
        when (event) {
            is BaseEffect.ShowToast -> {
                showToast(event.message)
            }

            is BaseEffect.ShowError -> {
                // Checked in order: an error mode shows the overlay even when showDialog is set;
                // without one, a dialog or else a toast for a non-blank message; a blank message
                // with neither does nothing.
                if (event.mode != null) {
                    showErrorOverlay(event.mode, event.message)
                } else if (event.showDialog) {
                    val title = getString(R.string.error_occurred5)
                    showColaDialog(title, event.message)
                } else if (event.message.isNotBlank()) {
                    showToast(event.message)
                }
            }

            is BaseEffect.HideError -> {
                hideErrorOverlay()
            }

            is BaseEffect.NetworkError -> {
                // The overlay is shown only while isInitialized is false. After that,
                // onNetWorkError shows a dialog alone.
                if (!isInitialized) showErrorOverlay(ErrorMode.NO_INTERNET)
                onNetWorkError()
            }

            is BaseEffect.Reload -> {
                onReLoad()
            }

            is BaseEffect.LoginSuccess -> {
                onLoginSuccess()
            }

            is BaseEffect.LoginFail -> {
                onLoginFail()
            }

            is BaseEffect.GoToLogin -> {
                goToLogin()
            }
        }
    }

    fun showErrorOverlay(mode: ErrorMode, message: String? = null) {
        errorView.show()
        errorView.setErrorMode(mode)
        // A null or empty message leaves whatever text errorView already holds.
        if (!message.isNullOrEmpty()) errorView.setErrorMsg(message)
        errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                // The overlay is hidden before onReLoad, so a reload that fails again can show it
                // afresh.
                hideErrorOverlay()
                onReLoad()
            }
        })
    }

    fun hideErrorOverlay() {
        // Hides only errorView; the navigationIcon tap area keeps whatever visibility it already
        // had.
        errorView.gone()
    }

}

/*
 * Wraps each subclass's content view in a FrameLayout with hidden loading and error overlays
 * stacked above it, and routes failures either to that error overlay (while isInitialized is
 * false) or to a modal dialog (once it is true). When a call is denied, LoginActivity is started
 * with loginRequestCode, and onActivityResult dispatches its result code to onLoginSuccess,
 * onLoginCancel or onLoginFail. bindViewModel lazily creates a fragment-scoped ViewModel and, for
 * every view lifecycle, collects its loading flag and effects while STARTED, offering each effect
 * to onHandleUiEvent before handleBaseUiEvent. loadingView and errorView are assigned only in
 * onCreateView, so overlay methods must not run before it.
 */
package tw.com.valrovio.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Date

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

import tw.com.valrovio.Valrovio
import tw.com.valrovio.R
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.LoadingView
import tw.com.valrovio.ui.member.login.LoginActivity

abstract class BaseFragment : Fragment(), BaseView {
    /**
     * This flag is read only in onNetWorkError and onApiFail. While it is false, a failure fills
     * the screen with the error overlay; once it is true, a dialog opens over the content that has
     * already loaded.
     */
    override var isInitialized = false
    /**
     * Set in onAttach by a cast, so the host activity must be a BaseActivity or attaching throws
     * ClassCastException.
     */
    private lateinit var activity: BaseActivity
    private var toast: Toast? = null

    lateinit var loadingView: LoadingView
    lateinit var errorView: ErrorView

    val baseActivity get() = activity

    /**
     * The same code is used both when launching login in onApiDeny and when matching the result in
     * onActivityResult.
     */
    val loginRequestCode = 66

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as BaseActivity
    }

    override fun onResume() {
        super.onResume()
        // The cart count is refreshed on every resume; the default bar() returns null, so nothing
        // happens unless a subclass supplies a toolbar.
        bar()?.setBarCartCount()
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun onNetWorkError() {
        if (isInitialized) {
            showColaDialog(
                getString(R.string.networkError_noInternet1),
                getString(R.string.networkError_noInternet2)
            )
        } else {
            // Its Retry listener calls onReLoad but leaves the overlay showing, so onReLoad must
            // hide it or replace the content.
            errorView.show()
            errorView.setErrorMode(ErrorMode.NO_INTERNET)
            errorView.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
    }

    override fun onReLoad() {
        Log.d("BaseFragment", "onReLoad Not Override")
        // The default throws, so any fragment whose error overlay can be reached must override
        // this before the user taps Retry.
        throw Exception()
    }

    override fun onApiFail(alertMsg: String) {
        if (isInitialized) {
            showColaDialog(
                getString(R.string.networkError_noApi1), alertMsg
            )
        } else {
            errorView.show()
            errorView.setErrorMode(ErrorMode.API_FAIL)
            errorView.setErrorMsg(alertMsg)
            errorView.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
    }

    // 登入流程。
    override fun goToLogin() {
        // Passes an empty message; onApiDeny only starts the login screen and does not read it.
        onApiDeny("")
    }

    /**
     * If alertMsg is empty, the body falls back to networkError_noApi2; this always shows a
     * dialog, whatever the value of isInitialized.
     */
    override fun onColaException(alertMsg: String) {
        showColaDialog(
            getString(R.string.networkError_noApi1),
            alertMsg.takeIf { it.isNotEmpty() } ?: getString(R.string.networkError_noApi2)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        FirebaseCrashlytics.getInstance().log("Fragment onCreateView: ${this::class.simpleName}")

        // 建立 Content + Loading + Error 的 FrameLayout。
        val root = FrameLayout(context()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The content is added first, so it sits at the bottom; the loading view and then the
            // error view are drawn above it, and the error view is topmost.
            addView(onCreateContentView(inflater, this, savedInstanceState))

            loadingView = LoadingView(context()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Both overlays start gone and are shown only through startLoading and the error
                // paths.
                gone()
            }
            addView(loadingView)

            errorView = ErrorView(context()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                gone()
            }
            addView(errorView)
        }
        return root
    }

    /** 子類覆寫以提供主要內容 View。
     *  父類會將回傳的 view 加入 FrameLayout，並疊加 loadingView / errorView。
     */
    open fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null

    override fun bar(): ColaToolBar? = null

    override fun startLoading(backgroundColor: BackgroundColor) {
        // WHITE covers the content while loading; TRANSPARENT leaves it visible behind the
        // spinner.
        loadingView.setBackground(
            when (backgroundColor) {
                BackgroundColor.WHITE -> R.color.white_500
                BackgroundColor.TRANSPARENT -> R.color.transparent
            }
        )
        loadingView.show()
    }

    override fun stopLoading() {
        loadingView.gone()
    }

    override fun onApiDeny(alertMsg: String) {
        // 處理 Api 回應 Fail 狀態碼。
        launchActivityForResult(LoginActivity.getIntentByLogin(requireContext()), loginRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to subclasses.
        if (requestCode == loginRequestCode) {
            when (resultCode) {
                // Only 1 counts as success and 2 as cancel. Any other code, including the
                // platform's RESULT_OK (-1) and RESULT_CANCELED (0), goes to onLoginFail.
                1 -> {
                    // 登入成功訊息。
                    val message =
                        data?.getStringExtra("promoMessage_LoginActivity") ?: ""
                    if (message.isNotEmpty()) {
                        // 如果登入成功後，有推廣訊息，秀視窗。
                        val dialog = ColaDialog(requireContext())
                        dialog.setTitle(getString(R.string.login_success))
                        dialog.setContent(message)
                        dialog.setLeftButtonClickListener { dialog.dismissDialog() }
                        dialog.setRightButtonClickListener { dialog.dismissDialog() }
                        dialog.showDialog()
                    }
                    // Runs right away whether or not the promo dialog was shown; it does not wait
                    // for the dialog to close.
                    onLoginSuccess()
                }

                2 -> onLoginCancel()
                else -> onLoginFail()
            }
        }
    }

    override fun onLoginSuccess() {
        // Interface Method。
    }

    override fun onLoginCancel() {
    }

    override fun onLoginFail() {
        // 雖然你可以不重新定義 onLoginFail，但在 Fail 時 Finish 所在的 Activity，是預設行為。
        baseActivity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FirebaseCrashlytics.getInstance().log("Fragment onDestroyView: ${this::class.simpleName}")
    }

    /**
     * Runs on every stop, so refreshTime records the last time any fragment left the foreground.
     */
    override fun onStop() {
        super.onStop()
        // 離開追蹤目標頁，把時間重新設定。
        Valrovio.refreshTime = Date()
    }

    fun safeStartActivity(intent: Intent?) {
        // A null intent only logs a breadcrumb, while a missing target activity records the
        // exception; both cases show the same toast instead of throwing.
        if (intent == null) {
            FirebaseCrashlytics.getInstance().log("BaseFragment startActivity intent == null")
            Toast.makeText(
                context(),
                getString(R.string.unable_to_open_page),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                context(),
                getString(R.string.unable_to_open_page),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Uses the same guards as safeStartActivity, so a failed launch never reaches
     * onActivityResult.
     */
    fun launchActivityForResult(intent: Intent?, requestCode: Int) {
        if (intent == null) {
            FirebaseCrashlytics.getInstance()
                .log("BaseFragment launchActivityForResult intent == null")
            Toast.makeText(
                context(),
                getString(R.string.unable_to_open_page),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                context(),
                getString(R.string.unable_to_open_page),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun showToast(text: String) {
        // Cancelling the previous toast makes quick repeated calls replace the message instead of
        // queueing them.
        toast?.cancel()
        toast = Toast.makeText(context(), text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun showColaDialog(title: String, content: String) {
        val dialog = ColaDialog(requireContext())
        dialog.setTitle(title)
        dialog.setContent(content)
        // The dialog cannot be cancelled, so the center button is the only way to dismiss it.
        dialog.setDialogNotCancelable()
        dialog.showCenterButton()
        dialog.setCenterButtonClickListener { dialog.dismissDialog() }
        dialog.showDialog()
    }

    /**
     * Shared ViewModel pattern: bind ViewModel observers.
     * Wires up loading, error, event, and navigation handling when the ViewModel is first accessed.
     */
    protected inline fun <reified VM : BaseViewModel> bindViewModel(
            bindLoading: Boolean = true,
            backgroundColor: BackgroundColor = BackgroundColor.WHITE
    ): Lazy<VM> =
            lazy {
                // Scoped to this fragment, and since it is inside lazy, it is resolved once per
                // fragment instance.
                val vm: VM by viewModels()
                // Collectors are launched for every view lifecycle the fragment creates, so they
                // are bound again to each new view.
                viewLifecycleOwnerLiveData.observe(this) { owner ->
                    if (owner == null) return@observe
                    // The owner's scope ends when its view is destroyed, and repeatOnLifecycle
                    // cancels the collectors below STARTED and restarts them on return, so effects
                    // are handled only while visible.
                    owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // With bindLoading false, the caller must drive startLoading and
                        // stopLoading itself.
                        if (bindLoading) {
                            launch {
                                vm.isLoading.collect { loading ->
                                    if (loadingView != null) {
                                        if (loading) startLoading(backgroundColor) else stopLoading()
                                    }
                                }
                            }
                        }
                        launch {
                            vm.baseEffect.collect { event ->
                                if (!onHandleUiEvent(event)) {
                                    handleBaseUiEvent(event)
                                }
                            }
                        }
                    }
                }
                }
                vm
            }

    /**
     * Override to handle ViewModel UiEvents that are NOT base events.
     * Return true if consumed.
     */
    open fun onHandleUiEvent(event: BaseEffect): Boolean {
        // The default consumes nothing, so every effect reaches handleBaseUiEvent.
        return false
    }

    fun handleBaseUiEvent(event: BaseEffect) {
        when (event) {
            is BaseEffect.ShowToast -> showToast(event.message)
            is BaseEffect.ShowError -> {
                // Checks are made in order: mode wins over showDialog, which wins over a toast.
                // For example, mode null, showDialog false and message " " produce nothing.
                if (event.mode != null) {
                    showErrorOverlay(event.mode, event.message)
                } else if (event.showDialog) {
                    showColaDialog(getString(R.string.error_occurred5), event.message)
                } else if (event.message.isNotBlank()) {
                    showToast(event.message)
                }
            }
            is BaseEffect.NetworkError -> {
                // The overlay is shown first, then onNetWorkError runs. If isInitialized is true,
                // a dialog also opens above the overlay; if it is false, the overlay is set again
                // and its listener is replaced with one that does not hide it.
                showErrorOverlay(ErrorMode.NO_INTERNET)
                onNetWorkError()
            }
            is BaseEffect.HideError -> hideErrorOverlay()
            is BaseEffect.LoginSuccess -> onLoginSuccess()
            is BaseEffect.LoginFail -> onLoginFail()
            is BaseEffect.GoToLogin -> goToLogin()
            is BaseEffect.Reload -> onReLoad()
        }
    }

    private fun showErrorOverlay(mode: ErrorMode, message: String? = null) {
        if (errorView != null) {
            errorView.show()
            errorView.setErrorMode(mode)
            // A null or empty message keeps whatever text the error view already holds.
            if (!message.isNullOrEmpty()) {
                errorView.setErrorMsg(message)
            }
            // Unlike the listeners set in onNetWorkError and onApiFail, this one hides the overlay
            // before calling onReLoad.
            errorView.setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    hideErrorOverlay()
                    onReLoad()
                }
            })
        }
    }

    private fun hideErrorOverlay() {
        if (errorView != null) {
            errorView.gone()
        }
    }

    /**
     * 擴展函數：為 Fragment 建立 ViewBinding 實例。
     * < 使用範例 >
     * class MyFragment : Fragment(R.layout.frament_my) {
     *     private val binding by viewBinding<FragmentMyBinding>()
     * }
     */
    inline fun <reified T : ViewBinding> Fragment.viewBinding(): Lazy<T> {
        // Holds one binding per view lifecycle; it is cleared when that view is destroyed, so the
        // next access inflates a fresh one.
        var binding: T? = null
        // No locking is used, so the binding must be first accessed on the main thread.
        val lazyBinding = object : Lazy<T> {
            override val value: T
                get() = binding ?: (T::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, this@viewBinding.layoutInflater, null, false) as T).also { binding = it }

            // Reports false both before the first access and after each view destruction.
            override fun isInitialized(): Boolean = binding != null
        }

        //DefaultLifecycleObserver 介面，它提供了一個 onDestroy() 方法，該方法將在 Lifecycle 被銷毀時被調用
        this@viewBinding.viewLifecycleOwnerLiveData.observe(this@viewBinding) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        // The caller must read value only between view creation and view destruction, because
        // reading it afterwards inflates a binding that is not attached to any view.
        return lazyBinding
    }
}

/*
 * Gives screen view models one way to run coroutines with optional loading indicators and to turn
 * failures into UI effects. launchHandled wraps each block: it raises one of two reference
 * counters, runs the block, and reports success, cancellation, failure and completion to a
 * LaunchResult. Failures go to handleException, which logs to Crashlytics, calls the onException
 * hook and then emits a matching BaseEffect on the shared effect flow. Each loading flag stays
 * true while its counter is above zero, so overlapping launches share one indicator.
 */
package tw.com.valrovio.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ApiUnauthorizedException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.ui.common.ErrorMode

abstract class BaseViewModel : ViewModel() {

    // region UI Event（SharedFlow）
    private val _effect = MutableSharedFlow<BaseEffect>()
    /**
     * The flow has no replay, so an event emitted while nothing is collecting is dropped rather
     * than queued.
     */
    val baseEffect = _effect.asSharedFlow()

    // region Loading handling
    private val _isLoading = MutableStateFlow(false)
    /**
     * Counts the WHITE launches still running; isLoading changes only when this crosses between
     * zero and one.
     */
    private val loadingCounter = AtomicInteger(0)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Same scheme as the white loading, kept separate so the two indicators never clear each
     * other.
     */
    private val _isTransparentLoading = MutableStateFlow(false)
    private val transparentLoadingCounter = AtomicInteger(0)
    val isTransparentLoading: StateFlow<Boolean> = _isTransparentLoading.asStateFlow()

    /**
     * 控制 Loading。
     */
    protected fun setLoading(isLoading: Boolean) =
        if (isLoading) incrementLoading() else decrementLoading()

    /**
     * Picks which counter launchHandled raises and lowers; NONE touches neither.
     */
    private enum class LoadingMode {
        NONE,
        WHITE,
        TRANSPARENT
    }

    /**
     * Emitting in viewModelScope keeps the caller from suspending, and stops delivery once the
     * view model is cleared.
     */
    protected fun emitUiEvent(event: BaseEffect) {
        viewModelScope.launch { _effect.emit(event) }
    }

    protected fun showError(message: String, mode: ErrorMode? = null, showDialog: Boolean = false) {
        emitUiEvent(BaseEffect.ShowError(message, mode, showDialog))
    }

    protected fun showToast(message: String) {
        emitUiEvent(BaseEffect.ShowToast(message))
    }

    protected fun showNetworkError() {
        emitUiEvent(BaseEffect.NetworkError)
    }

    protected fun requestReload() {
        emitUiEvent(BaseEffect.Reload)
    }

    protected fun hideError() {
        emitUiEvent(BaseEffect.HideError)
    }

    internal fun handleException(throwable: Throwable) {
        // Cancellation is not treated as an error, so cancelled work produces no log, report or UI
        // effect.
        if (throwable is CancellationException) return

        Log.d("BaseViewModel", "handleException: $throwable", throwable)

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.log("BaseViewModel: handleException -> $throwable")
        // Falls back to a fixed text when the throwable has no message.
        firebaseCrashlytics.setCustomKey("Api", throwable.message ?: "Api Exception")
        firebaseCrashlytics.recordException(throwable)

        // The hook runs for every non-cancellation throwable, before the default UI mapping below.
        onException(throwable)

        // The first matching branch wins, so ValroVioException applies only to types not matched
        // above.
        when (throwable) {
            is UnknownHostException,
            is ConnectException,
                -> {
                emitUiEvent(BaseEffect.NetworkError)
            }

            is SocketTimeoutException -> {
                showError("連線逾時，請稍後再試")
            }

            is ApiUnauthorizedException -> {
                showError("ApiUnauthorizedException", showDialog = true)
            }

            is ApiFailException -> {
                showError("請稍後再試或聯絡客服人員")
            }

            is ApiForbiddenException -> {
                // A forbidden response sends the user to login instead of showing an error.
                emitUiEvent(BaseEffect.GoToLogin)
            }

            is ValroVioException -> {
                // Shows the exception's own alertMsg in a dialog.
                showError(throwable.alertMsg, showDialog = true)
            }

            else -> {
                showError("請稍後再試或聯絡客服人員")
            }
        }

    }

    /**
     * 覆寫此方法可加入例外的自訂處理邏輯。
     */
    protected open fun onException(throwable: Throwable) {
        // 預設為空實作
    }

    // region build-in launcher
    protected fun <T> launch(
        handleError: Boolean = true,
        block: suspend () -> T,
    ): LaunchResult<T> = launchHandled(LoadingMode.NONE, handleError, block)

    protected fun <T> launchWithLoading(
        handleError: Boolean = true,
        block: suspend () -> T,
    ): LaunchResult<T> = launchHandled(LoadingMode.WHITE, handleError, block)

    protected fun <T> launchWithTransparentLoading(
        handleError: Boolean = true,
        block: suspend () -> T,
    ): LaunchResult<T> = launchHandled(LoadingMode.TRANSPARENT, handleError, block)

    /**
     * The LaunchResult is built and returned right away; the job is attached to it only after the
     * coroutine is launched.
     */
    private fun <T> launchHandled(
        loadingMode: LoadingMode = LoadingMode.NONE,
        handleError: Boolean = true,
        block: suspend () -> T,
    ) = LaunchResult<T>(viewModel = this).also { result ->
        val job = viewModelScope.launch(exceptionHandler) {
            // Raising the counter inside the try lets the finally block always balance it, even if
            // the block fails or is cancelled.
            try {
                when (loadingMode) {
                    LoadingMode.WHITE -> incrementLoading()
                    LoadingMode.TRANSPARENT -> incrementTransparentLoading()
                    else -> Unit
                }

                val response = block()
                result.notifySuccess(response)
            } catch (ex: CancellationException) {
                // Rethrowing keeps the coroutine cancelled, and the exception handler is not
                // called for it.
                result.notifyCancel()
                throw ex
            } catch (ex: Throwable) {
                result.notifyFailure(ex)
                // With handleError false, the failure reaches the caller only through the
                // LaunchResult.
                if (handleError) handleException(ex)
            } finally {
                when (loadingMode) {
                    LoadingMode.WHITE -> decrementLoading()
                    LoadingMode.TRANSPARENT -> decrementTransparentLoading()
                    else -> Unit
                }
                // Runs after the counter is lowered, on success, failure and cancellation alike.
                result.notifyFinally()
            }
        }
        result.attach(job)
    }

    internal fun incrementLoading() {
        // getAndIncrement returns the old value, so only the first of two overlapping launches (0
        // to 1) sets the flag.
        if (loadingCounter.getAndIncrement() == 0) _isLoading.value = true
    }

    internal fun decrementLoading() {
        // The compare-and-set loop clamps at zero: from 1 it goes to 0 and clears the flag; from 0
        // it stays at 0 and clears it again.
        do {
            val current = loadingCounter.get()
            val next = (current - 1).coerceAtLeast(0)
            if (loadingCounter.compareAndSet(current, next)) {
                if (next == 0) _isLoading.value = false
                break
            }
        } while (true)
    }

    internal fun incrementTransparentLoading() {
        if (transparentLoadingCounter.getAndIncrement() == 0) _isTransparentLoading.value = true
    }

    /**
     * Same clamped decrement as decrementLoading, applied to the transparent counter.
     */
    internal fun decrementTransparentLoading() {
        do {
            val current = transparentLoadingCounter.get()
            val next = (current - 1).coerceAtLeast(0)
            if (transparentLoadingCounter.compareAndSet(current, next)) {
                if (next == 0) _isTransparentLoading.value = false
                break
            }
        } while (true)
    }

    /**
     * Receives exceptions that escape launchHandled's catch blocks, such as ones thrown from the
     * result notifications or from handleException.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        // launch 中未被攔截的例外交由 handleException 處理。
        handleException(exception)
    }
    // endregion build-in launcher

}

/*
 * Holds the outcome of one launched job so callers can chain success, failure and finally handlers
 * before or after the job ends. Whichever comes second, registering a handler or the matching
 * notify call, starts the handler in the view model's scope. A late handler thus replays the
 * cached value. Only the first of notifySuccess, notifyFailure or notifyCancel counts, while
 * finally runs regardless of outcome.
 */
package tw.com.valrovio.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchResult<T>(private val viewModel: BaseViewModel) {
    private enum class OutcomeType {
        SUCCESS,
        FAILURE,
        CANCEL
    }

    private var job: Job? = null

    private var outcomeType: OutcomeType? = null  // 防止 success / failure / cancel 重複執行
    /**
     * Cached only so that a success handler registered after completion can still receive the
     * value.
     */
    private var successValue: T? = null
    private var successCallback: (suspend (T) -> Unit)? = null
    private var failureThrowable: Throwable? = null
    private var failureCallback: (suspend (Throwable) -> Unit)? = null

    private var finallyEmitted = false
    private var finallyCallback: (suspend () -> Unit)? = null

    infix fun success(callback: suspend (T) -> Unit): LaunchResult<T> {
        successCallback = callback

        // 如果 success 已先執行完畢，使用緩存資料立即執行
        if (outcomeType == OutcomeType.SUCCESS) {
            // The cast is needed because the field is T?; T may itself be nullable, so
            // outcomeType, not a null check, decides whether success happened.
            @Suppress("UNCHECKED_CAST")
            val value = successValue as T
            viewModel.viewModelScope.launch {
                callback(value)
            }
        }

        return this
    }

    infix fun failure(callback: suspend (Throwable) -> Unit): LaunchResult<T> {
        failureCallback = callback

        // 如果 failure 已先執行完畢，使用緩存資料立即執行
        if (outcomeType == OutcomeType.FAILURE) {
            // notifyFailure stores a non-null throwable before setting FAILURE, so this branch
            // runs the callback.
            failureThrowable?.let {
                viewModel.viewModelScope.launch {
                    callback(it)
                }
            }
        }

        return this
    }

    fun finally(callback: suspend () -> Unit): LaunchResult<T> {
        finallyCallback = callback

        // 如果 finally 已先發生，立即執行
        if (finallyEmitted) {
            viewModel.viewModelScope.launch {
                callback()
            }
        }

        return this
    }

    /**
     * Does nothing until attach has supplied a job.
     */
    fun cancel() {
        job?.cancel()
    }

    internal fun attach(job: Job) {
        this.job = job
    }

    internal fun notifySuccess(value: T) {
        // First outcome wins: after notifyCancel, for example, a later notifySuccess neither
        // caches the value nor runs the handler.
        if (outcomeType != null) return
        outcomeType = OutcomeType.SUCCESS

        // 暫存 success 的執行結果
        successValue = value

        successCallback?.let {
            viewModel.viewModelScope.launch {
                it(value)
            }
        }
    }

    internal fun notifyFailure(throwable: Throwable) {
        if (outcomeType != null) return
        outcomeType = OutcomeType.FAILURE

        // 暫存 failure 的執行結果
        failureThrowable = throwable

        failureCallback?.let {
            viewModel.viewModelScope.launch {
                it(throwable)
            }
        }
    }

    internal fun notifyCancel() {
        if (outcomeType != null) return
        // Stores no value and runs no handler; its only effect is to block later success and
        // failure.
        outcomeType = OutcomeType.CANCEL
    }

    internal fun notifyFinally() {
        // Independent of outcomeType, so finally runs after success, failure or cancel alike.
        finallyEmitted = true

        finallyCallback?.let {
            viewModel.viewModelScope.launch {
                it()
            }
        }
    }
}

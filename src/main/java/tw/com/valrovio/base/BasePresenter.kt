/*
 * Turns an error from an API call into one callback on the given BaseView. Coroutine cancellation
 * is dropped before any logging. Everything else is logged to Logcat and recorded in Crashlytics,
 * then matched by type: network failures first, then the repository's API exceptions, whose
 * alertMsg is passed to the view.
 */
package tw.com.valrovio.base

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ApiUnauthorizedException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * 主要負責處理呼 api 出現的 Exception 處理
 * 在此將根據 Exception 的結果呼叫 view 的 onXXX method 進行對應的的處理
 */
open class BasePresenter {

    /**
     * @param view: 當 api 出現 Exception 時，
     *              會呼叫 API 當下的 View 當中對應到的處理方式
     */
    open fun handleException(view: BaseView, throwable: Throwable) {
        if (throwable is CancellationException) {
            //協程取消的例外除了取消協程沒有其他事可做 =>不應發送此錯誤給view，固不進行任何的處理
            return
        }
        Log.d("BasePresenter", "BASE_handleException-$throwable", throwable)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("BasePresenter: handleException -> " + throwable)
        // The key is overwritten on every call, so Crashlytics keeps only the latest message; a
        // null message is stored as the fixed label instead.
        crashlytics.setCustomKey("Api", throwable.message ?: "Api Exception")
        crashlytics.recordException(throwable)

        when (throwable) {
            is UnknownHostException -> checkUnknownHost(view)
            is ConnectException -> view.onNetWorkError()
            is SocketTimeoutException -> view.onApiFail("連線逾時，請稍後再試")
            is ApiUnauthorizedException -> onApiUnauthorizedException(view)
            is ApiFailException -> view.onApiFail(throwable.alertMsg)
            is ApiForbiddenException -> view.onApiDeny(throwable.alertMsg!!)
            is ValroVioException -> view.onColaException(throwable.alertMsg)
            else -> {
                // Any throwable not matched above reaches the view as onApiFail with empty text.
                view.onApiFail("")
            }
        }

        throwable.printStackTrace()
    }

    /**
     * A 401 is reported through onApiFail with a fixed text; the server's alert message and
     * goToLogin are not used here.
     */
    private fun onApiUnauthorizedException(view: BaseView) {
        view.onApiFail("ApiUnauthorizedException")
    }

    /**
     * Connectivity is checked with the view's own context; when offline, the view gets
     * onNetWorkError.
     */
    private fun checkUnknownHost(view: BaseView) {
        if (CommonValidate().isNetworkAvailable(view.context())) {
            // 網路可用卻找不到 Host，視為 API 失敗
            view.onApiFail("")
        } else {
            view.onNetWorkError()
        }
    }
}

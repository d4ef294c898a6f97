package tw.com.valrovio.base

import android.content.Context
import android.view.View
import tw.com.valrovio.ui.common.ColaToolBar

interface BaseView {
    fun bar(): ColaToolBar?

    fun colaBar(): View? = null

    fun context(): Context

    var isInitialized: Boolean

    fun startLoading(backgroundColor: BackgroundColor = BackgroundColor.WHITE)

    fun stopLoading()

    fun goToLogin()

    /**
     * Receives an empty string for unexpected errors and for unresolved hosts while online, so
     * implementations must handle empty text.
     */
    fun onApiFail(alertMsg: String)

    fun onApiDeny(alertMsg: String)
    fun onColaException(alertMsg: String)

    fun onNetWorkError()

    fun onReLoad()

    fun onLoginSuccess()

    fun onLoginFail()

    fun onLoginCancel()
}

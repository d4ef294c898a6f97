/*
 * Routes each BaseEffect to the matching caller-supplied handler, or, when that handler is null,
 * to the BaseView's own default method, so a screen overrides only the effects it cares about.
 */
package tw.com.valrovio.extension

import android.widget.Toast
import tw.com.valrovio.base.BaseEffect
import tw.com.valrovio.base.BaseView

// lambda 參數是選用的 如果沒有預設通用的被觸發
fun BaseView.handleCommonUiEvent(
    event: BaseEffect,
    onShowError:  ((message: String, event: BaseEffect.ShowError) -> Unit)? = null,
    onShowToast:  ((message: String) -> Unit)? = null,
    onNetworkError:   (() -> Unit)? = null,
    onReload:   (() -> Unit)? = null,
    onHideError: (() -> Unit)? = null,
    onLoginSuccess:   (() -> Unit)? = null,
    onLoginFail:   (() -> Unit)? = null,
    onGoToLogin:   (() -> Unit)? = null
) {
    // Each branch picks the override with the elvis operator and invokes the chosen lambda
    // immediately, passing the effect's message where it carries one.
    when (event) {
        is BaseEffect.ShowError -> {
            (onShowError ?: { msg: String, _: BaseEffect.ShowError -> onApiFail(msg) })(event.message, event)
        }
        is BaseEffect.ShowToast -> (onShowToast ?: { message: String -> Toast.makeText(context(), message, Toast.LENGTH_SHORT).show() })(event.message)
        BaseEffect.NetworkError -> (onNetworkError ?: { onNetWorkError() })()
        BaseEffect.Reload -> (onReload ?: { onReLoad() })()
        // HideError has no default, so without an override it does nothing.
        BaseEffect.HideError -> (onHideError ?: {  })()
        BaseEffect.LoginSuccess -> (onLoginSuccess ?: { onLoginSuccess() })()
        BaseEffect.LoginFail ->  (onLoginFail ?: { onLoginFail() })()
        BaseEffect.GoToLogin ->  (onGoToLogin ?: { goToLogin() })()
    }
}

/*
 * Closed set of one-off view events; only ShowError and ShowToast carry data, and the rest are
 * singleton objects.
 */
package tw.com.valrovio.base

import tw.com.valrovio.ui.common.ErrorMode

/**
 * 發送給 View 的提示、錯誤或狀態變化，由各個 View 的 effect handler 處理
 */
sealed class BaseEffect {
    /**
     * When only a message is given, mode is null and showDialog is false.
     */
    data class ShowError(val message: String, val mode: ErrorMode? = null, val showDialog: Boolean = false) : BaseEffect()
    object HideError : BaseEffect()
    data class ShowToast(val message: String) : BaseEffect()
    object GoToLogin : BaseEffect()
    object NetworkError : BaseEffect()
    object Reload : BaseEffect()
    object LoginSuccess : BaseEffect()
    object LoginFail : BaseEffect()
}

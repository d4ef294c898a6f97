/*
 * Bridges the loading screen's view and the member, promotion and QR-code repositories. Each
 * presenter method starts one coroutine in the supplied lifecycle scope, awaits a repository call
 * and reports the result back through a view callback. Exceptions go to the shared base-class
 * handler, except in the push-token upload, which only reports them to Crashlytics.
 */
package tw.com.valrovio.ui.common.loading

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.IPromotionRepository
import tw.com.valrovio.repository.interfac1.IQrCodeRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class LoadingPresenter(
  private val lifecycleScope: CoroutineScope,
  private val view: LoadingContract.View,
  private val qrCodeRepository: IQrCodeRepository,
  private val memberRepository: IMemberRepository,
  private val promoRepository: IPromotionRepository
  ): BasePresenter(), LoadingContract.Presenter {

  override fun verifyFidoStatus(fidoUUID: String) {
    lifecycleScope.launch {
      try {
        val result = memberRepository.verifyFidoStatus(fidoUUID)
        // Only the exact string "200" counts as success; any other status, including null, goes to
        // the fail callback with the server message.
        if (result.fidoStatus == "200") {
          // Login data is stored before the view is notified, so the success callback can rely on
          // the stored member number, token and GUID.
          PreferenceManager.login(
            result.memberNo,
            result.memberToken,
            result.memberGuid
          )
          view.onFidoVerifySuccess()
        } else {
          view.onFidoVerifyFail(result.fidoMsg)
        }
      } catch (error: Exception) {
        // Network or parsing failures skip both FIDO callbacks and go to the base presenter's
        // handler.
        handleException(view, error)
      }
    }
  }

  override fun pushFirebaseToken(token: FirebaseToken) {
    val pushId = token.pushId
    // A token with a null or empty pushId is never sent; only a breadcrumb is logged.
    if (!pushId.isNullOrEmpty()) {
      lifecycleScope.launch {
        try {
          memberRepository.pushFirebaseToken(token)
        } catch (error: Exception) {
          // Uninitialized lateinit properties are not reported
          if (error !is UninitializedPropertyAccessException) {
            // Other failures stay silent for the user; they are only logged and recorded as
            // non-fatal.
            FirebaseCrashlytics.getInstance().apply {
              log("LoginPresenter pushFirebaseToken ${error}")
              recordException(error)
            }
          }
        }
      }
    } else {
      FirebaseCrashlytics.getInstance().log("LoginPresenter pushFirebaseTokenId is Empty")
    }
  }

  override fun initFIDO() {
    lifecycleScope.launch {
      try {
        val result = memberRepository.initFIDO()
        view.onInitFIDOSuccess(result)
      } catch (error: Exception) {
        handleException(view, error)
      }
    }
  }

  override fun addPromoCode(code: String) {
    lifecycleScope.launch {
      try {
        val result = promoRepository.addPromo(code)
        // Any response that does not throw counts as success. A non-empty alertMsg is shown as is;
        // otherwise, for code "A1", the fixed message embeds "A1".
        if (result.alertMsg.isNotNullAndNotEmpty()) {
          view.onAddPromoCodeSuccess(
            result.alertMsg ?:"優惠代碼 ${code} 歸戶成功。"
          )
        } else {
          view.onAddPromoCodeSuccess(
            "優惠代碼 ${code} 歸戶成功。"
          )
        }
      } catch (error: Exception) {
        handleException(view, error)
      }
    }
  }

  override fun addPromoList(request: MemberAddPromoListRequest) {
    lifecycleScope.launch {
      try {
        val result = promoRepository.addPromoList(request)
        // Same as for a single code, but the fallback text names no code, since the request may
        // hold several.
        if (result.msg.isNotNullAndNotEmpty()) {
          view.onAddPromoCodeSuccess(
            result.msg ?: "優惠代碼已歸戶成功。"
          )
        } else {
          view.onAddPromoCodeSuccess(
            "優惠代碼已歸戶成功。"
          )
        }
      } catch (error: Exception) {
        handleException(view, error)
      }
    }
  }

  override fun getPromoData(value: String) {
    lifecycleScope.launch {
      try {
        // The scanned value is passed unchanged; an empty result still reaches the success
        // callback.
        val result = qrCodeRepository.getQrCodeData(value)
        view.onGetPromoDataSuccess(result)
      } catch (error: Exception) {
        handleException(view, error)
      }
    }
  }

}

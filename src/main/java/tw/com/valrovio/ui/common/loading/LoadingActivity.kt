/*
 * Runs one background job chosen by the intent's LoadingAction on an otherwise empty screen, then
 * finishes. onCreate reads the action and value and hands the work to a LoadingPresenter built on
 * lifecycleScope and three repositories. The presenter answers through the LoadingContract.View
 * callbacks here, which toast, set a result and close. Promo-data fetches require login and pass
 * through a Queue-it engine first. FIDO binding opens the init URL in a Chrome tab and verifies
 * the returned uuid when the tab closes. Action and value stay in fields so the login and queue
 * callbacks can replay the original request.
 */
package tw.com.valrovio.ui.common.loading

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.fido.FidoUrlResponse
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityLoadingBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.PromotionRepository
import tw.com.valrovio.repository.QrCodeRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.util.ChromeTabs
import tw.com.valrovio.util.QueueUtil
import tw.com.valrovio.util.Validation.CommonValidate

class LoadingActivity : BaseActivity(), LoadingContract.View {

    companion object {
        /**
         * These extra keys are written by getIntent and read back in onCreate; if they are absent,
         * onCreate falls back to NULL and an empty value.
         */
        const val LOADING_ACTION = "loadingMethod_LoadingActivity"
        const val LOADING_VALUE = "loadingValue_LoadingActivity"

        /**
         * Result code 1 is returned both for usable promo data and for a successful FIDO
         * verification; it differs from RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val GET_PROMO_SUCCESS_RESULT_CODE = 1

        /**
         * The enum travels as a Serializable extra. The meaning of value depends on the action: a
         * promo code, underscore-joined codes, a FIDO uuid, or the caller's name checked in
         * onInitFIDOSuccess.
         */
        fun getIntent(context: Context, method: LoadingAction, value: String): Intent {
            return Intent(context, LoadingActivity::class.java).apply {
                putExtra(LOADING_ACTION, method)
                putExtra(LOADING_VALUE, value)
            }
        }
    }

    private lateinit var binding: ActivityLoadingBinding
    private lateinit var presenter: LoadingContract.Presenter
    /**
     * Kept for the activity's lifetime so the login callbacks and handleQueueResult can reuse the
     * launch request after an asynchronous step.
     */
    private lateinit var action: LoadingAction
    private lateinit var value: String

    /**
     * Lazy, so the engine is built only when the first promo-data fetch is started.
     */
    private val queueITEngine by lazy { createQueueITEngine() }

    /**
     * uuid of the FIDO binding under check, set from the init response or, for FIDO_VERIFY, from
     * the launch value.
     */
    private var tempFidoUUID: String = ""
    private var fidoUrl: String = ""

    /**
     * Set in onDestroy so that verifyFidoStatus relaunches a fresh screen instead of calling this
     * instance's presenter.
     */
    private var isLoadingViewDestroy: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter receives lifecycleScope, so any coroutine it launches there is cancelled
        // when this activity is destroyed.
        presenter = LoadingPresenter(
            lifecycleScope,
            this,
            QrCodeRepository(NetworkService.qrCodeApi),
            MemberRepository(NetworkService.memberApi),
            PromotionRepository(NetworkService.promotionApi)
        )

        window.statusBarColor = Color.TRANSPARENT

        // A missing or non-enum extra maps to NULL, which closes the screen immediately; a missing
        // value becomes "".
        action = (intent.getSerializableExtra(LOADING_ACTION) as? LoadingAction) ?: LoadingAction.NULL
        value = intent.getStringExtra(LOADING_VALUE) ?: ""

        when (action) {
            LoadingAction.API_GET_PROMO_DATA -> {
                // Without login, goToLogin runs and onLoginSuccess later starts the same queue
                // step.
                if (CommonValidate().checkLogin()) {
                    with(QueueUtil) { queueITEngine.safeRun(this@LoadingActivity) }
                } else {
                    goToLogin()
                }
            }
            LoadingAction.FIDO_INIT -> {
                presenter.initFIDO()
            }
            LoadingAction.FIDO_VERIFY -> {
                // On a fresh instance tempFidoUUID is always "", so the uuid passed as the launch
                // value is taken.
                if (tempFidoUUID.isEmpty()) {
                    tempFidoUUID = value
                }
                verifyFidoStatus()
            }
            LoadingAction.ADD_PROMO_CODE -> {
                presenter.addPromoCode(value)
            }
            LoadingAction.ADD_PROMO_CODE_LIST -> {
                // For example, "A1_B2" becomes ["A1", "B2"]; an empty value yields a list holding
                // one empty string.
                val list = value.split("_")
                val requestParam = MemberAddPromoListRequest(list)
                presenter.addPromoList(requestParam)
            }
            LoadingAction.NULL -> {
                close()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isLoadingViewDestroy = true
    }

    /**
     * Reached from FIDO_VERIFY launches and from the Chrome tab's onClose after initFIDO.
     */
    private fun verifyFidoStatus() {
        if (isLoadingViewDestroy) {
            // 返回 LoadingActivity 但是 Activity 已經被摧毀了，只能重開一個新的 Activity ( LoadingActivity ) 檢查 Fido 的狀況
            startActivity(getIntent(this@LoadingActivity, LoadingAction.FIDO_VERIFY, tempFidoUUID))
            // The relaunch carries tempFidoUUID as its value, so the new instance verifies the
            // same binding.
            close()
        } else {
            presenter.verifyFidoStatus(tempFidoUUID)
        }
    }

    /**
     * Fetches the device's FCM token asynchronously and uploads it only when the fetch succeeds;
     * failures are dropped without notice.
     */
    private fun setPushToken() {
      FirebaseMessaging.getInstance().token.addOnCompleteListener(
        OnCompleteListener { task ->
          if (task.isSuccessful) {
            val token = FirebaseToken()
            token.pushId = task.result
            presenter.pushFirebaseToken(token)
          }
        }
      )
    }

    /**
     * Every outcome path of this screen ends here, hiding the background layout before finishing.
     */
    private fun close() {
        binding.backgroundLayout.gone()
        finish()
    }

    /**
     * The caller finds the response under the "QRCODE_DATA" extra alongside
     * GET_PROMO_SUCCESS_RESULT_CODE.
     */
    private fun setPromoDataForPreviousActivity(response: QrCodeDataResponse) {
        val resultIntent = Intent()
        resultIntent.putExtra("QRCODE_DATA", response)
        setResult(GET_PROMO_SUCCESS_RESULT_CODE, resultIntent)
    }

    private fun createQueueITEngine(): QueueITEngine {

        // All four terminal queue outcomes (passed, disabled, unavailable and error) lead to the
        // same fetch, so the promo request still runs when the queue cannot be used.
        val queueListener = object : QueueListener() {
            override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
                handleQueueResult()
            }

            override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) {
                handleQueueResult()
            }

            override fun onQueueItUnavailable() {
                handleQueueResult()
            }

            override fun onError(error: Error, errorMessage: String) {
                handleQueueResult()
            }

            override fun onQueueViewWillOpen() {}

        }

        val queueITEngine = QueueITEngine(
            this,
            "YOUR_QUEUE_IT_CUSTOMER_ID",
            "YOUR_QUEUE_IT_EVENT_ID",
            queueListener
        )
        return queueITEngine
    }

    /**
     * Fetches promo data for the original launch value once the queue step has ended.
     */
    private fun handleQueueResult() {
        presenter.getPromoData(value)
    }

    /**
     * A failed tab session ends the screen with an error toast. Closing the tab, whether or not
     * binding was finished, triggers verification of tempFidoUUID.
     */
    private fun openChromeTabs(url: String) {
        ChromeTabs.open(this, url, object : ChromeTabs.ChromeTabsCallback {
            override fun onSessionCreateFailed() {
                val message = getString(R.string.error_occurred5)
                showToast(message)
                close()
            }

            override fun onClose() {
                verifyFidoStatus()
            }

        })
    }

    /**
     * Connection errors show two joined strings as one toast and end the screen.
     */
    override fun onNetWorkError() {
        Toast.makeText(this, getString(R.string.connection_error_title) + "，" + getString(R.string.network_error_no_link_3), Toast.LENGTH_SHORT).show()
        close()
    }

    /**
     * Shares onApiFail's toast-and-close behaviour.
     */
    override fun onColaException(alertMsg: String) {
        onApiFail(alertMsg)
    }

    /**
     * An empty message falls back to a generic string so the toast is never blank.
     */
    override fun onApiFail(alertMsg: String) {
        if (alertMsg.isEmpty()) {
            val message = getString(R.string.networkError_noApi1)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, alertMsg, Toast.LENGTH_SHORT).show()
        }
        close()
    }

    /**
     * Replays the action that was waiting on login; FIDO_VERIFY and ADD_PROMO_CODE_LIST fall into
     * the empty else and leave the screen open.
     */
    override fun onLoginSuccess() {
        when (action) {
            LoadingAction.ADD_PROMO_CODE -> {
                presenter.addPromoCode(value)
            }
            LoadingAction.FIDO_INIT -> {
                presenter.initFIDO()
            }
            LoadingAction.API_GET_PROMO_DATA -> {
                with(QueueUtil) { queueITEngine.safeRun(this@LoadingActivity) }
            }
            LoadingAction.NULL -> {
                close()
            }
            else -> {

            }
        }
    }

    /**
     * Every branch closes the screen; only NULL closes without a toast.
     */
    override fun onLoginFail() {
        when (action) {
            LoadingAction.ADD_PROMO_CODE -> {
                Toast.makeText(this, getString(R.string.login_to_receive_promo), Toast.LENGTH_SHORT).show()
                close()
            }
            LoadingAction.API_GET_PROMO_DATA -> {
                Toast.makeText(this, getString(R.string.login_to_receive_promo), Toast.LENGTH_SHORT).show()
                close()
            }
            LoadingAction.FIDO_INIT -> {
                Toast.makeText(this, getString(R.string.login_can_use_feature), Toast.LENGTH_SHORT).show()
                close()
            }
            LoadingAction.NULL -> {
                close()
            }
            else -> {
                Toast.makeText(this, getString(R.string.login_can_use_feature), Toast.LENGTH_SHORT).show()
                close()
            }
        }
    }

    override fun onLoginCancel() {
        close()
    }

    /**
     * The uuid and url are stored before branching so that verifyFidoStatus, run after the tab
     * closes, checks this binding.
     */
    override fun onInitFIDOSuccess(response: FidoUrlResponse) {
        tempFidoUUID = response.uuid
        fidoUrl = response.url

        /**
         * returnCode   0 -> open(url)
         *              1 -> Toast「已綁定過」
         *              2 -> 從 MemberFragment 進入時走 onApiDeny，否則 open(url)
         */
        when (response.returnCode) {
            0 -> {
                openChromeTabs(fidoUrl)
            }
            1 -> {
                Toast.makeText(this, getString(R.string.fido_isBound), Toast.LENGTH_SHORT).show()
                close()
            }
            2 -> {
                // Here value is the caller name given at launch; only "MemberFragment" takes the
                // deny path.
                if (value == "MemberFragment") {
                    onApiDeny("")
                } else {
                    openChromeTabs(fidoUrl)
                }
            }
            else -> {
                // Any code other than 0, 1 or 2 ends with a generic error toast.
                Toast.makeText(this, getString(R.string.error_occurred5), Toast.LENGTH_SHORT).show()
                close()
            }
        }
    }

    /**
     * Saves the uuid, starts the push-token upload, returns result code 1 with no data, and
     * closes.
     */
    override fun onFidoVerifySuccess() {
        //綁定成功
        setPushToken()
        Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show()
        PreferenceManager.saveFidoUUID(tempFidoUUID)
        setResult(GET_PROMO_SUCCESS_RESULT_CODE)
        close()
    }

    override fun onFidoVerifyFail(fidoMsg: String) {
        //綁定失敗
        if (fidoMsg.isNotEmpty()) {
            Toast.makeText(this, fidoMsg, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show()
        }
        close()
    }

    /**
     * An empty server message means no toast, but the screen still closes.
     */
    override fun onAddPromoCodeSuccess(msg: String) {
        if (msg.isNotEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        close()
    }

    override fun onGetPromoDataSuccess(response: QrCodeDataResponse) {

        // These five codes hand the whole response back to the caller; any other code is only
        // reported by toast, and no result is set.
        when (response.qrCodeData.returnCode) {
            "-1", "-2", "-3", "-6", "0" -> {
                setPromoDataForPreviousActivity(response)
                close()
            }
            else -> {
                Toast.makeText(this, getString(R.string.promo_code_can_not_use) + "，" + getString(R.string.networkError_noApi2), Toast.LENGTH_SHORT).show()
                close()
            }
        }

    }
}

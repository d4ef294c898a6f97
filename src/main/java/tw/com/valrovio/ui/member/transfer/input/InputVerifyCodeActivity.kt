/*
 * Shows a screen where the user types the SMS verification code sent to a phone number, checks
 * that code through the presenter, and lets the user ask for a new code once a per-second
 * countdown runs out. The isFromLogin extra decides which presenter calls are used to resend and
 * to verify, and which screen opens after a successful check. The presenter reports back through
 * the View callbacks defined here. The resend deadline is saved through PreferenceManager, so the
 * countdown picks up from it each time the screen is created. One Handler drives the countdown and
 * is cleared in onDestroy.
 */
package tw.com.valrovio.ui.member.transfer.input

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.CheckVerifyCodeRequest
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityInputVerifyCodeBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.member.register.RegisterActivity
import tw.com.valrovio.ui.member.transfer.success.MemberPhoneVerifySuccessActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class InputVerifyCodeActivity : BaseActivity(), InputVerifyCodeContract.View {
    private lateinit var viewBinding: ActivityInputVerifyCodeBinding
    private lateinit var presenter: InputVerifyCodeContract.Presenter
    /**
     * Holds the chain of one-second countdown callbacks. Calling removeCallbacksAndMessages(null)
     * on it cancels every pending tick at once.
     */
    private val handler = Handler()
    private var isFromLogin = false
    /**
     * Copy of the input text kept current by the text-change listener. verify reads it, and a
     * successful resend clears it.
     */
    private var verifyCodeInput = ""
    /**
     * Confirm key sent with the code check. It starts as the value from the intent and is replaced
     * by the confirmKey of each successful resend.
     */
    private var phoneVerifyKey = ""
    private var phoneNumber = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInputVerifyCodeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter = InputVerifyCodePresenter(lifecycleScope, this)
        // Both extras are force-unwrapped, so an intent built without getIntent that lacks the
        // phone number or the key throws here.
        phoneNumber = intent.getStringExtra(PHONE_NUMBER)!!
        phoneVerifyKey = intent.getStringExtra(PHONE_VERIFY_KEY)!!
        isFromLogin = intent.getBooleanExtra(IS_FROM_LOGIN, false)

        // Whole seconds left until the saved deadline. For example, a deadline 45,500 ms away
        // gives 45. If the deadline has passed, the value is zero or negative: it is shown once,
        // and the first tick then re-enables resend.
        countdown(timeMillis = (PreferenceManager.getPhoneVerifyTime() - Date().time) / 1_000)

        val titleHtml = "<font color='#333333'>驗證碼已發送至 </font>" +
                "<b><font color='#fc4c02'>$phoneNumber</font><b/>"
        // Shows a fixed grey prefix followed by the phone number in bold accent colour.
        viewBinding.titleTextView.setHtml(titleHtml)
        viewBinding.bar.setOnNavigationClickListener { finish() }
        viewBinding.confirm.setOnClickListener { verify() }
        // Both flow branches below assign this listener and the confirm listener again, and the
        // later assignment is the one in effect.
        viewBinding.verifyCodeInput.setOnTrailingTextClickListener {
            disableVerifyButton(); PreferenceManager.savePhoneVerifyTime(Date().time); viewBinding.errorTextView.visibility = View.INVISIBLE; startLoading(BackgroundColor.TRANSPARENT); if (isFromLogin) {
            presenter.sendPhoneNumber(MemberPhoneVerifyRequest(
                phoneNumber = phoneNumber, // 待驗證手機號碼
                memberToken = InMemoryStorage.memberToken, // 使用者ID
                reSendMark = true // false:不發送簡訊,true:發送簡訊
            ))
        } else {
            presenter.sendPhoneNumberFromRegister(MemberPhoneVerifyRequest(
                phoneNumber = phoneNumber, // 待驗證手機號碼
                memberToken = InMemoryStorage.memberToken, // 使用者ID
                reSendMark = true // false:不發送簡訊,true:發送簡訊
            ))
        }
        }

        viewBinding.verifyCodeInput.setOnTextChangeListener {
            verifyCodeInput = it
        }

        if (isFromLogin) {
            viewBinding.confirm.setOnClickListener { verify() }
            viewBinding.verifyCodeInput.setOnTrailingTextClickListener { verifyAgain() }
        } else {
            viewBinding.confirm.setOnClickListener(OtherEvent.APP_REGISTER_S3_SUBMIT) {
                verify()
            }
            // Logs an analytics event each time a finger lifts from the input. Returning false
            // leaves the event unconsumed, so focus and typing still work normally.
            viewBinding.verifyCodeInput.setInputLayoutTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        FirebaseAnalyticManager.setLogEvent(
                            context = this, bundle = Bundle(), eventName = OtherEvent.APP_REGISTER_S3_VERIFICATION_CODE
                        )
                    }
                }
                return@setInputLayoutTouchListener false
            }
            viewBinding.verifyCodeInput.setOnTrailingTextClickListener {
                viewBinding.verifyCodeInput.getTrailingTextEnabled()
                FirebaseAnalyticManager.setLogEvent(
                    context = this, bundle = Bundle(), eventName = OtherEvent.APP_REGISTER_S3_VERIFICATION_CODE_X
                )
                verifyAgain()
            }
        }

        viewBinding.root.setupHideKeyboardListener(activity = this)
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the success screen returns the success code, that code is passed on to this
        // screen's caller and the screen closes. Results for the register request code are not
        // acted on here.
        if (requestCode == TO_MEMBER_PHONE_VERIFY_SUCCESS_ACTIVITY_REQUEST_CODE && resultCode == MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE) {
            setResult(MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE)
            finish()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Re-enables the confirm button first. An empty message falls back to the generic failure
     * string.
     */
    override fun onApiFail(alertMsg: String) {
        enableVerifyButton()
        if (alertMsg.isEmpty()) {
            Toast.makeText(this, getString(R.string.api_fail_alert), Toast.LENGTH_SHORT).show()
        } else Toast.makeText(this, alertMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onNetWorkError() {
        enableVerifyButton()
        Toast.makeText(
            this,
            getString(R.string.network_error_no_link_1) + "，" + getString(R.string.network_error_no_link_2),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * confirmTime from the response is in seconds and is turned into an absolute deadline in ms.
     * For example, 60 at time T gives T+60,000. The deadline is saved so a recreated screen
     * resumes the countdown. The field and the cached input are cleared so the previous code is
     * not sent again.
     */
    override fun sendPhoneNumberAgainSuccess(response: MemberPhoneVerifyResponse) {
        enableVerifyButton()

        phoneVerifyKey = response.confirmKey
        val currentTime = Date().time
        val previousPhoneVerifyTime = currentTime + response.confirmTime * 1_000
        PreferenceManager.savePhoneVerifyTime(previousPhoneVerifyTime)
        viewBinding.verifyCodeInput.setText("")
        verifyCodeInput = ""

        startCountDown(previousPhoneVerifyTime)
    }

    /**
     * Shows the server message and a fixed 30-second lock. The saved deadline keeps the time
     * written when the resend was requested.
     */
    override fun sendPhoneNumberTooManyTimeInMinute(confirmMessage: String) {
        enableVerifyButton()
        Toast.makeText(this, confirmMessage, Toast.LENGTH_SHORT).show()
        countdown(30)
    }

    /**
     * Makes resend available again right away, with no countdown. The toast appears only when a
     * message is given.
     */
    override fun sendPhoneNumberAgainFail(errorMsg: String?) {
        viewBinding.verifyCodeInput.setTrailingTextIsEnable(true)
        viewBinding.verifyCodeInput.setTrailingText(getString(R.string.resend_no_time))
        errorMsg?.let { onApiFail(errorMsg) }
    }

    /**
     * The login flow opens the success screen, whose result onActivityResult handles. The register
     * flow passes on the phone number, the current key (the key from the latest resend, if any)
     * and the member-customer flag.
     */
    override fun onBindVerifySuccess() {
        if (isFromLogin) {
            launchActivityForResult(
                MemberPhoneVerifySuccessActivity.getIntent(this),
                TO_MEMBER_PHONE_VERIFY_SUCCESS_ACTIVITY_REQUEST_CODE
            )
        } else {
            launchActivityForResult(
                RegisterActivity.getIntentFromMemberPhoneVerify(this, phoneNumber, phoneVerifyKey, isFromMemberCustomer()),
                TO_REGISTER_ACTIVITY_REQUEST_CODE
            )
        }
    }

    private fun isFromMemberCustomer(): Boolean =
        intent.getBooleanExtra(IS_FROM_MEMBER_CUSTOMER, false)

    override fun onBindVerifyFail(errorMsg: String) {
        viewBinding.errorTextView.text = errorMsg
        viewBinding.errorTextView.show()
    }

    /**
     * The button's state is shown by its background. Enabling also reinstalls a plain verify
     * listener, without the analytics event name used in the register branch of onCreate.
     */
    private fun enableVerifyButton() {
        viewBinding.confirm.background =
            ContextCompat.getDrawable(context(), R.drawable.bg_00a3e0_radius_4dp)
        viewBinding.confirm.setOnClickListener { verify() }
    }

    /**
     * An empty click listener makes taps do nothing while a resend is pending.
     */
    private fun disableVerifyButton() {
        viewBinding.confirm.background =
            ContextCompat.getDrawable(context(), R.drawable.bg_d6d6d6_radius_4dp)
        viewBinding.confirm.setOnClickListener { }
    }

    /**
     * Blank input shows the error line and sends no request. Otherwise the error line is hidden
     * and the phone number, the typed code and the current key go to the presenter call for this
     * flow.
     */
    private fun verify() {
        if (verifyCodeInput.isEmpty()) {
            viewBinding.errorTextView.show()
            viewBinding.errorTextView.text = "請輸入驗證碼"
            viewBinding.errorTextView.text = getString(R.string.please_enter_verification_code)
            return
        }

        viewBinding.errorTextView.invisible()

        if (isFromLogin) {
            presenter.verifyTransferCode(
                request = CheckVerifyCodeRequest(
                    phoneNumber = phoneNumber, // 待驗證手機號碼
                    confirmCode = verifyCodeInput, //  手機驗證碼
                    confirmKey = phoneVerifyKey // 驗證key
                )
            )
        } else {
            presenter.verifyRegisterTransferCode(
                CheckVerifyCodeRequest(
                    phoneNumber = phoneNumber, // 待驗證手機號碼
                    confirmCode = verifyCodeInput, //  手機驗證碼
                    confirmKey = phoneVerifyKey // 驗證key
                )
            )
        }
    }



    /**
     * Saves the current time as the deadline, so a screen recreated before the response arrives
     * starts at zero with resend available. reSendMark true asks the server to send the SMS.
     */
    private fun verifyAgain() {
        disableVerifyButton()
        PreferenceManager.savePhoneVerifyTime(Date().time)
        startLoading(BackgroundColor.TRANSPARENT)
        viewBinding.errorTextView.invisible()
        if (isFromLogin) {
            presenter.sendPhoneNumber(
                MemberPhoneVerifyRequest(
                    phoneNumber = phoneNumber, // 待驗證手機號碼
                    memberToken = InMemoryStorage.memberToken, // 使用者ID
                    reSendMark = true // false:不發送簡訊,true:發送簡訊
                )
            )
        } else {
            presenter.sendPhoneNumberFromRegister(
                MemberPhoneVerifyRequest(
                    phoneNumber = phoneNumber, // 待驗證手機號碼
                    memberToken = InMemoryStorage.memberToken, // 使用者ID
                    reSendMark = true // false:不發送簡訊,true:發送簡訊
                )
            )
        }
    }

    /**
     * The value counts seconds. Each call shows the count in the disabled trailing text and
     * schedules itself 1,000 ms later with the count lowered by one. For example, 3 shows 3, 2, 1,
     * and the tick where the next value reaches 0 re-enables resend and clears any other pending
     * ticks.
     */
    private fun countdown(timeMillis: Long) {
        viewBinding.verifyCodeInput.setTrailingTextIsEnable(false)
        viewBinding.verifyCodeInput.setTrailingText(getString(R.string.resend_add_time, timeMillis))

        handler.postDelayed({
            val nextTime = timeMillis - 1
            if (nextTime <= 0) {
                viewBinding.verifyCodeInput.setTrailingTextIsEnable(true)
                viewBinding.verifyCodeInput.setTrailingText(getString(R.string.resend_no_time))

                handler.removeCallbacksAndMessages(null)
            } else {
                countdown(nextTime)
            }
        }, 1_000)
    }

    /**
     * Turns the absolute deadline back into whole seconds left, confirms with a toast that the
     * code was sent, then starts the countdown.
     */
    private fun startCountDown(previousPhoneVerifyTime: Long) {
        val countdownTime = (previousPhoneVerifyTime - Date().time) / 1_000
        Toast.makeText(
            this,
            getString(R.string.verification_code_send),
            Toast.LENGTH_SHORT
        ).show()

        countdown(countdownTime)
    }

    /**
     * Request codes identify this screen's child activities. The public result codes are what
     * callers compare against. A request code and a result code can share a value because they are
     * matched separately.
     */
    companion object {
        private const val TO_MEMBER_PHONE_VERIFY_SUCCESS_ACTIVITY_REQUEST_CODE = 1
        const val MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE = 1

        private const val TO_REGISTER_ACTIVITY_REQUEST_CODE = 2
        const val REGISTER_SUCCESS_RESULT_CODE = 2

        private const val PHONE_NUMBER = "InputVerifyCodeActivity_phoneNumber"
        private const val PHONE_VERIFY_KEY = "InputVerifyCodeActivity_phoneVerifyKey"
        private const val IS_FROM_LOGIN = "InputVerifyCodeActivity_isFromLogin"

        private const val IS_FROM_MEMBER_CUSTOMER = "InputVerifyCodeActivity_isFromMemberCustomer"
        /**
         * Puts all four extras that onCreate reads. The two force-unwrapped extras are always
         * present when the intent comes from here.
         */
        fun getIntent(context: Context, phoneNumber: String, key: String, isFromLogin: Boolean, isFromMemberCustomer: Boolean = false): Intent {
            return Intent(context, InputVerifyCodeActivity::class.java)
                .putExtra(PHONE_NUMBER, phoneNumber)
                .putExtra(PHONE_VERIFY_KEY, key)
                .putExtra(IS_FROM_LOGIN, isFromLogin)
                .putExtra(IS_FROM_MEMBER_CUSTOMER, isFromMemberCustomer)
        }
    }
}

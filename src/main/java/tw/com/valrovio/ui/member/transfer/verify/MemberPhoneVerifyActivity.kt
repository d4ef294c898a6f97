/*
 * Collects or confirms a phone number, asks the presenter to send a verification code to it, and
 * then opens either a birthday check or the code-entry screen, depending on the reply. onCreate
 * reads a mode from the intent and runs one of three setup methods. Each setup method ends by
 * deciding whether the send button may be enabled. A wait deadline stored through
 * PreferenceManager is shared with later visits: checkSendNumberButtonCanClick turns the time left
 * into a one-second countdown driven by a Handler. Results from the child screens are turned into
 * this activity's own result codes before it finishes.
 */
package tw.com.valrovio.ui.member.transfer.verify

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPhoneVerifyBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnClickListener
import tw.com.valrovio.extension.setTouchLogEventListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.NavigationMode
import tw.com.valrovio.ui.member.reset.verify_birthday.MemberResetVerifyBirthdayActivity
import tw.com.valrovio.ui.member.transfer.input.InputVerifyCodeActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class MemberPhoneVerifyActivity : BaseActivity(), MemberPhoneVerifyContract.View {

    private lateinit var viewBinding: ActivityMemberPhoneVerifyBinding
    /**
     * Built in onCreate with lifecycleScope and this activity as its view; sendPhoneNumber hands
     * it the request, and the View methods below take the outcome.
     */
    private lateinit var presenter: MemberPhoneVerifyContract.Presenter

    /**
     * Read from the MODE extra; the cast throws if the extra is absent, so every caller must
     * supply it, as getIntent does.
     */
    private lateinit var mode: MemberPhoneVerifyMode
    /**
     * Shown by sendPhoneNumber and dismissed in hideProgressBar; it is not cancelable, so the
     * screen is blocked until the presenter reports back.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Runs the countdown ticks on the thread that built the activity; both countdownCounter and
     * onDestroy clear all of its pending callbacks.
     */
    private val handler = Handler()

    /**
     * Null means no usable number yet, and sendPhoneNumber refuses to send in that case. In LOGIN
     * mode it comes from the intent. In manual-input mode the text listener sets it only when the
     * text passes isPhoneNumberValid.
     */
    private var phoneNumber: String? = null
    private var phoneVerifyKey: String = ""
    /**
     * True while countdownCounter has a tick pending; updateSendPhoneNumberButtonState keeps the
     * button disabled during that time.
     */
    private var isCounterRunning = false
    /**
     * Read only in LOGIN mode; when it is false, the "no transfer" link and its dialog are offered
     * instead of a back arrow.
     */
    private var isForceMemberPhoneVerify = false
    private var isFromLogin = false

    /**
     * Set by showInputPhoneNumberView; until then the text listener ignores typing, so an
     * intent-supplied number is not overwritten.
     */
    private var isManualInputPhoneNumberMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberPhoneVerifyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        presenter = MemberPhoneVerifyPresenter(lifecycleScope, this)

        // Must be set before the when below, and before updateSendPhoneNumberText, which checks it
        // on each tick.
        mode = intent.getSerializableExtra(MODE) as MemberPhoneVerifyMode

        progressDialog = ProgressDialog(this).apply {
            // Joins two strings with a full-width comma into one spinner message.
            setMessage(getString(R.string.verify_sending) + "，" + getString(R.string.register_plzWait))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }

        when (mode) {
            MemberPhoneVerifyMode.REGISTER -> {
                setRegisterMode()
                // Only REGISTER attaches analytics events, to the input field and to the submit
                // click.
                viewBinding.phoneNumberInput.setTouchLogEventListener(OtherEvent.APP_REGISTER_S2_PHONE)
                viewBinding.sendPhoneNumber.text = getString(R.string.send_out)
                viewBinding.sendPhoneNumber.setOnClickListener(OtherEvent.APP_REGISTER_S2_SUBMIT) {
                    sendPhoneNumber()
                }
            }
            MemberPhoneVerifyMode.LOGIN -> {
                // These extras must be read before setLoginMode, which branches on whether
                // phoneNumber is null.
                phoneNumber = intent.getStringExtra(PHONE_NUMBER)
                isForceMemberPhoneVerify = intent.getBooleanExtra(IS_FORCE_MEMBER_PHONE_VERIFY, false)
                isFromLogin = intent.getBooleanExtra(IS_FROM_LOGIN, false)

                viewBinding.sendPhoneNumber.text = getString(R.string.use_this_no)
                viewBinding.sendPhoneNumber.setOnClickListener {
                    sendPhoneNumber()
                }

                setLoginMode()
            }
            MemberPhoneVerifyMode.MODIFY -> {
                isFromLogin = intent.getBooleanExtra(IS_FROM_LOGIN, false)
                viewBinding.sendPhoneNumber.text = getString(R.string.send_out)
                viewBinding.sendPhoneNumber.setOnClickListener {
                    sendPhoneNumber()
                }

                setModifyMode()
            }
        }

        // Runs after the mode setup, so the button starts out disabled. onResume, which follows
        // onCreate, runs checkSendNumberButtonCanClick again and may enable it.
        disableSendPhoneNumberButton()

        viewBinding.phoneNumberInput.setOnTextChangeListener { text ->
            if (isManualInputPhoneNumberMode) {
                // Example: "0912345678" sets phoneNumber, while "091234567" resets it to null. The
                // button is still enabled for that shorter text, so a press reaches the format
                // error in sendPhoneNumber.
                phoneNumber = if (isPhoneNumberValid(text)) text else null
                updateSendPhoneNumberButtonState(text)
            }
        }

        viewBinding.root.setupHideKeyboardListener(this)
    }

    /**
     * The two request codes are handled separately. A birthday result other than success matches
     * neither block, and the screen stays as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // from birthday
        if (requestCode == GO_TO_BIRTHDAY_ACTIVITY && resultCode == PHONE_NUMBER_VERIFY_SUCCESS_RESULT_CODE) {
            // A missing extra becomes an empty string. The message is sent on as code 5, so the
            // caller sees this path apart from the plain register success, code 2.
            val promoMessageLoginActivity = data?.getStringExtra("promoMessage_LoginActivity") ?: ""

            val intent = Intent().apply {
                putExtra("promoMessage_LoginActivity", promoMessageLoginActivity)
            }

            setResult(REGISTER_SUCCESS_RESULT_CODE_FROM_BIRTHDAY, intent)
            finish()
        }

        if (requestCode == TO_INPUT_VERIFY_CODE_ACTIVITY_REQUEST_CODE) {
            when (resultCode) {
                PHONE_NUMBER_VERIFY_SUCCESS_RESULT_CODE -> {
                    setResult(PHONE_NUMBER_VERIFY_SUCCESS_RESULT_CODE)
                    finish()
                }
                PHONE_NUMBER_VERIFY_NEXT_TIME_RESULT_CODE -> {
                    // Stays on this screen. checkSendNumberButtonCanClick clears the handler
                    // before counting, so the run from onResume that follows does not start a
                    // second countdown.
                    checkSendNumberButtonCanClick()
                }
                REGISTER_SUCCESS_RESULT_CODE -> {
                    val promoMessageLoginActivity =
                        data?.getStringExtra("promoMessage_LoginActivity") ?: ""

                    val intent = Intent().apply {
                        putExtra("promoMessage_LoginActivity", promoMessageLoginActivity)
                    }

                    setResult(REGISTER_SUCCESS_RESULT_CODE, intent)
                    finish()
                }
                else -> {
                    checkSendNumberButtonCanClick()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored deadline each time the screen returns, so the countdown picks up
        // where the saved time says.
        checkSendNumberButtonCanClick()
    }

    override fun onDestroy() {
        // Drops pending ticks so that no delayed runnable updates views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onApiFail(alertMsg: String) {
        // alertMsg is not shown; the user sees a fixed message instead.
        Toast.makeText(
            this,
            getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNetWorkError() {
        Toast.makeText(this, getString(R.string.networkError_noInternet2), Toast.LENGTH_SHORT).show()
    }

    override fun hideProgressBar() {
        progressDialog.dismiss()
    }

    /**
     * Moves the stored deadline ahead by confirmTime seconds. For example, confirmTime 60 saves
     * now plus 60,000 ms. The next check then counts down from 60.
     */
    override fun sendPhoneNumberSuccess(response: MemberPhoneVerifyResponse, phoneNumber: String) {
        phoneVerifyKey = response.confirmKey

        val currentTime = Date()
        val futureTime = currentTime.time + (response.confirmTime * 1000)
        PreferenceManager.savePhoneVerifyTime(futureTime)
        // The birthday step is used only when both its title and its content are non-empty;
        // otherwise the code-entry screen opens with the confirm key.
        if (response.birthdayTitle.isNotNullAndNotEmpty() && response.birthdayContent.isNotNullAndNotEmpty()) {
            val birthdayTitle = response.birthdayTitle!!
            val birthdayContent = response.birthdayContent!!

            launchActivityForResult(
                MemberResetVerifyBirthdayActivity.getIntent(
                    this,
                    birthdayTitle,
                    birthdayContent,
                    phoneNumber,
                    isFromMemberCustomer()
                ),
                GO_TO_BIRTHDAY_ACTIVITY
            )
        } else {
            launchActivityForResult(
                InputVerifyCodeActivity.getIntent(
                    this,
                    phoneNumber,
                    response.confirmKey,
                    isFromLogin,
                    isFromMemberCustomer()
                ),
                TO_INPUT_VERIFY_CODE_ACTIVITY_REQUEST_CODE
            )
        }

        // Stays disabled until onResume or onActivityResult runs the deadline check again on
        // return.
        disableSendPhoneNumberButton()
    }

    private fun isFromMemberCustomer(): Boolean {
        // Defaults to false when the extra is absent; it is only passed on to the next screen.
        return intent.getBooleanExtra(IS_FROM_MEMBER_CUSTOMER,false)
    }


    override fun sendPhoneNumberTooManyTimeInMinute(errorMsg: String) {
        Toast.makeText(
            this,
            errorMsg,
            Toast.LENGTH_SHORT
        ).show()
        disableSendPhoneNumberButton()
        // This 30-second wait lives only in the handler and isCounterRunning; it is not written to
        // PreferenceManager.
        countdownCounter(30)
    }

    private fun updateSendPhoneNumberButtonState(text: String) {
        // Example: with no countdown running, any non-empty text enables the button, even text too
        // short to be valid.
        if (isCounterRunning || text.isEmpty()) {
            disableSendPhoneNumberButton()
        } else {
            enableSendPhoneNumberButton()
        }
    }

    /**
     * Each call shows the current number and posts one tick a second later, and that tick calls
     * this method again with one less. For example, 3 shows "3", then "2", then "1". The tick
     * after "1" gets 0, which clears the flag, enables the button and removes the number.
     */
    private fun countdownCounter(time: Long) {
        if (!isCounterRunning) {
            isCounterRunning = true
        }
        updateSendPhoneNumberText(time)
        handler.postDelayed({
            // next second
            val nextTime = time - 1
            if (nextTime <= 0) {
                isCounterRunning = false
                // The button is enabled here whether or not phoneNumber is set.
                enableSendPhoneNumberButton()
                updateSendPhoneNumberText(0)
                handler.removeCallbacksAndMessages(null)
            } else {
                countdownCounter(nextTime)
            }
        }, 1000)
    }

    private fun updateSendPhoneNumberText(time: Long) {
        // For 0 the format argument is empty, so the label appears without a count.
        val timeText = if (time == 0L) "" else "$time"
        // LOGIN mode uses the "use this number" label; the other modes use the "send out" label.
        viewBinding.sendPhoneNumber.text = if (mode == MemberPhoneVerifyMode.LOGIN) {
            getString(R.string.use_this_no_add_number, timeText)
        } else {
            getString(R.string.send_out_add_number, timeText)
        }
    }

    /**
     * Shows the number passed in for LOGIN, with a two-color hint. Tapping the hint switches the
     * screen to manual entry: the fixed number is hidden, the note is cleared, and typing starts
     * updating phoneNumber.
     */
    private fun showMemberPhoneNumber() {
        viewBinding.phoneNumberTextView.text = phoneNumber
        viewBinding.phoneNumberLayout.show()
        // Two font-colored spans, rendered by setHtml.
        val phoneNumberHintWrapperHtml =
            "<font color='#6e6e6e'>${getString(R.string.not_your_phone_no_alert1)}</font><font color='#00a3e0'>${
                getString(
                    R.string.not_your_phone_no_alert2
                )
            }</font>"
        viewBinding.inputNewPhoneNumber.setHtml(phoneNumberHintWrapperHtml)

        viewBinding.inputNewPhoneNumber.setOnClickListener {
            viewBinding.bar.setTitle(getString(R.string.phone_verify))
            val subTitle =
                "<font color='#6e6e6e'>${getString(R.string.personal_info_protection_alert1)}</font><b><font color='#fc4c02'>${
                    getString(
                        R.string.personal_info_protection_alert2
                    )
                }</font></b><font color='#6e6e6e'>${
                    getString(
                        R.string.personal_info_protection_alert3
                    )
                }</font>"
            viewBinding.subTitle.setHtml(subTitle)
            viewBinding.phoneNumberLayout.gone()
            showInputPhoneNumberView()
            setNote("")
        }
    }

    private fun showInputPhoneNumberView() {
        // Lets the text listener in onCreate begin updating phoneNumber.
        isManualInputPhoneNumberMode = true
        viewBinding.titleTextView.text = getString(R.string.please_enter_your_cellphone)
        viewBinding.phoneNumberInput.show()
    }

    private fun setUiInitial(barTitle: String, titleText: String, subTitle: String, imageId: Int) {
        viewBinding.bar.setTitle(barTitle)
        viewBinding.titleTextView.text = titleText
        viewBinding.imageView.setImageResource(imageId)
        viewBinding.subTitle.setHtml(subTitle)
    }

    private fun setNote(notes: String) {
        // An empty note hides the view rather than showing blank text.
        if (notes.isEmpty()) {
            viewBinding.note.gone()
        } else {
            viewBinding.note.text = notes
            viewBinding.note.show()
        }
    }

    /**
     * With no number, the user types one under the generic title. With a number, it is shown for
     * confirmation under the member title, with an extra note. Both cases use the same subtitle.
     */
    private fun setLoginMode() {
        if (phoneNumber == null) {
            setUiInitial(
                getString(R.string.phone_verify),
                getString(R.string.please_confirm_your_phone_no),
                "<font color='#6e6e6e'>${
                    getString(
                        R.string.personal_info_protection_alert1
                    )
                }</font><b><font color='#fc4c02'>${
                    getString(
                        R.string.personal_info_protection_alert2
                    )
                }</font></b><font color='#6e6e6e'>${
                    getString(
                        R.string.personal_info_protection_alert3
                    )
                }</font>",
                R.drawable.vc_account_id_turn_phone_number
            )
            showInputPhoneNumberView()
            setNote("")
        } else {
            setUiInitial(
                getString(R.string.member_phone_verify),
                getString(R.string.please_confirm_your_phone_no),
                "<font color='#6e6e6e'>${
                    getString(
                        R.string.personal_info_protection_alert1
                    )
                }</font><b><font color='#fc4c02'>${
                    getString(
                        R.string.personal_info_protection_alert2
                    )
                }</font></b><font color='#6e6e6e'>${
                    getString(
                        R.string.personal_info_protection_alert3
                    )
                }</font>",
                R.drawable.vc_account_id_turn_phone_number
            )

            showMemberPhoneNumber()
            setNote(getString(R.string.personal_info_send_msg_alert3))
        }

        checkSendNumberButtonCanClick()

        // When not forced, there is no back arrow; the way out is the "no transfer" dialog, which
        // returns code 3.
        if (!isForceMemberPhoneVerify) {
            viewBinding.transferLayout.show()
            viewBinding.bar.setNavigationMode(NavigationMode.EMPTY)

            viewBinding.noTransfer.setOnClickListener {
                showNoTransferDialog()
            }
        } else {
            viewBinding.bar.setNavigationMode(NavigationMode.BACK)
            viewBinding.bar.setOnNavigationClickListener {
                finish()
            }
        }
    }

    private fun setRegisterMode() {
        setUiInitial(
            getString(R.string.phone_verify),
            getString(R.string.please_enter_your_cellphone),
            "<font color='#6e6e6e'>${
                getString(
                    R.string.personal_info_protection_alert4
                )
            }</font><b><font color='#fc4c02'>${
                getString(
                    R.string.personal_info_protection_alert5
                )
            }</font></b><font color='#6e6e6e'>${
                getString(
                    R.string.personal_info_protection_alert6
                )
            }</font>",
            R.drawable.vc_account_phone_number
        )
        // phoneNumber is still null here, so this call can only start a countdown from a stored
        // deadline; it never enables the button.
        checkSendNumberButtonCanClick()
        showInputPhoneNumberView()
        setNote("")

        viewBinding.bar.setNavigationMode(NavigationMode.BACK)
        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
    }

    private fun setModifyMode() {
        setUiInitial(
            getString(R.string.change_your_phone_no),
            getString(R.string.please_enter_your_cellphone),
            "<font color='#6e6e6e'>${
                getString(
                    R.string.personal_info_protection_alert7
                )
            }</font>",
            R.drawable.vc_account_phone_number
        )
        // As in register mode, only a pending deadline has an effect this early.
        checkSendNumberButtonCanClick()
        showInputPhoneNumberView()
        setNote(
            getString(R.string.phone_verify_note)
        )

        viewBinding.bar.setNavigationMode(NavigationMode.BACK)
        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
    }

    /**
     * A stored value of 0 means no deadline was saved. Integer division truncates: 45,500 ms left
     * gives 45, which disables the button and restarts the countdown at 45. But 900 ms left gives
     * 0, which counts as expired. In the enable branches nothing changes when phoneNumber is
     * empty.
     */
    private fun checkSendNumberButtonCanClick() {
        val currentTime = Date()

        val timeInMillis = PreferenceManager.getPhoneVerifyTime()
        if (timeInMillis == 0L) {
            if (phoneNumber.isNotNullAndNotEmpty()) {
                enableSendPhoneNumberButton()
            }
        } else {
            val leftTimeInSecond = (timeInMillis - currentTime.time) / 1000
            if (leftTimeInSecond > 0L) {
                disableSendPhoneNumberButton()
                handler.removeCallbacksAndMessages(null)
                countdownCounter(leftTimeInSecond)
            } else {
                if (phoneNumber.isNotNullAndNotEmpty()) {
                    enableSendPhoneNumberButton()
                }
            }
        }
    }

    /**
     * Enabling and disabling also swap the background drawable, so the look follows isEnabled.
     */
    private fun enableSendPhoneNumberButton() {
        viewBinding.sendPhoneNumber.isEnabled = true
        viewBinding.sendPhoneNumber.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context(),
                R.drawable.bg_00a3e0_radius_4dp
            )
        )
    }

    private fun disableSendPhoneNumberButton() {
        viewBinding.sendPhoneNumber.isEnabled = false
        viewBinding.sendPhoneNumber.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context(),
                R.drawable.bg_d6d6d6_radius_4dp
            )
        )
    }

    /**
     * The left button returns PHONE_NUMBER_VERIFY_NEXT_TIME_RESULT_CODE and closes the screen; the
     * right button only closes the dialog.
     */
    private fun showNoTransferDialog() {
        // confirm verify next time
        val dialog = ColaDialog(this).apply {
            setContent(getString(R.string.confirm_verify_next_time))
            setLeftButtonText(getString(R.string.verify_next_time))
            setRightButtonText(getString(R.string.keep_verify))
            setLeftButtonClickListener {
                dismissDialog()
                setResult(PHONE_NUMBER_VERIFY_NEXT_TIME_RESULT_CODE)
                finish()
            }
            setRightButtonClickListener {
                dismissDialog()
            }
        }
        dialog.showDialog()
    }

    private fun isPhoneNumberValid(number: String?): Boolean {
        // Only the length of exactly 10 and the "09" prefix are checked. "0912345678" passes, and
        // "912345678" fails.
        return number?.length == 10 && number.startsWith("09")
    }

    private fun sendPhoneNumber() {
        // A null number shows a format error on the input and sends nothing.
        if (phoneNumber == null) {
            viewBinding.phoneNumberInput.setErrorText(getString(R.string.phone_number_incorrect_format))
            return
        }

        progressDialog.show()
        // The deadline is set to now before the reply comes. A check made in the meantime finds
        // about 0 s left and does not block. The success reply then replaces it with the real
        // deadline.
        PreferenceManager.savePhoneVerifyTime(Date().time)
        // REGISTER goes through its own presenter call. Both paths send reSendMark = false and
        // the in-memory member token.
        if (mode == MemberPhoneVerifyMode.REGISTER) {
            presenter.sendPhoneNumberFromRegister(
                request = MemberPhoneVerifyRequest(
                    phoneNumber = phoneNumber!!,
                    reSendMark = false,
                    memberToken = InMemoryStorage.memberToken
                )
            )
        } else {
            presenter.sendPhoneNumber(
                MemberPhoneVerifyRequest(
                    phoneNumber = phoneNumber!!,
                    reSendMark = false,
                    memberToken = InMemoryStorage.memberToken
                )
            )
        }
    }

    /**
     * Request codes and result codes are separate spaces, so 1 is both the code-entry request and
     * the verify-success result.
     */
    companion object {
        const val TO_INPUT_VERIFY_CODE_ACTIVITY_REQUEST_CODE = 1

        const val PHONE_NUMBER_VERIFY_SUCCESS_RESULT_CODE = 1
        const val REGISTER_SUCCESS_RESULT_CODE = 2
        const val REGISTER_SUCCESS_RESULT_CODE_FROM_BIRTHDAY = 5
        const val PHONE_NUMBER_VERIFY_NEXT_TIME_RESULT_CODE = 3
        const val GO_TO_BIRTHDAY_ACTIVITY = 4

        /**
         * Extra keys carry the class name as a prefix and are read back only in onCreate and
         * isFromMemberCustomer.
         */
        private const val MODE = "MemberPhoneVerifyActivity_mode"
        private const val PHONE_NUMBER = "MemberPhoneVerifyActivity_phoneNumber"
        private const val IS_FORCE_MEMBER_PHONE_VERIFY =
            "MemberPhoneVerifyActivity_isForceMemberPhoneVerify"
        private const val IS_FROM_LOGIN =
            "MemberPhoneVerifyActivity_isFromLogin"
        private const val IS_FROM_MEMBER_CUSTOMER =
            "MemberPhoneVerifyActivity_isFromMemberCustomer"

        /**
         * Only LOGIN reads phoneNumber and isForceMemberPhoneVerify. A null number makes LOGIN
         * start in manual entry. isFromLogin is read in LOGIN and MODIFY, and isFromMemberCustomer
         * defaults to false.
         */
        fun getIntent(
            context: Context, mode: MemberPhoneVerifyMode,
            phoneNumber: String?, isForceMemberPhoneVerify: Boolean,
            isFromLogin: Boolean, isFromMemberCustomer :Boolean = false
        ): Intent {
            val intent = Intent(context, MemberPhoneVerifyActivity::class.java)
            intent.putExtra(MODE, mode)
            intent.putExtra(PHONE_NUMBER, phoneNumber)
            intent.putExtra(IS_FORCE_MEMBER_PHONE_VERIFY, isForceMemberPhoneVerify)
            intent.putExtra(IS_FROM_LOGIN, isFromLogin)
            intent.putExtra(IS_FROM_MEMBER_CUSTOMER, isFromMemberCustomer)
            return intent
        }
    }
}

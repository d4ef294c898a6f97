/*
 * Collects a name and a birthday, sends them to the presenter with the phone number from the
 * launching Intent, and picks the next step from the server's answer. The presenter reports back
 * through onBindVerifyResult. If the response has birthdayMark set, the success screen opens
 * directly. Otherwise a progress dialog appears and a phone verification request goes out; when it
 * succeeds, a countdown deadline is saved and the code-entry screen opens for a result. confirmKey
 * is shared by both responses and is only overwritten by a non-empty key.
 */
package tw.com.valrovio.ui.member.reset.verify_birthday

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import java.util.Calendar
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.request.member.CheckVerifyBirthdayRequest
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.api.response.member.CheckVerifyBirthdayResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityRegisterVerifyBirthdayBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.member.reset.verify_birthday.success.MemberResetVerifyBirthdaySuccessActivity
import tw.com.valrovio.ui.member.transfer.input.InputVerifyCodeActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class MemberResetVerifyBirthdayActivity :
    BaseActivity(),
    MemberResetVerifyBirthdayContract.View,
    DatePickerDialog.OnDateSetListener {
    companion object {
        /**
         * Builds the launch Intent. The phone number must be present, because onCreate reads it
         * with a non-null assertion and throws if the extra is absent.
         */
        fun getIntent(
            context: Context,
            birthdayTitle: String,
            birthdayContent: String,
            phoneNumber: String,
            isFromMemberCustomer: Boolean = false,
        ): Intent {
            val intent = Intent(context, MemberResetVerifyBirthdayActivity::class.java)
            intent.putExtra(BIRTHDAY_TITLE, birthdayTitle)
            intent.putExtra(BIRTHDAY_CONTENT, birthdayContent)
            intent.putExtra(PHONE_NUMBER, phoneNumber)
            intent.putExtra(
                IS_FROM_MEMBER_CUSTOMER,
                isFromMemberCustomer,
            )
            return intent
        }

        private const val BIRTHDAY_TITLE = "title_RegisterVerifyBirthdayActivity"
        private const val IS_FROM_MEMBER_CUSTOMER =
            "MemberResetVerifyBirthdayActivity_isFromMemberCustomer"
        private const val BIRTHDAY_CONTENT = "content_RegisterVerifyBirthdayActivity"
        private const val PHONE_NUMBER = "phone_number_RegisterVerifyBirthdayActivity"
        /**
         * Result code sent back to the caller after the code-entry screen returns resultCode 2;
         * BIRTHDAY_TO_INPUT_CODE is the request code used to launch that screen.
         */
        const val REGISTER_SUCCESS_RESULT_CODE_FROM_BIRTHDAY = 1
        const val BIRTHDAY_TO_INPUT_CODE = 0
    }

    private lateinit var viewBinding: ActivityRegisterVerifyBirthdayBinding
    private lateinit var presenter: MemberResetVerifyBirthdayContract.Presenter
    private lateinit var progressDialog: ProgressDialog
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Year, zero-based month and day that seed the date picker. It starts at today and is replaced
     * by each picked date, so the picker reopens on the last choice.
     */
    private var dateInitList: List<Int> =
        listOf(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )
    /**
     * The latest non-empty confirm key from either response; it is passed on to the success screen
     * or the code-entry screen.
     */
    private var confirmKey: String = ""
    private var nameInput = ""
    private var birthdayInput = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRegisterVerifyBirthdayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        presenter = MemberResetVerifyBirthdayPresenter(lifecycleScope, this)

        progressDialog =
            ProgressDialog(this).apply {
                // The dialog cannot be cancelled by the user; it closes only through
                // hideProgressDialog once the phone request finishes.
                setMessage("${getString(R.string.verify_sending)}，${getString(R.string.register_plzWait)}")
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setCancelable(false)
            }

        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }

        val titleText = intent.getStringExtra(BIRTHDAY_TITLE)
        val contentText = intent.getStringExtra(BIRTHDAY_CONTENT)
        val phone = intent.getStringExtra(PHONE_NUMBER)!!

        viewBinding.title.visibility =
            if (titleText.isNotNullAndNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        viewBinding.content.visibility =
            if (contentText.isNotNullAndNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        viewBinding.title.text = titleText
        viewBinding.content.text = contentText

        viewBinding.root.setupHideKeyboardListener(this)
        // Clears any earlier birthday error before the picker opens.
        viewBinding.birthdayInput.setInputLayoutClickListener {
            viewBinding.birthdayInput.setErrorText(null)
            createDatePicker()
        }

        viewBinding.nameInput.setOnTextChangeListener {
            nameInput = it
        }

        viewBinding.check.setOnClickListener {
            viewBinding.progressBar.visibility = View.VISIBLE
            // Sends the name and birthday as currently held, which are empty strings if the user
            // never entered them. The progress bar stays visible until a view callback hides it.
            presenter.sendBirthdayVerify(CheckVerifyBirthdayRequest(phone, nameInput, birthdayInput))
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are ignored while the progress bar is visible, so the screen stays
                // open during a birthday request.
                if (viewBinding.progressBar.visibility == View.VISIBLE) return
                finish()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 2 from the code-entry screen is handled. Its promo message, or an empty
        // string if none, is forwarded and this screen closes; any other result leaves it open.
        if (requestCode == BIRTHDAY_TO_INPUT_CODE && resultCode == 2) {
            val registerSuccessMessage = data?.getStringExtra("promoMessage_LoginActivity").orEmpty()
            val intent =
                Intent().apply {
                    putExtra("promoMessage_LoginActivity", registerSuccessMessage)
                }
            setResult(REGISTER_SUCCESS_RESULT_CODE_FROM_BIRTHDAY, intent)
            finish()
        }
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.progressBar.gone()
        Toast.makeText(this, getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3), Toast.LENGTH_SHORT).show()
    }

    override fun onNetWorkError() {
        viewBinding.progressBar.gone()
        Toast.makeText(this, getString(R.string.networkError_noInternet2), Toast.LENGTH_SHORT).show()
    }

    override fun onBindVerifyResult(response: CheckVerifyBirthdayResponse) {
        // An empty or null key keeps the confirm key from an earlier response.
        if (response.confirmKey.isNotNullAndNotEmpty()) {
            confirmKey = response.confirmKey.orEmpty()
        }

        viewBinding.progressBar.visibility = View.GONE
        // Counts as passed only when both error messages are null or empty. Otherwise each field
        // shows its own message, and an empty message becomes null so that field's error is
        // cleared.
        if (response.nameErrorMessage.isNullOrEmpty() && response.birthdayErrorMessage.isNullOrEmpty()) {
            viewBinding.nameInput.setErrorText(null)
            viewBinding.birthdayInput.setErrorText(null)
            // When birthdayMark is true the user goes straight to the success screen; when false,
            // a phone verification request is sent first.
            if (response.birthdayMark) {
                val phone = intent.getStringExtra(PHONE_NUMBER).orEmpty()
                val intent =
                    MemberResetVerifyBirthdaySuccessActivity.getIntent(
                        context(),
                        phone,
                        confirmKey,
                    )
                startActivity(intent)
                return
            } else {
                progressDialog.show()
                val phoneNumber = intent.getStringExtra(PHONE_NUMBER)!!
                // Requests phone verification with the flag set to false and the in-memory member
                // token; the presenter's hideProgressDialog callback closes the dialog.
                presenter.sendPhoneNumberFromRegister(
                    MemberPhoneVerifyRequest(
                        phoneNumber,
                        false,
                        InMemoryStorage.memberToken,
                    ),
                )
            }
        } else {
            viewBinding.nameInput.setErrorText(response.nameErrorMessage?.ifEmpty { null })
            viewBinding.birthdayInput.setErrorText(response.birthdayErrorMessage?.ifEmpty { null })
        }
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.visibility = View.GONE
    }

    override fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    override fun sendPhoneNumberSuccess(
        response: MemberPhoneVerifyResponse?,
        phoneNumber: String,
    ) {
        // A null response opens no screen and saves no deadline.
        if (response != null) {
            if (response.confirmKey.isNotNullAndNotEmpty()) {
                confirmKey = response.confirmKey.orEmpty()
            }
            // confirmTime is multiplied by 1000, so it is treated as seconds. For example, 60
            // gives a deadline 60,000 ms after now, saved in epoch milliseconds.
            val countDownTime = Date().time + (response.confirmTime * 1000)
            PreferenceManager.savePhoneVerifyTime(countDownTime)
            launchActivityForResult(
                InputVerifyCodeActivity.getIntent(
                    this,
                    phoneNumber,
                    confirmKey,
                    isFromLogin = false,
                    isFromMemberCustomer = isFromMemberCustomer(),
                ),
                requestCode = BIRTHDAY_TO_INPUT_CODE,
            )
        }
    }

    /**
     * Returns false when the launching Intent did not set the extra.
     */
    private fun isFromMemberCustomer(): Boolean = intent.getBooleanExtra(IS_FROM_MEMBER_CUSTOMER, false)

    override fun sendPhoneNumberTooManyTimeInMinute(errorMsg: String) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // DatePicker months are zero-based, hence the +1. For example, 1990, 0, 5 becomes
        // "1990/1/5" with no zero padding, and this string is sent as the birthday.
        val date = "$year/${month + 1}/$dayOfMonth"
        viewBinding.birthdayInput.setText(date)
        birthdayInput = date
        // Keeps the month zero-based, as the next DatePickerDialog expects.
        dateInitList = listOf(year, month, dayOfMonth)
    }

    private fun createDatePicker() {
        // This activity serves as the OnDateSetListener, so a chosen date arrives in onDateSet.
        DatePickerDialog(
            this,
            this,
            dateInitList[0],
            dateInitList[1],
            dateInitList[2],
        ).show()
    }
}

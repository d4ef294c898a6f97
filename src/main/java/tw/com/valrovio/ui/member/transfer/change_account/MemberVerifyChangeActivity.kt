/*
 * Runs a login screen that takes an account, which may be an ID number or a phone number, plus a
 * password, and hands a Login request to MemberVerifyChangePresenter. The presenter answers
 * through the View callbacks in this class. On success the screen returns result 11 with a promo
 * message. If the phone still needs verifying, it opens MemberPhoneVerifyActivity and turns that
 * screen's result 1 into its own result 10. Other outcomes show an error on the field, a blocking
 * dialog, or an ErrorView whose reload sends the request again. The progress bar is shown before
 * each request and hidden by whichever callback answers.
 */
package tw.com.valrovio.ui.member.transfer.change_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.response.LoginTokenResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPhoneVerifyChangeAccountBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIndentionText
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.setTransformationMethodSafely
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyMode
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.Validation.CommonValidate
import tw.com.valrovio.util.hideKeyboard

class MemberVerifyChangeActivity : BaseActivity(), MemberVerifyChangeContract.View {
    companion object {
        /**
         * Private extra key under which getIntent stores the forget-password URL;
         * setForgetPassword reads it back from the launching intent.
         */
        private const val MEMBER_PHONE_VERIFY_FORGET_PASSWORD: String =
            "MemberVerifyChangeActivity_MemberPhoneVerifyForgetPassword"
        /**
         * Extra key in the result data of loginSuccess; callers read the promo message under this
         * key.
         */
        const val PROMO_MESSAGE: String =
            "MemberVerifyChangeActivity_promoMessage"
        /**
         * Request code for the phone-verification screen; onActivityResult matches on it.
         */
        const val MEMBER_VERIFY_CHANGE_TO_MEMBER_PHONE_VERIFY_REQUEST_CODE: Int = 1
        /**
         * Result code set when the phone-verification screen reports result 1.
         */
        const val MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE: Int = 10
        /**
         * Result code set by loginSuccess when login succeeds without phone verification.
         */
        const val MEMBER_PHONE_VERIFY_LOGIN_SUCCESS_RESULT_CODE: Int = 11

        /**
         * Builds the launch intent; the URL is stored as is, but setForgetPassword later requires
         * it to be non-null.
         */
        fun getIntent(
            context: Context,
            forgetPasswordURL: String?,
        ): Intent {
            val intent = Intent(context, MemberVerifyChangeActivity::class.java)
            intent.putExtra(MEMBER_PHONE_VERIFY_FORGET_PASSWORD, forgetPasswordURL)
            return Intent(intent)
        }
    }

    private lateinit var binding: ActivityMemberPhoneVerifyChangeAccountBinding

    /**
     * The two title strings are filled by setTitleText in onCreate. They go into the "please
     * enter" error messages, so the button listener must not fire before setTitleText runs.
     */
    private lateinit var accountTitleText: String
    private lateinit var passwordTitleText: String
    /**
     * Starts false to match the masked password and the hide icon set in setPasswordCanSeeEvent.
     */
    private var isPasswordCanSee = false
    private lateinit var presenter: MemberVerifyChangePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberPhoneVerifyChangeAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = MemberVerifyChangePresenter(
            lifecycleScope,
            this,
        )

        binding.bar.setOnNavigationClickListener {
            finish()
        }
        // The title strings are set here, ahead of setNextStepButtonListener, which uses them.
        setTitleText()
        setBottomRemark()
        initAccountLayout()
        initPasswordLayout()
        setNextStepButtonListener()
        setPasswordCanSeeEvent()
        setForgetPassword()

        // Hides the keyboard when a touch starts on the account layout. Returning false leaves the
        // event unconsumed, so child views still receive it.
        binding.accountLayout.setOnTouchListener { v, event ->
            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard(v)
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Sets no progress-bar change, because the screen finishes right away.
     */
    override fun loginSuccess(promoMessage: String) {
        val intent = Intent()
        intent.putExtra(PROMO_MESSAGE, promoMessage)
        setResult(MEMBER_PHONE_VERIFY_LOGIN_SUCCESS_RESULT_CODE, intent)
        finish()
    }

    override fun onMemberPhoneNoVerify(
        response: LoginTokenResponse,
        isForceMemberPhoneVerify: Boolean,
    ) {
        // Passes the mobile number from the login response and the force flag through to the
        // verification screen. The reply comes back in onActivityResult under
        // MEMBER_VERIFY_CHANGE_TO_MEMBER_PHONE_VERIFY_REQUEST_CODE.
        this.launchActivityForResult(
            MemberPhoneVerifyActivity.getIntent(
                this,
                MemberPhoneVerifyMode.LOGIN,
                response.mobileNo,
                isForceMemberPhoneVerify,
                true,
            ), MEMBER_VERIFY_CHANGE_TO_MEMBER_PHONE_VERIFY_REQUEST_CODE
        )

        hideProgressBar()
    }

    override fun onPreviouslyVerified() {
        hideProgressBar()
        // Drops the keyboard before the non-cancelable dialog, which finishes this screen when
        // confirmed.
        hideKeyboard(binding.root)
        showPreviouslyVerifiedDialog()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            MEMBER_VERIFY_CHANGE_TO_MEMBER_PHONE_VERIFY_REQUEST_CODE -> {
                when (resultCode) {
                    // Only a result code of 1 from the verification screen is acted on. Any other
                    // result leaves this screen open so the user can try again.
                    1 -> {
                        // Forwards this activity's own launching intent as the result data,
                        // together with MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE.
                        setResult(MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE, getIntent())
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A denial clears only the password, keeping the account for a retry. It puts the message on
     * the password field and focuses it.
     */
    override fun onApiDeny(alertMsg: String) {
        hideProgressBar()
        binding.password.text.clear()
        binding.passwordTitle.error = alertMsg
        showSoftInput(binding.password)
    }

    /**
     * Reached from the ErrorView reload button. It rebuilds the request from the current field
     * text and skips the empty and format checks done in setNextStepButtonListener.
     */
    override fun onReLoad() {
        binding.errorView.gone()
        showProgressBar()
        binding.passwordTitle.error = null

        val loginRequestBody = Login()
        loginRequestBody.memberAccount = binding.account.text.toString()
        loginRequestBody.password = binding.password.text.toString()
        presenter.login(loginRequestBody)
    }

    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        // A new listener is set on each error, so reload always goes to onReLoad.
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    private fun setBottomRemark() {
        binding.remark.setIndentionText(getString(R.string.mobile_phone_verify_remark))
    }

    private fun setTitleText() {
        accountTitleText = getString(R.string.ID_number)
        passwordTitleText = getString(R.string.password)
    }

    private fun initAccountLayout() {
        // TransInFormationToUpperCase only changes how the text is displayed. The text read later
        // for the request is what was typed.
        binding.account.setTransformationMethod(TransInFormationToUpperCase())
        binding.account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit clears the account error and shows the note again; the validation branches
            // hide that note while an error is shown.
            override fun afterTextChanged(s: Editable?) {
                binding.accountTitle.error = null
                binding.accountNote.setVisibility(View.VISIBLE)
            }
        })
    }

    private fun initPasswordLayout() {
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Any edit clears the password error set by validation or onApiDeny.
            override fun afterTextChanged(s: Editable) {
                binding.passwordTitle.error = null
            }
        })
    }

    private fun setNextStepButtonListener() {
        // The progress bar is shown first. Each failing branch below must hide it again, while a
        // valid submission leaves it showing until a presenter callback hides it.
        binding.nextStep.setOnCantQuicklyClickListener {
            showProgressBar()
            // Clears any stale password error before checking the fields again.
            binding.passwordTitle.error = null

            // Checks run in order: empty account, then empty password, then account format. Only
            // the first failure is reported. For example, with both fields empty, only the account
            // error appears and the keyboard opens on the account.
            if (binding.account.text.toString().length == 0) {
                binding.accountNote.setVisibility(View.GONE)
                binding.accountTitle.error = getString(
                    R.string.please_enter_add_text,
                    accountTitleText,
                )
                showSoftInput(binding.account)
                hideProgressBar()
            } else if (binding.password.text.toString().length == 0) {
                binding.passwordTitle.error = getString(
                    R.string.please_enter_add_text,
                    passwordTitleText,
                )
                showSoftInput(binding.password)
                hideProgressBar()
            } else {
                val account = binding.account.text.toString()
                // The account may be either an ID number or a phone number
                if (CommonValidate.checkIDNumberFormat(account) || CommonValidate.checkPhoneNumberFormat(
                        account
                    )
                ) {
                    val loginRequestBody = Login()
                    loginRequestBody.memberAccount = binding.account.text.toString()
                    loginRequestBody.password = binding.password.text.toString()
                    presenter.login(
                        loginRequestBody,
                    )
                } else {
                    // The account is non-empty but is neither a valid ID number nor a valid phone
                    // number.
                    binding.accountNote.visibility = View.GONE
                    binding.accountTitle.error = getString(R.string.ID_number_format_error)
                    showSoftInput(binding.account)
                    hideProgressBar()
                }
            }
        }
    }

    private fun setForgetPassword() {
        binding.forgetPassword.setOnClickListener(View.OnClickListener {
            // The !! throws if the screen was started without a forget-password URL, so getIntent
            // callers must pass a non-null URL here.
            val forgetPassworkdUrl =
                intent.getStringExtra(MEMBER_PHONE_VERIFY_FORGET_PASSWORD)
            startActivity(
                Navigator.getIntent(
                    this,
                    "00",
                    forgetPassworkdUrl!!
                )
            )
        })
    }

    private fun setPasswordCanSeeEvent() {
        binding.seePassword.setImageResource(R.mipmap.member_code_hide)
        binding.seePassword.setOnClickListener(View.OnClickListener {
            // Each tap flips the flag. True shows the plain text with the reveal icon, and false
            // masks it again with the hide icon.
            isPasswordCanSee = !isPasswordCanSee
            if (isPasswordCanSee == true) {
                binding.password.setTransformationMethodSafely(HideReturnsTransformationMethod.getInstance())
                binding.seePassword.setImageResource(R.mipmap.member_code_reveal)
            } else {
                binding.password.setTransformationMethodSafely(PasswordTransformationMethod.getInstance())
                binding.seePassword.setImageResource(R.mipmap.member_code_hide)
            }
        })
    }

    private fun showPreviouslyVerifiedDialog() {
        val dialog = ColaDialog(this)
        dialog.setTitle(getString(R.string.previously_verified))
        dialog.setContent(getString(R.string.use_phone_number_to_log_in))
        // The user can only leave through the centre button, which also finishes this screen.
        dialog.setDialogNotCancelable()
        dialog.setCenterButtonText(getString(R.string.make_sure))
        dialog.setCenterButtonClickListener {
            dialog.dismissDialog()
            finish()
        }
        dialog.showDialog()
    }

    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * Focus is requested first so the keyboard opens on this field. The flags value 0 means no
     * show options are set.
     */
    private fun showSoftInput(view: EditText) {
        view.requestFocus()

        val inputMethodManager =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }
}

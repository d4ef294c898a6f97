/*
 * Runs a sign-in screen: it mirrors the two text fields into fields, checks that both are filled,
 * and hands the credentials to a presenter that reports back through the view callbacks below. On
 * creation it asks the presenter for field titles, and onBindFieldTitle later applies them.
 * Sub-screens are launched for a result under request codes, and onActivityResult maps their
 * result codes to login success, finishing, or clearing the password. A success result sets this
 * activity's result with extras on its own intent, registers the Firebase push token, broadcasts
 * the login state inside the app package, and finishes.
 */
package tw.com.valrovio.ui.member.login

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.response.LoginTokenResponse
import tw.com.valrovio.api.response.TopInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityLoginBinding
import tw.com.valrovio.extension.apiFail
import tw.com.valrovio.extension.noNetWork
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.member.LoginState
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyActivity
import tw.com.valrovio.ui.member.reset.verification.MemberResetVerificationActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyMode
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.hideKeyboard
import unnamed.dismissLoading
import unnamed.showLoading

class LoginActivity : BaseActivity(), LoginContract.LoginView {

    /**
     * Intent factory plus request codes, result codes and extra keys shared with callers and
     * sub-screens.
     */
    companion object {
        fun getIntentByLogin(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

//    REQUEST_CODE

        const val LOGIN_REQUEST_CODE_TO_MODIFY: Int = 2

        /**
         * Also used by the top-info link in setTopInfo, so results from that link go through the
         * same onActivityResult branch as phone verification.
         */
        const val LOGIN_REQUEST_CODE_TO_MEMBER_PHONE_VERIFY: Int = 3

        /**
         * Any result for this request finishes the screen, whatever its result code.
         */
        const val LOGIN_REQUEST_CODE_TO_FIDO: Int = 4

//    RESULT_CODE
        const val LOGIN_SUCCESS_RESULT_CODE: Int = 1
        /**
         * Set by the back callback in onCreate, so the toolbar arrow and system back both report
         * it.
         */
        const val LOGIN_CANCEL_RESULT_CODE: Int = 2


//    Intent Value
        const val PROMO_MESSAGE: String = "promoMessage_LoginActivity"
        /**
         * Holds the account text typed at success; loginSuccess puts it on this activity's own
         * intent, which is returned as the result data.
         */
        const val ARG_LOGIN_SUCCESS_ID_NO: String = "ARG_LOGIN_SUCCESS_ID_NO"
    }


    private val memberRepository = MemberRepository(NetworkService.memberApi)

    private lateinit var binding: ActivityLoginBinding
    /**
     * Built at construction with lifecycleScope, this view and the repository above.
     */
    private val presenter: LoginContract.LoginPresenter = LoginPresenter(
        lifecycleScope = lifecycleScope,
        view = this,
        memberRepository = memberRepository
    )
    /**
     * Assigned in onCreate; the dismissLoading calls in every callback rely on that having run.
     */
    private lateinit var loadingDialog: ProgressDialog
    private var isClick = false

    //View

    private var accountTitleText : String = ""
    /**
     * Set to the server's title in onBindFieldTitle; until that has run it is the default set in
     * onCreate.
     */
    private var passwordTitleText : String = ""

    /**
     * False means the password is masked; the trailing icon click flips it.
     */
    private var isPasswordCanSee = false

    /**
     * Kept current by the text-change listeners; the login click reads these instead of the views.
     */
    private var accountInput : String = ""
    private var passwordInput : String = ""

    private var promoMsg : String = ""

    /**
     * Register flow result: only RESULT_OK with the register flag extra set to true hides the
     * loading dialog; every other result is ignored.
     */
    private val phoneVerifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            if (it.data?.getBooleanExtra("MemberActionSuccessActivity_isFromRegister", false) == true) {
                dismissLoading()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = ProgressDialog(this)

        // Defaults used in the empty-field messages until onBindFieldTitle replaces them.
        accountTitleText = getString(R.string.member_id)
        passwordTitleText = getString(R.string.password)

        // Disabling the callback before re-dispatching lets the default back handling run; while
        // it is still enabled, onBackPressed would call this same callback again.
        onBackPressedDispatcher.addCallback(this) {
            setResult(LOGIN_CANCEL_RESULT_CODE)
            this.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }

        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.accountInput.setInputTransformationMethod(TransInFormationToUpperCase())

        // On ACTION_DOWN the keyboard is hidden; returning false leaves the event unconsumed so
        // scrolling still works.
        this@LoginActivity.binding.scrollView.setOnTouchListener { v, event ->
            event?.let {
                if (it.action == MotionEvent.ACTION_DOWN) {
                    v.hideKeyboard()
                }
            }
            false
        }


        binding.accountInput.setOnTextChangeListener {
            accountInput = it
        }

        binding.passwordInput.setOnTextChangeListener {
            passwordInput = it
        }

        binding.fidoLogin.setOnClickListener {
            launchActivityForResult(Navigator.getIntent(this, "36", ""), LOGIN_REQUEST_CODE_TO_FIDO)
        }

        // The loading dialog is shown before validation, so each early return dismisses it again.
        // The account is checked first, so with both fields empty only the account error appears.
        // Only the password error is cleared here.
        binding.login.setOnClickListener {
            showLoginLoading()
            binding.passwordInput.setErrorText(null)
            if (accountInput.isEmpty()) {
                binding.accountInput.setErrorText(getString(R.string.please_enter_add_text, accountTitleText))
                binding.accountInput.showSoftInput(this@LoginActivity)
                dismissLoading()
                return@setOnClickListener
            } else if (passwordInput.isEmpty()) {
                binding.passwordInput.setErrorText(getString(R.string.please_enter_add_text, passwordTitleText))
                binding.passwordInput.showSoftInput(this@LoginActivity)
                dismissLoading()
                return@setOnClickListener
            }
            val login = Login().apply {
                memberAccount = accountInput
                password = passwordInput
            }
            presenter.login(login)
        }

        // The extension listener takes OtherEvent.APP_REGISTER_POPUP with the click; isClick drops
        // repeat taps within a second.
        binding.toRegister.setOnClickListener(OtherEvent.APP_REGISTER_POPUP) {
            if (isClick()) {
                phoneVerifyLauncher.launch(
                    MemberServicePolicyActivity.getIntent(
                        this,
                        accountTitleText
                    )
                )
            }
        }

        // The starting icon matches the masked state (isPasswordCanSee false).
        binding.passwordInput.setTrailingIcon(R.mipmap.member_code_hide)

        binding.passwordInput.setOnTrailingIconClickListener {
            isPasswordCanSee = !isPasswordCanSee
            if (isPasswordCanSee) {
                binding.passwordInput.setInputTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.passwordInput.setTrailingIcon(R.mipmap.member_code_reveal)
            } else {
                binding.passwordInput.setInputTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.passwordInput.setTrailingIcon(R.mipmap.member_code_hide)
            }
        }

        // Requested after all listeners are wired; the answer arrives in onBindFieldTitle.
        presenter.getFieldTitle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No result is set here before finishing.
        if(requestCode == LOGIN_REQUEST_CODE_TO_FIDO)
            finish()

        // These are separate ifs, not else-ifs. For result 1, loginSuccess runs with
        // isFromRegister true, so it skips its own setResult and calls finish. Then result 1 is
        // set with this intent, which now carries the promo and account extras, and finish is
        // called again.
        if(requestCode == LOGIN_REQUEST_CODE_TO_MEMBER_PHONE_VERIFY){
            if (resultCode == LOGIN_SUCCESS_RESULT_CODE) {
                loginSuccess(data?.getStringExtra(PROMO_MESSAGE) ?: "", true)
            }
            if (resultCode == LOGIN_SUCCESS_RESULT_CODE) {
                this.setResult(LOGIN_SUCCESS_RESULT_CODE, this.intent)
                finish()
            }
            // With isFromRegister true, loginSuccess sets no result here, so the caller gets
            // whatever result was set earlier.
            if (resultCode == 2) {
                loginSuccess(data?.getStringExtra(PROMO_MESSAGE) ?: "", true)
            }
            // Reports success without loginSuccess, so there is no push token, broadcast or
            // extras.
            if (resultCode == 3) {
                this.setResult(LOGIN_SUCCESS_RESULT_CODE, this.intent)
                finish()

            }
            // isFromRegister false makes loginSuccess set the success result itself.
            if (resultCode == 10) {
                loginSuccess("", false)

            }
            // The promo text comes from the verify-change extra and falls back to "" when it is
            // absent.
            if (resultCode == 11) {
                data?.getStringExtra("MemberVerifyChangeActivity_promoMessage")?.let {
                    loginSuccess(it, false)
                } ?: run {
                    loginSuccess("", false)
                }
            }
        }

        // Result 1 clears both the password view and its mirror; any other result only shows the
        // change-password toast.
        if(requestCode == LOGIN_REQUEST_CODE_TO_MODIFY){
            if (resultCode == 1) {
                dismissLoading()
                binding.passwordInput.setText("")
                passwordInput = ""
            } else {
                dismissLoading()
                Toast.makeText(this, getString(R.string.change_password_before_use), Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Stores the server titles for later empty-field messages. The forget-password click is wired
     * only once this arrives. forgetPasswordURL goes to the top-info link, not to the
     * forget-password click.
     */
    override fun onBindFieldTitle(
        account: String,
        password: String,
        accountFieldNote: String,
        forgetPasswordURL: String,
        topInfo: TopInfo?
    ) {
        accountTitleText = account
        passwordTitleText = password
        binding.accountInput.setTitle(account)
        binding.accountInput.setHint(accountFieldNote)
        binding.passwordInput.setTitle(password)
        binding.forgetPassword.setOnClickListener {
            startActivity(MemberResetVerificationActivity.getIntent(this))
        }
        setTopInfo(topInfo = topInfo, forgetPasswordURL)
    }

    /**
     * A denied login clears the password in the view and the mirror, shows the server message
     * under the password field and reopens the keyboard there.
     */
    override fun onApiDeny(alertMsg: String) {
        dismissLoading()
        passwordInput = ""
        binding.passwordInput.setText("")
        binding.passwordInput.setErrorText(alertMsg)
        binding.passwordInput.showSoftInput(this)
    }

    override fun onNetWorkError() {
        dismissLoading()
        showNoNetWorkErrorDialog()
    }

    /**
     * Shows the generic dialog from the apiFail extension; alertMsg is not passed to it.
     */
    override fun onApiFail(alertMsg: String) {
        dismissLoading()
        showApiFailErrorDialog()
    }

    /**
     * Only records promoMsg in this activity.
     */
    override fun goToModifyPassword(memberNo:String, memberToken:String, promoMsg:String){
        this.promoMsg = promoMsg
    }


    /**
     * The verification result comes back in the LOGIN_REQUEST_CODE_TO_MEMBER_PHONE_VERIFY branch
     * of onActivityResult.
     */
    override fun goToMemberPhoneVerifyFromLogin(response: LoginTokenResponse, isForceMemberPhoneVerify: Boolean) {
        launchActivityForResult(
            MemberPhoneVerifyActivity.getIntent(
                context = this,
                mode = MemberPhoneVerifyMode.LOGIN,
                phoneNumber = response.mobileNo,
                isForceMemberPhoneVerify = isForceMemberPhoneVerify,
                isFromLogin = true
            ),
            LOGIN_REQUEST_CODE_TO_MEMBER_PHONE_VERIFY
        )
        dismissLoading()
    }

    /**
     * The push token request is asynchronous and is started before finish. The e-ticket update
     * time is cleared so it is not carried across logins. setPackage keeps the login-state
     * broadcast inside this app.
     */
    override fun loginSuccess(promoMsg:String, isFromRegister: Boolean) {
        setPushToken()
        PreferenceManager.clearETicketFileLastUpdateTime()
        this.intent.putExtra(PROMO_MESSAGE, promoMsg)
        this.intent.putExtra(ARG_LOGIN_SUCCESS_ID_NO, accountInput)
        if(!isFromRegister)
            setResult(LOGIN_SUCCESS_RESULT_CODE, this@LoginActivity.intent)
        dismissLoading()
        val intent = Intent().apply {
            putExtra("loginState_MemberFragment", LoginState.LOGIN)
            action = "tw.com.valrovio.ui.member"
            setPackage(packageName)
        }
        sendBroadcast(intent)
        finish()
    }

    /**
     * If the token task fails, nothing is sent and no error is shown; on success the token is
     * wrapped and passed to the presenter.
     */
    private fun setPushToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                val token = task.result
                val firebaseToken = FirebaseToken().apply {
                    pushId = token
                }
                presenter.pushFirebaseToken(firebaseToken)
            })
    }

    /**
     * The text stays hidden unless the server sends non-empty info; its link is launched for a
     * result under the phone-verify request code.
     */
    private fun setTopInfo(topInfo: TopInfo?, forgetPasswordURL: String) {
        if (topInfo == null || topInfo.info.isEmpty()) {
            return
        }
        binding.phoneVerifyText.show()
        binding.phoneVerifyText.setHtml(topInfo.info)
        binding.phoneVerifyText.setOnClickListener {
            launchActivityForResult(
                Navigator.getIntent(this, topInfo.linkType, topInfo.linkValue, forgetPasswordURL),
                LOGIN_REQUEST_CODE_TO_MEMBER_PHONE_VERIFY
            )
        }
    }

    private fun showLoginLoading() {
        loadingDialog.showLoading(getString(R.string.login_checking))
    }

    private fun dismissLoading() {
        loadingDialog.dismissLoading()
    }

    private fun showNoNetWorkErrorDialog() {
        AlertDialog.Builder(this).noNetWork()
    }

    private fun showApiFailErrorDialog() {
        AlertDialog.Builder(this).apiFail()
    }

    // Debounces register clicks for one second
    private fun isClick(): Boolean {
        // Example: taps at 0 ms and 400 ms give true then false; a tap at 1100 ms gives true
        // again, because the Handler reset ran at 1000 ms on the main looper.
        if (isClick) {
            return false
        } else {
            isClick = true
            Handler().postDelayed({ isClick = false }, 1000)
            return true
        }
    }


}

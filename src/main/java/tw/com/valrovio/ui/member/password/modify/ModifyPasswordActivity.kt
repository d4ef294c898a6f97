/*
 * Lets a member change their password by filling in the old password, a new one and a
 * confirmation, then handing them to the presenter. The presenter reports back through the View
 * callbacks: success, network error or API failure. When started through
 * getIntentFromResetPassword, the screen runs in reset mode. It pre-fills the old password, logs
 * the member out whether the change succeeds or fails, and on success returns
 * FORGET_PASSWORD_MODIFY_SUCCESS_RESULT_CODE to its caller. After a re-login, onLoginSuccess sends
 * the same request again, reading whatever the fields hold at that moment.
 */
package tw.com.valrovio.ui.member.password.modify

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberPasswordRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityModifyPasswordBinding
import tw.com.valrovio.extension.setTransformationMethodSafely
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.MemberPasswordRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Acts as the View side of the contract; the presenter calls the override methods below to report
 * the outcome of each request.
 */
class ModifyPasswordActivity : BaseActivity(), ModifyPasswordContract.View {

  private lateinit var binding: ActivityModifyPasswordBinding

  private val memberPasswordRepository = MemberPasswordRepository(NetworkService.memberPasswordApi)
  /**
   * The presenter is built during construction and given lifecycleScope, so it is tied to this
   * activity's lifecycle.
   */
  private val presenter = ModifyPasswordPresenter(lifecycleScope, this, memberPasswordRepository)

  /**
   * These three stay empty unless the screen was opened in reset mode.
   */
  private var memberNo = ""
  private var memberToken = ""
  private var memberPassword = ""
  /**
   * Each reveal flag starts false, so the first tap on its button flips it to true and shows that
   * field's text.
   */
  private var isOriginalPasswordCanSee = false
  private var isNewPasswordCanSee = false
  private var isNewPasswordConfirmCanSee: Boolean = false
  private var isFromResetPassword: Boolean = false

  /**
   * Assigned in onCreate before any listener can call modifyPassword or dismissProgressDialog.
   */
  lateinit var progressDialog: ProgressDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityModifyPasswordBinding.inflate(layoutInflater)
    setContentView(binding.root)
    progressDialog = ProgressDialog(this)

    // Defaults to false, so intents from getIntent run the normal flow.
    isFromResetPassword = intent.getBooleanExtra(IS_FROM_RESET_PASSWORD, false)
    if (isFromResetPassword) {
      // The !! relies on getIntentFromResetPassword having put all three extras alongside the
      // flag.
      memberNo = intent.getStringExtra(MEMBER_NO)!!
      memberToken = intent.getStringExtra(MEMBER_TOKEN)!!
      memberPassword = intent.getStringExtra(OLD_PASSWORD)!!
      binding.originalPasswordText.setText(memberPassword)
    }

    binding.bar.setOnNavigationClickListener {
      finish()
    }

    // OR-ing keeps the existing paint flags and only adds the underline.
    binding.passwordSetRule.paint.flags = binding.passwordSetRule.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    binding.passwordSetRule.setOnClickListener {
      ColaDialog(this).apply {
        setTitle(getString(R.string.password_set_rule))
        setContent(getString(R.string.password_rule2))
        showCenterButton()
        setCenterButtonClickListener { dismissDialog() }

      }.showDialog()
    }

    binding.modifyPasswordButton.setOnClickListener {
      // The request is sent only when all three fields are non-empty.
      if (isNotContainEmpty()) {
        modifyPassword()
      }
    }

    binding.memberCodeRevealOrHide.setOnClickListener {
      // Flipping first and then branching keeps the icon and the transformation in step; the two
      // handlers below follow the same pattern for their own field.
      isOriginalPasswordCanSee = !isOriginalPasswordCanSee
      if (isOriginalPasswordCanSee) {
        binding.originalPasswordText.setTransformationMethodSafely(HideReturnsTransformationMethod.getInstance())
        binding.memberCodeRevealOrHide.setImageResource(R.mipmap.member_code_reveal)
      } else {
        binding.originalPasswordText.setTransformationMethodSafely(PasswordTransformationMethod.getInstance())
        binding.memberCodeRevealOrHide.setImageResource(R.mipmap.member_code_hide)
      }
    }

    binding.memberNewCodeRevealOrHide.setOnClickListener {
      isNewPasswordCanSee = !isNewPasswordCanSee
      if (isNewPasswordCanSee) {
        binding.newPasswordText.setTransformationMethodSafely(HideReturnsTransformationMethod.getInstance())
        binding.memberNewCodeRevealOrHide.setImageResource(R.mipmap.member_code_reveal)
      } else {
        binding.newPasswordText.setTransformationMethodSafely(PasswordTransformationMethod.getInstance())
        binding.memberNewCodeRevealOrHide.setImageResource(R.mipmap.member_code_hide)
      }
    }

    binding.memberConfirmCodeRevealOrHide.setOnClickListener {
      isNewPasswordConfirmCanSee = !isNewPasswordConfirmCanSee
      if (isNewPasswordConfirmCanSee) {
        binding.confirmPasswordText.setTransformationMethodSafely(HideReturnsTransformationMethod.getInstance())
        binding.memberConfirmCodeRevealOrHide.setImageResource(R.mipmap.member_code_reveal)
      } else {
        binding.confirmPasswordText.setTransformationMethodSafely(PasswordTransformationMethod.getInstance())
        binding.memberConfirmCodeRevealOrHide.setImageResource(R.mipmap.member_code_hide)
      }
    }

    setupHideKeyboardListener(
      binding.root,
      this,
      listOf(
        binding.memberCodeRevealOrHide,
        binding.memberNewCodeRevealOrHide,
        binding.memberConfirmCodeRevealOrHide
      )
    )

    // The TextInputLayout argument selects the private extension below instead of the platform
    // TextWatcher overload.
    binding.originalPasswordText.addTextChangedListener(binding.originalPasswordTitle)
    binding.newPasswordText.addTextChangedListener(binding.newPasswordTitle)

    binding.confirmPasswordText.addTextChangedListener(binding.confirmPasswordTitle)
  }

  override fun onResume() {
    super.onResume()
    // Fires on every resume, including returns from the background, not just on first display.
    FirebaseAnalyticManager.setLogEvent(
      context(), Bundle(), OtherEvent.APP_PASSWORD_UPDATE
    )
  }

  override fun onBindModifySuccess() {
    // In reset mode the member is logged out and result code 1 is set for the caller; otherwise
    // the activity finishes with the default result.
    if (isFromResetPassword) {
      // 來自重設密碼, 更新密碼成功, 要強制登出
      PreferenceManager.logout()
      setResult(FORGET_PASSWORD_MODIFY_SUCCESS_RESULT_CODE)
    }
    dismissProgressDialog()
    finish()
  }

  override fun onNetWorkError() {
    // Reset mode logs out even when the change could not be made.
    if (isFromResetPassword) {
      PreferenceManager.logout()
    }
    ColaDialog(this).apply {
      setTitle(getString(R.string.unable_to_connect))
      // The two message parts are joined with a full-width comma.
      setContent("${getString(R.string.network_error_no_link_1)}，${getString(R.string.network_error_no_link_2)}")
      setLeftButtonClickListener { dismissDialog() }
      setRightButtonClickListener { dismissDialog() }
    }.showDialog()
  }

  override fun onApiFail(alertMsg: String) {
    // As with network errors, reset mode logs out on an API failure before showing alertMsg.
    if (isFromResetPassword) {
      PreferenceManager.logout()
    }
    ColaDialog(this).apply {
      setTitle(getString(R.string.system_error))
      setContent(alertMsg)
      setLeftButtonClickListener { dismissDialog() }
      setRightButtonClickListener { dismissDialog() }
    }.showDialog()
  }

  override fun dismissProgressDialog() {
    // The isShowing guard makes extra calls harmless when no dialog is up.
    if (progressDialog.isShowing) {
      progressDialog.dismiss()
    }
  }

  /**
   * 重新登入成功後, 要重打一次 API
   */
  override fun onLoginSuccess() {
    super.onLoginSuccess()
    // Re-reads the current field contents, so edits made during re-login are what get sent.
    modifyPassword()
  }

  /**
   * All three fields are checked without stopping early, so every empty field shows its error at
   * once. For example, with only the new password filled, the original and confirm fields get
   * errors and the result is false.
   */
  private fun isNotContainEmpty(): Boolean {
    var passwordRule = true

    if (binding.originalPasswordText.text.isEmpty()) {
      binding.originalPasswordTitle.error = getString(R.string.enter_original_password)
      passwordRule = false
    } else {
      // Setting an empty string clears an error left over from an earlier attempt.
      binding.originalPasswordTitle.error = ""
    }


    if (binding.newPasswordText.text.isEmpty()) {
      binding.newPasswordTitle.error =
        getString(R.string.please_enter_new_password)
      passwordRule = false
    } else {
      binding.newPasswordTitle.error = ""
    }

    if (binding.confirmPasswordText.text.isEmpty()) {
      binding.confirmPasswordTitle.error =
        getString(R.string.enter_to_confirm_new_password)
      passwordRule = false
    } else {
      binding.confirmPasswordTitle.error = ""
    }

    return passwordRule
  }

  private fun EditText.addTextChangedListener(textInputError: TextInputLayout) {
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      // Only afterTextChanged acts; any edit clears that field's error.
      override fun afterTextChanged(s: Editable?) {
        // 輸入時清除錯誤訊息
        textInputError.error = ""
      }
    })
  }

  private fun modifyPassword() {
    progressDialog.setMessage("${getString(R.string.password_modify)}，${getString(R.string.register_plzWait)}")
    progressDialog.show()
    // Values are read when the call runs. The confirmation is passed to the request as typed, with
    // no equality check against the new password here.
    val oldPassword = binding.originalPasswordText.text.toString()
    val newPassword = binding.newPasswordText.text.toString()
    val newPasswordConfirm = binding.confirmPasswordText.text.toString()
    val request = MemberPasswordRequest(oldPassword, newPassword, newPasswordConfirm)
    presenter.modifyPassword(request)
  }

  companion object {
    /**
     * Extra keys carry the class name as a suffix so they stay distinct from other screens' keys.
     */
    private const val MEMBER_NO = "memberNo_ModifyPasswordActivity"
    private const val MEMBER_TOKEN = "memberToken_ModifyPasswordActivity"
    private const val OLD_PASSWORD = "password_ModifyPasswordActivity"
    private const val IS_FROM_RESET_PASSWORD = "isFromResetPassword_ModifyPasswordActivity"

    /**
     * The caller of getIntentFromResetPassword compares the returned result against this value.
     */
    const val FORGET_PASSWORD_MODIFY_SUCCESS_RESULT_CODE = 1

    /**
     * Carries no extras, so the screen runs in normal mode with empty member fields.
     */
    fun getIntent(context: Context): Intent {
      return Intent(context, ModifyPasswordActivity::class.java)
    }

    /**
     * Sets the reset flag to true together with the three strings that onCreate reads with !!.
     */
    fun getIntentFromResetPassword(context: Context, memberNo: String, memberToken: String, password: String): Intent {
      val intent = Intent(context, ModifyPasswordActivity::class.java)
      intent.putExtra(MEMBER_NO, memberNo)
      intent.putExtra(MEMBER_TOKEN, memberToken)
      intent.putExtra(OLD_PASSWORD, password)
      intent.putExtra(IS_FROM_RESET_PASSWORD, true)
      return intent
    }
  }
}

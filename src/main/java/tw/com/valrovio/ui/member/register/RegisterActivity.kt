/*
 * onCreate builds the form and asks the presenter for zones. The presenter answers through the
 * RegisterView callbacks: bindZone fills the zone spinner, checkIdFail and checkPasswordFail set
 * field errors, registerSuccess opens the success screen, and registerFail spreads server errors
 * over the form. The extras written by the two companion factories set the mode: PHONE_NUMBER
 * locks the phone field, and IS_FROM_OLD_VERSION shows the reminder fields and makes register()
 * send the older request. zoneCode is the only state linking the spinner to the request; every
 * other value is read from the views at submit time.
 */
package tw.com.valrovio.ui.member.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.OlderRegisterRequest
import tw.com.valrovio.api.request.RegisterCheckId
import tw.com.valrovio.api.request.RegisterRequest
import tw.com.valrovio.api.response.RegisterError
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityRegisterBinding
import tw.com.valrovio.model.member.Zone
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessActivity

/**
 * The register form. Opened two ways: after a verified phone (new members: the number and its
 * Confirm_Key come along and the number can't be changed), or from the service policy for the
 * older flow (the member types the number and a password reminder). The server checks every field;
 * its errors come back per Field_Name and show under the matching field.
 */
class RegisterActivity : BaseActivity(), RegisterContract.RegisterView {

    /**
     * Assigned in onCreate before initView, which is the first code that uses it.
     */
    private lateinit var binding: ActivityRegisterBinding

    /** Set by RegisterActivity_MembersInjector when injected; built here otherwise. */
    @JvmField
    var presenter: RegisterContract.RegisterPresenter =
        RegisterPresenter(lifecycleScope, this, MemberRepository(NetworkService.memberApi))

    /**
     * The zones behind the spinner, without the placeholder row; zoneCode is empty while no zone
     * is chosen and is sent that way.
     */
    private var zoneList: List<Zone> = emptyList()
    private var zoneCode: String = ""

    /**
     * Each flag tracks its own field, so toggling one leaves the other field's masking as it was.
     */
    private var isPasswordVisible = false
    private var isPasswordConfirmVisible = false

    /**
     * Read from the intent on every access; it is false when the extra is missing, so the
     * phone-verify factory always gives the new flow.
     */
    private val isFromOldVersion get() = intent.getBooleanExtra(IS_FROM_OLD_VERSION, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The zones are requested on every onCreate, and onReLoad asks again after an error.
        presenter.getZone()
    }

    /** The error overlay's reload asks for the zones again. */
    override fun onReLoad() {
        presenter.getZone()
    }

    private fun initView() {
        binding.bar.setOnNavigationClickListener { finish() }
        binding.errorText.visibility = View.GONE
        binding.genderError.visibility = View.GONE
        // Only the older-flow factory sets this extra; otherwise the layout keeps its own hint.
        intent.getStringExtra(ACCOUNT_TITLE_TEXT)?.let { binding.accountError.hint = it }

        val phoneNumber = intent.getStringExtra(PHONE_NUMBER)
        // Only the phone-verify factory sets this extra; the verified number is shown and locked,
        // while in the older flow the field stays editable.
        if (phoneNumber != null) {
            binding.phoneNumber.setText(phoneNumber)
            binding.phoneNumber.isEnabled = false
        }
        // The password reminder belongs to the older flow only.
        val reminderVisibility = if (isFromOldVersion) View.VISIBLE else View.GONE
        binding.passwordPrompt.visibility = reminderVisibility
        binding.passwordPromptError.visibility = reminderVisibility
        binding.passwordPromptNote.visibility = reminderVisibility

        binding.ePaper.setOnClickListener { binding.ePaper.isChecked = !binding.ePaper.isChecked }
        binding.account.setOnFocusChangeListener { _, hasFocus ->
            val idNo = binding.account.text.toString()
            // The ID is checked as typed, and only when the field loses focus with text in it.
            if (!hasFocus && idNo.isNotEmpty()) {
                presenter.checkId(RegisterCheckId().apply { memberIdNo = idNo })
            }
        }
        binding.seePassword.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            setPasswordVisible(binding.password, isPasswordVisible)
        }
        binding.seePasswordConfirm.setOnClickListener {
            isPasswordConfirmVisible = !isPasswordConfirmVisible
            setPasswordVisible(binding.passwordConfirm, isPasswordConfirmVisible)
        }
        binding.registerButton.setOnClickListener { register() }
    }

    private fun setPasswordVisible(editText: EditText, visible: Boolean) {
        // HideReturnsTransformationMethod shows the text plainly, while
        // PasswordTransformationMethod masks it.
        editText.transformationMethod = if (visible) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
    }

    override fun bindZone(zone: List<Zone>) {
        zoneList = zone
        // The placeholder is prepended, so with zones A and B the rows are placeholder, A, B, and
        // row 2 maps to zoneList[1], which is B.
        val list = listOf(getString(R.string.please_select)) + zone.map { it.zoneName }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)
        binding.registerZoneCustomView.setZoneSpinnerAdapter(adapter)
        binding.registerZoneCustomView.setZoneSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 is the placeholder; row n is zoneList[n - 1].
                if (position == 0) {
                    // Choosing the placeholder clears the code, so the request is sent with no
                    // zone.
                    zoneCode = ""
                    binding.registerZoneCustomView.setZoneSpinnerText(" ")
                } else {
                    val selected = zoneList[position - 1]
                    // A zone without a code is sent as empty, the same as choosing no zone.
                    zoneCode = selected.zoneCode ?: ""
                    binding.registerZoneCustomView.setZoneSpinnerText(selected.zoneName ?: "")
                    // Picking a real zone clears any zone error from the last submit.
                    binding.registerZoneCustomView.setZoneError(null)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun register() {
        clearErrors()
        val password = binding.password.text.toString()
        // The two fields are compared exactly, without trimming; a mismatch stops here with a
        // fixed message and nothing is sent.
        if (binding.passwordConfirm.text.toString() != password) {
            binding.passwordConfirmError.error = "兩次輸入的密碼不一致"
            return
        }
        // Gender is the label text of the first checked button, or empty when none is checked;
        // that label text is what the request carries.
        val gender = binding.gender.children.filter(RadioButtonFilter)
            .map { it as RadioButton }
            .firstOrNull { it.isChecked }?.text?.toString() ?: ""
        // The ID is uppercased before sending, but the focus-loss check sends it as typed.
        val idNo = binding.account.text.toString().uppercase()
        val name = binding.name.text.toString()
        val mobileNo = binding.phoneNumber.text.toString()
        val email = binding.email.text.toString()
        val birthday = binding.birthday.text.toString()
        // The older flow sends the password reminder and no verify key; the new flow sends the
        // key, or empty when the extra is missing.
        if (isFromOldVersion) {
            presenter.olderRegisterMember(
                OlderRegisterRequest(
                    idNo = idNo,
                    name = name,
                    ePaperBooking = binding.ePaper.isChecked,
                    password = password,
                    passwordReminder = binding.passwordPrompt.text.toString(),
                    mobileNo = mobileNo,
                    emailAddress = email,
                    zoneCode = zoneCode,
                    birthday = birthday,
                    gender = gender
                )
            )
        } else {
            presenter.register(
                RegisterRequest(
                    idNo = idNo,
                    name = name,
                    ePaperBooking = binding.ePaper.isChecked,
                    password = password,
                    mobileNo = mobileNo,
                    emailAddress = email,
                    zoneCode = zoneCode,
                    birthday = birthday,
                    gender = gender,
                    phoneVerifyKey = intent.getStringExtra(PHONE_VERIFY_KEY) ?: ""
                )
            )
        }
    }

    private fun clearErrors() {
        // Every error display is reset before each attempt, so only the latest server answer
        // shows.
        listOf(
            binding.accountError, binding.nameError, binding.passwordError,
            binding.passwordConfirmError, binding.passwordPromptError, binding.phoneNumberError,
            binding.emailError, binding.birthdayError
        ).forEach { it.error = null }
        binding.registerZoneCustomView.setZoneError(null)
        binding.genderError.visibility = View.GONE
        binding.errorText.visibility = View.GONE
    }

    override fun checkIdFail(errorMsg: String) {
        binding.accountError.error = errorMsg
    }

    override fun checkPasswordFail(msg: String) {
        binding.passwordError.error = msg
    }

    /**
     * This activity stays open; IS_FROM_MEMBER_CUSTOMER is false in the older flow because that
     * factory never sets it.
     */
    override fun registerSuccess(title: String, content: String) {
        startActivity(
            MemberActionSuccessActivity.getIntent(
                context = this,
                title = title,
                content = content,
                isFromRegister = true,
                iconRes = tw.com.valrovio.core.ui.R.drawable.ic_signup,
                isFromMemberCustomer = intent.getBooleanExtra(IS_FROM_MEMBER_CUSTOMER, false)
            )
        )
    }

    /**
     * Each error goes under its field; one whose field isn't on this form shows above the button.
     */
    override fun registerFail(errorList: List<RegisterError>) {
        // Errors are applied in order, so when two errors share a field, or two have unknown
        // types, the later message replaces the earlier one.
        errorList.forEach { error ->
            val layout: TextInputLayout? = when (error.type) {
                "Member_Idno" -> binding.accountError
                "Member_Name" -> binding.nameError
                "Member_Password" -> binding.passwordError
                "Password_Reminder" -> binding.passwordPromptError
                "Mobile_No" -> binding.phoneNumberError
                "Email_Address" -> binding.emailError
                "Pax_Birthday" -> binding.birthdayError
                else -> null
            }
            when {
                layout != null -> layout.error = error.msg
                // Zone and gender are not text-input layouts, so their errors go to their own
                // views.
                error.type == "Zone_Code" -> binding.registerZoneCustomView.setZoneError(error.msg)
                error.type == "Pax_Gender" -> {
                    binding.genderError.text = error.msg
                    binding.genderError.visibility = View.VISIBLE
                }
                else -> {
                    // Any type not matched above ends up in the shared error text above the
                    // button.
                    binding.errorText.text = error.msg
                    binding.errorText.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Prefixed with the class name so these extras can't clash with others on the same intent.
         */
        private const val PHONE_NUMBER = "RegisterActivity_phoneNumber"
        private const val PHONE_VERIFY_KEY = "RegisterActivity_phoneVerifyKey"
        private const val IS_FROM_MEMBER_CUSTOMER = "RegisterActivity_isFromMemberCustomer"
        private const val IS_FROM_OLD_VERSION = "RegisterActivity_isFromOldVersion"
        private const val ACCOUNT_TITLE_TEXT = "RegisterActivity_accountTitleText"

        /** New members: the phone was verified and its Confirm_Key goes with the request. */
        fun getIntentFromMemberPhoneVerify(
            context: Context,
            phoneNumber: String,
            phoneVerifyKey: String,
            isFromMemberCustomer: Boolean = false
        ): Intent = Intent(context, RegisterActivity::class.java)
            .putExtra(PHONE_NUMBER, phoneNumber)
            .putExtra(PHONE_VERIFY_KEY, phoneVerifyKey)
            .putExtra(IS_FROM_MEMBER_CUSTOMER, isFromMemberCustomer)

        /** The older flow, without a verified phone. */
        fun getIntentFromOldVersion(context: Context, accountTitleText: String): Intent =
            Intent(context, RegisterActivity::class.java)
                .putExtra(IS_FROM_OLD_VERSION, true)
                .putExtra(ACCOUNT_TITLE_TEXT, accountTitleText)
    }
}

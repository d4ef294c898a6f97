/*
 * Screen for adding a passenger to a member's list. It collects a name, ID number, gender,
 * birthday and passport English names, checks that a gender and a name are filled in, and hands a
 * MemberPaxInsertRequest to the presenter. The presenter answers through the View callbacks:
 * onBindInsertResult either puts server errors on the matching fields or sets the success result
 * code and closes. Apart from the binding, the only mutable state is genderText, which the gender
 * radio listener writes and insertPax reads. When onLoginSuccess is called, the insert is sent
 * again with whatever the fields hold at that moment.
 */
package tw.com.valrovio.ui.member.pax.insert

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberPaxInsertRequest
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPaxInsertBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.MemberPaxRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.util.MemberPaxInputFilters
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.setupHideKeyboardListener

class MemberPaxInsertActivity : BaseActivity(), MemberPaxInsertContract.View {

    /**
     * Assigned in onCreate, so any callback that runs before inflation would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityMemberPaxInsertBinding

    private val memberPaxRepository = MemberPaxRepository(NetworkService.memberPaxApi)
    /**
     * The presenter gets this activity's lifecycleScope, so coroutines launched there are
     * cancelled when the activity is destroyed.
     */
    private val presenter = MemberPaxInsertPresenter(lifecycleScope, this, memberPaxRepository)

    /**
     * Text of the checked gender radio button, sent as the gender in the request. It stays empty
     * until a button is checked.
     */
    private var genderText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMemberPaxInsertBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }

        viewBinding.root.setupHideKeyboardListener(this)

        viewBinding.birthday.setOnClickListener {
            showDatePickerDialog()
        }

        // The transformation method only changes how the text is displayed. The AllCaps filters
        // and uppercase() in insertPax change the stored and sent values.
        viewBinding.account.transformationMethod = TransInFormationToUpperCase()
        viewBinding.englishLastName.transformationMethod = TransInFormationToUpperCase()
        viewBinding.englishFirstName.transformationMethod = TransInFormationToUpperCase()

        setupInputFilters()

        setupTextInputLayoutErrorClearer()

        // Finds the direct RadioButton child whose id equals checkId, so it can read that button's
        // label.
        viewBinding.gender.setOnCheckedChangeListener { _, checkId ->
            val radioButton =
                viewBinding.gender.children.filterIsInstance<RadioButton>().firstOrNull { button ->
                    button.id == checkId
                }
            // If no child matches, for example checkId -1 after the check is cleared,
            // radioButton?.text is null and toString() gives the string "null", not an empty
            // string.
            genderText = radioButton?.text.toString()

            // Clears the gender error only while it is visible and a real button is checked. A
            // checkId of -1 means the group was cleared.
            if (viewBinding.genderError.isShown && checkId != -1) {
                viewBinding.genderTitle.setTextColor(ContextCompat.getColor(context(), R.color.gray_light))
                viewBinding.genderError.gone()
            }
        }

        viewBinding.cancel.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        viewBinding.confirm.setOnClickListener {
            // hasEmptyError shows its own error messages. The request is sent only when it returns
            // false.
            if (!hasEmptyError()) {
                insertPax()
            }
        }
    }

    override fun onBindInsertResult(response: MemberPaxModifyResponse) {
        val bundle = Bundle()
        // The analytics event is logged for every response, including ones that carry errors.
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_PAX_ADD)

        val errorList = response.errorList
        if (!errorList.isNullOrEmpty()) {
            // Each errorKey is matched to its field. Unknown keys all write to errorText, so the
            // last unknown entry wins.
            for (model in errorList) {
                when (model.errorKey) {
                    VIEW_ID -> {
                        viewBinding.accountTitle.error = model.errorValue
                    }

                    VIEW_NAME -> {
                        viewBinding.paxNameTitle.error = model.errorValue
                    }

                    VIEW_BIRTHDAY -> {
                        viewBinding.birthdayTitle.error = model.errorValue
                    }

                    VIEW_ENGLISH_SURNAME -> {
                        viewBinding.englishLastNameTitle.error = model.errorValue
                    }

                    VIEW_ENGLISH_GIVEN_NAME -> {
                        viewBinding.englishFirstNameTitle.error = model.errorValue
                    }

                    VIEW_GENDER -> {
                        viewBinding.genderTitle.setTextColor(ContextCompat.getColor(context(), R.color.red_bright))
                        viewBinding.genderError.show()
                        viewBinding.genderError.text = model.errorValue
                    }

                    else -> {
                        viewBinding.errorText.text = model.errorValue
                    }
                }
            }
        } else {
            // An empty or null errorList counts as success. Result code 1 is returned with the
            // incoming intent.
            setResult(MEMBER_PAX_INSERT_SUCCESS_RESULT_CODE, intent)
            finish()
        }
    }

    override fun onNetWorkError() {
        val dialog = ColaDialog(this)
        dialog.setTitle(getString(R.string.unable_to_connect))
        dialog.setContent(
            getString(R.string.network_error_no_link_1) + "，" +
                    getString(R.string.network_error_no_link_2)
        )
        // Both buttons only dismiss the dialog. Nothing is retried.
        dialog.setLeftButtonClickListener {
            dialog.dismissDialog()
        }
        dialog.setRightButtonClickListener {
            dialog.dismissDialog()
        }
        dialog.showDialog()
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    /**
     * Hides the progress bar before showing the failure message in the shared errorText view.
     */
    override fun onApiFail(alertMsg: String) {
        dismissProgressBar()

        viewBinding.errorText.setText(alertMsg)
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // Sends the insert again straight away, without running hasEmptyError.
        insertPax()
    }

    override fun onLoginFail() {
        // The result code is set before super.onLoginFail() runs, so it is in place whatever the
        // base class does next.
        setResult(MEMBER_PAX_INSERT_LOGIN_FAIL_RESULT_CODE, intent)

        super.onLoginFail()
    }

    private fun showDatePickerDialog() {
        val calendar = Calendar.getInstance()
        // The picker opens on today's date. The callback month is zero-based, so month index 2 and
        // day 5 become ".../3/5", with no zero padding.
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val selectedDate = "$year/${month + 1}/$dayOfMonth"
                viewBinding.birthday.setText(selectedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    /**
     * 設定 EditText 的輸入過濾器，限制輸入內容的格式。
     * 證號與護照英文姓/名另外轉為大寫。
     */
    private fun setupInputFilters() {
        // 姓名
        viewBinding.paxName.setFilters(
            arrayOf(
                MemberPaxInputFilters.chineseName()
            )
        )

        // 證號
        viewBinding.account.setFilters(
            arrayOf(
                MemberPaxInputFilters.identityNumber(),
                InputFilter.AllCaps()
            )
        )

        // 護照英文姓氏/名字
        viewBinding.englishLastName.setFilters(
            arrayOf(
                MemberPaxInputFilters.passportEnglishName(),
                InputFilter.AllCaps()
            )
        )
        viewBinding.englishFirstName.setFilters(
            arrayOf(
                MemberPaxInputFilters.passportEnglishName(),
                InputFilter.AllCaps()
            )
        )
    }

    /**
     * 驗證輸入欄位是否為空，並在必要時顯示錯誤訊息。
     * 目前僅檢查性別選擇與必填姓名欄位是否未輸入。
     *
     * @return 若有必填欄位未填寫則回傳 true，否則回傳 false。
     */
    private fun hasEmptyError(): Boolean {
        // The gender check always runs, so the gender error can show together with the name error.
        var hasError = false

        // 檢查是否選擇性別
        if (viewBinding.gender.checkedRadioButtonId == -1) {
            viewBinding.genderTitle.setTextColor(ContextCompat.getColor(context(), R.color.red_bright))
            viewBinding.genderError.show()
            viewBinding.genderError.setText(getString(R.string.genderError))
            hasError = true
        }

        // 檢查姓名欄位是否為空
        if (viewBinding.paxName.text.isEmpty()) {
            viewBinding.paxNameTitle.error = getString(R.string.please_enter_pax_name)
            // Returns early. An empty name alone is enough to block the insert.
            return true
        }

        return hasError
    }

    private fun setupTextInputLayoutErrorClearer() {
        setTextChangedListener(viewBinding.accountTitle)
        setTextChangedListener(viewBinding.paxNameTitle)
        setTextChangedListener(viewBinding.birthdayTitle)
        setTextChangedListener(viewBinding.englishLastNameTitle)
        setTextChangedListener(viewBinding.englishFirstNameTitle)
    }

    /**
     * An error is cleared only once the field has text. Emptying the field leaves any existing
     * error in place.
     */
    private fun setTextChangedListener(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    textInputLayout.error = null
                    // Turning error display off also drops the space the layout keeps for the
                    // error line until a new error is set.
                    textInputLayout.isErrorEnabled = false
                }
            }
        })
    }

    /**
     * insertPaxList API.
     */
    private fun insertPax() {
        val paxName = viewBinding.paxName.text.toString() // 姓名

        // uppercase() covers text however it entered the field, since the AllCaps filter only acts
        // on text that passes through the filters.
        val account = viewBinding.account.text.toString().uppercase() // 證號

        val birthday = viewBinding.birthday.text.toString() // 生日

        val englishLastName = viewBinding.englishLastName.text.toString().uppercase() // 英文姓

        val englishFirstName = viewBinding.englishFirstName.text.toString().uppercase() // 英文名

        val request = MemberPaxInsertRequest(
            paxName,
            account,
            genderText,
            birthday,
            englishLastName,
            englishFirstName
        )
        // The presenter reports back through onBindInsertResult, onApiFail, onNetWorkError or the
        // login callbacks.
        presenter.insertPaxList(request)
    }

    companion object {
        /**
         * Result code passed to setResult after a successful insert. Result code 2, below, is set
         * when login fails.
         */
        const val MEMBER_PAX_INSERT_SUCCESS_RESULT_CODE = 1

        const val MEMBER_PAX_INSERT_LOGIN_FAIL_RESULT_CODE = 2

        /**
         * These strings must equal the errorKey values in the response's errorList, or the message
         * falls through to errorText.
         */
        private const val VIEW_ID = "Pax_Idno"
        private const val VIEW_NAME = "Pax_Name"
        private const val VIEW_ENGLISH_SURNAME = "Passport_Sure_Name"
        private const val VIEW_ENGLISH_GIVEN_NAME = "Passport_Given_Name"
        private const val VIEW_GENDER = "Pax_Gender"
        private const val VIEW_BIRTHDAY = "Pax_Birthday"
    }
}

/*
 * Shows an edit form pre-filled from the passenger record passed in the launch intent and sends
 * the edited fields to the presenter as a modify request. The presenter answers through the View
 * callbacks. onBindModifyResult either maps server error keys onto the matching input fields or
 * finishes with a success result code, and network or API failures show a dialog or an error line.
 * A field's error clears once that field gets non-empty text, and the gender error clears once a
 * radio button is checked. A login failure returns its own result code, while a login success
 * submits the form again.
 */
package tw.com.valrovio.ui.member.pax.modify

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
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
import tw.com.valrovio.api.request.MemberPaxModifyRequest
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPaxModifyBinding
import tw.com.valrovio.extension.fromIsoToSlashFormat
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.member.Pax
import tw.com.valrovio.repository.MemberPaxRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.util.MemberPaxInputFilters
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.setupHideKeyboardListener

class MemberPaxModifyActivity : BaseActivity(), MemberPaxModifyContract.View {

    companion object {
        /**
         * Result codes the caller reads to tell a saved edit apart from a lost login session.
         */
        const val MEMBER_PAX_MODIFY_SUCCESS_RESULT_CODE = 1
        const val MEMBER_PAX_MODIFY_LOGIN_FAIL_RESULT_CODE = 2
        private const val PAX_LIST_ITEM = "paxListItem_MemberPaxModifyActivity"
        /**
         * Server errorKey values that onBindModifyResult matches to decide which field shows each
         * error.
         */
        private const val VIEW_NAME = "Pax_Name"
        private const val VIEW_ID = "Pax_Idno"
        private const val VIEW_BIRTHDAY = "Pax_Birthday"
        private const val VIEW_GENDER = "Pax_Gender"
        private const val VIEW_ENGLISH_SURNAME = "Passport_Sure_Name"
        private const val VIEW_ENGLISH_GIVEN_NAME = "Passport_Given_Name"
        /**
         * Birthday value treated as "no birthday", so the field is shown empty instead.
         */
        private const val DEFAULT_BIRTHDAY = "1900/01/01"
        /**
         * Packs the record as a Parcelable under PAX_LIST_ITEM. onCreate reads it with a non-null
         * assertion, so the activity must be started with this intent.
         */
        fun getIntent(context: Context, paxListItem: Pax.PaxListItem): Intent {
            return Intent(context, MemberPaxModifyActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(PAX_LIST_ITEM, paxListItem)
                putExtras(bundle)
            }
        }
    }

    private lateinit var viewBinding: ActivityMemberPaxModifyBinding

    private val memberPaxRepository = MemberPaxRepository(NetworkService.memberPaxApi)

    /**
     * Built with lifecycleScope, so the presenter's coroutines are cancelled when this activity is
     * destroyed.
     */
    private val presenter = MemberPaxModifyPresenter(lifecycleScope, this, memberPaxRepository)

    lateinit var paxListItem: Pax.PaxListItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberPaxModifyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.bar.setOnNavigationClickListener { finish() }

        paxListItem = intent.getParcelableExtra(PAX_LIST_ITEM)!!
        viewBinding.account.setText(paxListItem.paxIdno)
        viewBinding.paxName.setText(paxListItem.paxName)
        // Any birthday containing DEFAULT_BIRTHDAY is blanked by getBirthdayOrDefault.
        viewBinding.birthday.setText(getBirthdayOrDefault(paxListItem.paxBirthday.fromIsoToSlashFormat()))
        viewBinding.englishLastName.setText(paxListItem.passportSureName)
        viewBinding.englishFirstName.setText(paxListItem.passportGivenName)
        // Only these two labels preselect a button; any other value leaves gender unchecked, and
        // modifyPax then sends an empty gender.
        when (paxListItem.paxGender) {
            "男" -> viewBinding.male.isChecked = true
            "女" -> viewBinding.female.isChecked = true
            else -> {}
        }

        viewBinding.account.transformationMethod = TransInFormationToUpperCase()
        viewBinding.englishLastName.transformationMethod = TransInFormationToUpperCase()
        viewBinding.englishFirstName.transformationMethod = TransInFormationToUpperCase()

        // Filters make typed text uppercase, while the transformation methods above only affect
        // how text is displayed.
        setupInputFilters()
        setupTextInputLayoutErrorClearer()

        viewBinding.birthday.setOnClickListener { showDatePickerDialog() }
        viewBinding.confirm.setOnClickListener {
            // The only local check is a non-empty name; every other field is validated through the
            // server's errorList.
            if (!hasEmptyError()) modifyPax()
        }
        viewBinding.cancel.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.gender.setOnCheckedChangeListener { _, checkedId ->
            if (viewBinding.genderError.isShown && checkedId != -1) {
                viewBinding.genderTitle.setTextColor(ContextCompat.getColor(context(), R.color.gray_light))
                viewBinding.genderError.gone()
            }
        }
        viewBinding.root.setupHideKeyboardListener(this)
    }

    override fun onBindModifyResult(response: MemberPaxModifyResponse) {
        // A null or empty errorList counts as success and falls through to setResult and finish.
        response.errorList?.let { it ->
            if (it.isNotEmpty()) {
                it.forEach {
                    // Keys not listed here go to the shared errorText, so with several unknown
                    // keys the last one wins.
                    when (it.errorKey) {
                        VIEW_NAME -> viewBinding.paxNameTitle.error = it.errorValue
                        VIEW_ID -> viewBinding.accountTitle.error = it.errorValue
                        VIEW_BIRTHDAY -> viewBinding.birthdayTitle.error = it.errorValue
                        VIEW_GENDER -> {
                            viewBinding.genderTitle.setTextColor(
                                ContextCompat.getColor(context(), R.color.red_bright)
                            )
                            viewBinding.genderError.show()
                            viewBinding.genderError.text = it.errorValue
                        }
                        VIEW_ENGLISH_SURNAME -> viewBinding.englishLastNameTitle.error = it.errorValue
                        VIEW_ENGLISH_GIVEN_NAME -> viewBinding.englishFirstNameTitle.error = it.errorValue
                        else -> viewBinding.errorText.text = it.errorValue
                    }
                }
                // Leaves the activity open so the user can correct the flagged fields.
                return
            }
        }
        // Hands the launch intent back as the result data.
        setResult(MEMBER_PAX_MODIFY_SUCCESS_RESULT_CODE, intent)
        finish()
    }

    override fun onNetWorkError() {
        ColaDialog(this).apply {
            setTitle(getString(R.string.unable_to_connect))
            // Joins the two messages with a full-width comma; both dialog buttons only dismiss it.
            setContent("${getString(R.string.network_error_no_link_1)}，${getString(R.string.network_error_no_link_2)}")
            setLeftButtonClickListener { dismissDialog() }
            setRightButtonClickListener { dismissDialog() }
        }.showDialog()
    }

    /**
     * Hides the progress bar here because a failed call leaves the form editable for another try.
     */
    override fun onApiFail(alertMsg: String) {
        dismissProgressBar()
        viewBinding.errorText.text = alertMsg
    }

    override fun showProgressBar() = viewBinding.progressBar.show()

    override fun dismissProgressBar() = viewBinding.progressBar.invisible()

    override fun onLoginFail() {
        // The result code is set before super.onLoginFail, so it is in place if the base class
        // finishes the activity.
        setResult(MEMBER_PAX_MODIFY_LOGIN_FAIL_RESULT_CODE, intent)
        super.onLoginFail()
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // Resubmits with whatever the fields hold after logging in again.
        modifyPax()
    }

    /**
     * The picker opens on today's date, not the field's value. Month is zero-based, so picking
     * index 2, day 5 of 1990 writes "1990/3/5" with no zero padding.
     */
    private fun showDatePickerDialog() = Calendar.getInstance().let {
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                viewBinding.birthday.setText("$year/${month + 1}/$dayOfMonth")
            },
            it.get(Calendar.YEAR),
            it[Calendar.MONTH],
            it[Calendar.DAY_OF_MONTH]
        )
    }.show()

    /**
     * Filters run in array order, so each custom filter sees the text before AllCaps uppercases
     * it.
     */
    private fun setupInputFilters() {
        viewBinding.paxName.filters = arrayOf(MemberPaxInputFilters.chineseName())
        viewBinding.account.filters =
            arrayOf(MemberPaxInputFilters.identityNumber(), InputFilter.AllCaps())
        viewBinding.englishLastName.filters =
            arrayOf(MemberPaxInputFilters.passportEnglishName(), InputFilter.AllCaps())
        viewBinding.englishFirstName.filters =
            arrayOf(MemberPaxInputFilters.passportEnglishName(), InputFilter.AllCaps())
    }

    /**
     * Sets the name error and returns true only when the name is empty; gender, birthday and the
     * other fields are not checked here.
     */
    private fun hasEmptyError(): Boolean {
        return when (viewBinding.paxName.text.length) {
            0 -> {
                viewBinding.paxNameTitle.error = getString(R.string.please_enter_pax_name)
                return true
            }
            else -> false
        }
    }

    /**
     * Gender is a RadioGroup, not a text field, so its error is cleared by the listener in
     * onCreate instead.
     */
    private fun setupTextInputLayoutErrorClearer() {
        setTextChangedListener(viewBinding.accountTitle)
        setTextChangedListener(viewBinding.paxNameTitle)
        setTextChangedListener(viewBinding.birthdayTitle)
        setTextChangedListener(viewBinding.englishLastNameTitle)
        setTextChangedListener(viewBinding.englishFirstNameTitle)
    }

    private fun setTextChangedListener(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                    Unit

                // Clears the error only when text is non-empty, so deleting a field back to empty
                // shows no error until the next submit. Disabling the error also collapses the
                // space it took.
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        textInputLayout.error = null
                        textInputLayout.isErrorEnabled = false
                    }
                }
            }
        )
    }

    /**
     * Gender is sent as the checked button's label text, or "" when none is checked. Birthday is
     * sent in the slash format shown in the field, or empty.
     */
    private fun modifyPax() {
        val paxGender = viewBinding.gender.children
            .filterIsInstance<RadioButton>().firstOrNull { it.isChecked }?.text?.toString().orEmpty()
        presenter.modifyPaxListItem(
            MemberPaxModifyRequest(
                dataNo = paxListItem.dataNo,
                paxName = viewBinding.paxName.text.toString(),
                paxIdNo = viewBinding.account.text.toString(),
                paxGender = paxGender,
                paxBirthday = viewBinding.birthday.text.toString(),
                passportSureName = viewBinding.englishLastName.text.toString(),
                passportGivenName = viewBinding.englishFirstName.text.toString()
            )
        )
    }

    /**
     * Uses contains, not equality, so a value with extra text around the sentinel is also blanked.
     */
    private fun getBirthdayOrDefault(birthday: String): String = when {
        birthday.contains(DEFAULT_BIRTHDAY) -> ""
        else -> birthday
    }
}

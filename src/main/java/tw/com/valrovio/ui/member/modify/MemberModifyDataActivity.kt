/*
 * Lets a member edit their profile: it loads the county list, then the member's current data, and
 * sends the edited form back to the presenter. Data flows in a fixed chain: getZone ends in
 * onBindZone, which builds the county spinner and only then asks for member data, so zoneList is
 * set before onBindMemberData reads it. The county and town spinners write the selected codes into
 * activity fields that the confirm handler reads when it builds the request. Server-side field
 * errors come back through modifyFail and are shown on the matching inputs. A successful phone
 * verification or a reload restarts the whole chain from getZone.
 */
package tw.com.valrovio.ui.member.modify

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import java.util.Calendar

import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberModifyDataRequest
import tw.com.valrovio.api.response.MemberModifyDataResponse
import tw.com.valrovio.api.response.RegisterError
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberModifyDataBinding
import tw.com.valrovio.extension.clearError
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.Town
import tw.com.valrovio.model.member.Zone
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyMode
import tw.com.valrovio.util.hideKeyboard
import tw.com.valrovio.util.setupHideKeyboardListener

class MemberModifyDataActivity: BaseActivity(), MemberModifyDataContract.View, DatePickerDialog.OnDateSetListener {

    companion object {

        /**
         * Request code for the phone verification screen; onActivityResult compares against it
         * before reloading.
         */
        private const val TO_MEMBER_PHONE_VERIFY_REQUEST_CODE: Int = 1

        /**
         * Result code handed back to the caller after a successful save, set just before the
         * screen finishes.
         */
        const val MEMBER_MODIFY_DATA_SUCCESS_RESULT_CODE: Int = 1

        fun getIntent(context: Context): Intent {
            return Intent(context, MemberModifyDataActivity::class.java)
        }

    }

    private lateinit var binding: ActivityMemberModifyDataBinding

    /**
     * Set only in onBindZone; onBindMemberData iterates it, so member data must not be bound
     * before the zones.
     */
    private lateinit var zoneList: List<Zone>

    private val memberRepository: MemberRepository = MemberRepository(NetworkService.memberApi)

    private val presenter: MemberModifyDataPresenter = MemberModifyDataPresenter(lifecycleScope, this, memberRepository)

    /**
     * County code from the county spinner; empty while its header entry is selected, which makes
     * isAllNotEmpty fail.
     */
    private var spinnerCityCode: String = ""

    private var spinnerCity: String = ""

    private var spinnerTown: String = ""

    /**
     * Zip code of the chosen town, sent as the town field of the request; reset to empty on the
     * town header entry.
     */
    private var spinnerTownCode: String = ""

    /**
     * Year, zero-based month and day used to open the date picker, matching the month convention
     * of Calendar and DatePicker.
     */
    private var dateInitList: List<Int> = listOf(0, 0, 0)

    /**
     * County and town names from the loaded member data, used to preselect spinner entries once
     * the spinners are filled.
     */
    private var originalTown: String = ""

    private var originalCity: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberModifyDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // Starts the load chain; the progress bar stays visible until member data is bound or an
        // error callback hides it.
        showProgressBar()
        presenter.getZone()

        binding.root.setupHideKeyboardListener(this)

        // Hint animation is off while fields are filled programmatically and switched back on at
        // the end of onBindMemberData.
        binding.nameError.isHintAnimationEnabled = false
        binding.birthdayError.isHintAnimationEnabled = false
        binding.emailError.isHintAnimationEnabled = false
        binding.cellphoneError.isHintAnimationEnabled = false
        binding.customerPhoneZoneLayout.isHintAnimationEnabled = false
        binding.customerPhoneLayout.isHintAnimationEnabled = false
        binding.addressError.isHintAnimationEnabled = false

        binding.birthday.setOnClickListener {
            it.hideKeyboard()
            binding.birthdayError.clearError()
            createDatePicker()
        }

        binding.confirm.setOnClickListener {

            // Any state other than male checked, including neither button checked, sends the woman
            // string.
            val gender = if (binding.male.isChecked) {
                getString(R.string.man)
            } else {
                getString(R.string.woman)
            }

            // Submits only if the local checks pass; isAllNotEmpty also puts error text on each
            // empty field as a side effect.
            if (isAllNotEmpty()) {

                val memberIdNo = binding.memberIdNo.text.toString()

                val name = binding.name.text.toString()

                val birthday = binding.birthday.text.toString()

                val email = binding.email.text.toString()

                val cellphone = binding.cellphone.text.toString()

                // Despite its name this holds the landline area code text; the county code comes
                // from spinnerCityCode.
                val cityCode = binding.customerPhoneZone.text.toString()

                val customerPhone = binding.customerPhone.text.toString()

                val address = binding.address.text.toString()

                val request = MemberModifyDataRequest(
                    memberIdNo,
                    name,
                    spinnerCityCode,
                    birthday,
                    email,
                    cellphone,
                    cityCode,
                    customerPhone,
                    spinnerTownCode,
                    address,
                    gender
                )

                showProgressBar()
                presenter.modifyMemberData(request)
            }
        }

    }

    /**
     * A successful return from phone verification reloads everything, so the hidden or shown
     * cellphone layout is recomputed from fresh data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == TO_MEMBER_PHONE_VERIFY_REQUEST_CODE) {
            if (resultCode == MemberPhoneVerifyActivity.PHONE_NUMBER_VERIFY_SUCCESS_RESULT_CODE) {
                onReLoad()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_MEMBER_UPDATE)
    }

    /**
     * Builds the county spinner before requesting member data, so the saved county can be selected
     * by index in onBindMemberData.
     */
    override fun onBindZone(zone: List<Zone>) {
        zoneList = zone

        setZoneSpinner(zone)

        presenter.getMemberData()
    }

    override fun onBindMemberData(memberData: MemberModifyDataResponse) {
        binding.memberIdNo.setText(memberData.memberIdNo)

        // If birthday is not three numeric parts split by "/", dateInitList is set to today's
        // date.
        try {
            // Example: "1990/5/3" becomes [1990, 4, 3]; a missing part throws an index error and a
            // non-number throws a parse error, both caught below.
            val dateList = memberData.birthday.split("/")

            val year = dateList[0].toInt()

            val month = dateList[1].toInt() - 1

            val day = dateList[2].toInt()

            dateInitList = listOf(year, month, day)
        } catch (e: Exception) {
            val today = Calendar.getInstance()
            dateInitList = listOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }

        // Only the two literal gender values change the radio buttons; any other value leaves them
        // as they were.
        when(memberData.gender) {
            "男" -> {
                binding.male.isChecked = true
                binding.female.isChecked = false
            }
            "女" -> {
                binding.male.isChecked = false
                binding.female.isChecked = true
            }
        }

        binding.name.setText(memberData.name)

        binding.birthday.setText(memberData.birthday)

        binding.email.setText(memberData.email)

        binding.cellphone.setText(memberData.mobileNo)

        binding.customerPhoneZone.setText(memberData.phoneZone)

        binding.customerPhone.setText(memberData.phoneNo)

        originalCity = memberData.customerCounty
        originalTown = memberData.customerTown

        // Spinner position 0 is the "please select" entry, so zones start at 1
        zoneList.forEachIndexed { index, zone ->
            val i = index + 1
            if (originalCity == zone.zoneName) {
                binding.zoneCustomView.setZoneSpinnerSelection(i)
            }
        }

        binding.address.setText(memberData.customerAddress)

        binding.nameError.isHintAnimationEnabled = true
        binding.birthdayError.isHintAnimationEnabled = true
        binding.emailError.isHintAnimationEnabled = true
        binding.cellphoneError.isHintAnimationEnabled = true
        binding.customerPhoneZoneLayout.isHintAnimationEnabled = true
        binding.customerPhoneLayout.isHintAnimationEnabled = true
        binding.addressError.isHintAnimationEnabled = true

        // Runs after the fields are filled, because it may hide the cellphone layout and replace
        // the account title.
        checkMemberPhoneVerifyStatus(memberData.memberIdNo, memberData.mobileNo)

        dismissProgressBar()
    }

    /**
     * Sets the result code before finish so the caller receives it.
     */
    override fun onBindModifyResult() {
        setResult(MEMBER_MODIFY_DATA_SUCCESS_RESULT_CODE)
        dismissProgressBar()
        finish()
    }

    /**
     * Each server error is routed to its field by type; types that setError does not know are
     * ignored.
     */
    override fun modifyFail(errorList: List<RegisterError>) {
        errorList.forEach { errorData ->
            setError(errorData.type, errorData.msg)
        }
        dismissProgressBar()
    }

    /**
     * Re-runs the full chain from the county list, which also refreshes the member data.
     */
    override fun onReLoad() {
        showProgressBar()
        presenter.getZone()
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * Shows the full-screen error view with a retry that calls onReLoad; the view is made
     * clickable, presumably so touches stop at it rather than reaching the form underneath.
     */
    override fun onNetWorkError() {
        binding.errorView.apply {
            setClickable(true)
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object: ErrorView.ErrorViewListener{
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
        dismissProgressBar()
    }

    /**
     * A non-empty message is shown in a dialog over the form; an empty one replaces the screen
     * with the retry error view.
     */
    override fun onApiFail(alertMsg: String) {
        if (alertMsg.isNotNullAndNotEmpty()) {
            val title = getString(R.string.please_fix_the_error)
            showDialogView(title, alertMsg)
        } else {
            binding.errorView.apply {
                setClickable(true)
                show()
                setErrorMode(ErrorMode.API_FAIL)
                setListener(object: ErrorView.ErrorViewListener{
                    override fun reLoad() {
                        onReLoad()
                    }
                })
            }
        }
        dismissProgressBar()
    }

    /**
     * Restarts the load chain after login without showing the progress bar first.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()

        presenter.getZone()
    }

    /**
     * DatePicker months are zero-based, so the text adds one while dateInitList keeps the raw
     * value. Example: month 4 gives "1990/5/3" and [1990, 4, 3].
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val birthday = "$year/${month + 1}/$dayOfMonth"

        binding.birthday.setText(birthday)

        dateInitList = listOf(year, month, dayOfMonth)
    }

    private fun showDialogView(title: String, content: String) {
        ColaDialog(this).apply {
            setTitle(title)
            setContent(content)
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
            }
            showDialog()
        }
    }

    /**
     * When the account ID equals the mobile number, the mobile field is hidden and an edit button
     * opens phone verification in modify mode instead.
     */
    private fun checkMemberPhoneVerifyStatus(memberIdNo: String, phoneNumber: String) {
        if (memberIdNo == phoneNumber) {
            binding.cellPhoneLayout.gone()
            binding.memberIdNoTitle.text = getString(R.string.member_account_and_phone_number)
            binding.completeMemberPhoneVerifyLayout.show()
            binding.editCellPhone.apply {
                show()
                setOnClickListener {
                    // The result comes back through onActivityResult with
                    // TO_MEMBER_PHONE_VERIFY_REQUEST_CODE.
                    launchActivityForResult(
                        MemberPhoneVerifyActivity.getIntent(
                            this@MemberModifyDataActivity,
                            MemberPhoneVerifyMode.MODIFY,
                            phoneNumber,
                            false,
                            true
                        ),
                        TO_MEMBER_PHONE_VERIFY_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * Spinner entries are a header followed by the zone names, so spinner position p maps to
     * zones[p - 1].
     */
    private fun setZoneSpinner(zones: List<Zone>) {
        binding.zoneCustomView.showTownLayout()

        val defaultList: List<String> = listOf(getString(R.string.please_select))
        val list: List<String?> = defaultList + zones.map { it.zoneName }
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(this, android.R.layout.simple_spinner_dropdown_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.zoneCustomView.setZoneSpinnerAdapter(adapter)
        binding.zoneCustomView.setZoneSpinnerSelectedListener(object: AdapterView.OnItemSelectedListener {
            // Each selection clears the town choice and rebuilds the town spinner for the new
            // county, so a stale town code cannot pair with another county.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.zoneCustomView.setZoneSpinnerText(" ")
                spinnerTown = ""

                // ArrayAdapter item IDs equal positions, so ID 0 is the header entry. The !! calls
                // require the chosen zone to have a non-null code and name, or they throw.
                if (binding.zoneCustomView.getZoneSpinnerSelectedItemID() != 0L) {
                    spinnerCityCode = zones[position - 1].zoneCode!!
                    setTownSpinner(zones[position - 1].townList)
                    spinnerCity = zones[position - 1].zoneName!!
                    binding.zoneCustomView.setZoneError(null)
                } else {
                    // With the header selected the town spinner is rebuilt empty, showing the
                    // prompt to pick a county first.
                    val emptyTownList: List<Town> = listOf()
                    setTownSpinner(emptyTownList)
                    spinnerCity = ""
                    spinnerCityCode = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * The header text depends on whether towns is empty, prompting for a county when there is
     * nothing to choose.
     */
    private fun setTownSpinner(towns: List<Town>) {
        val defaultList: List<String> = if (towns.isEmpty()) {
            listOf(getString(R.string.please_select_county_or_city))
        } else{
            listOf(getString(R.string.please_select))
        }
        val list: List<String?> = defaultList + towns.map { it.zoneName }
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(this, android.R.layout.simple_spinner_dropdown_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.zoneCustomView.setTownSpinnerAdapter(adapter)
        binding.zoneCustomView.setTownSpinnerSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.zoneCustomView.setTownSpinnerText(" ")

                // Same position mapping as the county spinner: ID 0 is the header, and position p
                // maps to towns[p - 1], whose zip code becomes the town code.
                if (binding.zoneCustomView.getTownSpinnerSelectedItemID() != 0L) {
                    spinnerTownCode = towns[position - 1].zipCode!!
                    spinnerTown = towns[position - 1].zoneName!!
                    binding.zoneCustomView.setTownError(null)
                } else {
                    spinnerTown = ""
                    spinnerTownCode = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // Preselects the member's saved town when it appears in this county's list; if it does
        // not, the header stays selected and spinnerTownCode stays empty.
        towns.forEachIndexed { index, town ->
            val i = index + 1
            if (originalTown == town.zoneName) {
                binding.zoneCustomView.setTownSpinnerSelection(i)
            }
        }
    }

    /**
     * Maps server error type strings to form fields; the county error goes to the zone custom view
     * and is cleared by the first text change there.
     */
    private fun setError(fieldName: String, errorText: String) {
        when(fieldName) {
            "Member_Name" -> setTextError(binding.name, binding.nameError, errorText)
            "Pax_Birthday" -> setTextError(binding.birthday, binding.birthdayError, errorText)
            "Zone_Code" -> {
                binding.zoneCustomView.apply {
                    setZoneError(errorText)
                    zoneSpinnerTextRequestFocus()
                    setZoneSpinnerTextChangedListener(object: TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {}

                        override fun afterTextChanged(s: Editable?) {
                            binding.zoneCustomView.setZoneErrorEnabled(false)
                        }
                    })
                }
            }
            "Phone_No" -> setTextError(binding.customerPhone, binding.customerPhoneLayout, errorText)
            "Phone_Zone" -> setTextError(binding.customerPhoneZone, binding.customerPhoneZoneLayout, errorText)
            "Email_Address" -> setTextError(binding.email, binding.emailError, errorText)
            "Mobile_No" -> setTextError(binding.cellphone, binding.cellphoneError, errorText)
            else -> {}
        }
    }

    /**
     * Shows the error, focuses the field, and turns off the layout's error display on the first
     * edit.
     */
    private fun setTextError(editText: EditText, textInputLayout: TextInputLayout, errorText: String) {
        textInputLayout.apply {
            setError(errorText)
            editText.requestFocus()
            editText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    textInputLayout.isErrorEnabled = false
                }

            })
        }
    }

    /**
     * Opens the picker at the parsed birthday, the last picked date, or today if the birthday
     * could not be parsed.
     */
    private fun createDatePicker() {
        val year = dateInitList[0]
        val month = dateInitList[1]
        val date = dateInitList[2]
        DatePickerDialog(this,this, year, month, date).show()
    }

    /**
     * Checks name, email, cellphone, county and town, marking every empty field, so the user sees
     * several errors at once.
     */
    private fun isAllNotEmpty(): Boolean {

        var result = true

        if (binding.name.text.isEmpty()) {
            result = false
            binding.name.error = getString(R.string.please_enter_chinese_name)
        }

        if (binding.email.text.isEmpty()) {
            result = false
            binding.email.error = getString(R.string.please_enter_email)
        }

        if (binding.cellphone.text.isEmpty()) {
            result = false
            binding.cellphone.error = getString(R.string.please_enter_cellphone)
        }

        // Returns early when no county is chosen, so the town error is not shown. Example: empty
        // name and no county gives two errors and false.
        if (spinnerCityCode.isEmpty()) {
            result = false
            binding.zoneCustomView.setZoneError(getString(R.string.zoneError))
            return result
        }

        if (spinnerTownCode.isEmpty()) {
            result = false
            binding.zoneCustomView.setTownError(getString(R.string.please_select_region))
        }

        return result
    }

}

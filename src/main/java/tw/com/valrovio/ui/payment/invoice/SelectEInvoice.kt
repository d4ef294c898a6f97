/*
 * Lets the user choose how an order's electronic invoice is issued and enter the matching carrier,
 * certificate, donation or tax details, then saves the choice through the presenter and returns it
 * to the caller. On create it asks EInvoicePresenter for the option list, and onBindEInvoiceInit
 * builds one radio-style row per option, each with its own input panel, and may add a consent
 * checkbox. Row clicks set selectedCode and selectedKey, and text watchers copy typed text into
 * inputOneEntry and inputSecondEntry. After each of these changes the validity check runs again
 * and turns the confirm button on or off. Confirm builds an EInvoiceSaveRequest from that shared
 * state. saveEInvoiceSuccess puts the same state into the result Intent and finishes, and
 * saveEInvoiceFail shows the returned errors.
 */
package tw.com.valrovio.ui.payment.invoice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivitySelectEinvoiceBinding
import tw.com.valrovio.databinding.CustomSelectEinvoiceInputItemBinding
import tw.com.valrovio.databinding.CustomSelectEinvoiceItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.util.TransInFormationToUpperCase

class SelectEInvoice : BaseActivity(), EInvoiceContract.View {
    companion object {
        /**
         * The *_DEFAULT keys and E_INVOICE_ORDER_NO are read from the launching Intent.
         * SELECT_TYPE, REFUND_MARK and the two *_ENTRY keys are written to the result Intent.
         */
        const val E_INVOICE_SELECT_TYPE = "EInvoice_Select_Type"
        const val E_INVOICE_SELECT_TYPE_DEFAULT = "EInvoice_Select_Type_Default"
        const val E_INVOICE_ORDER_NO = "EInvoice_Consent"
        const val E_INVOICE_INPUT_ONE_DEFAULT = "EInvoice_Input_One_Default"
        const val E_INVOICE_INPUT_SECOND_DEFAULT = "EInvoice_Input_Second_Default"
        const val E_INVOICE_REFUND_MARK = "EInvoice_Refund_Mark"
        const val E_INVOICE_INPUT_ONE_ENTRY = "EInvoice_Input_One_Entry"
        const val E_INVOICE_INPUT_SECOND_ENTRY = "EInvoice_Input_Second_Entry"
        const val PAYMENT_HOME_CC_TO_SELECT_E_INVOICE = 1
        /**
         * Passed to setResult as the result code after a successful save.
         */
        const val PAYMENT_HOME_CCI_BACK_FROM_SELECT_E_INVOICE = 2

        /**
         * The Intent has no extras, so unless the caller adds some, getOrderNo falls back to -1
         * and the defaults fall back to NONE and empty strings.
         */
        fun getIntent(context: Context): Intent = Intent(context, SelectEInvoice::class.java)
    }

    private lateinit var binding: ActivitySelectEinvoiceBinding
    private lateinit var presenter: EInvoicePresenter
    private val eInvoiceCodeList = arrayListOf<String>()
    /**
     * Code of the selected row, or null before any selection. It lets a second click on the same
     * row be ignored, and it gates the confirm button.
     */
    private var selectedCode: String? = null
    /**
     * Derived from the selected code. It drives validation and decides which fields go into the
     * save request.
     */
    private var selectedKey: EInvoiceType = EInvoiceType.NONE
    /**
     * Each option's eInvoiceCode is matched against these codes to pick its input panel and its
     * EInvoiceType. getSelectMoment maps the type back to the same code for the request.
     */
    private val memberCarrier = "01"
    private val certificate = "02"
    private val mobileCarrier = "03"
    private val donation = "04"
    private val taxID = "05"
    /**
     * Latest text of the selected row's two fields. The watchers, validation, save request, result
     * Intent and back-press check all share these values; each is empty when nothing was typed.
     */
    private var inputOneEntry: String = ""
    private var inputSecondEntry: String = ""
    /**
     * Sent as the refund mark. It starts true to match the consent box, which starts checked, and
     * it stays true when the response has no eInvoiceMark.
     */
    private var refundMark: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectEinvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupOnBackPressedCallback()
        presenter = EInvoicePresenter(lifecycleScope, this)
        initBar()
        // The progress bar stays up until onBindEInvoiceInit hides it after building the rows.
        showProgressBar()
        presenter.getEInvoiceInit()
    }

    private fun setupOnBackPressedCallback() {
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            // Text in either field asks for confirmation instead of leaving.
            if (inputOneEntry.isNotNullAndNotEmpty() || inputSecondEntry.isNotNullAndNotEmpty()) {
                showReturnDialog()
            } else {
                // The callback disables itself first. Otherwise re-dispatching would call it again
                // instead of reaching the default handling that finishes the activity.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onBindEInvoiceInit(response: EInvoiceInitResponse) {
        response.eInvoice.eInvoiceList.forEach { eInvoiceCodeList.add(it.eInvoiceCode) }
        setInvoiceSelectLayout(response.eInvoice.eInvoiceList)
        // The consent row is set up only when the response sets eInvoiceMark.
        if (response.eInvoiceMark) setInvoiceConsent(response.eInvoice.checkNote)
        hideProgressBar()
    }

    override fun saveEInvoiceSuccess(response: EInvoiceSaveResponse) {
        // The result carries the selected type as a Serializable enum, together with the entries
        // and the refund mark as they stood when the save was sent.
        val intent = Intent().apply {
            putExtra(E_INVOICE_REFUND_MARK, refundMark)
            putExtra(E_INVOICE_SELECT_TYPE, selectedKey)
            putExtra(E_INVOICE_INPUT_ONE_ENTRY, inputOneEntry)
            putExtra(E_INVOICE_INPUT_SECOND_ENTRY, inputSecondEntry)
        }
        setResult(PAYMENT_HOME_CCI_BACK_FROM_SELECT_E_INVOICE, intent)
        finish()
        hideProgressBar()
    }

    override fun saveEInvoiceFail(errors: List<Errors>) {
        // Each error becomes "inputName errorMessage", and every error after the first gets a
        // leading newline. For example, errors A/x and B/y give "A x\nB y" with no trailing
        // newline.
        var errorMessages: String = ""
        errors.forEachIndexed { index, errors ->
            val errorMessage = "${errors.inputName} ${errors.errorMessage}"
            val message = if (index != 0) "\n$errorMessage" else errorMessage
            errorMessages += message
        }
        // A single button dismisses the dialog, and the screen stays open so the entries can be
        // corrected and confirmed again.
        ColaDialog(this).apply {
            setContent(errorMessages)
            setDialogNotCancelable()
            setCenterButtonText(getString(R.string.make_sure))
            setCenterButtonClickListener { dismissDialog() }
            showDialog()
        }
        hideProgressBar()
    }

    private fun setInvoiceSelectLayout(invoiceList: List<EInvoiceList>) {
        // Defaults come from the launching Intent. With no extras the type is NONE and both
        // entries are empty, so no row is preselected.
        val selectKeyDefault = (intent?.getSerializableExtra(E_INVOICE_SELECT_TYPE_DEFAULT) ?: EInvoiceType.NONE) as EInvoiceType
        val inputOneDefault = intent?.getStringExtra(E_INVOICE_INPUT_ONE_DEFAULT) ?: ""
        val inputSecondDefault = intent?.getStringExtra(E_INVOICE_INPUT_SECOND_DEFAULT) ?: ""
        // Holds every row built so far, so a click can reset all radios and collapse all panels
        // before opening its own.
        val customBindingList = mutableListOf<CustomSelectEinvoiceItemBinding>()
        // Clearing first keeps a repeated init response from stacking duplicate rows.
        binding.invoiceSelectLayout.removeAllViews()
        invoiceList.forEach { eInvoice ->
            val itemBinding = CustomSelectEinvoiceItemBinding.inflate(LayoutInflater.from(this), binding.root, false)
            itemBinding.image.setImageResource(R.mipmap.order_radio_off)
            itemBinding.invoiceItem.text = eInvoice.eInvoiceName
            val invoiceItemInfo = itemBinding.invoiceItemInfo
            setItemInputLayout(invoiceItemInfo, eInvoice.eInvoiceCode)
            itemBinding.root.setOnClickListener {
                // A click on the row that is already selected returns false and changes nothing,
                // so its panel stays open and its entries are kept.
                if (checkSelectedTypeFirstClick(eInvoice.eInvoiceCode)) {
                    customBindingList.forEach {
                        it.image.setImageResource(R.mipmap.order_radio_off)
                        it.invoiceItemInfo.gone()
                    }
                    itemBinding.image.setImageResource(R.mipmap.order_radio_on)
                    invoiceItemInfo.show()
                    upDateSelectKey(eInvoice.eInvoiceCode)
                    // The member carrier row has no panel to read. For the other types, both
                    // entries are reloaded from this row's fields, because the watchers only
                    // update them while typing; switching back to a row therefore restores what
                    // was typed there.
                    if (selectedKey != EInvoiceType.MEMBER_CARRIER) upDateInputEntry(itemBinding.root)
                    upDateConfirmBtn()
                }
            }
            // Runs after the click listener is attached, because preselection calls performClick
            // on the row. At that point only earlier rows are in customBindingList.
            setItemInputDefaultValue(itemBinding.root, eInvoice.eInvoiceCode, selectKeyDefault, inputOneDefault, inputSecondDefault)
            customBindingList.add(itemBinding)
            binding.invoiceSelectLayout.addView(itemBinding.root)
        }
    }

    /**
     * Returns true and records the code only when it differs from the current selection.
     */
    private fun checkSelectedTypeFirstClick(eInvoiceCode: String): Boolean =
        if (selectedCode == eInvoiceCode) {
            false
        } else {
            selectedCode = eInvoiceCode
            true
        }

    private fun upDateSelectKey(eInvoiceCode: String) {
        // Unknown codes map to NONE, which fails validation and keeps confirm disabled.
        selectedKey = when (eInvoiceCode) {
            memberCarrier -> EInvoiceType.MEMBER_CARRIER
            mobileCarrier -> EInvoiceType.MOBILE_CARRIER
            taxID -> EInvoiceType.TAX_ID
            certificate -> EInvoiceType.CERTIFICATE
            donation -> EInvoiceType.DONATION
            else -> EInvoiceType.NONE
        }
    }

    private fun upDateInputEntry(invoiceItemInfoRoot: ConstraintLayout) {
        // bind looks up the panel's views by id among the row's descendants and throws when a
        // required view is missing. That is why member carrier, whose row has no panel, is skipped
        // by callers.
        val itemInfoBinding: CustomSelectEinvoiceInputItemBinding = CustomSelectEinvoiceInputItemBinding.bind(invoiceItemInfoRoot)
        val inputOne: EditText = itemInfoBinding.inputOneEntry
        val inputSecond: EditText = itemInfoBinding.inputSecondEntry
        // Example: "abc1234" typed for mobile carrier is stored as "ABC1234". Other types keep the
        // text as typed.
        inputOneEntry = (inputOne.text?.toString() ?: "").let { if (selectedKey == EInvoiceType.MOBILE_CARRIER || selectedKey == EInvoiceType.CERTIFICATE) it.uppercase(Locale.TAIWAN) else it }
        inputSecondEntry = inputSecond.text?.toString() ?: ""
    }

    private fun setItemInputLayout(invoiceItemInfo: LinearLayout, eInvoiceCode: String) {
        // Every row inflates a panel, but member carrier's panel is never added and its container
        // is hidden, so it shows no fields.
        val itemInfoBinding = CustomSelectEinvoiceInputItemBinding.inflate(LayoutInflater.from(this), binding.root, false)
        when (eInvoiceCode) {
            memberCarrier -> invoiceItemInfo.gone()
            mobileCarrier -> {
                itemInfoBinding.inputOneName.text = "/"
                itemInfoBinding.inputOneEntry.hint = getString(R.string.e_invoice_input_hint)
                // The transformation changes only what is displayed. The watcher below uppercases
                // the stored value separately.
                itemInfoBinding.inputOneEntry.transformationMethod = TransInFormationToUpperCase()
                invoiceItemInfo.addView(itemInfoBinding.root)
            }

            taxID -> {
                itemInfoBinding.inputOneName.text = getString(R.string.invoice_no)
                itemInfoBinding.inputOneEntry.hint = getString(R.string.please_enter)
                // The tax ID field gets a number-only keyboard, while the company name field keeps
                // the panel's default input type.
                itemInfoBinding.inputOneEntry.inputType = InputType.TYPE_CLASS_NUMBER
                // This is the only panel that shows the second field.
                itemInfoBinding.inputSecondLayout.show()
                itemInfoBinding.inputSecondName.text = getString(R.string.company_name)
                itemInfoBinding.inputSecondEntry.hint = getString(R.string.please_enter)
                invoiceItemInfo.addView(itemInfoBinding.root)
            }

            certificate -> {
                itemInfoBinding.inputOneName.gone()
                itemInfoBinding.inputOneEntry.hint = getString(R.string.e_invoice_input_hint2)
                itemInfoBinding.inputOneEntry.transformationMethod = TransInFormationToUpperCase()
                invoiceItemInfo.addView(itemInfoBinding.root)
            }

            donation -> {
                itemInfoBinding.inputOneName.text = getString(R.string.e_invoice_donation_no)
                itemInfoBinding.inputOneEntry.hint = getString(R.string.e_invoice_input_hint3)
                itemInfoBinding.inputOneEntry.inputType = InputType.TYPE_CLASS_NUMBER
                invoiceItemInfo.addView(itemInfoBinding.root)
            }
        }
        // Watchers fire for whichever row is typed in, overwrite the shared entries, then recheck
        // the confirm button.
        itemInfoBinding.inputOneEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Carrier codes are stored in upper case
                inputOneEntry = if (eInvoiceCode == mobileCarrier || eInvoiceCode == certificate) s.toString().uppercase(Locale.TAIWAN) else s.toString()
                upDateConfirmBtn()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        itemInfoBinding.inputSecondEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputSecondEntry = s.toString()
                upDateConfirmBtn()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setItemInputDefaultValue(itemClickLayout: ConstraintLayout, eInvoiceCode: String, selectedKeyDefault: EInvoiceType, inputOneDefault: String, inputSecondDefault: String) {
        // Matches only the row whose code maps to the default type. NONE never preselects a row.
        if (selectedKeyDefault == getKeyFromInvoiceCode(eInvoiceCode) && selectedKeyDefault != EInvoiceType.NONE) {
            selectedKey = selectedKeyDefault
            // performClick runs the row's listener, which sets selectedCode and selectedKey and
            // opens the panel.
            itemClickLayout.performClick()
            if (selectedKeyDefault != EInvoiceType.MEMBER_CARRIER) {
                val itemInfoBinding = CustomSelectEinvoiceInputItemBinding.bind(itemClickLayout)
                val inputOne: EditText = itemInfoBinding.inputOneEntry
                val inputSecond: EditText = itemInfoBinding.inputSecondEntry
                // setText fires this row's watchers. The entries are then assigned the defaults
                // exactly as given.
                inputOne.setText(inputOneDefault)
                inputSecond.setText(inputSecondDefault)
                inputOneEntry = inputOneDefault
                inputSecondEntry = inputSecondDefault
            }
        }
    }

    private fun getKeyFromInvoiceCode(eInvoiceCode: String): EInvoiceType {
        return when (eInvoiceCode) {
            memberCarrier -> EInvoiceType.MEMBER_CARRIER
            mobileCarrier -> EInvoiceType.MOBILE_CARRIER
            taxID -> EInvoiceType.TAX_ID
            certificate -> EInvoiceType.CERTIFICATE
            donation -> EInvoiceType.DONATION
            else -> EInvoiceType.NONE
        }
    }

    private fun initBar() {

        // The toolbar's navigation button goes through the dispatcher, so it gets the same
        // unsaved-input check as system back.
        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun showReturnDialog() {
        // The left button only dismisses the dialog. Confirming finishes without setting a result,
        // so the entries are dropped.
        ColaDialog(this).apply {
            setTitle(getString(R.string.sure_go_back))
            setContent(getString(R.string.back_to_last_page_no_save))
            setRightButtonText(getString(R.string.make_sure))
            setLeftButtonClickListener { dismissDialog() }
            setRightButtonClickListener {
                dismissDialog()
                finish()
            }
            showDialog()
        }
    }

    private fun setInvoiceConsent(checkNote: String) {
        binding.invoiceBox.isChecked = true
        binding.invoiceMemo.text = checkNote

        binding.invoiceBox.setOnClickListener {
            refundMark = binding.invoiceBox.isChecked
        }

        // Tapping anywhere on the consent row toggles the box in code, then copies its new state
        // into refundMark.
        binding.invoiceConsentLayout.setOnClickListener {
            reverseInvoiceConsentCheckStatus()
            refundMark = binding.invoiceBox.isChecked
        }
    }

    private fun upDateConfirmBtn() {
        // Confirm is enabled only when a row is selected and its entries pass checkInputEntryIsOK.
        setConfirmBtnClickable(selectedCode != null && checkInputEntryIsOK())
    }

    private fun checkInputEntryIsOK(): Boolean {
        // Mobile carrier needs exactly 7 characters, so "ABC1234" passes and "ABC123" fails. A
        // certificate needs exactly 16, a tax ID needs both fields non-empty, a donation needs any
        // non-empty code, and member carrier needs nothing.
        return when (selectedKey) {
            EInvoiceType.MEMBER_CARRIER -> true
            EInvoiceType.MOBILE_CARRIER -> inputOneEntry.isNotNullAndNotEmpty() && inputOneEntry.length == 7
            EInvoiceType.TAX_ID -> inputOneEntry.isNotNullAndNotEmpty() && inputSecondEntry.isNotNullAndNotEmpty()
            EInvoiceType.CERTIFICATE -> inputOneEntry.length == 16
            EInvoiceType.DONATION -> inputOneEntry.isNotNullAndNotEmpty()
            EInvoiceType.NONE -> false
        }
    }

    private fun reverseInvoiceConsentCheckStatus() {
        binding.invoiceBox.isChecked = !binding.invoiceBox.isChecked
    }

    private fun setConfirmBtnClickable(isClickable: Boolean) {
        binding.confirm.isClickable = isClickable
        if (isClickable) {
            binding.confirm.setBackgroundColor(Color.parseColor("#00a3e0"))
            // Each enabling call replaces the listener. The listener builds the request from the
            // state at the moment of the click.
            binding.confirm.setOnClickListener {
                showProgressBar()
                presenter.saveEInvoice(getSaveEInvoiceRequest())
            }
        } else {
            binding.confirm.setBackgroundColor(Color.parseColor("#D6D6D6"))
        }
        // setOnClickListener marks the view clickable, so the intended state is assigned again
        // afterwards.
        binding.confirm.isClickable = isClickable
    }

    private fun getSaveEInvoiceRequest(): EInvoiceSaveRequest {
        // The getters below fill each field from selectedKey and the entries. Fields the chosen
        // type does not use are sent as empty strings.
        return EInvoiceSaveRequest(
            getOrderNo(),
            EInvoiceSave(
                getSelectMoment(),
                getEInvoiceCode(),
                getIdNo(),
                getEInvoiceTitle(),
                refundMark
            )
        )
    }

    /**
     * Maps the type back to its option code. NONE gives an empty string.
     */
    private fun getSelectMoment() = when (selectedKey) {
        EInvoiceType.MEMBER_CARRIER -> memberCarrier
        EInvoiceType.MOBILE_CARRIER -> mobileCarrier
        EInvoiceType.TAX_ID -> taxID
        EInvoiceType.CERTIFICATE -> certificate
        EInvoiceType.DONATION -> donation
        EInvoiceType.NONE -> ""
    }

    private fun getEInvoiceCode() = when (selectedKey) {
        EInvoiceType.MEMBER_CARRIER -> ""
        // Example: the entry "ABC1234" is sent as "/ABC1234", matching the "/" shown as this
        // field's label.
        EInvoiceType.MOBILE_CARRIER -> "/" + inputOneEntry
        EInvoiceType.TAX_ID -> ""
        EInvoiceType.CERTIFICATE -> inputOneEntry
        EInvoiceType.DONATION -> inputOneEntry
        EInvoiceType.NONE -> ""
    }

    /**
     * Falls back to -1 when the extra is missing.
     */
    private fun getOrderNo() = intent?.getIntExtra(E_INVOICE_ORDER_NO, -1) ?: -1

    /**
     * For a tax ID, the number goes in the id field and the company name in the title. Every other
     * type sends both as empty strings.
     */
    private fun getIdNo() = when (selectedKey) {
        EInvoiceType.MEMBER_CARRIER -> ""
        EInvoiceType.MOBILE_CARRIER -> ""
        EInvoiceType.TAX_ID -> inputOneEntry
        EInvoiceType.CERTIFICATE -> ""
        EInvoiceType.DONATION -> ""
        EInvoiceType.NONE -> ""
    }

    private fun getEInvoiceTitle() = when (selectedKey) {
        EInvoiceType.MEMBER_CARRIER -> ""
        EInvoiceType.MOBILE_CARRIER -> ""
        EInvoiceType.TAX_ID -> inputSecondEntry
        EInvoiceType.CERTIFICATE -> ""
        EInvoiceType.DONATION -> ""
        EInvoiceType.NONE -> ""
    }

    /**
     * Shown while the init or save request is pending. Each presenter callback hides it again.
     */
    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun hideProgressBar() {
        binding.progressBar.gone()
    }
}

/*
 * Collects how a payment receipt should be delivered and, for delivery methods that ask for it,
 * invoice and mailing details, then returns them to the calling screen as an activity result. The
 * caller starts it through getIntent with a Receipt whose receiptList supplies one radio option
 * per delivery method, plus an optional earlier ReceiptData that prefills the form. The presenter
 * loads zones asynchronously and answers through onBindZone, which builds the city and town
 * spinners. On confirm, methods that need extra details are checked locally and then by the
 * presenter, whose onBindCheckReceiptResult either shows field errors or calls
 * sendReceiptDataBack.
 */
package tw.com.valrovio.ui.payment.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.response.DeliveryData
import tw.com.valrovio.api.response.PaymentDelivery
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentReceiptBinding
import tw.com.valrovio.databinding.ItemRadioButtonBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.Town
import tw.com.valrovio.model.member.Zone
import tw.com.valrovio.model.payment.Receipt
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.setupHideKeyboardListener

class PaymentReceiptActivity : BaseActivity(), PaymentReceiptContract.View {

    private lateinit var binding: ActivityPaymentReceiptBinding
    private lateinit var receipt: Receipt
    /**
     * The currently selected delivery option with its two requirement flags; onCreate starts it as
     * a placeholder with no radio button and both flags false until an option is chosen or
     * restored.
     */
    private lateinit var deliveryMethodData: DeliveryMethodData
    /**
     * Prefill data from the caller; null when the form starts empty, in which case no spinner or
     * field is restored.
     */
    private var receiptData: ReceiptData? = null
    /**
     * Kept after onBindZone so the loaded zones stay available to the activity.
     */
    private var zoneList: List<Zone>? = null

    private val memberRepository = MemberRepository(NetworkService.memberApi)
    private val presenter = PaymentReceiptPresenter(lifecycleScope, this, memberRepository)

    /**
     * True when the chosen method shows the invoice section; it decides whether the returned title
     * includes the invoice number and title.
     */
    private var isSendReceipt = false
    /**
     * Index-aligned with receipt.receiptList, because setView adds one entry per delivery in
     * order; setDataToView and setSelectedMethodChecked rely on this alignment.
     */
    private var deliveryMethodList: MutableList<DeliveryMethodData> = arrayListOf()
    /**
     * Spinner-backed selections; an empty string means nothing has been picked, and the validators
     * test exactly that.
     */
    private var spinnerCityCode: String = ""
    private var spinnerCity: String = ""
    private var spinnerTown: String = ""
    private var zipCode: String = ""
    private var gender: String = ""
    /**
     * Empty until a delivery option is clicked or restored; confirm refuses to continue while it
     * is empty.
     */
    private var deliveryCode: String = ""
    private var deliveryName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupOnBackPressedCallback()
        showProgressBar()
        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        // Prefill must happen after setView, because setDataToView indexes deliveryMethodList,
        // which setView fills.
        receipt = Parcels.unwrap(intent.getParcelableExtra("RECEIPT"))
        receiptData = Parcels.unwrap(intent.getParcelableExtra("RECEIPT_DATA"))
        deliveryMethodData = DeliveryMethodData(null, false, false)
        // Zones arrive later through onBindZone, so the spinners stay empty until the presenter
        // responds.
        presenter.getZone()
        setView(receipt.receiptList)
        receiptData?.let { setDataToView(it) }
        binding.confirm.setOnClickListener {

            when {
                deliveryCode == "" -> {
                    Toast.makeText(
                        this@PaymentReceiptActivity,
                        getString(R.string.please_select_delivery_method),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Only methods that require an id number or an address go through local validation
                // and a server check; any other method is returned at once.
                deliveryMethodData.idNoRemark || deliveryMethodData.addressRemark -> {
                    if (isNotContainEmpty()) {
                        showProgressBar()
                        // The invoice number is upper-cased here to match what the transformation
                        // method shows on screen.
                        val checkReceiptRequest = CheckReceiptRequest(
                            deliveryCode,
                            binding.invoiceNo.text.toString().uppercase(),
                            binding.invoiceTitle.text.toString(),
                            binding.receivedDepartment.text.toString(),
                            binding.recipient.text.toString(),
                            gender,
                            spinnerCityCode,
                            zipCode,
                            spinnerCity,
                            spinnerTown,
                            binding.address.text.toString()
                        )
                        presenter.checkReceiptData(checkReceiptRequest)
                    }
                }
                else -> sendReceiptDataBack()
            }
        }
        setupHideKeyboardListener(binding.root, this)
        // Only changes how the invoice number is displayed; the stored text keeps its case, so
        // every read of it calls uppercase().
        binding.invoiceNo.transformationMethod = TransInFormationToUpperCase()
        addTextChangedListener(binding.invoiceNo, binding.invoiceNoError)
        addTextChangedListener(binding.invoiceTitle, binding.invoiceTitleError)
        addTextChangedListener(binding.receivedDepartment, binding.receivedDepartmentError)
        addTextChangedListener(binding.recipient, binding.recipientError)
        addTextChangedListener(binding.address, binding.addressError)
    }

    /**
     * Logs the analytics event each time the screen comes to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAY_DELIVERY)
    }

    override fun onBindZone(zoneList: List<Zone>) {
        setZoneSpinner(zoneList)
        this.zoneList = zoneList
    }

    private fun setupOnBackPressedCallback() {
        // The callback is enabled from the start, so every back press, including the toolbar
        // navigation button, asks for confirmation before leaving.
        onBackPressedDispatcher.addCallback(this, true) {
            ColaDialog(this@PaymentReceiptActivity).apply {
                setTitle(getString(R.string.please_note))
                setContent(
                    "${getString(R.string.page_switch_alert)}，${getString(R.string.page_switch_alert2)}"
                )
                setLeftButtonText(getString(R.string.stay_on_this_page))
                setRightButtonText(getString(R.string.leave))
                setLeftButtonClickListener {
                    dismissDialog()
                }
                setRightButtonClickListener {
                    // Returns the failure code together with the intent that launched this screen,
                    // so the caller can tell the user left without confirming.
                    this@PaymentReceiptActivity.setResult(PAYMENT_RECEIPT_FAIL_RESULT_CODE, intent)
                    dismissDialog()
                    finish()
                }
                showDialog()
            }
        }
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.invisible()
    }

    /**
     * Reloading only refetches zones; the delivery options come from the launch intent and are
     * never reloaded.
     */
    override fun onReLoad() {
        showProgressBar()
        presenter.getZone()
    }

    override fun onLoginFail() {
        // The failure result is set before the base class handles the failed login, so it is in
        // place if the screen finishes there.
        setResult(PAYMENT_RECEIPT_FAIL_RESULT_CODE, intent)
        super.onLoginFail()
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        showProgressBar()
        presenter.getZone()
    }

    /**
     * The dialog shows fixed strings, and both buttons only close it; the screen stays open for
     * another attempt.
     */
    override fun onApiFail(alertMsg: String) {
        ColaDialog(this).apply {
            setTitle(getString(R.string.system_error))
            setContent("${getString(R.string.networkError_noApi1)}，${getString(R.string.networkError_noApi5)}")
            setLeftButtonClickListener { dismissDialog() }
            setRightButtonClickListener { dismissDialog() }
            showDialog()
        }
        dismissProgressBar()
    }

    /**
     * Called after the presenter has checked the receipt. When errors are flagged, only the fields
     * with a non-empty message get one; otherwise the data is returned and the screen finishes.
     * The progress bar is hidden on both paths.
     */
    override fun onBindCheckReceiptResult(deliveryData: DeliveryData) {
        if (deliveryData.isNeedShowError) {
            if (!deliveryData.idNoErrorMsg.isNullOrEmpty()) {
                binding.invoiceNoError.error = deliveryData.idNoErrorMsg
            }
            if (!deliveryData.invoiceTitleErrorMsg.isNullOrEmpty()) {
                binding.invoiceTitleError.error = deliveryData.invoiceTitleErrorMsg
            }
        } else {
            sendReceiptDataBack()
        }
        dismissProgressBar()
    }

    /**
     * Any edit in the field clears its error, so a message set by a validator or the server check
     * disappears as soon as the user starts correcting it.
     */
    private fun addTextChangedListener(editText: EditText, textInputError: TextInputLayout) {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // 輸入後清除錯誤提示
                    textInputError.error = null
                }
            }
        )
    }

    private fun sendReceiptDataBack() {
        // With invoice details shown, the title has the form name / NUMBER / title; for example
        // name X, number ab123 and title Co give "X / AB123 / Co". Otherwise it is just the method
        // name.
        val selectedTitle = if (isSendReceipt) {
            "$deliveryName / ${binding.invoiceNo.text.toString().uppercase()} / ${binding.invoiceTitle.text}"
        } else {
            deliveryName
        }

        // 判斷是否需要 idNo 和 address
        val receiptData = when {
            // Fields the chosen method does not need are sent as empty strings, so text left in
            // hidden fields from an earlier choice is not returned.
            deliveryMethodData.idNoRemark && deliveryMethodData.addressRemark -> {
                // 需要 idNo 和 address
                ReceiptData(
                    deliveryCode,
                    binding.invoiceNo.text.toString().uppercase(),
                    binding.invoiceTitle.text.toString(),
                    binding.receivedDepartment.text.toString(),
                    binding.recipient.text.toString(),
                    gender,
                    zipCode,
                    spinnerCity,
                    spinnerTown,
                    binding.address.text.toString()
                )
            }
            deliveryMethodData.idNoRemark -> {
                // 只需要 idNo
                ReceiptData(
                    deliveryCode,
                    binding.invoiceNo.text.toString().uppercase(),
                    binding.invoiceTitle.text.toString(),
                    "", "", "", "", "", "", ""
                )
            }
            else -> {
                // 只需要 deliveryCode
                ReceiptData(deliveryCode, "", "", "", "", "", "", "", "", "")
            }
        }

        // 建立 Intent 並傳遞資料
        val intent = Intent().apply {
            // Uses the same RECEIPT_DATA key that getIntent writes, so the caller can pass the
            // result straight back in as prefill next time.
            val bundle = Bundle().apply {
                putParcelable("RECEIPT_DATA", Parcels.wrap(receiptData))
            }
            putExtra("TITLE", selectedTitle)
            putExtras(bundle)
        }

        // 設置結果並結束 Activity
        setResult(PAYMENT_RECEIPT_SUCCESS_RESULT_CODE, intent)
        // Finishing here means onBindCheckReceiptResult hides the progress bar on a screen that is
        // already closing.
        finish()
    }

    /**
     * Reports true only when every field needed by the chosen method is filled; every check still
     * runs after a failure, so all missing fields are marked in one pass.
     */
    private fun isNotContainEmpty(): Boolean {
        var isNotContainEmpty = true

        // 檢查 deliveryCode
        if (deliveryCode.isEmpty()) {
            // This banner stays visible until a delivery option is clicked.
            binding.errorLayout.show()
            binding.errorDeliveryText.text = getString(R.string.please_select_delivery_method)
            isNotContainEmpty = false
        }

        // 根據 deliveryMethodData 動態檢查需要驗證的欄位
        if (deliveryMethodData.idNoRemark && deliveryMethodData.addressRemark) {
            // 如果 idNoRemark 和 addressRemark 都為真，檢查所有發票相關欄位與地址欄位
            isNotContainEmpty = validateIdNo(isNotContainEmpty)
            // Each validator takes the running result and returns false on an empty field, or else
            // passes the incoming value through; for example an empty number followed by a filled
            // title gives false, then false again.
            isNotContainEmpty = validateInvoiceTitle(isNotContainEmpty)
            isNotContainEmpty = validateRecipient(isNotContainEmpty)
            isNotContainEmpty = validateCity(isNotContainEmpty)
            isNotContainEmpty = validateTown(isNotContainEmpty)
            isNotContainEmpty = validateAddress(isNotContainEmpty)
        } else if (deliveryMethodData.idNoRemark) {
            // 如果僅 idNoRemark 為真，檢查發票相關欄位
            isNotContainEmpty = validateIdNo(isNotContainEmpty)
            isNotContainEmpty = validateInvoiceTitle(isNotContainEmpty)
        }

        return isNotContainEmpty
    }

    /**
     * Setting the error to an empty string on success clears any earlier message for the field.
     */
    private fun validateIdNo(isNotContainEmpty: Boolean): Boolean {
        return if (binding.invoiceNo.text.isEmpty()) {
            binding.invoiceNoError.error = getString(R.string.please_enter_invoice_no)
            false
        } else {
            binding.invoiceNoError.error = ""
            isNotContainEmpty
        }
    }

    private fun validateInvoiceTitle(isNotContainEmpty: Boolean): Boolean {
        return if (binding.invoiceTitle.text.isEmpty()) {
            binding.invoiceTitleError.error = getString(R.string.please_enter_invoice_title)
            false
        } else {
            binding.invoiceTitleError.error = ""
            isNotContainEmpty
        }
    }

    private fun validateRecipient(isNotContainEmpty: Boolean): Boolean {
        return if (binding.recipient.text.isEmpty()) {
            binding.recipientError.error = getString(R.string.please_enter_recipient)
            false
        } else {
            binding.recipientError.error = ""
            isNotContainEmpty
        }
    }

    /**
     * City and town come from the spinner fields rather than text, so they count as empty until a
     * real, non-placeholder entry has been selected.
     */
    private fun validateCity(isNotContainEmpty: Boolean): Boolean {
        return if (spinnerCity.isEmpty()) {
            binding.zoneCustomView.setZoneError(getString(R.string.zoneError))
            false
        } else {
            binding.zoneCustomView.setZoneError("")
            isNotContainEmpty
        }
    }

    private fun validateTown(isNotContainEmpty: Boolean): Boolean {
        return if (spinnerTown.isEmpty()) {
            binding.zoneCustomView.setTownError(getString(R.string.please_select_region))
            false
        } else {
            binding.zoneCustomView.setTownError("")
            isNotContainEmpty
        }
    }

    private fun validateAddress(isNotContainEmpty: Boolean): Boolean {
        return if (binding.address.text.isEmpty()) {
            binding.addressError.error = getString(tw.com.valrovio.R.string.register2_address_error)
            false
        } else {
            binding.addressError.error = ""
            isNotContainEmpty
        }
    }

    /**
     * Builds one radio row per delivery method and adds them to the layout in list order; the
     * buttons are not in a RadioGroup, so setSelectedMethodChecked enforces a single selection by
     * hand.
     */
    private fun setView(receiptList: List<PaymentDelivery>) {
        binding.receiptDataTitle.setTitleText(getString(R.string.enter_receipt_data))
        setGenderSpinner(listOf(getString(R.string.miss), getString(R.string.gentlemen)))
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        receiptList.forEachIndexed { index, delivery ->
            val radioButtonBinding = ItemRadioButtonBinding.inflate(LayoutInflater.from(context()))

            // 設置第一個 linearLayout 的 separateLine 為 gone
            if (index == 0) {
                // Hides the separator on the first row only, so separators fall only between rows.
                radioButtonBinding.separateLine.gone()
            }

            // 設置單選按鈕文字
            val radioButton: RadioButton = radioButtonBinding.radioBtn
            radioButton.text = delivery.name

            // 將 delivery 資料加入清單
            deliveryMethodList.add(
                DeliveryMethodData(
                    radioButton,
                    delivery.isShowAddress,
                    delivery.isShowId
                )
            )

            // 設置選項點擊事件
            radioButtonBinding.radioButtonLayout.setOnClickListener {
                // Switching the selection also updates deliveryMethodData and the visible sections
                // through setBottomView before the code and name are stored.
                setSelectedMethodChecked(index)
                deliveryCode = delivery.code
                deliveryName = delivery.name

                // 如果出現錯誤訊息，隱藏它
                if (binding.errorLayout.visibility == View.VISIBLE) {
                    // Clicking any option hides the missing-method banner set by
                    // isNotContainEmpty.
                    binding.errorLayout.gone()
                }
            }

            // 將該 linearLayout 加入到 sendMethodContentLayout
            binding.sendMethodContentLayout.addView(radioButtonBinding.root)
        }

        dismissProgressBar()
    }

    /**
     * Either flag shows the invoice section, and the address part is shown only when addressRemark
     * is set. With neither flag only the invoice section is hidden, since it seems to contain the
     * address part.
     */
    private fun setBottomView() {
        if (deliveryMethodData.idNoRemark || deliveryMethodData.addressRemark) {
            if (deliveryMethodData.addressRemark) {
                binding.invoiceDetailLayout.show()
                binding.addressLayout.show()
                isSendReceipt = true
            } else {
                binding.invoiceDetailLayout.show()
                binding.addressLayout.gone()
                isSendReceipt = true
            }
        } else {
            binding.invoiceDetailLayout.gone()
            isSendReceipt = false
        }
    }

    /**
     * Restores text fields and the delivery option from earlier data; city, town and gender are
     * restored later, when their spinners are built.
     */
    private fun setDataToView(receiptData: ReceiptData) {
        binding.invoiceNo.setText(receiptData.invoiceNo)
        binding.invoiceTitle.setText(receiptData.invoiceTitle)
        binding.receivedDepartment.setText(receiptData.receiverUnit)
        binding.recipient.setText(receiptData.receiverName)
        binding.address.setText(receiptData.address)
        receipt.receiptList.forEachIndexed { index, delivery ->
            if (receiptData.deliveryCode == delivery.code) {
                // The non-null assertion holds because every entry in deliveryMethodList comes
                // from setView with a real button; a deliveryCode with no matching option leaves
                // nothing selected.
                deliveryMethodList[index].radioButton!!.isChecked = true
                deliveryMethodData = deliveryMethodList[index]
                setBottomView()
                deliveryCode = delivery.code
                deliveryName = delivery.name
            }
        }
    }

    /**
     * Checks only the button at position and unchecks all others; the checked entry becomes the
     * current method and refreshes the visible sections.
     */
    private fun setSelectedMethodChecked(position: Int) {
        deliveryMethodList.forEachIndexed { index, deliveryMethodData ->
            val isMethodSelected = (index == position)
            deliveryMethodData.radioButton!!.isChecked = isMethodSelected
            if (isMethodSelected) {
                this.deliveryMethodData = deliveryMethodData
                setBottomView()
            }
        }
    }

    /**
     * Position 0 of the spinner is a please-select placeholder, so spinner position p maps to
     * zoneList[p - 1]; for example position 3 selects zoneList[2].
     */
    private fun setZoneSpinner(zoneList: List<Zone>) {
        // Starts the town spinner in its empty state, which prompts the user to choose a city
        // first.
        setTownSpinner(emptyList())
        binding.zoneCustomView.showTownLayout()
        val state = listOf(getString(R.string.please_select)) + zoneList.map { it.zoneName }
        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, state
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // 設定主要選單的 spinner
        binding.zoneCustomView.setZoneSpinnerAdapter(adapter)
        binding.zoneCustomView.setZoneSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 設置提示文字
                binding.zoneCustomView.setZoneSpinnerText(" ")
                // Id 0 is treated as the placeholder; choosing it clears the city and resets the
                // town spinner to its empty prompt.
                if (binding.zoneCustomView.getZoneSpinnerSelectedItemID() != 0L) {
                    spinnerCityCode = zoneList[position - 1].zoneCode!!
                    // Rebuilding the town spinner replaces its adapter and listener for the new
                    // zone's towns, and it also restores the earlier town when prefill data
                    // exists.
                    setTownSpinner(zoneList[position - 1].townList)
                    spinnerCity = zoneList[position - 1].zoneName!!

                    // 清除錯誤提示
                    binding.zoneCustomView.setZoneError(null)
                } else {
                    // 重置鄉鎮選單
                    setTownSpinner(emptyList())
                    spinnerCity = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 不執行任何操作
            }
        })
        receiptData?.let {
            zoneList.forEachIndexed { index, zone ->
                if (it.city == zone.zoneName) {
                    // Adds 1 to skip the placeholder; the selection change runs the listener
                    // above, which loads the towns of the restored city.
                    binding.zoneCustomView.setZoneSpinnerSelection(index + 1)
                }
            }
        }
    }

    private fun setTownSpinner(townList: List<Town>) {
        // The placeholder text depends on whether towns exist: an empty list asks for a city
        // first, and a filled list asks for a town.
        val city = if (townList.isEmpty()) {
            listOf(getString(R.string.please_select_county_or_city))
        } else {
            listOf(getString(R.string.please_select))
        } + townList.map { it.zoneName }

        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, city
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.zoneCustomView.setTownSpinnerAdapter(adapter)

        binding.zoneCustomView.setTownSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 設置提示文字
                binding.zoneCustomView.setTownSpinnerText(" ")
                // As with zones, position p maps to townList[p - 1] after the placeholder, and
                // picking the placeholder clears the town.
                if (binding.zoneCustomView.getTownSpinnerSelectedItemID() != 0L) {
                    zipCode = townList[position - 1].zipCode!!
                    spinnerTown = townList[position - 1].zoneName!!

                    // 清除錯誤提示
                    binding.zoneCustomView.setTownError(null)
                } else {
                    spinnerTown = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 不執行任何操作
            }
        })

        // 如果 receiptData 不為空，則根據 town 值選擇對應的選項
        receiptData?.let {
            // Matches the earlier town by name and selects it, skipping the placeholder with index
            // + 1.
            townList.forEachIndexed { index, town ->
                if (it.town == town.zoneName) {
                    binding.zoneCustomView.setTownSpinnerSelection(index + 1)
                }
            }
        }
    }

    /**
     * Unlike the zone spinners, the gender list has no placeholder, so spinner positions match
     * genderList indexes directly.
     */
    private fun setGenderSpinner(genderList: List<String>) {
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_dropdown_item, genderList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.genderSpinner.adapter = adapter
        binding.genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 设置提示文字
                binding.zoneCustomView.setTownSpinnerText(" ")
                // Stores the displayed label itself, which is also what prefill matches against
                // receiverTitle.
                gender = binding.genderSpinner.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 不进行任何操作
            }
        }
        receiptData?.let {
            genderList.forEachIndexed { index, s ->
                if (it.receiverTitle == s) {
                    binding.genderSpinner.setSelection(index)
                }
            }
        }
    }

    companion object {
        /**
         * Both values are wrapped into the RECEIPT and RECEIPT_DATA keys that onCreate unwraps;
         * receiptData may be null for an empty form.
         */
        fun getIntent(context: Context, receipt: Receipt, receiptData: ReceiptData?) = Intent(context, PaymentReceiptActivity::class.java).apply {
            val bundle = Bundle().apply {
                putParcelable("RECEIPT", Parcels.wrap(receipt))
                putParcelable("RECEIPT_DATA", Parcels.wrap(receiptData))
            }
            putExtras(bundle)
        }
        /**
         * Result codes the caller must compare against: success carries TITLE and RECEIPT_DATA,
         * while failure returns the launch intent unchanged.
         */
        const val PAYMENT_RECEIPT_SUCCESS_RESULT_CODE = 1
        const val PAYMENT_RECEIPT_FAIL_RESULT_CODE = 2
    }
}

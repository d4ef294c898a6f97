/*
 * Runs a customer-service form: cascaded question-type dropdowns, contact-method radio buttons and
 * member-info and additional input rows are built from presenter callbacks, and the result is
 * submitted through the presenter. onCreate builds the presenter and asks for init data. The
 * onBind* callbacks then fill the layouts, and each user choice is passed back through presenter
 * store/update calls. Selections and cached member info are held by the presenter, while entered
 * text is read straight from the views. The submit button is re-evaluated by updateButtonStatus
 * after nearly every change. An order-number field that reaches orderNoMaxLength digits triggers a
 * member-info lookup.
 */
package tw.com.valrovio.ui.member.customer_service

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.request.member.MemberCustomerServiceFieldInfo
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocation
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocationResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceContact
import tw.com.valrovio.api.response.member.MemberCustomerServiceFieldError
import tw.com.valrovio.api.response.member.MemberCustomerServiceInitData
import tw.com.valrovio.api.response.member.MemberCustomerServiceInputField
import tw.com.valrovio.api.response.member.MemberCustomerServiceMemberInfoResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceQuestionType
import tw.com.valrovio.api.response.member.MemberCustomerServiceSales
import tw.com.valrovio.api.response.member.MemberCustomerServiceSalesResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSendQuestionResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSupportDetailResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberCustomerServiceBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaDialogMode
import tw.com.valrovio.ui.common.ColaTextField
import tw.com.valrovio.ui.common.DropdownView
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.WebViewActivity

/**
 * Implements the view contract for the presenter's callbacks and
 * ColaTextField.OnInputChangedListener, so every generated input row reports its edits back to
 * this activity.
 */
class MemberCustomerServiceActivity : BaseActivity(), MemberCustomerServiceContract.View, ColaTextField.OnInputChangedListener {

    companion object {
        /**
         * Intent extra keys; each carries the class name so it stays distinct from other screens'
         * extras.
         */
        private const val PRODUCT_NO = "productNo_MemberCustomerServiceActivity"
        private const val ORDER_NO = "orderNo_MemberCustomerServiceActivity"
        private const val CONSULT_SOURCE = "consultSource_MemberCustomerServiceActivity"
        private const val CONSULT_VALUE = "consultValue_MemberCustomerServiceActivity"
        private const val TOUR_PARAM = "MemberCustomerServiceActivity_tourParam"
        /**
         * Any return from the web view started with this code closes the activity, whatever the
         * result code.
         */
        private const val MEMBER_CUSTOMER_SERVICE_ACTIVITY_TO_WEB_REQUEST_CODE = 1

        /**
         * With no extras, getInitData receives a null consult source and sendQuestion sends empty
         * strings for the consult value and product number.
         */
        fun getIntent(context: Context) = Intent(context, MemberCustomerServiceActivity::class.java)

        /**
         * consultSource, consultValue and tourParam may be null; an empty tourParam is treated as
         * absent by getTourParam.
         */
        fun getIntent(
            context: Context, productNo: String, orderNo: String,
            consultSource: String?, consultValue: String?, tourParam: String?
        ): Intent {
            val intent = Intent(context, MemberCustomerServiceActivity::class.java)
            intent.putExtra(PRODUCT_NO, productNo)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(CONSULT_SOURCE, consultSource)
            intent.putExtra(CONSULT_VALUE, consultValue)
            intent.putExtra(TOUR_PARAM, tourParam)
            return intent
        }
    }

    /**
     * Assigned in onCreate before any callback can run; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var presenter: MemberCustomerServiceContract.Presenter
    lateinit var v : ActivityMemberCustomerServiceBinding
    /**
     * One dialog is created lazily and reused by every picker; showBottomSheet replaces its
     * content view each time.
     */
    private val bottomSheetDialogFragment: BottomSheetDialog by lazy { BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme) }
    /**
     * Stays -1 until onBindInitData; while it is -1 no text length can equal it, so order-number
     * lookups cannot fire.
     */
    private var orderNoMaxLength = -1
    /**
     * Holds the last full-length order number passed to getMemberInfo.
     */
    private var orderNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        v = ActivityMemberCustomerServiceBinding.inflate(layoutInflater)
        setContentView(v.root)

        // The presenter runs its work in this activity's lifecycleScope.
        presenter = MemberCustomerServicePresenter(lifecycleScope, this)

        v.bar.setOnNavigationClickListener { finish() }
        // Animates size changes of the content when rows and dropdowns are added, removed or
        // hidden.
        v.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        v.submit.setOnClickListener { sendQuestion() }

        // The question text watcher is installed before any data arrives, so typing always
        // re-checks the submit button.
        initQuestionInputField()
        // A missing consult source extra is passed as null.
        presenter.getInitData(intent.getStringExtra(CONSULT_SOURCE))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the web view's request code is handled; the result code and data are ignored.
        if (requestCode == MEMBER_CUSTOMER_SERVICE_ACTIVITY_TO_WEB_REQUEST_CODE) {
            finish()
        }
    }

    //region for BaseActivity
    override fun onApiFail(alertMsg: String) {
        // Shows the API failure state; its reload button runs the same full reset as onReLoad.
        v.errorView.setErrorMode(ErrorMode.API_FAIL)
        v.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@MemberCustomerServiceActivity.onReLoad()
            }
        })
        v.errorView.show()
    }

    override fun onNetWorkError() {
        v.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        v.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@MemberCustomerServiceActivity.onReLoad()
            }
        })
        v.errorView.show()
    }

    /**
     * After a login completes, the whole form is rebuilt so the data matches the logged-in member.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        onReLoad()
    }

    override fun onReLoad() {
        // reset layout
        v.memberInfo.gone()
        // Rows are cleared here so that onBindInitData or onBindSupportDetail rebuild them from
        // scratch.
        v.memberInfoLayout.removeAllViews()
        v.additionalFieldLayout.removeAllViews()

        // Also hides and empties the location and sales pickers and clears their stored
        // selections.
        clearAllDropdownView()
        presenter.clearCachedMemberInfoList()
        presenter.getInitData(intent.getStringExtra(CONSULT_SOURCE))
    }
    //endregion

    //region for MemberCustomerServiceContract.View
    override fun onBindInitData(initData: MemberCustomerServiceInitData) {
        // Any exception while binding is shown as an API failure. For example, an empty contact
        // list makes the first radio-button cast fail.
        try {
            // Set first so the order-number rows created below get the correct max length.
            orderNoMaxLength = initData.orderNoMaxLength

            setContactMethodRadioButton(initData.contactList)

            // True only when each level of the question tree has exactly one option. In that case
            // the whole chain is locked and the member info shows at once.
            val isEveryLayerOnlyOneQuestion = isEveryLayerOnlyOneQuestion(initData.questionTypeData.questionTypeList)
            if (isEveryLayerOnlyOneQuestion) {
                v.questionTypeLayout.removeAllViews()
                setLockedQuestion(initData.questionTypeData.questionTypeList[0])

                // Searches the locked chain for a sales flag at any level; a match requests the
                // business-location list, which then leads to the sales list.
                if (isNeedShowSalesData(initData.questionTypeData.questionTypeList[0])) presenter.getBusinessLocation(getTourParam())
                v.memberInfo.show()
                updateInputField(initData.memberInfo, v.memberInfoLayout)
            } else {
                // With real choices, member info stays hidden until a leaf question is chosen and
                // onBindSupportDetail arrives.
                v.memberInfo.gone()
                setQuestionTypeDropdownSelector(initData.questionTypeData.questionTypeList)
            }
        } catch (e: Exception) {
            onApiFail("")
        }
    }

    override fun onBindBusinessLocationData(response: MemberCustomerServiceBusinessLocationResponse) {
        // Only reveals and wires the location picker; the choice itself is made in the bottom
        // sheet.
        showBusinessLocationDropdownView(response.locationList)
    }

    override fun onBindSalesData(response: MemberCustomerServiceSalesResponse) {
        // Called after a location is chosen and getSales returns.
        showSalesDropdownView(response.salesList)
    }

    override fun onBindMemberInfo(response: MemberCustomerServiceMemberInfoResponse) {
        // Only field errors are applied from this response; the submit state is then recomputed,
        // which re-enables it after an order-number lookup.
        response.fieldErrorList?.let {
            showErrorMessage(it)
        }
        updateButtonStatus()
    }

    override fun onBindSupportDetail(response: MemberCustomerServiceSupportDetailResponse) {
        // Question-specific rows go in the additional layout and contact rows in the member-info
        // layout. The contact radios are rebuilt with the first one checked.
        updateInputField(response.questionFieldList, v.additionalFieldLayout)

        v.memberInfo.show()
        updateInputField(response.contactInfoFieldList, v.memberInfoLayout)
        setContactMethodRadioButton(response.contactList)
        updateButtonStatus()
    }

    /**
     * The web view is opened for a result so that coming back ends this screen in
     * onActivityResult.
     */
    override fun onBindUrl(url: String) {
        launchActivityForResult(WebViewActivity.getIntent(this, url,
            null
        ), MEMBER_CUSTOMER_SERVICE_ACTIVITY_TO_WEB_REQUEST_CODE)
    }

    override fun onBindSendQuestionResult(response: MemberCustomerServiceSendQuestionResponse) {
        // A non-null error list means the submission was rejected. The errors are shown and the
        // method returns before the success dialog.
        response.fieldErrorList?.let {
            showErrorMessage(it)
            updateButtonStatus()
            return
        }

        val colaDialog = ColaDialog(context())
        colaDialog.setDialogMode(ColaDialogMode.NORMAL)
        colaDialog.setContent(response.message)
        colaDialog.setCenterButtonText(context().getString(R.string.make_sure))
        // Confirming the success dialog dismisses it and closes the form.
        colaDialog.setCenterButtonClickListener {
            colaDialog.dismissDialog()
            finish()
        }
        colaDialog.showDialog()
    }

    override fun showProgressBar() {
        v.progressBarLayout.show()
    }

    override fun dismissProgressBar() {
        v.progressBarLayout.gone()
    }
    //endregion

    override fun onInputChanged(field: ColaTextField) {
        // The tag holds the MemberCustomerServiceInputField bound in updateInputField; rows
        // without one are ignored.
        val inputField = field.tag as? MemberCustomerServiceInputField
        inputField?.let {
            presenter.clearFieldError(inputField.key)

            // When an order row holds exactly orderNoMaxLength characters, submit is forced off
            // while onType's lookup runs. For example, with a max of 8, the eighth digit disables
            // it and seven digits fall back to checkField.
            if (!inputField.isOrderField || field.text.length != orderNoMaxLength) {
                updateButtonStatus()
            } else {
                updateButtonStatus(false)
            }
        }
    }

    override fun onType(field: ColaTextField, textBeforeChanged: String) {
        val inputField = field.tag as? MemberCustomerServiceInputField
        inputField?.let {
            // Fires only when typing makes the order number reach full length. The old cached
            // member info is dropped before the new lookup.
            if (inputField.isOrderField && field.text.length == orderNoMaxLength) {
                val text = field.text
                presenter.clearCachedMemberInfoList()
                presenter.getMemberInfo(text)
                orderNo = text
            }
        }
    }

    override fun onDelete(field: ColaTextField, textBeforeChanged: String) {
        val inputField = field.tag as? MemberCustomerServiceInputField
        inputField?.let {
            // Fires only when a deletion takes a full-length order number below full length, such
            // as 8 to 7 characters; a drop from 7 to 6 does nothing. The presenter's
            // order-specific contact rows are restored, or the section is hidden when it has none.
            if (inputField.isOrderField && textBeforeChanged.length == orderNoMaxLength && field.text.length < orderNoMaxLength) {
                val orderSpecificContactInfoList = presenter.getOrderSpecificContactInfoList()
                orderSpecificContactInfoList?.let {
                    v.memberInfo.show()
                    updateInputField(orderSpecificContactInfoList, v.memberInfoLayout)
                } ?: run {
                    v.memberInfo.gone()
                }
                presenter.clearCachedMemberInfoList()
            }
        }
    }

    private fun setQuestionTypeDropdownSelector(questionTypeList: List<MemberCustomerServiceQuestionType>) {
        // Clears any earlier dropdowns so the cascade restarts at level 0.
        v.questionTypeLayout.removeAllViews()

        createDropdownSelector(
            questionTypeList,
            v.questionTypeLayout
        )
    }

    /**
     * Rebuilds the radio group and checks the first button, so the list must not be empty or the
     * cast below fails.
     */
    private fun setContactMethodRadioButton(contactList: List<MemberCustomerServiceContact>) {
        v.contactMethodLayout.removeAllViews()

        contactList.forEach { contactMethod ->
            val radioButton = getRadioButton(contactMethod)
            v.contactMethodLayout.addView(radioButton)
        }
        (v.contactMethodLayout.getChildAt(0) as RadioButton).isChecked = true
    }

    private fun showBusinessLocationDropdownView(locationList: List<MemberCustomerServiceBusinessLocation>) {
        with(v.locationDropdownView) {
            show()
            setHint(context().getString(R.string.business_location))
            // The picker opens with the presenter's current location so that selection is
            // highlighted.
            setOnClickListener {
                showBottomSheet(
                    context().getString(R.string.business_location),
                    locationList,
                    presenter.getSelectedBusinessLocation(),
                    object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                        override fun <T> onDocumentTypeSelected(documentType: T) {
                            if (documentType !is MemberCustomerServiceBusinessLocation) return

                            // A new location clears the stored sales person and its text, because
                            // the sales list depends on the location. getSales then fetches the
                            // list for the new location.
                            presenter.storeSelectedBusinessLocation(documentType)
                            presenter.storeSelectedSales(null)
                            v.salesDropdownView.setText("")
                            closeBottomSheet(this@with, documentType.companyName)

                            // The button is re-checked before the sales list arrives, so a stale
                            // sales choice cannot count as selected.
                            updateButtonStatus()
                            presenter.getSales()
                        }
                    }
                )
            }
        }
    }

    private fun showSalesDropdownView(salesList: List<MemberCustomerServiceSales>) {
        with(v.salesDropdownView) {
            show()
            setHint(context.getString(R.string.sales_man_online))
            setOnClickListener {
                showBottomSheet(
                    context().getString(R.string.sales_man_online),
                    salesList,
                    presenter.getSelectedSales(),
                    object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                        override fun <T> onDocumentTypeSelected(documentType: T) {
                            // Ignores picks of other types; the listener is generic and only
                            // checked at run time.
                            if (documentType !is MemberCustomerServiceSales) return

                            presenter.storeSelectedSales(documentType)
                            closeBottomSheet(this@with, documentType.salesName)
                            updateButtonStatus()
                        }
                    }
                )
            }
        }
    }

    /**
     * Shared picker for question types, locations and sales. The label lambda maps each known type
     * to its display text and shows any other type as an empty string.
     */
    private fun <T> showBottomSheet(
        title: String,
        optionList: List<T>,
        selectItem: T?,
        listener: FillDocumentBottomSheet.FillDocumentBottomSheetListener
    ) {
        FillDocumentBottomSheet(context()).apply {
            setListener(listener)
            setDocumentDataList(
                optionList, "#333333", "#84329b",
                selectItem, title
            ) { documentType ->
                when (documentType) {
                    is MemberCustomerServiceQuestionType -> documentType.value
                    is MemberCustomerServiceBusinessLocation -> documentType.companyName
                    is MemberCustomerServiceSales -> documentType.salesName
                    else -> ""
                }
            }
            // Replaces the reused dialog's content with this new sheet before showing it.
            bottomSheetDialogFragment.setContentView(this)
            bottomSheetDialogFragment.show()
        }
    }

    fun closeBottomSheet(view: DropdownView, displayText: String) {
        view.setText(displayText)
        // Guards the dismiss call, which can come from a listener when the dialog may no longer be
        // showing.
        if (bottomSheetDialogFragment.isShowing) bottomSheetDialogFragment.dismiss()
    }

    /**
     * Adds one cascade level. The level index is the dropdown's position in the layout and is read
     * at click time.
     */
    fun createDropdownSelector(questionTypeList: List<MemberCustomerServiceQuestionType>, layout: LinearLayout) {
        val dropdownView = DropdownView(context())
        dropdownView.setHint(getString(R.string.memberCustomerServiceActivity_question_type_spinner_hint))
        dropdownView.setOnClickListener {
            // Computed on each click, so the position stays right after deeper levels are removed.
            val indexOfChild = layout.indexOfChild(dropdownView)
            showBottomSheet(
                getString(R.string.question_type),
                questionTypeList, presenter.getSelectedQuestionTypeByIndex(indexOfChild),
                object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                    override fun <T> onDocumentTypeSelected(documentType: T) {
                        if (documentType !is MemberCustomerServiceQuestionType) return

                        // Picking at level i drops every deeper dropdown. For example, with three
                        // levels and a pick at index 0, removeViews(1, 2) leaves only the first.
                        layout.removeViews(indexOfChild + 1, layout.childCount - indexOfChild - 1)
                        // Changing the top-level type also discards the member and additional rows
                        // built for the old question.
                        if (indexOfChild == 0) {
                            v.memberInfo.gone()
                            v.memberInfoLayout.removeAllViews()
                            v.additionalFieldLayout.removeAllViews()
                        }
                        clearAllDropdownView()

                        presenter.updateQuestionType(indexOfChild, documentType)

                        // A non-null sub-list adds the next dropdown. A null one marks a leaf, so
                        // submit is disabled and the support details for the full chain are
                        // requested.
                        documentType.subQuestionTypeList?.let {
                            createDropdownSelector(it, layout)
                            updateButtonStatus()
                        } ?: run {
                            updateButtonStatus(false)
                            presenter.getSupportDetail()
                        }

                        if (documentType.hasBusinessLocation) presenter.getBusinessLocation(getTourParam())
                        closeBottomSheet(dropdownView, documentType.value)
                    }
                }
            )
        }
        // Added at the end of the layout, so its child index equals its cascade depth.
        layout.addView(dropdownView)
    }

    private fun updateInputField(fieldList: List<MemberCustomerServiceInputField>, layout: LinearLayout) {
        // Reuses the existing rows and only adds or removes the difference. For example, 5 fields
        // over 3 rows adds 2, and 2 fields over 5 rows calls removeViews(2, 3).
        when (val count = fieldList.size - layout.childCount) {
            in 1..Int.MAX_VALUE -> repeat(count) { layout.addView(ColaTextFieldWithDivider(context())) } // if child not enough, add it.
            in Int.MIN_VALUE..-1 -> layout.removeViews(layout.childCount + count, -count) // if child greater, remove child.
        }
        fieldList.forEachIndexed { index, field ->
            val content = layout.getChildAt(index) as? ColaTextFieldWithDivider
            content?.let {
                with(content.inputField) {
                    // The tag links the row to its field model for the listeners, error display,
                    // validation and submission.
                    tag = field
                    setLabel(field.title)
                    setHint(field.hint)
                    setContent(field.content)
                    setEditState(field.isEditable)
                    setListener(this@MemberCustomerServiceActivity)
                    // Order rows accept digits only and are capped at orderNoMaxLength, which the
                    // lookup triggers compare against.
                    if (field.isOrderField) {
                        setInputType(InputType.TYPE_CLASS_NUMBER)
                        setMaxLength(orderNoMaxLength)
                    }
                }
                with(content.divider) {
                    // The last row has no divider. Other rows show one, with a margin only when
                    // this row and the next are both editable.
                    if (index == fieldList.lastIndex) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        content.setIsMarginVisible(field.isEditable && fieldList[index + 1].isEditable)
                    }
                }
            }
        }
    }

    private fun showErrorMessage(errorList: List<MemberCustomerServiceFieldError>) {
        // Each row whose key has an error shows the first matching message. Rows without an error
        // are left as they are.
        if (errorList.isEmpty()) return
        val keys = errorList.map { it.fieldKey }
        (v.memberInfoLayout.children + v.additionalFieldLayout.children)
            .filterIsInstance<ColaTextFieldWithDivider>().forEach { column ->
                val inputField = column.inputField.tag as? MemberCustomerServiceInputField
                if (keys.contains(inputField?.key)) {
                    val errorMessage = errorList.firstOrNull { it.fieldKey == inputField?.key }?.errorMessage
                    column.inputField.setError(errorMessage)
                }
            }
    }

    private fun initQuestionInputField() {
        v.questionInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonStatus()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun checkField(): Boolean {
        // The submit button needs four things: the presenter's field validity, every required row
        // filled, a non-empty question, a checked contact method and every option the presenter
        // tracks as selected.
        val allView = v.memberInfoLayout.children + v.additionalFieldLayout.children
        val isRequiredFieldAllInput = presenter.isAllFieldsValid() &&
                allView.filterIsInstance<ColaTextFieldWithDivider>()
                    .filter { field -> (field.inputField.tag as? MemberCustomerServiceInputField)?.isRequired ?: false }
                    .all { field -> field.inputField.text.isNotEmpty() }
        val questionInput = v.questionInputField.text.isNotEmpty()
        // RadioGroup reports -1 when no button is checked.
        val isContractMethodSelected = v.contactMethodLayout.checkedRadioButtonId != -1
        val isAllOptionSelected = presenter.isAllOptionSelected()
        return isRequiredFieldAllInput && questionInput && isContractMethodSelected && isAllOptionSelected
    }

    private fun getRadioButton(contactMethod: MemberCustomerServiceContact): RadioButton {
        return RadioButton(context()).apply {
            text = contactMethod.value
            // The tag keeps the contact key, but submission identifies the choice by its position
            // instead.
            tag = contactMethod.key
            this.setTextSize(14f)
            this.setPadding(getDp(12), 0, 0, 0)
            this.setTextColor(ContextCompat.getColor(context(), R.color.black_text_light))
        }
    }

    /**
     * The default is evaluated on each call. Passing false forces the button off whatever the form
     * holds.
     */
    fun updateButtonStatus(isEnabled: Boolean = checkField()) {
        v.submit.isEnabled = isEnabled
    }

    fun clearAllDropdownView() {
        v.locationDropdownView.gone()
        v.salesDropdownView.gone()
        v.locationDropdownView.setText("")
        v.salesDropdownView.setText("")
        presenter.storeSelectedBusinessLocation(null)
        presenter.storeSelectedSales(null)
        // Also drops cached member info, so any later lookup result starts fresh.
        presenter.clearCachedMemberInfoList()
    }

    private fun sendQuestion() {
        val memberInfoUiList = v.memberInfoLayout.children
            .filterIsInstance<ColaTextFieldWithDivider>().toList()
        val memberInfoList = memberInfoUiList.map { column ->
            val field = column.inputField.tag as? MemberCustomerServiceInputField ?: return
            MemberCustomerServiceFieldInfo(field.key, column.inputField.text, field.detailList)
        }

        val orderSpecificKeys = memberInfoList.map { it.key }.toSet()
        // Cached member-info entries whose keys are not on screen are appended with their cached
        // values. For example, on-screen keys {name, phone} and cache {name, email} add only
        // email.
        val orderIndependentList = presenter.getCachedMemberInfoList()?.filter { it.key !in orderSpecificKeys }
            ?.map { MemberCustomerServiceFieldInfo(it.key, it.content, it.detailList) } ?: emptyList()
        val mergedInfoList = memberInfoList + orderIndependentList

        val additionalUiList = v.additionalFieldLayout.children
            .filterIsInstance<ColaTextFieldWithDivider>().toList()
        val additionalInfoList = additionalUiList.map { column ->
            val field = column.inputField.tag as? MemberCustomerServiceInputField ?: return
            MemberCustomerServiceFieldInfo(field.key, column.inputField.text, field.detailList)
        }

        val selectedMethodId = v.contactMethodLayout.checkedRadioButtonId
        // The contact method is sent by its position among the group's children; no checked button
        // means nothing is sent.
        val checkedIndex = v.contactMethodLayout.children.indexOfFirst { it is RadioButton && it.id == selectedMethodId }
        if (checkedIndex == -1) return

        val questionDesc = v.questionInputField.text.toString()
        presenter.sendQuestion(
            mergedInfoList,
            additionalInfoList,
            checkedIndex,
            questionDesc,
            intent.getStringExtra(CONSULT_VALUE) ?: "",
            intent.getStringExtra(PRODUCT_NO) ?: ""
        )
    }

    /**
     * Follows the first child at each level and registers each level with the presenter at its
     * depth. The empty click listener keeps these dropdowns from opening a picker.
     */
    private fun setLockedQuestion(questionType: MemberCustomerServiceQuestionType, index: Int = 0) {
        val dropdownView = DropdownView(context())
        dropdownView.setHint(getString(R.string.memberCustomerServiceActivity_question_type_spinner_hint))
        dropdownView.setText(questionType.value)
        dropdownView.setOnClickListener { }
        v.questionTypeLayout.addView(dropdownView)
        presenter.updateQuestionType(index, questionType)

        if (!questionType.subQuestionTypeList.isNullOrEmpty()) {
            setLockedQuestion(questionType.subQuestionTypeList!!.get(0), index + 1)
        }
    }

    /**
     * Follows the same first-child chain as setLockedQuestion and is true if any level along it
     * has hasSalesData.
     */
    private fun isNeedShowSalesData(questionType: MemberCustomerServiceQuestionType): Boolean {
        return when {
            questionType.hasSalesData -> true
            !questionType.subQuestionTypeList.isNullOrEmpty() -> isNeedShowSalesData(questionType.subQuestionTypeList!!.get(0))
            else -> false
        }
    }

    /**
     * Recursive check: sizes 1 → 1 → no children gives true, and 1 → 2 gives false. An empty top
     * list gives false, and an empty sub-list ends the chain as true.
     */
    private fun isEveryLayerOnlyOneQuestion(questionTypeList: List<MemberCustomerServiceQuestionType>): Boolean {
        if (questionTypeList.size != 1) return false

        return when {
            questionTypeList[0].subQuestionTypeList.isNullOrEmpty() -> true
            else -> isEveryLayerOnlyOneQuestion(questionTypeList[0].subQuestionTypeList!!)
        }
    }

    /**
     * An empty tour parameter is returned as null, just like a missing one.
     */
    fun getTourParam(): String? = intent.getStringExtra(TOUR_PARAM)?.takeIf { it.isNotEmpty() }

}

/*
 * A LinearLayout that builds one selectable row for each supported payment method and lets the
 * host read back the chosen method, bank, installment plan and holder name. setListener must run
 * before setPaymentMethod or any check change, because the lateinit listener is used inside the
 * row callbacks. setPaymentMethod clears the old rows, and createMethod inflates each new row with
 * its detail view: a bank spinner for the card method, nothing for ATM, and a name field for the
 * other methods, which is stored in fieldMap. Picking a bank fills and shows the nested
 * SelectPlan, and updateSelectPlan clears and hides it whenever the card row is not the checked
 * one with a bank chosen. Direct-pay callbacks from SelectPlan are passed straight on to the
 * listener.
 */
package tw.com.valrovio.ui.payment.method

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Bank
import tw.com.valrovio.api.response.PaymentMethod
import tw.com.valrovio.api.response.PaymentNote
import tw.com.valrovio.databinding.CustomViewSelectMethodBinding
import tw.com.valrovio.databinding.ItemPaymentHomePayerBinding
import tw.com.valrovio.databinding.ItemPaymentHomePaymentMethodBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.TextFieldBorderView
import tw.com.valrovio.ui.payment.home.PaymentMethodSelected

class SelectMethod : LinearLayout, SelectPlan.SelectPlanListener {

    val creditCardKey = "Card"
    val atmPayKey = "ATM"
    /**
     * Code of the bank picked in the card spinner; it is set to empty when the prompt entry at
     * position 0 is picked.
     */
    private var bankKey = ""
    /**
     * Pairs each row's radio button with its method code in display order; the selection getters
     * scan it for the checked button.
     */
    private val radioButtonList = mutableListOf<RadioButtonAndKey>()

    private val googlePayKey = "GooglePay"
    private val linePayKey = "LinePay"
    private val jkoPayKey = "JKOPay"
    private val pxPayPlus = "pxpayplus"

    private lateinit var binding: CustomViewSelectMethodBinding
    /**
     * Must be set through setListener before any row is checked or any bank is picked, otherwise
     * the callbacks hit an uninitialized lateinit.
     */
    private lateinit var listener: SelectMethodListener

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.custom_view_select_method, this).let {
            binding = CustomViewSelectMethodBinding.bind(it)
        }
        binding.title.setTitleText(context.getString(R.string.select_payment_method))
    }

    override fun showDirectPay(firebaseAnalyticSelectPlan: String) {
        listener.showDirectPay(firebaseAnalyticSelectPlan)
    }

    override fun hideDirectPay() {
        listener.hideDirectPay()
    }

    fun setListener(listener: SelectMethodListener) {
        this.listener = listener
    }

    fun setPaymentMethod(
        context: Context,
        paymentMethodList: List<PaymentMethod>,
        bankList: List<Bank>,
        paymentNoteList: List<PaymentNote>
    ) {
        // Registers this view with SelectPlan so that its showDirectPay and hideDirectPay calls
        // are relayed to the listener.
        binding.selectPlan.setListener(this)

        binding.methodLinear.apply {
            removeAllViews()
            // CHANGING transitions animate the size change when a row's detail layout is shown or
            // hidden.
            layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }

        // Cleared along with the views so the getters only see buttons from the current rows.
        radioButtonList.clear()

        // Only these six codes get rows; any other code in paymentMethodList is dropped, and the
        // server order is kept.
        val supportedMethodList = listOf(
            creditCardKey,
            atmPayKey,
            googlePayKey,
            linePayKey,
            jkoPayKey,
            pxPayPlus
        )

        // Shared by every row's listener through the closure; the rows have no RadioGroup, so
        // checking one row unchecks the previously checked button here, and that button's own
        // listener then runs with false and collapses its detail.
        var selectedRadioButton: RadioButton? = null
        paymentMethodList.filter { it.code in supportedMethodList }
            .forEach { model ->
                val methodBinding = createMethod(model, bankList, paymentNoteList).apply {
                    // Tapping anywhere on the row checks its button; a row that is already checked
                    // stays checked, so tapping a row never deselects it.
                    root.setOnClickListener { if (radioButton.isChecked.not()) radioButton.isChecked = true }
                    radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            selectedRadioButton?.isChecked = false
                            selectedRadioButton = buttonView as RadioButton
                            detailLayout.show()
                            listener.getPaymentInit(model.code)
                        } else {
                            detailLayout.gone()
                        }
                        // The card type images are visible only while the card row is checked.
                        if (model.code == creditCardKey) {
                            typeImageLayout.visibility = if (isChecked) VISIBLE else GONE
                        }
                        // This is the FrameLayout that wraps the Spinner for the card row, or null
                        // for the ATM row, whose detail layout is empty.
                        val paymentStyleView = detailLayout.getChildAt(0)
                        updateSelectPlan(isChecked, model.code, paymentStyleView)
                    }
                }
                radioButtonList.add(
                    RadioButtonAndKey(
                        radioBtn = methodBinding.radioButton,
                        key = model.code
                    )
                )
                binding.methodLinear.addView(methodBinding.root)
            }
    }

    fun isSelectedAnyPaymentMethod(): Boolean = radioButtonList.any { it.radioBtn.isChecked }

    fun getSelectedPaymentMethodBankKey(): String = bankKey

    /**
     * Throws NoSuchElementException when no row is checked, so callers should check
     * isSelectedAnyPaymentMethod first.
     */
    fun getSelectedPaymentMethodKey(): String = radioButtonList.first { it.radioBtn.isChecked }.key

    fun getSelectedPaymentMethod(): PaymentMethodSelected {
        // A checked key with no branch here, or no checked row at all, gives NONE.
        return when (radioButtonList.firstOrNull { it.radioBtn.isChecked }?.key) {
            creditCardKey -> PaymentMethodSelected.CARD
            googlePayKey -> PaymentMethodSelected.GOOGLE_PAY
            linePayKey -> PaymentMethodSelected.LINE_PAY
            atmPayKey -> PaymentMethodSelected.ATM
            jkoPayKey -> PaymentMethodSelected.JKO_PAY
            pxPayPlus -> PaymentMethodSelected.PX_PAY_PLUS
            else -> PaymentMethodSelected.NONE
        }
    }

    /**
     * Only methods with a name field have a fieldMap entry, so card, ATM or no selection returns
     * an empty string.
     */
    fun getHolderName(): String {
        return radioButtonList.firstOrNull { it.radioBtn.isChecked }?.key?.let {
            fieldMap[it]?.field?.getContentText()
        }?.trim() ?: ""
    }

    fun getSelectedPaymentIsTapPay(): Boolean = binding.selectPlan.getPlanIsTapPay()

    fun getSelectedPaymentPlan(): Int = binding.selectPlan.getPlanKey()

    fun getTaiwanTravelerCardIsChecked(): Boolean = binding.taiwanTravelerCardCheckBox.isChecked

    fun isSelectedAnyPlan(): Boolean = binding.selectPlan.isSelectedAnyPlan()

    /**
     * Tapping the remark text toggles the checkbox as well.
     */
    fun showTaiwanTravelerCardLayout(applyRemark: String) {
        binding.taiwanTravelerCardLayout.show()
        binding.taiwanTravelerCardTitle.setTitleText(context.getString(R.string.country_travel_card))
        binding.taiwanTravelerCardContent.text = applyRemark
        binding.taiwanTravelerCardContent.setOnClickListener {
            binding.taiwanTravelerCardCheckBox.isChecked =
                binding.taiwanTravelerCardCheckBox.isChecked.not()
        }
    }

    fun hideTaiwanTravelerCardLayout() {
        binding.taiwanTravelerCardLayout.gone()
        // Unchecking on hide keeps getTaiwanTravelerCardIsChecked false while the layout is
        // hidden.
        binding.taiwanTravelerCardCheckBox.isChecked = false
    }

    /**
     * Keyed by method code and filled only by createInputField, so it holds entries only for
     * methods other than card and ATM.
     */
    private val fieldMap = mutableMapOf<String, ItemPaymentHomePayerBinding>()
    fun showFieldError(code: String) {
        // Does nothing for a code that has no field.
        fieldMap[code]?.field?.setErrorText(context.getString(R.string.paymentHomeActivity_field_error_msg2))
    }

    private fun createMethod(
        model: PaymentMethod,
        bankList: List<Bank>,
        paymentNoteList: List<PaymentNote>
    ): ItemPaymentHomePaymentMethodBinding {

        val itemBinding = ItemPaymentHomePaymentMethodBinding.inflate(LayoutInflater.from(context))

        // 標題
        itemBinding.method.text = model.name

        // ICON
        val iconRes = when (model.code) {
            creditCardKey -> R.drawable.vc_payment_credit_card
            atmPayKey -> R.drawable.vc_payment_transfer
            googlePayKey -> R.mipmap.payment_google_pay
            linePayKey -> R.mipmap.payment_line_pay
            jkoPayKey -> R.mipmap.payment_jko_pay
            pxPayPlus -> R.mipmap.payment_px_pay_plus
            else -> null
        }
        iconRes?.let { itemBinding.icon.setImageResource(it) }

        // create detail-layout margin-top
        val margin = if (model.code == atmPayKey) 0 else 16.getDp()
        itemBinding.detailLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = margin }

        val detailView = when (model.code) {
            creditCardKey -> createSpinner(bankList, paymentNoteList)
            atmPayKey -> null
            else -> createInputField(model.code, model.note, model.warning)
        }

        // Empties the inflated detail layout so that it holds at most the one view added next.
        itemBinding.detailLayout.removeAllViews()
        detailView?.let { itemBinding.detailLayout.addView(it) }

        return itemBinding
    }

    private fun createSpinner(
        bankList: List<Bank>,
        paymentNoteList: List<PaymentNote>
    ): ViewGroup {
        val spinner = Spinner(context)
        val choosePrompt = context.getString(R.string.please_select_issuing_bank)
        // The prompt sits at position 0, so the bank at list index i appears at spinner position
        // i+1; for example, position 3 maps to bankList[2].
        val spinnerDataList = mutableListOf(choosePrompt).apply {
            addAll(bankList.map { it.name })
        }
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            spinnerDataList
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner.backgroundTintList = ContextCompat.getColorStateList(context, R.color.purple_400)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (parent!!.getChildAt(0) as TextView).let {
                    if (it.text == choosePrompt) {
                        (parent.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(context, R.color.gray_bright))
                    }
                }
                // Picking a real bank reloads SelectPlan with that bank's plans and drops any
                // earlier plan choice; picking the prompt clears bankKey and hides the plan
                // section.
                if (position != 0) {
                    bankKey = bankList[position - 1].code
                    binding.selectPlan.show()
                    // Looks the bank up again by its code; with unique codes this is the same bank
                    // as bankList[position - 1].
                    val bank = bankList.first { it.code == bankKey }
                    binding.selectPlan.setPaymentPlan(
                        context = context,
                        planList = bank.planList,
                        paymentNoteList = paymentNoteList
                    )
                    binding.selectPlan.clearSelected()
                } else {
                    bankKey = ""
                    binding.selectPlan.clearSelected()
                    binding.selectPlan.gone()
                }
                // Every spinner change asks the listener to re-initialize the currently checked
                // method.
                radioButtonList.firstOrNull { it.radioBtn.isChecked }?.also { listener.getPaymentInit(it.key) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        // updateSelectPlan depends on this shape, a FrameLayout with the Spinner as child 0, to
        // read the bank position.
        return FrameLayout(context).apply {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.special_bg_ffffff_radius_4dp_border_e6e6e6_1dp
            )
            addView(spinner)
        }
    }

    private fun createInputField(
        code: String,
        note: String?,
        warning: String?,
    ): ViewGroup {
        val itemBinding = ItemPaymentHomePayerBinding.inflate(LayoutInflater.from(context))
        if (!note.isNullOrEmpty()) {
            itemBinding.note.text = note
            itemBinding.note.show()
        } else {
            itemBinding.note.gone()
        }
        if (!warning.isNullOrEmpty()) {
            itemBinding.waring.text = warning
            itemBinding.waring.show()
        } else {
            itemBinding.waring.gone()
        }
        // Typing clears any error left from an earlier validation.
        itemBinding.field.setListener(object : TextFieldBorderView.Listener {
            override fun onInputTextChange(text: String) {
                itemBinding.field.clearErrorText()
            }
        })
        // On focus loss, non-empty text that is not made up entirely of Han characters shows msg1;
        // for example "王小明" passes and "Wang" fails, and empty text just clears the error.
        itemBinding.field.setOnFocusChangeListener { _, hasFocus ->
            val regex = Regex("^\\p{IsHan}+$")
            if (!hasFocus) {
                val contentText = itemBinding.field.getContentText()
                if (!regex.matches(contentText) && contentText.isNotEmpty()) {
                    itemBinding.field.setErrorText(
                        context.getString(R.string.paymentHomeActivity_field_error_msg1))
                } else {
                    itemBinding.field.clearErrorText()
                }
            }
        }
        // Rebuilding the rows replaces the entry for the same code with the new field.
        fieldMap[code] = itemBinding
        return itemBinding.root
    }

    private fun updateSelectPlan(isChecked: Boolean, paymentCode: String?, view: View?) {
        val spinner = (view as? FrameLayout)?.getChildAt(0) as? Spinner
        // The plan section shows only when the card row is checked and a bank other than the
        // prompt is selected; any other case, such as switching to LinePay, clears and hides it.
        if (isChecked == true && paymentCode == creditCardKey && spinner != null && spinner.selectedItemPosition != 0) {
            binding.selectPlan.show()
        } else {
            binding.selectPlan.clearSelected()
            binding.selectPlan.gone()
        }
    }

    /**
     * Implemented by the host: showDirectPay and hideDirectPay are relayed from SelectPlan, and
     * getPaymentInit receives the method code whenever a row is checked or the bank changes.
     */
    interface SelectMethodListener {
        fun showDirectPay(firebaseAnalyticSelectPlan: String)
        fun hideDirectPay()
        fun getPaymentInit(selectMethodKey: String)
    }

}

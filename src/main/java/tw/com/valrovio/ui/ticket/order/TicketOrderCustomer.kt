/*
 * A compound form view that inflates the buyer-data layout, lets the caller prefill it and read
 * back the contact fields, and marks errors on individual fields. Call setCustomerData after
 * construction: it fills the fields and attaches one watcher per contact field. Each watcher
 * clears that field's error on every edit, so errors from showError or setCustomerEmptyError last
 * only until the user types. Hint animation stays off from init until prefilling ends, so the
 * prefilled values do not animate their hints.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.response.TicketOrderErrorKeyValue
import tw.com.valrovio.databinding.CustomViewTicketOrderCustomerDataBinding

class TicketOrderCustomer : LinearLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
        : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun init(context: Context, attrs: AttributeSet?) {
        // With this view as the root, the layout is attached to this LinearLayout, and bind finds
        // the child views under it.
        val view = View.inflate(context, R.layout.custom_view_ticket_order_customer_data, this)
        binding = CustomViewTicketOrderCustomerDataBinding.bind(view)
        binding.title.setTitleText(context.getString(R.string.buyer_data))
        binding.customerNameLayout.isHintAnimationEnabled = false
        binding.customerEmailLayout.isHintAnimationEnabled = false
        binding.customerMobileNoLayout.isHintAnimationEnabled = false
        binding.customerPhoneZoneLayout.isHintAnimationEnabled = false
        binding.customerPhoneLayout.isHintAnimationEnabled = false
        binding.customerPhoneExtLayout.isHintAnimationEnabled = false
    }

    /**
     * Clears the four errors that these keys can set, then applies each entry's msg to its field.
     * Keys not listed are ignored. If a key appears twice, the later message wins. The name and
     * extension fields are not touched here.
     */
    fun showError(error: List<TicketOrderErrorKeyValue>) {
        binding.customerEmailLayout.error = null
        binding.customerPhoneZoneLayout.error = null
        binding.customerPhoneLayout.error = null
        binding.customerMobileNoLayout.error = null
        error.forEach {
            when (it.key) {
                "Email_Address" -> binding.customerEmailLayout.error = it.msg
                "Phone_Zone" -> binding.customerPhoneZoneLayout.error = it.msg
                "Phone_No" -> binding.customerPhoneLayout.error = it.msg
                "Mobile_No" -> binding.customerMobileNoLayout.error = it.msg
            }
        }
    }

    fun setCustomerData(
            customerName: String,
            customerId: String,
            customerEmail: String,
            customerMobileNo: String,
            customerPhoneZone: String,
            customerPhone: String,
            customerPhoneExt: String
    ) {
        // The name field gets no watcher, unlike the contact fields below.
        binding.customerName.setText(customerName)
        binding.customerEmail.setText(customerEmail)
        // The watcher is added after setText, so the prefill itself does not trigger the error
        // clearing.
        setTextChangedListener(binding.customerEmail, binding.customerEmailLayout)
        binding.customerMobileNo.setText(customerMobileNo)
        setTextChangedListener(binding.customerMobileNo, binding.customerMobileNoLayout)
        binding.customerPhoneZone.setText(customerPhoneZone)
        setTextChangedListener(binding.customerPhoneZone, binding.customerPhoneZoneLayout)
        binding.customerPhone.setText(customerPhone)
        setTextChangedListener(binding.customerPhone, binding.customerPhoneLayout)
        binding.customerPhoneExt.setText(customerPhoneExt)
        setTextChangedListener(binding.customerPhoneExt, binding.customerPhoneExtLayout)

        // Turned on only now, after all fields have text, so later focus changes animate the hints
        // normally.
        binding.customerNameLayout.isHintAnimationEnabled = true
        binding.customerEmailLayout.isHintAnimationEnabled = true
        binding.customerMobileNoLayout.isHintAnimationEnabled = true
        binding.customerPhoneZoneLayout.isHintAnimationEnabled = true
        binding.customerPhoneLayout.isHintAnimationEnabled = true
        binding.customerPhoneExtLayout.isHintAnimationEnabled = true
    }

    /**
     * Each getter reads the current EditText content on every access rather than returning a
     * cached value.
     */
    val customerEmail: String
        get() = binding.customerEmail.text.toString()

    val customerMobileNo: String
        get() = binding.customerMobileNo.text.toString()

    val customerPhoneZone: String
        get() = binding.customerPhoneZone.text.toString()

    val customerPhone: String
        get() = binding.customerPhone.text.toString()

    val customerPhoneExt: String
        get() = binding.customerPhoneExt.text.toString()

    /**
     * Only email and mobile count as required. Each error is set only when its field is empty, and
     * no existing error is cleared here.
     */
    fun setCustomerEmptyError() {
        if (binding.customerEmail.text.isEmpty()) {
            binding.customerEmailLayout.error = context.getString(R.string.please_enter_email_english)
        }
        if (binding.customerMobileNo.text.isEmpty()) {
            binding.customerMobileNoLayout.error = context.getString(R.string.cellphoneError)
        }
    }

    /**
     * Checks the same two fields as setCustomerEmptyError. For example, an email of "a@b" with an
     * empty mobile field returns true.
     */
    fun isCustomerContainEmpty(): Boolean {
        return (binding.customerEmail.text.isEmpty()
                || binding.customerMobileNo.text.isEmpty())
    }

    private fun setTextChangedListener(editText: EditText, layout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            @Suppress("UNUSED_PARAMETER")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            @Suppress("UNUSED_PARAMETER")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            @Suppress("UNUSED_PARAMETER")
            override fun afterTextChanged(s: Editable) {
                // Runs on any text change, including one that leaves the field empty. The error
                // comes back only when a check runs again.
                layout.error = null
            }
        })
    }

    /**
     * Set in init, which every constructor calls, so it is assigned before any other member runs.
     */
    private lateinit var binding : CustomViewTicketOrderCustomerDataBinding
}

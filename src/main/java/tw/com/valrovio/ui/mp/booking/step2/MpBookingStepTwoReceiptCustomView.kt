package tw.com.valrovio.ui.mp.booking.step2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.InvoiceDetail
import tw.com.valrovio.databinding.CustomViewMpBookingStepTwoReceiptBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

/**
 * The invoice section of booking step two: an e-invoice to a person (by name) or to a company (by
 * company number and title). Personal is chosen at first, with the member's name.
 */
class MpBookingStepTwoReceiptCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: CustomViewMpBookingStepTwoReceiptBinding =
        // The layout's root is a view of its own (the binding casts it), added under this one.
        CustomViewMpBookingStepTwoReceiptBinding.inflate(LayoutInflater.from(context), this, true)

    private var invoiceType = MpBookingInvoiceType.CUSTOMER

    init {
        binding.eTaxPersonalRadioButton.isChecked = true
        showType(MpBookingInvoiceType.CUSTOMER)
        binding.eTaxCompanyOrPersonalRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            showType(
                if (checkedId == binding.eTaxCompanyRadioButton.id) MpBookingInvoiceType.COMPANY
                else MpBookingInvoiceType.CUSTOMER
            )
        }
    }

    fun setName(name: String?) {
        binding.nameEditText.setText(name ?: "")
    }

    /**
     * The invoice as now chosen. A personal invoice has no company number; its title is the name.
     */
    fun getReceiptDetail(): InvoiceDetail = when (invoiceType) {
        MpBookingInvoiceType.COMPANY -> InvoiceDetail(
            invoiceID = binding.noEditText.text.toString().trim(),
            invoiceTitle = binding.titleEditText.text.toString().trim(),
            invoiceType = invoiceType.name
        )
        MpBookingInvoiceType.CUSTOMER -> InvoiceDetail(
            invoiceID = "",
            invoiceTitle = binding.nameEditText.text.toString().trim(),
            invoiceType = invoiceType.name
        )
    }

    /**
     * Shows the server's error texts on the fields they name and clears the others.
     * @return true when at least one field has an error.
     */
    fun showAndGetErrorStatus(invoiceError: InvoiceDetail?): Boolean {
        var hasError = false
        val typeError = invoiceError?.invoiceType
        if (typeError.isNullOrEmpty()) {
            binding.companyOrPersonalErrorTextView.gone()
        } else {
            binding.companyOrPersonalErrorTextView.text = typeError
            binding.companyOrPersonalErrorTextView.show()
            hasError = true
        }
        val idError = invoiceError?.invoiceID
        binding.noTextInput.error = idError?.takeIf { it.isNotEmpty() }
        if (!idError.isNullOrEmpty()) hasError = true
        val titleError = invoiceError?.invoiceTitle?.takeIf { it.isNotEmpty() }
        // The title is the company title for a company invoice and the name for a personal one.
        if (invoiceType == MpBookingInvoiceType.COMPANY) {
            binding.titleTextInput.error = titleError
            binding.nameTextInput.error = null
        } else {
            binding.nameTextInput.error = titleError
            binding.titleTextInput.error = null
        }
        if (titleError != null) hasError = true
        return hasError
    }

    private fun showType(type: MpBookingInvoiceType) {
        invoiceType = type
        if (type == MpBookingInvoiceType.COMPANY) {
            binding.eTaxPersonalLayout.gone()
            binding.eTaxCompanyLayout.show()
        } else {
            binding.eTaxCompanyLayout.gone()
            binding.eTaxPersonalLayout.show()
        }
    }
}

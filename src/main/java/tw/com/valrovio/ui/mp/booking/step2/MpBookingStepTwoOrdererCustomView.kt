package tw.com.valrovio.ui.mp.booking.step2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.BuyerDetail
import tw.com.valrovio.api.response.mp.MpBookingMemberDetail
import tw.com.valrovio.databinding.CustomViewMpBookingStepTwoOrdererBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

/**
 * The orderer (buyer) section of booking step two. It starts filled from the member's data and
 * shown as text; the edit button opens the fields for changing them. The fields are checked by the
 * server (check-order-data), whose error texts showAndGetErrorStatus puts under each field.
 */
class MpBookingStepTwoOrdererCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: CustomViewMpBookingStepTwoOrdererBinding =
        // The layout's root is a view of its own (the binding casts it), added under this one.
        CustomViewMpBookingStepTwoOrdererBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.editLayout.gone()
        binding.edit.setOnClickListener { setEditMode(true) }
    }

    fun setOrderer(memberDetail: MpBookingMemberDetail, ordererNote: String?) {
        binding.nameEditText.setText(memberDetail.name ?: "")
        binding.emailEditText.setText(memberDetail.email ?: "")
        binding.phoneEditText.setText(memberDetail.phone)
        binding.name.text = memberDetail.name ?: ""
        binding.email.text = memberDetail.email ?: ""
        binding.phone.text = memberDetail.phone
        if (ordererNote.isNullOrEmpty()) {
            binding.ordererNoteTextView.gone()
        } else {
            binding.ordererNoteTextView.text = ordererNote
            binding.ordererNoteTextView.show()
        }
        // A member without a name, e-mail or phone has to fill them in, so the fields open at once.
        setEditMode(memberDetail.name.isNullOrEmpty() || memberDetail.email.isNullOrEmpty() || memberDetail.phone.isEmpty())
    }

    /**
     * The orderer as now entered. Only name, e-mail and phone are the orderer's; the common
     * passengers stay with the member.
     */
    fun getOrderer(): MpBookingMemberDetail = MpBookingMemberDetail(
        name = binding.nameEditText.text.toString().trim(),
        email = binding.emailEditText.text.toString().trim(),
        phone = binding.phoneEditText.text.toString().trim(),
        commonPaxList = null
    )

    /**
     * Shows the server's error text under each field it names and clears the others.
     * @return true when at least one field has an error.
     */
    fun showAndGetErrorStatus(buyerDetail: BuyerDetail?): Boolean {
        val nameError = showError(binding.nameError, buyerDetail?.name)
        val emailError = showError(binding.emailError, buyerDetail?.email)
        val phoneError = showError(binding.phoneError, buyerDetail?.phone)
        val hasError = nameError || emailError || phoneError
        if (hasError) setEditMode(true)
        return hasError
    }

    private fun showError(errorView: TextView, error: String?): Boolean {
        return if (error.isNullOrEmpty()) {
            errorView.gone()
            false
        } else {
            errorView.text = error
            errorView.show()
            true
        }
    }

    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding.ordererLayout.gone()
            binding.edit.gone()
            binding.editLayout.show()
        } else {
            binding.editLayout.gone()
            binding.ordererLayout.show()
            binding.edit.show()
        }
    }
}

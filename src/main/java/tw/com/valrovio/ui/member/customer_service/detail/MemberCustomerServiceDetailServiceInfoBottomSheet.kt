/*
 * Shows a bottom sheet with a service contact's name, phone number, extension, email and company.
 * Taps on the phone number and email are forwarded to a listener. setServiceData fills the views
 * and installs those tap handlers, and the close button only dismisses the sheet. setListener must
 * be called before the user taps either field, because the handlers read the listener at tap time.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.Service
import tw.com.valrovio.databinding.MemberCustomerServiceDetailServiceInfoBottomSheetBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MemberCustomerServiceDetailServiceInfoBottomSheet(context: Context) : BottomSheetDialog(
    context, R.style.CustomBottomSheetDialogTheme
) {
    /**
     * The listener is read only inside the click handlers, so it must be set before any phone or
     * email tap, or that tap throws.
     */
    private lateinit var listener: MemberCustomerServiceDetailServiceInfoBottomSheetListener

    private val binding =
        MemberCustomerServiceDetailServiceInfoBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)

        // 點 X 關閉 Dialog
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    fun setListener(listener: MemberCustomerServiceDetailServiceInfoBottomSheetListener) {
        this.listener = listener
    }

    fun setServiceData(serviceInfo: Service?) {
        // A null service leaves the views and click handlers as they were.
        serviceInfo?.let {
            // The extension line is shown only for a non-empty extension, formatted through the
            // add_phone_ext string resource.
            if (it.phoneExt.isNotEmpty()) {
                binding.phoneExt.show()
                binding.phoneExt.text = context.getString(R.string.add_phone_ext, it.phoneExt)
            } else {
                binding.phoneExt.gone()
            }
            binding.serviceName.text = it.salesName
            binding.phoneNumber.text = it.phone
            binding.email.text = it.email
            binding.company.text = it.company

            setServiceInfoListener(it.phone, it.phoneExt, it.email)
        }
    }

    /**
     * The handlers capture these values, so a later setServiceData call replaces them with the new
     * contact's details.
     */
    private fun setServiceInfoListener(phone: String, phoneExt: String, email: String){
        binding.phoneNumber.setOnClickListener {
            listener.onPhoneNumberClick(phone, phoneExt)
        }

        binding.email.setOnClickListener {
            listener.onEmailClick(email)
        }
    }

    interface MemberCustomerServiceDetailServiceInfoBottomSheetListener {
        fun onPhoneNumberClick(phone: String, phoneExt: String)
        fun onEmailClick(email: String)
    }
}

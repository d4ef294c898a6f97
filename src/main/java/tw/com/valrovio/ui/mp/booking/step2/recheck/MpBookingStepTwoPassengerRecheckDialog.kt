/*
 * Shows an order recheck dialog with contact details, remarks and passengers, and passes the
 * user's choice to a listener. Call setListener and setReCheckDetail before the dialog is created:
 * onCreate reads orderDetail and mode, and the click handlers call listener, so an unset lateinit
 * field throws. The mode picks the buttons. REDUNDANCY offers a non-cancelable back-to-home path.
 * Every other mode requires ticking the agreement checkbox before confirm places the order.
 */
package tw.com.valrovio.ui.mp.booking.step2.recheck

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.ConfirmOrderDetail
import tw.com.valrovio.databinding.DialogMpBookingRecheckPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog

@SuppressLint("InflateParams", "SetTextI18n")
internal class MpBookingStepTwoPassengerRecheckDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogMpBookingRecheckPassengerBinding
    private lateinit var listener: MpBookingStepTwoPassengerRecheckDialogListener
    private lateinit var orderDetail: ConfirmOrderDetail
    private lateinit var mode: PassengerDialogMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        // The root is null because the dialog has no parent view yet; setContentView then installs
        // the view.
        binding = DialogMpBookingRecheckPassengerBinding.bind(inflater.inflate(R.layout.dialog_mp_booking_recheck_passenger, null))
        setContentView(binding.root)

        val adapter = MpBookingStepTwoPassengerRecheckAdapter(context)
        binding.recyclerView.adapter = adapter
        binding.scrollView.isNestedScrollingEnabled = false

        binding.title.text = orderDetail.title
        binding.subTitle.text = orderDetail.subTitle
        binding.email.text = orderDetail.email
        binding.phone.text = orderDetail.phoneNumber
        binding.checkboxAgree.text = orderDetail.agreeRemark
        // An empty remark hides the remark view. Otherwise the view is shown with the text.
        if (orderDetail.orderRemark.isEmpty()) {
            binding.remark.gone()
        } else {
            binding.remark.show()
            binding.remark.text = orderDetail.orderRemark
        }
        adapter.setPassengerList(orderDetail.paxList)

        // isAgree is tracked apart from the checkbox. The checkbox listener flips it and then
        // forces isChecked to match, which keeps the two in step.
        var isAgree = false
        // setCancelable(false) stops back presses and outside taps from closing the dialog in this
        // mode. Back-to-home notifies closeRedundancyOrder before dismissing.
        if (mode == PassengerDialogMode.REDUNDANCY) {
            setCancelable(false)
            binding.normalButtonLayout.gone()
            binding.backToHome.show()
            binding.backToHome.setOnClickListener {
                listener.closeRedundancyOrder()
                dismiss()
            }
            binding.checkboxAgree.gone()
        } else {
            // Tapping confirm without agreement opens a ColaDialog prompt and leaves this dialog
            // open.
            binding.confirm.setOnClickListener {
                if(isAgree) {
                    // The listener is notified before dismiss.
                    confirmClick()
                    dismiss()
                } else {
                    ColaDialog(context).apply {
                        setContent(context.getString(R.string.please_check_read_above_detail))
                        showCenterButton()
                        setCenterButtonClickListener { dismissDialog() }
                    }.showDialog()
                }
            }
            binding.checkboxAgree.setOnClickListener {
                isAgree = !isAgree
                binding.checkboxAgree.isChecked = isAgree
            }
        }
        // In every mode, modify only dismisses the dialog and calls no listener method.
        binding.modify.setOnClickListener { dismiss() }
    }

    fun setListener(listener: MpBookingStepTwoPassengerRecheckDialogListener) {
        this.listener = listener
    }

    /**
     * These values are only stored and are read in onCreate, so setting them after the dialog is
     * created does not update its views.
     */
    fun setReCheckDetail(orderDetail: ConfirmOrderDetail, mode: PassengerDialogMode) {
        this.orderDetail = orderDetail
        this.mode = mode
    }

    /**
     * CHECK gives placeOrder(false) and REPEAT gives placeOrder(true). Any other mode does
     * nothing, yet confirm still dismisses the dialog.
     */
    private fun confirmClick() {
        when (mode) {
            PassengerDialogMode.CHECK -> listener.placeOrder(false)
            PassengerDialogMode.REPEAT -> listener.placeOrder(true)
            else -> {}
        }
    }

    /**
     * closeRedundancyOrder comes from the REDUNDANCY back-to-home button. placeOrder's flag tells
     * whether the user confirmed a repeat order.
     */
    internal interface MpBookingStepTwoPassengerRecheckDialogListener {
        fun closeRedundancyOrder()
        fun placeOrder(isUserConfirmRepeatOrder: Boolean)
    }
}

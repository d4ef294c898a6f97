/*
 * Shows a modal bottom sheet with a reminder message that can be closed only through its agree
 * button, because back presses and outside taps are both blocked.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import tw.com.valrovio.R
import tw.com.valrovio.databinding.TicketOrderReminderBottomSheetBinding

class TicketOrderReminderBottomSheet(context: Context): BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {

    /**
     * Property initializers and init blocks run in declaration order, so the binding exists before
     * init calls setContentView.
     */
    private val binding = TicketOrderReminderBottomSheetBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setListener()
        // Together with the next line, this makes the agree button the only way to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setRemindText(remind: String) {
        binding.remindText.text = remind
    }

    private fun setListener() {
        binding.agree.setOnClickListener {
            dismiss()
        }
    }

}

/*
 * Builds a full-screen, title-less AlertDialog on a transparent background that shows a payment
 * failure title, message and reason. setDialog must run first. It creates the dialog and captures
 * the back button, so backBtn throws before then, and showDialog and dismissDialog do nothing.
 */
package tw.com.valrovio.ui.payment.result

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.DialogPaymentResultFailBinding

class PaymentResultFailDialog {
    private var dialog: AlertDialog? = null
    private var dialogImage: ImageView? = null
    private var backBtnView: Button? = null

    /**
     * Callers attach their own click handler to this button. Nothing here wires it to
     * dismissDialog.
     */
    val backBtn: Button
        get() = backBtnView!!

    /**
     * Calling this again replaces the stored dialog and button without dismissing a dialog that is
     * already showing.
     */
    fun setDialog(context: Context, title: String, content: String, reason: String) {
        val dialogPaymentResultFailBinding = DialogPaymentResultFailBinding
            .inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context).setView(dialogPaymentResultFailBinding.root)
        dialog = builder.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The transparent window background lets the inflated layout set the visible shape instead
        // of the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        dialogPaymentResultFailBinding.dialogTitle.text = title
        dialogPaymentResultFailBinding.dialogMsg.text = content
        dialogPaymentResultFailBinding.reason.text = reason
        backBtnView = dialogPaymentResultFailBinding.back
        dialogImage = dialogPaymentResultFailBinding.dialogImage
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showDialog() {
        dialog?.show()
    }
}

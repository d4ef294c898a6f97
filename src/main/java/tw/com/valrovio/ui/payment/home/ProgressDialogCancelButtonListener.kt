/*
 * Callback for a cancel button tap on a progress dialog.
 */
package tw.com.valrovio.ui.payment.home

interface ProgressDialogCancelButtonListener {
    fun onCancelButtonClick()
}

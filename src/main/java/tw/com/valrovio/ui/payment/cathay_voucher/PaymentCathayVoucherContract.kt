/*
 * Defines the link between the voucher screen and its presenter. UiIntent lists the user actions
 * the view sends through handleUiIntent, passing dialog and product-row intents along inside
 * wrappers. View lists the render callbacks the presenter calls back. init receives the launch
 * request before the first reload.
 */
package tw.com.valrovio.ui.payment.cathay_voucher

import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherConfirmDialog
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherInputDialog
import tw.com.valrovio.ui.payment.cathay_voucher.product.PaymentCathayVoucherProductView

abstract class PaymentCathayVoucherContract {

  /**
   * The wrappers let dialog and product-row intents reach the presenter through the single
   * handleUiIntent entry point.
   */
  sealed class UiIntent {
    object PolicyAccepted : UiIntent()
    object PolicyAcceptedAreaClick : UiIntent()
    object ConfirmCheck : UiIntent()
    object ConfirmDiscount : UiIntent()
    object ConfirmDelete : UiIntent()
    data class InputDialog(val dialogUiIntent: PaymentCathayVoucherInputDialog.UiIntent) : UiIntent()
    data class Product(val productUiIntent: PaymentCathayVoucherProductView.UiIntent) : UiIntent()
  }

  interface Presenter {
    fun init(request: PaymentCathayVoucherInitRequest)
    fun reload()
    fun handleUiIntent(uiIntent: UiIntent)
  }

  interface View : BaseView {
    fun onBindRemarkList(remarkList: List<String>)
    fun onBindIllustrateList(illustrateList: List<String>)
    fun onBindProductList(productListUiState: List<PaymentCathayVoucherProductView.UiState>)
    fun onBindPolicyAccepted(isPolicyAccepted: Boolean)
    fun showPolicyAcceptedDialog()
    /**
     * The amount is a ready-made string that the view puts on the price bar as it is.
     */
    fun onBindTotalRedeemAmount(amount: String)
    /**
     * Passing null dismisses the input dialog; a non-null state shows or updates it.
     */
    fun onBindInputDialog(uiState: PaymentCathayVoucherInputDialog.UiState?)
    fun showConfirmDiscountDialog(uiState: PaymentCathayVoucherConfirmDialog.UiState)
    fun onNoNewVoucher()
    fun onVoucherDiscountSuccess()
    fun showConfirmDeleteDialog()
  }

}

/*
 * Runs a voucher redemption screen as the passive view of a presenter. Clicks from the toolbar,
 * policy checkbox, price bar, product rows and dialogs are sent to the presenter as UiIntent
 * values, and the presenter calls the onBind and show methods back to redraw. The launch request
 * must arrive as the extra that getIntent sets; onCreate hands it to presenter.init before
 * setupBinding and the first reload, or else closes the page. The input and policy dialogs are
 * made once and reused, while the confirm dialogs are built fresh on each call. A successful
 * discount returns RESULT_OK to the caller.
 */
package tw.com.valrovio.ui.payment.cathay_voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentCathayVoucherBinding
import tw.com.valrovio.extension.setIndentionTextWithDot
import tw.com.valrovio.repository.payment.PaymentCathayVoucherRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherConfirmDialog
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherInputDialog
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherPolicyDialog
import tw.com.valrovio.ui.payment.cathay_voucher.product.PaymentCathayVoucherProductView

class PaymentCathayVoucherActivity : BaseActivity(),
  PaymentCathayVoucherContract.View {

  companion object {
    /**
     * Extra key written by getIntent and read back in onCreate; both sides must use this same key.
     */
    private const val REQUEST = "request_PaymentCathayVoucherActivity"
    fun getIntent(
      context: Context,
      request: PaymentCathayVoucherInitRequest
    ): Intent {
      return Intent(context, PaymentCathayVoucherActivity::class.java).apply {
        putExtra(REQUEST, request)
      }
    }

    const val VOUCHER_TYPE_NAME = "CathayVoucher"
  }

  private lateinit var binding: ActivityPaymentCathayVoucherBinding

  /**
   * The presenter is built when the activity is constructed, before onCreate. It gets
   * lifecycleScope, which is cancelled when the activity is destroyed.
   */
  private val repository = PaymentCathayVoucherRepository(NetworkService.paymentCathayVoucherApi)
  private val presenter: PaymentCathayVoucherContract.Presenter =
    PaymentCathayVoucherPresenter(lifecycleScope, this, repository)

  /**
   * Lazy, so each dialog is built on first use and the same instance is reused after that.
   * onBindRemarkList fills the policy dialog before it is ever shown.
   */
  private val inputDialog by lazy { createPaymentCathayVoucherInputDialog() }
  private val policyDialog by lazy { createPaymentCathayVoucherPolicyDialog() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPaymentCathayVoucherBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // region ###### 初始化函數
    try {
      // A missing extra throws and lands in the catch below. presenter.init also runs inside the
      // try, so an IllegalArgumentException thrown by init closes the page the same way.
      val request = intent.getParcelableExtra<PaymentCathayVoucherInitRequest>(REQUEST)
        ?: throw IllegalArgumentException("Required value was null.")
      presenter.init(request)
    } catch (e: IllegalArgumentException) {
      val crashlytics = FirebaseCrashlytics.getInstance()
      crashlytics.log("MemberActionSuccessActivity onCreate $e")
      crashlytics.recordException(e)
      e.printStackTrace()
      Toast.makeText(context(), getString(R.string.unable_to_open_page), Toast.LENGTH_SHORT).show()
      finish()
      // Returning here keeps setupBinding and onReLoad from running on an activity that is already
      // finishing.
      return
    }
    // endregion
    setupBinding()
    // The first load goes through onReLoad, the same entry point BaseView uses for reloading.
    onReLoad()
  }

  private fun setupBinding() {
    // region ###### setOnClickListeners
    binding.bar.setOnNavigationClickListener {
      finish()
    }
    binding.checkBoxLayout.setOnClickListener {
      // The whole row is clickable. The checkbox is not flipped here; its state changes only
      // through onBindPolicyAccepted.
      presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.PolicyAcceptedAreaClick)
    }
    initCheckBoxText()
    binding.priceBar.setConfirmButtonListener {
      presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.ConfirmCheck)
    }
    // endregion
  }

  private fun initCheckBoxText() {
    val useNotePart = getString(R.string.cathay_life_travel_voucher_usage_instructions)
    val fullString = getString(R.string.i_have_read_and_accept_all_the_terms_and_conditions, useNotePart)
    // Only the inserted usage-instructions phrase is underlined. For example, if the phrase starts
    // at index 10 and is 4 characters long, the span covers 10 to 14, with the end excluded.
    val start = fullString.indexOf(useNotePart)
    val end = start + useNotePart.length
    val spannableString = SpannableString(fullString).apply {
      setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding.checkBoxText.text = spannableString
  }

  override fun onReLoad() {
    presenter.reload()
  }

  override fun onBindIllustrateList(illustrateList: List<String>) {
    binding.illustrates.setIndentionTextWithDot(illustrateList)
  }

  override fun onBindRemarkList(remarkList: List<String>) {
    binding.remark.setIndentionTextWithDot(remarkList)
    // The remarks appear twice: inline on the page and inside the policy dialog. This call builds
    // the lazy dialog if it does not exist yet.
    policyDialog.setDetailList(remarkList)
  }

  override fun onBindProductList(productListUiState: List<PaymentCathayVoucherProductView.UiState>) {
    // Old rows are cleared so that rebinding replaces the list instead of appending to it. Each
    // new row sends its own intents wrapped in UiIntent.Product.
    binding.productListLayout.removeAllViews()
    productListUiState.forEach { uiState ->
      binding.productListLayout.addView(PaymentCathayVoucherProductView(context()).apply {
        setUiState(uiState)
        setOnUiIntentListener { presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.Product(it)) }
      })
    }
  }

  override fun onBindPolicyAccepted(isPolicyAccepted: Boolean) {
    binding.checkBox.isChecked = isPolicyAccepted
    // The confirm button is enabled only while the policy is accepted.
    binding.priceBar.setConfirmButtonEnable(isPolicyAccepted)
  }

  override fun showPolicyAcceptedDialog() {
    policyDialog.show()
  }

  override fun onBindTotalRedeemAmount(amount: String) {
    binding.priceBar.setPrice(amount)
  }

  override fun onBindInputDialog(uiState: PaymentCathayVoucherInputDialog.UiState?) {
    // A null state means close the input dialog. A non-null state shows the dialog if it is hidden
    // and then updates it, so repeated calls reuse one dialog.
    uiState ?: run {
      inputDialog.dismiss()
      return
    }
    if (!inputDialog.isShowing) { inputDialog.show() }
    inputDialog.setUiState(uiState)
  }

  override fun showConfirmDiscountDialog(uiState: PaymentCathayVoucherConfirmDialog.UiState) {
    // A new dialog is built on each call, and its confirm button sends ConfirmDiscount.
    PaymentCathayVoucherConfirmDialog(context()).apply {
      setUiState(uiState)
      setOnConfirmListener { presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.ConfirmDiscount) }
    }.show()
  }

  override fun onNoNewVoucher() {
    getString(R.string.please_add_voucher_first).apply(::showToast)
  }

  override fun onVoucherDiscountSuccess() {
    // The result is set before finish so that the caller receives RESULT_OK.
    setResult(RESULT_OK)
    finish()
  }

  override fun showConfirmDeleteDialog() {
    ColaDialog(context()).apply {
      setContent(getString(R.string.sure_want_to_delete))
      setLeftButtonText(getString(R.string.make_sure))
      // The left button confirms the delete. The dialog is dismissed before the intent is sent, so
      // it closes whatever the presenter does next.
      setLeftButtonClickListener {
        dismissDialog()
        presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.ConfirmDelete)
      }
      setRightButtonText(getString(R.string.cancel))
      setRightButtonClickListener { dismissDialog() }
      showDialog()
    }
  }

  private fun createPaymentCathayVoucherInputDialog(): PaymentCathayVoucherInputDialog {
    return PaymentCathayVoucherInputDialog(context()).apply {
      // The qualified this points to the activity's presenter from inside the dialog's apply
      // block.
      setOnUiIntentListener { this@PaymentCathayVoucherActivity.presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.InputDialog(it)) }
    }
  }

  private fun createPaymentCathayVoucherPolicyDialog(): PaymentCathayVoucherPolicyDialog {
    return PaymentCathayVoucherPolicyDialog(context()).apply {
      setOnAgreeListener { this@PaymentCathayVoucherActivity.presenter.handleUiIntent(PaymentCathayVoucherContract.UiIntent.PolicyAccepted) }
    }
  }

}

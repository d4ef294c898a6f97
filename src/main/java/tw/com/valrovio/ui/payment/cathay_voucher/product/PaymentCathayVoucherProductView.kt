/*
 * A card view that shows one product's details and its voucher codes from a UiState and reports
 * taps as UiIntent values. Callers register a listener with setOnUiIntentListener and then push
 * state through setUiState, which rebuilds all rows on every call. Every intent carries state.id,
 * so one listener can tell which card was tapped.
 */
package tw.com.valrovio.ui.payment.cathay_voucher.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewPaymentCathayVoucherProductBinding
import tw.com.valrovio.databinding.ItemPaymentCathayVoucherDiscountBinding
import tw.com.valrovio.databinding.ItemPaymentCathayVoucherProductDetailBinding
import tw.com.valrovio.extension.getDp

class PaymentCathayVoucherProductView(
  context: Context,
  attrs: AttributeSet? = null,
) : CardView(context, attrs) {

  /**
   * Inflated with attachToParent true, so the layout becomes this card's child during
   * construction, before init runs.
   */
  private val v = CustomViewPaymentCathayVoucherProductBinding
    .inflate(LayoutInflater.from(context), this, true)

  /**
   * Stays null until setOnUiIntentListener is called; the click handlers use safe calls, so taps
   * before then are dropped.
   */
  private var listener: ((UiIntent) -> Unit)? = null

  init {
    setCardBackgroundColor(context.getColor(R.color.white_500))
    radius = getDp(4).toFloat()
    cardElevation = getDp(1).toFloat()
  }

  fun setOnUiIntentListener(listener: (UiIntent) -> Unit) {
    this.listener = listener
  }

  fun setUiState(state: UiState) {
    // Clearing first matters because setUiState may run many times; without it each call would
    // append duplicate rows.
    v.detailLayout.removeAllViews()
    state.detailList.forEach {
      ItemPaymentCathayVoucherProductDetailBinding
        .inflate(LayoutInflater.from(context), v.detailLayout, true).apply {
          title.text = it.title
          content.text = it.content
        }
    }
    // An empty voucher list hides the whole section, leaving only the counts and the add button.
    v.voucherLayout.visibility = if (state.voucherList.isNotEmpty()) VISIBLE else GONE
    v.voucherLayout.removeAllViews()
    state.voucherList.forEach { item ->
      ItemPaymentCathayVoucherDiscountBinding
        .inflate(LayoutInflater.from(context), v.voucherLayout, true).apply {
          voucherNumber.text = item.code
          amount.text = item.discount
          editLayout.visibility = if (item.itEditVisible) VISIBLE else GONE
          // Captures state.id and item.code when the row is built, so a tap reports the state that
          // created this row.
          edit.setOnClickListener { listener?.invoke(UiIntent.EditVoucher(state.id, item.code)) }
          delete.setOnClickListener { listener?.invoke(UiIntent.DeleteVoucher(state.id, item.code)) }
        }
    }
    v.usedVoucherCount.text = state.usedCount.toString()
    v.availableVoucherCount.text = state.availableCount.toString()
    // A disabled button takes no clicks, so AddVoucher is sent only while isAddVoucherEnabled is
    // true.
    v.addVoucherButton.setEnabled(state.isAddVoucherEnabled)
    v.addVoucherButton.setOnClickListener { listener?.invoke(UiIntent.AddVoucher(state.id)) }
  }

  /**
   * id is passed through unchanged into every UiIntent this card emits.
   */
  data class UiState(
    var id: Int,
    val detailList: List<DetailItem>,
    val voucherList: List<VoucherItem>,
    //已使用代碼
    val usedCount: Int,
    //可使用代碼
    val availableCount: Int,
    //新增代碼
    val isAddVoucherEnabled: Boolean,
  ) {

    data class DetailItem(
      val title: String,
      val content: String,
    )

    data class VoucherItem(
      //代碼
      val code: String,
      //金額
      val discount: String,
      val itEditVisible: Boolean,
    )
  }

  sealed class UiIntent {

    data class AddVoucher(
      val id: Int,
    ) : UiIntent()

    data class EditVoucher(
      val id: Int,
      val voucherCode: String,
    ) : UiIntent()

    data class DeleteVoucher(
      val id: Int,
      val voucherCode: String,
    ) : UiIntent()
  }
}

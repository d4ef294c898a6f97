/*
 * Fills one order item row with its type and name and three formatted amounts: sales total,
 * already paid and still payable. It also toggles the row's checkbox on tap. setResource must come
 * before setGuestData, since both lateinit fields are read there. A tap on an item that cannot be
 * modified does nothing. Otherwise the checkbox flips and its new state goes to the listener with
 * the item's payment number.
 */
package tw.com.valrovio.ui.payment.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.PaymentItem
import tw.com.valrovio.databinding.ItemMemberPaymentHomeOrderDetailBinding
import tw.com.valrovio.util.Transfer

class PaymentHomeOrderDetailHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound lazily on first access, which happens in setGuestData.
     */
    private val binding by lazy { ItemMemberPaymentHomeOrderDetailBinding.bind(view) }
    private lateinit var context: Context
    private lateinit var listener: PaymentHomeOrderDetailAdapterListener

    fun setResource(context: Context, listener: PaymentHomeOrderDetailAdapterListener): PaymentHomeOrderDetailHolder {
        this.context = context
        this.listener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setGuestData(paymentItem: PaymentItem) {
        // Set from paymentItem.isSelected. Taps change only the checkbox and the listener's state,
        // not this field.
        binding.orderDetailItemCheckBox.isChecked = paymentItem.isSelected
        binding.type.text = paymentItem.type
        binding.orderName.text = paymentItem.name
        binding.totalPrice.text = context.getString(R.string.sales_amount_colon_add_price, Transfer().setDollarText(paymentItem.totalPrice))
        binding.alreadyPayPrice.text = context.getString(R.string.amount_paid_colon_add_price, Transfer().setDollarText(paymentItem.paid))
        binding.shouldPayPrice.text = context.getString(R.string.payable_price_colon_add_price, Transfer().setDollarText(paymentItem.price))

        // The listener is replaced on each bind so it captures the current paymentItem. A recycled
        // holder therefore reports the number of the item it now shows.
        binding.paymentHomeOrderDetailItemLayout.setOnClickListener {
            if (paymentItem.isModifyAble) {
                binding.orderDetailItemCheckBox.isChecked = !binding.orderDetailItemCheckBox.isChecked
                listener.itemClick(binding.orderDetailItemCheckBox.isChecked, paymentItem.paymentNo)
            }
        }
    }

    interface PaymentHomeOrderDetailAdapterListener {
        fun itemClick(isChecked: Boolean, paymentNo: Int)
    }

}

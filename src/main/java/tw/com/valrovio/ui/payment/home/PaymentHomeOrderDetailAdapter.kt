/*
 * Binds a list of PaymentItem rows to PaymentHomeOrderDetailHolder views and relays each row's
 * checkbox toggle to the listener given at construction. It implements the holder's listener
 * interface and passes itself to every holder it creates. A click therefore travels from the
 * holder to this adapter to the outer listener.
 */
package tw.com.valrovio.ui.payment.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.PaymentItem

class PaymentHomeOrderDetailAdapter (private val context: Context,
                                    private val listener: PaymentHomeOrderDetailAdapterListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaymentHomeOrderDetailHolder.PaymentHomeOrderDetailAdapterListener {
    private var orderDetailList: List<PaymentItem> = emptyList()

    override fun itemClick(isChecked: Boolean, paymentNo: Int) {
        listener.itemClick(isChecked, paymentNo)
    }

    override fun getItemCount(): Int {
        return orderDetailList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_member_payment_home_order_detail, parent, false)
        // setResource must run before binding, because setGuestData reads the holder's context and
        // listener.
        return PaymentHomeOrderDetailHolder(view).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type is ever created, so any other type is rejected with an exception.
        if (holder !is PaymentHomeOrderDetailHolder) throw Exception("holder not match:$holder")

        holder.setGuestData(orderDetailList[position])
    }

    fun bindPaymentHomeOrderDetailList(orderDetailList: List<PaymentItem>) {
        this.orderDetailList = orderDetailList
        // The list reference is stored as given and every row is redrawn. Later changes to that
        // list appear on the next rebind.
        notifyDataSetChanged()
    }

    interface PaymentHomeOrderDetailAdapterListener {
        fun itemClick(isChecked: Boolean, paymentNo: Int)
    }
}

/*
 * Shows an order's payment items as a checkable list with a running total of the selected prices,
 * plus an optional list of applied coupons. setPaymentDetail must run first: it hands the items to
 * PaymentHomeOrderDetailAdapter and keeps its own copy of price, number and selection in
 * paymentItemList. A row toggle goes from holder to adapter to itemClick here, which updates that
 * copy and redraws the total. Callers read the selection back through getTotalPrice,
 * getSelectedPaymentNoList and isAnyPaymentSelectedWithPrice.
 */
package tw.com.valrovio.ui.payment.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.valrovio.R
import tw.com.valrovio.api.request.PaymentPax
import tw.com.valrovio.api.response.CouponDetail
import tw.com.valrovio.api.response.PaymentItem
import tw.com.valrovio.databinding.CustomViewPaymentHomeOrederDetailBinding
import tw.com.valrovio.databinding.ItemPaymentCouponDetailForOrderBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.Transfer

class PaymentHomeOrderDetail : LinearLayout, PaymentHomeOrderDetailAdapter.PaymentHomeOrderDetailAdapterListener {
    lateinit var adapter: PaymentHomeOrderDetailAdapter
    private lateinit var binding: CustomViewPaymentHomeOrederDetailBinding
    /**
     * This is the only selection state the view reads. The adapter keeps the original PaymentItem
     * list, and toggles do not change that list.
     */
    private var paymentItemList: MutableList<PaymentOrderDetailPriceAndNo> = mutableListOf()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as root attaches the inflated layout to this LinearLayout, so bind works on
        // the tree now inside it.
        binding = CustomViewPaymentHomeOrederDetailBinding.bind(View.inflate(context, R.layout.custom_view_payment_home_oreder_detail, this))
        binding.title.setTitleText(context.getString(R.string.select_payment_details))

        adapter = PaymentHomeOrderDetailAdapter(context, this)
        binding.orderDetailRecyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = this@PaymentHomeOrderDetail.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun itemClick(isChecked: Boolean, paymentNo: Int) {
        // first throws NoSuchElementException if no entry has this payment number, for example
        // when called before setPaymentDetail. The total is then recomputed over all selected
        // entries, not adjusted by one price.
        paymentItemList.first { it.no == paymentNo }.apply {
            isSelected = isChecked
            binding.totalPrice.text = getTotalPrice().toString()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPaymentDetail(paymentHomeOrderDetailList: List<PaymentItem>) {
        adapter.bindPaymentHomeOrderDetailList(paymentHomeOrderDetailList)
        // Selection is seeded from each item's isSelected, so preselected items count toward the
        // total straight away.
        paymentItemList = paymentHomeOrderDetailList.map { PaymentOrderDetailPriceAndNo(it.price, it.paymentNo, it.isSelected) }.toMutableList()
        binding.totalPrice.text = getTotalPrice().toString()
        binding.orderDetailRemark.text = context.getString(R.string.credit_card_note3)
    }

    fun setCouponList(couponList: List<CouponDetail>) {
        // An empty list only hides the section and leaves any old rows in it. A non-empty list
        // removes the old rows and adds new ones.
        if (couponList.isEmpty()) {
            binding.couponDiscountDetailLinear.gone()
            return
        }
        binding.couponDiscountDetailLinear.show()
        binding.couponDiscountDetailLinear.removeAllViews()
        couponList.forEach {
            val view = ItemPaymentCouponDetailForOrderBinding.bind(View.inflate(context, R.layout.item_payment_coupon_detail_for_order, null))
            view.name.text = it.name
            view.code.text = it.code
            view.discount.text = Transfer().setDollarText(it.discount)
            binding.couponDiscountDetailLinear.addView(view.root)
        }
    }

    fun getTotalPrice(): Int {
        // Example: prices 500 selected, 300 unselected and 200 selected give 700. No selection
        // gives 0.
        return paymentItemList.filter { it.isSelected }.sumOf { it.price }
    }

    fun getSelectedPaymentNoList(): List<PaymentPax> {
        return paymentItemList.filter { it.isSelected }.map { PaymentPax(it.no) }.toMutableList()
    }

    fun isAnyPaymentSelectedWithPrice(): Boolean {
        // Returns false when nothing is selected or when every selected item has a price of 0 or
        // less.
        return paymentItemList.any { it.isSelected && it.price > 0 }
    }
}

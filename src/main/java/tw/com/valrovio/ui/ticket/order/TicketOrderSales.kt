/*
 * A compound view that inflates a sales-selection layout into itself, sets its title, and wraps a
 * spinner. Callers fill the spinner with setSpinner and read the chosen Option back with
 * getSpinnerValue. Every constructor goes through init, so the binding is ready however the view
 * is created.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Option
import tw.com.valrovio.api.response.OrderOption
import tw.com.valrovio.api.response.TicketOrderErrorKeyValue
import tw.com.valrovio.databinding.CustomViewTicketOrderSalesBinding

class TicketOrderSales : LinearLayout {
    private lateinit var binding: CustomViewTicketOrderSalesBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Because View.inflate is given this as the root, the layout's children are attached to
        // this LinearLayout and it returns this, which bind then searches for views.
        binding = CustomViewTicketOrderSalesBinding.bind(View.inflate(context, R.layout.custom_view_ticket_order_sales, this))
        binding.title.setTitleText(resources.getString(R.string.select_sales))
    }

    fun setSpinner(salesList: OrderOption) {
        // The spinner's own setItem call does the work of filling it.
        binding.ticketOrderSalesSpinner.setItem(salesList)
    }

    fun getSpinnerValue(): Option {
        return binding.ticketOrderSalesSpinner.getFieldValue()
    }

    fun showError(error: List<TicketOrderErrorKeyValue>) {

    }

}

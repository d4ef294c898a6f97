/*
 * Custom FrameLayout that shows a company field, a customer-service field and a list of coloured
 * remark lines. Clicks on the two fields go to an optional Listener. Text arrives through
 * initialize or the individual setters, and the view keeps no selection state of its own.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.sales_info

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillSalesInfoBinding
import tw.com.valrovio.extension.setIsShow

class TripDomesticOrderFillSalesInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    // ------------
    // - Binding -
    // ------------
    private val binding = CustomViewTripDomesticOrderFillSalesInfoBinding.inflate(LayoutInflater.from(context), this, true)

    // --------------
    // - Properties -
    // --------------
    private var listener: Listener? = null

    // ---------------------
    // - Interfaces, Inner -
    // ---------------------
    interface Listener {
        fun onCompanyClick()
        fun onCustomerServiceClick()
    }

    data class RemarkData(
        val text: String,
        val color: String
    )

    // ---------
    // - Init -
    // ---------
    init {
        /**
         * Clicks made before setListener is called do nothing, because listener is still null.
         */
        binding.company.setOnClickListener { listener?.onCompanyClick() }
        binding.customerService.setOnClickListener { listener?.onCustomerServiceClick() }
    }

    fun initialize(companyText: String?, customerServiceText: String?, remarkList: List<RemarkData>) {
        setCompanyText(companyText)
        setCustomerServiceText(customerServiceText)
        setRemarkList(remarkList)
    }

    // -----------
    // - Methods -
    // -----------
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    // ---------
    // - Views -
    // ---------
    fun setCompanyText(text: String?) {
        binding.company.setText(text ?: "")
        // The customer-service field is shown only when company text exists, so passing null both
        // empties the company and hides that field.
        binding.customerService.setIsShow(text != null)
    }

    fun setCustomerServiceText(text: String?) {
        // Null empties the field without changing whether it is visible.
        binding.customerService.setText(text ?: "")
    }

    private fun setRemarkList(remarkList: List<RemarkData>) {
        // Existing rows are removed first, so a second call replaces the remarks instead of
        // appending to them.
        binding.remarkList.removeAllViews()
        remarkList.forEach { data ->
            TextView(context).apply {
                text = data.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                // An empty colour keeps the TextView's default colour. A string that
                // Color.parseColor rejects is logged and also leaves the default.
                if (data.color.isNotEmpty()) {
                    try {
                        setTextColor(Color.parseColor(data.color))

                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }.let {
                binding.remarkList.addView(it)
            }
        }
    }
}

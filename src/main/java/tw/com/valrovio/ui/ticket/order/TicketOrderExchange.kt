/*
 * Builds one InputItem row per Exchange entry inside this LinearLayout and records each row in
 * fieldList. That list is later read back to collect values, detect and flag empty rows, and show
 * server errors matched by key. setExchange has to run first, because every other public method
 * only walks fieldList and does nothing while it is empty.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ExchangeKeyValue
import tw.com.valrovio.api.response.Exchange
import tw.com.valrovio.api.response.Option
import tw.com.valrovio.api.response.OrderOption
import tw.com.valrovio.api.response.TicketOrderExchangeErrorKeyValue
import tw.com.valrovio.databinding.CustomViewTicketOrderExchangeBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.InputItem

class TicketOrderExchange : LinearLayout {
    private lateinit var binding: CustomViewTicketOrderExchangeBinding
    /**
     * Rows are appended in the same order as the exchangeList they came from, so getValue returns
     * entries in that order.
     */
    private var fieldList: MutableList<TicketOrderExchangeFieldListItem> = mutableListOf()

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
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // can be bound directly.
        val view = inflate(context, R.layout.custom_view_ticket_order_exchange, this)
        binding = CustomViewTicketOrderExchangeBinding.bind(view)
            .apply {
                title.setTitleText(context.getString(R.string.redeemer))
            }
    }

    fun showError(error: List<TicketOrderExchangeErrorKeyValue>) {
        // Clearing every row first means only the keys in this call stay marked, and an empty list
        // clears all errors.
        fieldList.forEach { it.inputItem.setError(null) }
        // Error keys that match no row are skipped, and when several rows share a key only the
        // first one receives the message.
        error.forEach { errItem ->
            if (fieldList.any { it.inputItem.getFieldValue().key == errItem.key }) {
                fieldList.first { it.inputItem.getFieldValue().key == errItem.key }
                    .inputItem.setError(errItem.msg)
            }
        }
    }

    /**
     * Rows are added to what is already there, so a second call appends another full set to both
     * the layout and fieldList.
     */
    fun setExchange(exchangeList: List<Exchange>) {
        exchangeList.forEachIndexed { index, exchange ->
            val inputItem = InputItem(context).apply {
                setTextMaxLength(exchange.valueLength)
                setItem(OrderOption(
                    exchange.type,
                    exchange.key,
                    exchange.name,
                    "",
                    "",
                    listOf(Option(getContext().getString(R.string.please_select), "")) + exchange.optionList
                ))
            }
            val params = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // The description block is shown once and its text is set again for every entry that
            // asks for it.
            if (exchange.isNeedDescription) {
                val text = getContext().getString(R.string.passport_example_msg10) + "<br>" +
                        "<font color='#84329B'>${getContext().getString(R.string.passport_example_msg2)}" +
                        "</font><br>${getContext().getString(R.string.passport_example_msg3)}：" +
                        "<font color='#84329B'>${getContext().getString(R.string.passport_example_msg4)}</font>" +
                        "<br>${getContext().getString(R.string.passport_example_msg5)}：" +
                        "<font color='#84329B'>${getContext().getString(R.string.passport_example_msg6)}</font>" +
                        "<br>${getContext().getString(R.string.passport_example_msg7)}" +
                        "${getContext().getString(R.string.passport_example_msg8)} : <br>" +
                        "${getContext().getString(R.string.passport_example_msg3)}：" +
                        "<font color='#84329B'>${getContext().getString(R.string.passport_example_msg9)}" +
                        "</font><br>${getContext().getString(R.string.passport_example_msg5)}：" +
                        "<font color='#84329B'>${getContext().getString(R.string.passport_example_msg6)}</font>"
                binding.passportDescriptionLayout.show()
                binding.passportDescription.setHtml(text)
            } else {
                // The first row gets an 8dp top margin only when it has no description; for
                // example, index 0 without a description gets 8dp and all later rows get none.
                if (index == 0) {
                    params.setMargins(0, 8.dp, 0, 0)
                }
            }
            binding.exchangeContentLayout.addView(inputItem, params)
            // The display name is kept beside the view because getValue and setEmptyError both
            // need it.
            fieldList.add(TicketOrderExchangeFieldListItem(name = exchange.name, inputItem = inputItem))
        }
    }

    /**
     * Builds one entry per row in fieldList order, reading the row's key and value from
     * getFieldValue.
     */
    fun getValue(): List<ExchangeKeyValue> {
        val returnList = mutableListOf<ExchangeKeyValue>()
        fieldList.forEach {
            returnList.add(
                ExchangeKeyValue(
                    key = it.inputItem.getFieldValue().key,
                    name = it.name,
                    value = it.inputItem.getFieldValue().value,
                )
            )
        }
        return returnList
    }

    /**
     * Stops at the first empty value, and returns false when fieldList is empty.
     */
    fun isExchangeContainEmpty(): Boolean {
        for (i in 0 until fieldList.size) {
            if (fieldList[i].inputItem.getFieldValue().value.isEmpty()) {
                return true
            }
        }
        return false
    }

    fun setEmptyError() {
        for (i in 0 until fieldList.size) {
            if(fieldList[i].inputItem.getFieldValue().value.isEmpty()){
                fieldList[i].inputItem.apply {
                    // The row type "Option" selects the "please select" prompt and any other type
                    // selects "please enter"; the row name is then appended to the prompt.
                    setError(when (fieldList[i].inputItem.type) {
                        "Option" -> getContext().getString(R.string.please_select)
                        else -> getContext().getString(R.string.please_enter)
                    }+"${fieldList[i].name}")
                }
            }
        }
    }
}

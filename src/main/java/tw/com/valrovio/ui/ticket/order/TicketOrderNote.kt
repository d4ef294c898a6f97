/*
 * Wraps an inflated layout with a title and a note text field. A tap anywhere on the note
 * container focuses the field and asks the input method to show the keyboard, and note reads the
 * field's text on each access.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTicketOrderNoteBinding

class TicketOrderNote : LinearLayout {

    /**
     * Read fresh on each access, so it returns whatever the field holds at that moment.
     */
    val note: String
        get() = binding.ticketOrderNoteText.text.toString()

    fun getLinearNoteView(): View = binding.ticketOrderNoteLinear

    private lateinit var binding: CustomViewTicketOrderNoteBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        binding =
            CustomViewTicketOrderNoteBinding.bind(View.inflate(context, R.layout.custom_view_ticket_order_note, this))

        // Focus is requested first because the input method shows the keyboard for the focused
        // view; flags 0 adds no extra show options.
        binding.ticketOrderNoteLinear.setOnClickListener {
            binding.ticketOrderNoteText.requestFocus()

            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.ticketOrderNoteText, 0)
        }

        binding.title.setTitleText(context.getString(R.string.note))
    }
}

/*
 * Combines a label, a date text field, an error line and a calendar button into one view. The view
 * never picks a date itself: a calendar button click is only forwarded to the Listener, and the
 * host pushes the chosen date back through setDateText. Every change to the date text is reported
 * to the Listener and hides the error line, including changes made by setDateText. Because of
 * that, call setErrorText after setting the text.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTextFieldCalendarBinding
import tw.com.valrovio.extension.enableDateInputFormater

/**
 * 自定義文字欄位與日曆
 *
 * 註：這物件只負責通知日曆 icon 被點擊，日期由外部透過 setDateText 傳入
 */
class TextFieldCalendarView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onCalendarButtonClick()

        fun onDateTextChanged(text: String)
    }

    /**
     * Stays null until setListener is called, so clicks and text changes before that are dropped.
     */
    private var listener: Listener? = null
    private val viewBinding =
        CustomViewTextFieldCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(viewBinding) {
            dateEditText.enableDateInputFormater()
        }

        // The listeners are attached in init and read the listener field on each event, so a
        // listener set later still receives later events.
        setCalendarButtonClickListener()
        setDateTextChangedListener()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setLabelText(text: String) {
        viewBinding.labelText.text = text
    }

    fun setDateHint(hint: String) {
        viewBinding.dateEditText.hint = hint
    }

    fun setDateText(text: String) {
        viewBinding.dateEditText.setText(text)
    }

    fun setErrorText(error: String) {
        viewBinding.errorText.text = error
        // An empty string removes the error line with GONE, freeing its space, instead of showing
        // a blank line.
        viewBinding.errorText.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setCalendarButtonClickListener() {
        viewBinding.calendarButton.setOnClickListener {
            listener?.onCalendarButtonClick()
        }
    }

    private fun setDateTextChangedListener() {
        viewBinding.dateEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // This also runs for text set in code, so setDateText notifies onDateTextChanged and
            // clears any error being shown.
            override fun afterTextChanged(s: Editable?) {
                listener?.onDateTextChanged(s.toString())
                viewBinding.errorText.visibility = View.GONE
            }
        })
    }
}

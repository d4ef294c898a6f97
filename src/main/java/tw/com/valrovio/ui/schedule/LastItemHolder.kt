/*
 * Renders the closing row of the schedule list: a string resource with one colored, bold span. A
 * tap on the text is forwarded through the listener interface.
 */
package tw.com.valrovio.ui.schedule

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemScheduleLastBinding

class LastItemHolder(private val context: Context, private val listener: ScheduleAdapterListener, private val binding: ItemScheduleLastBinding) : RecyclerView.ViewHolder(binding.root) {

    interface ScheduleAdapterListener {
        fun lastItemTextViewClick()
    }

    fun setData() {
        // Both spans cover characters 11 to 14, since the end index is exclusive. The resource
        // string therefore needs at least 15 characters.
        val mutableSpannableString = SpannableString(context.getString(R.string.schedule_alert10))
        mutableSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#84329b")), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mutableSpannableString.setSpan(StyleSpan(Typeface.BOLD), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.lastItemText.text = mutableSpannableString

        // The click listener is attached only here, so taps do nothing until setData has run.
        binding.lastItemText.setOnClickListener { listener.lastItemTextViewClick() }
    }
}

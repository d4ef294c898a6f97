/*
 * Shows a titled group of memos whose entries start collapsed to two ellipsized lines and expand
 * together when the view is tapped. set() builds one TextView per memo from HTML made of a bold
 * title followed by the content, and wires the root click. updateTextViewExpansion() reads
 * isExpanded to choose the new line limit and ellipsis for every child, rotates the arrow, and
 * then flips the flag.
 */
package tw.com.valrovio.ui.trip.domestic.detail.child.daily_schedule

import android.animation.LayoutTransition
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSpotMemoCatalog
import tw.com.valrovio.databinding.CustomViewTripDomesticDetailMemoBinding

class TripDomesticDetailMemoView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {
    companion object {
        private const val DEFAULT_MAX_LINES_COLLAPSED = 2
        /**
         * Using Int.MAX_VALUE as maxLines in effect removes the line limit.
         */
        private const val DEFAULT_MAX_LINES_EXPANDED = Int.MAX_VALUE
        private const val TEXTVIEW_SIZE = 12f // sp
        private const val ARROW_ROTATION_COLLAPSED = 0f
        private const val ARROW_ROTATION_EXPANDED = 180f
    }

    private val binding = CustomViewTripDomesticDetailMemoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Holds the state before the next tap, so the toggle chooses the opposite limits and then
     * inverts this flag.
     */
    private var isExpanded = false

    fun set(memoCatalog: TripDomesticDetailSpotMemoCatalog) {
        with(binding) {
            // Lets the root animate its own size changes as the children grow or shrink on toggle.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            title.text = memoCatalog.title

            // Entries are appended to whatever memoLayout already holds.
            memoCatalog.memoList.forEach { memo ->
                val memoTextView = TextView(context).apply {
                    maxLines = DEFAULT_MAX_LINES_COLLAPSED // max shown line
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = TEXTVIEW_SIZE // sp
                    // textStyle Bold + 說明文字
                    val htmlText = "<b>${memo.title}</b>${memo.content}"
                    // HTML conversion can leave trailing newlines after the content, which would
                    // otherwise take up one of the two collapsed lines.
                    val htmlSpannedText = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .trimEndWhitespace()
                    text = htmlSpannedText
                }
                memoLayout.addView(memoTextView)
            }
            root.setOnClickListener {
                updateTextViewExpansion()
            }
        }
    }

    private fun updateTextViewExpansion() {
        val layout = binding.memoLayout
        val childCount = layout.childCount
        for (i in 0 until childCount) {
            // A child that is not a TextView ends the method through return, which also skips
            // flipping isExpanded.
            val textView = layout.getChildAt(i) as? TextView ?: return
            textView.apply {
                maxLines =
                    if (isExpanded) DEFAULT_MAX_LINES_COLLAPSED else DEFAULT_MAX_LINES_EXPANDED
                ellipsize = if (isExpanded) TextUtils.TruncateAt.END else null
            }
            binding.arrowDown.animate().rotation(if (isExpanded) ARROW_ROTATION_COLLAPSED else ARROW_ROTATION_EXPANDED)
        }
        isExpanded = !isExpanded
    }

    private fun CharSequence.trimEndWhitespace(): CharSequence {
        // Steps back from the end past whitespace. For "ab\n\n" (length 4) it stops at 2 and
        // returns "ab". Empty or all-whitespace input returns an empty sequence.
        var indexLastIndex = length
        while (indexLastIndex > 0 && this[indexLastIndex - 1].isWhitespace()) {
            indexLastIndex--
        }
        return subSequence(0, indexLastIndex)
    }
}

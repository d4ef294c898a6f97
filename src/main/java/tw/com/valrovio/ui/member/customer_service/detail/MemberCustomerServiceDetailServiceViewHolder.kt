/*
 * Renders one customer-service chat message in a list row. The message's text pieces are joined
 * into a single text, and pieces that carry a link become clickable. The row then shows either the
 * staff name or a system-message marker. Clicks on links and on the name go to the listener passed
 * in by whoever creates the holder.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemServiceChatBoxBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class MemberCustomerServiceDetailServiceViewHolder(
    private val context: Context,
    private val v: ItemServiceChatBoxBinding,
    private val listener: MemberCustomerServiceDetailServiceViewHolderListener
) : RecyclerView.ViewHolder(v.root) {

    interface MemberCustomerServiceDetailServiceViewHolderListener {
        fun onServiceNameClick(serviceName: String)
        fun onServiceMessageClick(linkType: String?, linkValue: String?)
    }

    /**
     * A null message skips the content block and falls through to the system-message branch below.
     */
    fun setResult(message: ChatMessage?) {
        if (message != null) {
            v.replyTime.text = message.time
            // 回文(訊息串接)
            val spannableStringBuilder = SpannableStringBuilder()
            message.contentList.forEachIndexed { index, messageText ->
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(messageText.text)
                if (messageText.linkType.isNotNullAndNotEmpty()) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            listener.onServiceMessageClick(messageText.linkType, messageText.linkValue)
                        }

                        // Underline and primary colour mark a piece as tappable.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
                        }
                    }
                    // Exclusive bounds keep the separator appended next from joining the span.
                    spannableStringBuilder.setSpan(clickableSpan, start, start + messageText.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The separator goes only between pieces, never after the last one.
                if (index < message.contentList.size - 1) {
                    spannableStringBuilder.append("\n\n")
                }
            }
            v.replyContent.text = spannableStringBuilder
            // Without this movement method the ClickableSpan onClick handlers would not fire.
            v.replyContent.movementMethod = LinkMovementMethod.getInstance()
        }
        val serviceName = message?.serviceName
        if (serviceName != null) {
            v.serviceStaffLayout.show()
            // The name is placed into HTML as is, only so that it is underlined.
            v.serviceName.text = Html.fromHtml("<u>$serviceName</u>", Html.FROM_HTML_MODE_LEGACY)
            v.serviceName.setOnClickListener {
                listener.onServiceNameClick(serviceName)
            }
            v.systemMsg.gone()
        } else {
            v.systemMsg.show()
            v.serviceStaffLayout.gone()
        }
    }
}

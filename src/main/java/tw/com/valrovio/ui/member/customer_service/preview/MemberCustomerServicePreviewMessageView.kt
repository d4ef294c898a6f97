/*
 * Shows a consult message as a preview with a fixed title and a message body. The body starts with
 * a greeting line, then an inquiry or reply line chosen by the message's customer mark, then the
 * message's text entries.
 */
package tw.com.valrovio.ui.member.customer_service.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.ConsultMessage
import tw.com.valrovio.databinding.CustomViewMemberCustomerServicePreviewMessageBinding

class MemberCustomerServicePreviewMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomViewMemberCustomerServicePreviewMessageBinding.inflate(
        /* inflater = */ LayoutInflater.from(context), /* parent = */ this, /* attachToParent = */ true
    )

    /**
     * The title is always the same string. The text entries are joined with a blank line between
     * them: entries "A" and "B" become "A\n\nB". An empty list yields an empty body, so only the
     * two header lines show.
     */
    fun bind(message: ConsultMessage) {
        binding.previewTitleCustomView.bind(
            title = context.getString(R.string.customer_service_message)
        )
        binding.message.setText(
            buildMessageText(
                message = message.messageTextList.joinToString("\n\n") { it.text },
                isCustomer = message.isCustomerMark
            )
        )
    }

    /**
     * Each header line ends in a newline but the message does not. For a customer message the
     * result reads greeting, newline, inquiry, newline, then the message.
     */
    private fun buildMessageText(message: String, isCustomer: Boolean): String {
        return StringBuilder().apply {
            append(context.getString(R.string.customer_service_greeting)).append('\n')
            if (isCustomer) {
                append(context.getString(R.string.customer_service_inquiry)).append('\n')
            } else {
                append(context.getString(R.string.customer_service_reply)).append('\n')
            }
            append(message)
        }.toString()
    }
}

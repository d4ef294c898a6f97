/*
 * Fills a customer chat bubble row with a message's text and its optional time.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemCustomerChatBoxBinding
import tw.com.valrovio.extension.setIsShow

class MemberCustomerServiceDetailCustomerViewHolder(
    private val v: ItemCustomerChatBoxBinding,
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(message: ChatMessage?) {
        // Text parts are joined with a blank line between them, and a null message or list sets
        // the text to null.
        v.replyContent.text = message?.contentList?.joinToString("\n\n") {
            it.text
        }
        message?.time?.let {
            v.replyTime.text = message.time
        }
        // The time label is visible only when the message has a time.
        v.replyTime.setIsShow(message?.time != null)
    }

}

/*
 * Shows one DataListItem as a title and a single text block in which each phone entry becomes a
 * tappable link. setResource must run before any link is tapped, because the link's openDialer
 * call goes through the lateinit listener. setData joins every content value into one string and
 * collects the values whose contentType is "電話". It then covers each occurrence of those values
 * with a ClickableSpan that forwards the number to the listener.
 */
package tw.com.valrovio.ui.member.eTicket.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMemberElectronicTicketInformationBinding
import tw.com.valrovio.model.member.DataListItem

class InformationHolder(private val binding: ItemMemberElectronicTicketInformationBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var context: Context
    private lateinit var listener: InformationHolderListener

    /**
     * Returning this lets onCreateViewHolder construct the holder and set its resources in one
     * expression.
     */
    fun setResource(context: Context, listener: InformationHolderListener): InformationHolder {
        this.context = context
        this.listener = listener
        return this
    }

    /**
     * The list is reused across binds and cleared at the start of setData, so a recycled holder
     * never links numbers from its previous item.
     */
    private val phoneList: MutableList<String> = ArrayList()

    fun setData(dataListItem: DataListItem) {

        binding.title.setTitleText(dataListItem.itemTitle)

        // build the Information
        phoneList.clear()
        var contentBuilder = StringBuilder()
        for (contentListItem in dataListItem.contentList) {
            contentBuilder.append(contentListItem.contentValue)
            // A separator follows every value, including the last one. Example: values "Tel" (no
            // mark) and "02-1234" (mark) produce "Tel 02-1234\n".
            contentBuilder.append(if (contentListItem.newlineMark) "\n" else " ")
            if (contentListItem.contentType == "電話") {
                phoneList.add(contentListItem.contentValue)
            }
        }

        var content = contentBuilder.toString()
        if (phoneList.isNotEmpty()) {
            val string = SpannableString(content)
            for (phone in phoneList) {
                // The search covers the whole joined text, so the same digits inside any other
                // value are also made clickable.
                var start = content.indexOf(phone, 0)
                while (start != -1) {
                    val end = start + phone.length
                    string.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openDialer(phone)
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Advancing by only one character means overlapping occurrences are found as
                    // well, and each gets its own span.
                    start = content.indexOf(phone, ++start)
                }
            }
            binding.contentText.text = string
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.contentText.text = content
        }
    }

    interface InformationHolderListener {
        fun openDialer(phoneNumber: String)
    }

    /**
     * Span clicks are routed here so that the dialer request goes to the listener set in
     * setResource.
     */
    private fun openDialer(phoneNumber: String) {
        listener.openDialer(phoneNumber)
    }

}

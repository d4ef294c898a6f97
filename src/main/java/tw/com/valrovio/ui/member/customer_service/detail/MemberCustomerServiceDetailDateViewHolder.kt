/*
 * Puts a date string into a date header row.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemChatBoxDateBinding

class MemberCustomerServiceDetailDateViewHolder(
    private val v: ItemChatBoxDateBinding,
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(date: String?) {
        // A null date leaves whatever text a recycled row already showed.
        date?.let { v.date.text = date }
    }

}

/*
 * Shows the chat list through an AsyncListDiffer: submitList hands a new list to the differ, which
 * computes the changes off the main thread, commits them and then calls the listener's
 * onSubmitListFinish. getItemViewType turns each row into a ChatItemType ordinal,
 * onCreateViewHolder turns that ordinal back into the matching holder, and onBindViewHolder picks
 * what to bind by the holder's class. The count and every bind read differ.currentList, the list
 * last committed, not the one last submitted.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemChatBoxDateBinding
import tw.com.valrovio.databinding.ItemCustomerChatBoxBinding
import tw.com.valrovio.databinding.ItemServiceChatBoxBinding

/**
 * The consultation chat: date rows, the member's messages and the service's messages. A row with
 * only a date is a date row; a message is the member's when its isCustomer is set.
 */
class MemberCustomerServiceDetailAdapter(
    private val listener: MemberCustomerServiceDetailAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Extends the service holder's listener so the same object can be handed to every service
     * holder built in onCreateViewHolder.
     */
    interface MemberCustomerServiceDetailAdapterListener :
        MemberCustomerServiceDetailServiceViewHolder.MemberCustomerServiceDetailServiceViewHolderListener {
        /** The list given to [submitList] is now shown. */
        fun onSubmitListFinish(chatList: List<ChatItem>)
    }

    /**
     * Both callbacks use equality, so a row whose fields change at all counts as a different item
     * and is removed and inserted rather than updated in place.
     */
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ChatItem>() {
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem
    })

    fun submitList(chatList: List<ChatItem>) {
        // The callback receives the list that was passed in, after the differ has committed it.
        differ.submitList(chatList) { listener.onSubmitListFinish(chatList) }
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val message = differ.currentList[position].message
        return when {
            // A row without a message is a date row.
            message == null -> ChatItemType.DATE
            message.isCustomer -> ChatItemType.CUSTOMER
            else -> ChatItemType.SERVICE
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal produced by getItemViewType, so indexing values() maps it
        // back to the same enum constant.
        return when (ChatItemType.values()[viewType]) {
            ChatItemType.DATE -> MemberCustomerServiceDetailDateViewHolder(
                ItemChatBoxDateBinding.inflate(inflater, parent, false)
            )
            ChatItemType.CUSTOMER -> MemberCustomerServiceDetailCustomerViewHolder(
                ItemCustomerChatBoxBinding.inflate(inflater, parent, false)
            )
            ChatItemType.SERVICE -> MemberCustomerServiceDetailServiceViewHolder(
                parent.context, ItemServiceChatBoxBinding.inflate(inflater, parent, false), listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Every holder made by onCreateViewHolder matches one of these three branches; the date
        // holder gets the date, the other two get the message.
        when (holder) {
            is MemberCustomerServiceDetailDateViewHolder -> holder.setResult(item.date)
            is MemberCustomerServiceDetailCustomerViewHolder -> holder.setResult(item.message)
            is MemberCustomerServiceDetailServiceViewHolder -> holder.setResult(item.message)
        }
    }
}

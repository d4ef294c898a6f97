/*
 * Shows customer-service consults in a RecyclerView and passes row taps up to a single listener.
 * The adapter inflates each row and gives the holder the consult plus a divider flag. It also acts
 * as every holder's click listener, so a tap goes from the holder through the adapter to
 * MemberCustomerServiceListAdapterListener, carrying only the consultNo.
 */
package tw.com.valrovio.ui.member.customer_service.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import tw.com.valrovio.api.response.member.MemberCustomerServiceListConsult
import tw.com.valrovio.databinding.ItemMemberCustomerServiceListBinding

class MemberCustomerServiceListAdapter(private val listener: MemberCustomerServiceListAdapterListener) :
    ListAdapter<MemberCustomerServiceListConsult, MemberCustomerServiceListViewHolder>(diffUtil),
    MemberCustomerServiceListViewHolder.MemberCustomerServiceListViewHolderListener {

    companion object {
        /**
         * Rows are matched by consultNo, so a consult whose fields change keeps its row and is
         * rebound in place. Any difference under equals counts as changed content.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<MemberCustomerServiceListConsult>() {

            override fun areItemsTheSame(
                oldItem: MemberCustomerServiceListConsult,
                newItem: MemberCustomerServiceListConsult
            ): Boolean = oldItem.consultNo == newItem.consultNo

            override fun areContentsTheSame(
                oldItem: MemberCustomerServiceListConsult,
                newItem: MemberCustomerServiceListConsult
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberCustomerServiceListViewHolder {
        val binding = ItemMemberCustomerServiceListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MemberCustomerServiceListViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: MemberCustomerServiceListViewHolder, position: Int) {
        val question = getItem(position)
        // Only the last row hides its divider. With 3 consults lastIndex is 2, so positions 0 and
        // 1 show it and position 2 does not.
        val shouldShowDivider = position != currentList.lastIndex
        holder.bind(question, shouldShowDivider)
    }

    /**
     * Every holder calls this, and it forwards the consultNo unchanged to the adapter's own
     * listener.
     */
    override fun onItemClicked(consultNo: Int) {
        listener.onItemClicked(consultNo)
    }

    interface MemberCustomerServiceListAdapterListener {

        fun onItemClicked(consultNo: Int)
    }
}

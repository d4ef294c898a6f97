/*
 * Displays passbook transaction records in a RecyclerView through a ListAdapter. Updates are
 * diffed with the DiffUtil callback in the companion. Every row uses the single
 * MemberColaCoinPassbookHolder type, inflated from one item layout. Each row is also told whether
 * it is the last item in the current list.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.MemberColaCoinPassbookTransactionRecord
import tw.com.valrovio.databinding.ItemColaCoinPassbookTransactionRecordBinding

class MemberColaCoinPassbookAdapter(val context: Context) : ListAdapter<MemberColaCoinPassbookTransactionRecord, RecyclerView.ViewHolder>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemberColaCoinPassbookHolder(
            ItemColaCoinPassbookTransactionRecordBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_cola_coin_passbook_transaction_record, parent, false)
            ),
            context
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MemberColaCoinPassbookHolder -> {
                // The second argument is true only for the final row; with 5 items, only position
                // 4 gets true.
                holder.set(getItem(position), position == currentList.lastIndex)
            }
            else -> {
                // onCreateViewHolder only ever creates MemberColaCoinPassbookHolder, so any other
                // holder type means the two methods have fallen out of step.
                throw Exception("holder not match:$holder")
            }
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<MemberColaCoinPassbookTransactionRecord>() {
            override fun areItemsTheSame(oldItem: MemberColaCoinPassbookTransactionRecord, newItem: MemberColaCoinPassbookTransactionRecord): Boolean {
                // Uses reference identity, so a freshly fetched list of equal records is treated
                // as all-new items rather than unchanged ones.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: MemberColaCoinPassbookTransactionRecord, newItem: MemberColaCoinPassbookTransactionRecord): Boolean {
                // Uses equals to decide whether an item that is the same object needs rebinding.
                return oldItem == newItem
            }
        }
    }
}

/*
 * Shows a flat list of row models in a RecyclerView, picking one of five view types per row from
 * which fields of the model are set. Lists go through an AsyncListDiffer, and every read of rows
 * uses its current list. getItemViewType and onCreateViewHolder map row kinds to enum ordinals,
 * and onBindViewHolder dispatches by holder class. Clicks reach the caller through the listener
 * handed to each holder. Binding title rows records their positions in bizTypePositionList, which
 * submitList empties before passing a new list to the differ.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import tw.com.valrovio.api.response.member.PromoRepeat
import tw.com.valrovio.databinding.CustomViewAvailableDividerBinding
import tw.com.valrovio.databinding.CustomViewAvailablePromoNoteBinding
import tw.com.valrovio.databinding.CustomViewAvailablePromoTitleBinding
import tw.com.valrovio.databinding.ItemPromoDetailNewExpandBinding

class AvailablePromoAdapter(
    private val context: Context,
    private val listener: AvailablePromoAdapterListener,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The title holder calls onAddPromoListClick with its position and biz type. The content
     * holder receives the same listener.
     */
    interface AvailablePromoAdapterListener {
        fun onPromoRepeatClick(repeat: PromoRepeat)
        fun onAddPromoClick(promoCode: String, position: Int)
        fun onAddPromoListClick(position: Int, bizType: String)
        fun onPromoDetailClick(url: String)
    }

    /**
     * Every old item counts as the same item as the new one, and its contents always count as
     * changed. So a new list produces change notifications that rebind each overlapping position,
     * not moves.
     */
    private val diffItemCallback =
        object : DiffUtil.ItemCallback<AvailablePromoCombinedViewHolder>() {
            override fun areItemsTheSame(
                oldItem: AvailablePromoCombinedViewHolder,
                newItem: AvailablePromoCombinedViewHolder
            ): Boolean {
                return true
            }

            override fun areContentsTheSame(
                oldItem: AvailablePromoCombinedViewHolder,
                newItem: AvailablePromoCombinedViewHolder
            ): Boolean {
                return false
            }
        }

    /**
     * Computes the diff off the main thread and then updates this adapter, so currentList only
     * switches to a submitted list once that diff has been applied.
     */
    private val differ = AsyncListDiffer(this, diffItemCallback)

    /**
     * Adapter positions of biz-type title rows, in the order they were first bound. Only rows
     * bound so far appear. This is the live list, so callers see later additions and clears.
     */
    val bizTypePositionList = mutableListOf<Int>()

    /**
     * The order of checks decides mixed models: note beats everything, and divider == true beats
     * promo. For example, (null, null, null, false) gives NONE, while all four null throws.
     */
    override fun getItemViewType(position: Int): Int {
        val data = differ.currentList[position]
        return when {
            data.note != null -> AvailablePromoViewType.NOTE.ordinal
            data.divider == true -> AvailablePromoViewType.DIVIDER.ordinal
            data.promo != null -> AvailablePromoViewType.PROMO.ordinal
            data.bizTypeClass != null -> AvailablePromoViewType.BIZ_TYPE.ordinal
            data.divider == false -> AvailablePromoViewType.NONE.ordinal
            else -> throw Exception("ViewType not match")
        }
    }

    /**
     * Each branch must use the same ordinal that getItemViewType returns. DIVIDER and NONE inflate
     * the same layout and differ only in the boolean passed to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        AvailablePromoViewType.NOTE.ordinal -> {
            val v =
                CustomViewAvailablePromoNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvailablePromoNoteViewHolder(v)
        }
        AvailablePromoViewType.BIZ_TYPE.ordinal -> {
            val v =
                CustomViewAvailablePromoTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvailablePromoBizTypeViewHolder(context, v, listener)
        }
        AvailablePromoViewType.PROMO.ordinal -> {
            val v =
                ItemPromoDetailNewExpandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvailablePromoContentViewHolder(context, v, listener)
        }
        AvailablePromoViewType.DIVIDER.ordinal -> {
            val v =
                CustomViewAvailableDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvailablePromoDividerViewHolder(v, true)
        }
        AvailablePromoViewType.NONE.ordinal -> {
            val v =
                CustomViewAvailableDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvailablePromoDividerViewHolder(v, false)
        }
        else -> error("No match viewType: $viewType")
    }

    /**
     * Dispatches on holder class and passes the nullable model fields through unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        when (holder) {
            is AvailablePromoNoteViewHolder -> holder.bind(data.note)
            is AvailablePromoBizTypeViewHolder -> {
                // Rows rebind as they scroll, and this check keeps each position only once. The
                // list stays in bind order, not sorted, and keeps positions until the next
                // submitList.
                if (!bizTypePositionList.contains(position)) {
                    bizTypePositionList.add(position)
                }
                holder.bind(data.bizTypeClass, position)
            }
            is AvailablePromoContentViewHolder -> holder.bind(data.promo, position)
            is AvailablePromoDividerViewHolder -> holder.bind()
            else -> error("No match holder: $holder")
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(newList: List<AvailablePromoCombinedViewHolder>) {
        // Positions recorded for the old list are dropped first. Rows bound before the differ
        // applies the new list still read the old list and can be added again.
        bizTypePositionList.clear()
        differ.submitList(newList)
    }
}

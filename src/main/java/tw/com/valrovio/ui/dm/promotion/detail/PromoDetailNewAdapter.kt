/*
 * Renders a promotion detail screen as one list that mixes three row kinds: tag headers, promotion
 * cards and rule lists. Callers hand combined items to submitList, AsyncListDiffer computes the
 * changes off the main thread and then notifies the adapter, and every lookup reads
 * differ.currentList. Which nullable field an item has set picks its view type, and that type
 * decides both the holder created and how the item is bound. Clicks from header and card holders
 * go out through the listener.
 */
package tw.com.valrovio.ui.dm.promotion.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemPromotionDetailContentBinding
import tw.com.valrovio.databinding.ItemPromotionDetailRuleBinding
import tw.com.valrovio.databinding.ItemPromotionDetailTitleBinding

class PromoDetailNewAdapter(
        private val context: Context,
        private val listener: PromoDetailNewAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every old item matches every new item by identity, and contents never match, so each submit
     * reports all overlapping positions as changed and they are all rebound.
     */
    private val diffItemCallback =
            object : DiffUtil.ItemCallback<PromotionDetailCombinedViewHolder>() {
                override fun areItemsTheSame(oldItem: PromotionDetailCombinedViewHolder, newItem: PromotionDetailCombinedViewHolder): Boolean {
                    return true
                }

                override fun areContentsTheSame(oldItem: PromotionDetailCombinedViewHolder, newItem: PromotionDetailCombinedViewHolder): Boolean {
                    return false
                }
            }

    private val differ = AsyncListDiffer(this, diffItemCallback)

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // Order matters: an item with both a tag and a promotion becomes a tag header, and one
        // with neither becomes a rule row even if its ruleList is null.
        return when {
            item.promoItemTag != null -> {
                PromotionDetailViewType.ITEM_TYPE.ordinal
            }
            item.promotion != null -> {
                PromotionDetailViewType.NORMAL_TYPE.ordinal
            }
            else -> PromotionDetailViewType.RULE_TYPE.ordinal
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // View types are enum ordinals, so they must match getItemViewType; any other value
        // throws.
        return when (viewType) {
            PromotionDetailViewType.ITEM_TYPE.ordinal -> {
                PromotionDetailTitleViewHolder(
                        ItemPromotionDetailTitleBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        ),
                        listener
                )
            }
            PromotionDetailViewType.NORMAL_TYPE.ordinal -> {
                PromotionDetailContentViewHolder(
                        ItemPromotionDetailContentBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        ),
                        listener
                )
            }
            PromotionDetailViewType.RULE_TYPE.ordinal -> {
                PromotionDetailRuleListViewHolder(
                        ItemPromotionDetailRuleBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        )
                )
            }
            else -> throw IllegalStateException("No match viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // The holder type decides which field is bound, passed on as nullable; the rule holder
        // receives no context.
        when (holder) {
            is PromotionDetailTitleViewHolder -> {
                holder.setData(context, item.promoItemTag)
            }
            is PromotionDetailContentViewHolder -> {
                holder.setData(context, item.promotion)
            }
            is PromotionDetailRuleListViewHolder -> {
                holder.setData(item.ruleList)
            }
            else -> {
                throw IllegalStateException("No match holder: $holder")
            }
        }
    }


    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Passed to the header and card holders; the rule holder is built without it.
     */
    interface PromoDetailNewAdapterListener {
        fun onItemReceivedClick(promoCode: String)
        fun onItemNoticeClick(itemRemark: String)
        fun onTitleButtonClick(
                promoCodeList: List<String>,
                randomPromoNoList: List<String>
        )
    }

    /**
     * Diffing runs asynchronously, so currentList and the item count update only after the diff
     * finishes.
     */
    fun submitList(newList: List<PromotionDetailCombinedViewHolder>) {
        differ.submitList(newList)
    }
}

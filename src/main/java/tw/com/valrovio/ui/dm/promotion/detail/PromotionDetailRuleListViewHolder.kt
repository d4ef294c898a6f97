/*
 * Fills a list row with one promotion rule's title and content; a null rule writes nothing, so the
 * row keeps whatever text it last showed.
 */
package tw.com.valrovio.ui.dm.promotion.detail

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.RuleList
import tw.com.valrovio.databinding.ItemPromotionDetailRuleBinding

class PromotionDetailRuleListViewHolder(
    private val binding: ItemPromotionDetailRuleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setData(data: RuleList?) {
        data?.apply {
            binding.ruleTitle.text = title
            binding.ruleContent.text = content
        }
    }
}

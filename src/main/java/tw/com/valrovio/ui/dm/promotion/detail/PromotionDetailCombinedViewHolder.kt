/*
 * One promotion detail row; whichever field is non-null, tag first, picks the adapter's row type.
 */
package tw.com.valrovio.ui.dm.promotion.detail

import tw.com.valrovio.api.response.Promotion
import tw.com.valrovio.api.response.RuleList
import tw.com.valrovio.ui.dm.promotion.PromotionActivity

data class PromotionDetailCombinedViewHolder(
        val promoItemTag: PromotionActivity.PromoItemTag?,
        val promotion: Promotion?,
        val ruleList: RuleList?
)

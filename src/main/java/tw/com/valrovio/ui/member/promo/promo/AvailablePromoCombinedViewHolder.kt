/*
 * One list row, and the adapter picks its view type from which nullable field is set.
 */
package tw.com.valrovio.ui.member.promo.promo

import tw.com.valrovio.api.response.member.Promo
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity.BizTypeClass

data class AvailablePromoCombinedViewHolder(
    val note: String?,
    val bizTypeClass: BizTypeClass?,
    val promo: Promo?,
    val divider: Boolean? = null,
)

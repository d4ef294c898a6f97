/*
 * Builds the item content for a lazy promotion list: each index is looked up in items and drawn as
 * a PromoCard that gets the shared login flag and both click callbacks.
 */
package tw.com.valrovio.ui.component.promotion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.com.valrovio.api.response.member.AvailablePromotionItem

// Renders one promotion card per list entry.
private class ListContentItemsIndexedItemContent(
    private val items: List<AvailablePromotionItem>,
    private val isLoggedIn: Boolean,
    private val onReceiveClick: (String) -> Unit,
    private val onPromoDetailClick: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The index must lie within items, since items[index] throws otherwise.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = items[index].let { item ->
        PromoCard(
            item = item,
            isLoggedIn = isLoggedIn,
            onReceiveClick = onReceiveClick,
            onPromoDetailClick = onPromoDetailClick
        )
    }
}

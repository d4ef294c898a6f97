/*
 * Renders one search-result card per lazy-list index and routes its clicks to caller lambdas. The
 * list calls invoke with an index; invoke casts that item and builds the card with the screen
 * keyword and memoized click handlers. It then draws a divider unless the index is the last
 * product.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

class IndexedItemContent(
    private val items: List<Any>,
    private val screenState: HomeSiteSearchResultContract.State,
    private val onCardClick: (String, String) -> Unit,
    private val onRemoveFavoriteClick: (Int, String) -> Unit,
    private val onAddFavoriteClick: (Int, String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a HomeSiteSearchResultCardUiState, or this cast throws
        // ClassCastException.
        val currentItem = items[index] as HomeSiteSearchResultCardUiState
        HomeSiteSearchResultCard(
            Modifier.padding(horizontal = 16.dp),
            currentItem,
            screenState.keyword,
            remember(onCardClick, currentItem) { { onCardClick(currentItem.linkType, currentItem.linkValue) } },
            remember(currentItem, onRemoveFavoriteClick, index, onAddFavoriteClick) {
                {
                    // Favorited cards are removed by traceNo and others are added by linkValue;
                    // the index is passed along in both cases.
                    if (currentItem.isFavorite) onRemoveFavoriteClick(index, currentItem.traceNo)
                    else onAddFavoriteClick(index, currentItem.linkValue)
                }
            },
        )
        // Divider between cards, none after the last one.
        if (index != screenState.productList.lastIndex) {
            ColaHorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

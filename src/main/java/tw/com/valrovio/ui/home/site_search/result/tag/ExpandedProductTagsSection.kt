/*
 * Renders a collapsible panel of product tag chips over a dimmed backdrop that fills the remaining
 * space. The caller owns the expanded flag and the selected key, and this composable only reports
 * changes through its two callbacks. Picking a chip or tapping the backdrop asks the caller to
 * collapse.
 */
package tw.com.valrovio.ui.home.site_search.result.tag

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.home.site_search.result.ProductTagUiState

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpandedProductTagsSection(
    tags: List<ProductTagUiState>,
    selectedProductTagKey: String,
    isExpanded: Boolean,
    onToggleExpand: (Boolean) -> Unit,
    onTagClick: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The chip panel slides open and closed vertically as isExpanded changes, but the backdrop
        // below is not animated and appears or disappears at once.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColaColor.White500)
                    // Swallows taps on the panel background without a ripple
                    .clickable(interactionSource = null, indication = null) { }
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A chip is highlighted when its key equals selectedProductTagKey. If several tags
                // share that key, all of them show as selected, and if none match, none do.
                tags.forEach { state ->
                    val isSelected = state.key == selectedProductTagKey
                    ProductTagChip(
                        text = state.title,
                        isSelected = isSelected,
                        onClick = {
                            onTagClick(state.key)
                            onToggleExpand(false)
                        }
                    )
                }
            }
        }

        if (isExpanded) {
            // weight(1f) makes the backdrop take all the height the Column has left below the
            // panel, so a tap anywhere outside the chips collapses it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(ColaColor.Black500Alpha40)
                    .clickable(interactionSource = null, indication = null) { onToggleExpand(false) }
            )
        }
    }
}
